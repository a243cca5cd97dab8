/*
 * Lays out a three-row RecyclerView inside a themed Activity and draws it onto a canvas that only
 * records rectangles. It then checks that DividerItemDecoration puts one divider under each row,
 * between the list's side paddings. The recording canvas and the fixed-size rows make every drawn
 * coordinate predictable, so the expected rectangles can be written out exactly.
 */
package divider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.ralberex.tennisplayerbeta.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    /** Keeps every rectangle drawn on it. */
    private static final class RecordingCanvas extends Canvas {
        final List<Rect> rects = new ArrayList<>();

        /**
         * The 100 by 300 bitmap matches the size the list is given in the test.
         */
        RecordingCanvas() {
            super(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888));
        }

        /**
         * All three drawRect overloads are overridden, so whichever one the decoration calls is
         * captured. None of them calls super, so nothing is painted, and float edges are truncated
         * to ints.
         */
        @Override
        public void drawRect(RectF rect, Paint paint) {
            rects.add(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        }

        @Override
        public void drawRect(Rect rect, Paint paint) {
            rects.add(new Rect(rect));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
        }
    }

    /**
     * Serves three plain rows, 40 px high with a 3 px bottom margin; binding does nothing because
     * only the geometry matters.
     */
    private static final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
            params.bottomMargin = 3;
            row.setLayoutParams(params);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void drawsTheThemeDividerBelowEveryItemBetweenThePaddings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the decoration is built, since the expected 1 px divider comes
        // from AppTheme.
        activity.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        // A left padding of 5 and a right padding of 7 give the expected left edge of 5 and right
        // edge of 100 - 7 = 93.
        list.setPadding(5, 0, 7, 0);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Items());
        list.addItemDecoration(new DividerItemDecoration(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(100, 300));
        // Idling the main looper lets the pending layout pass run, so the rows have positions
        // before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        RecordingCanvas canvas = new RecordingCanvas();
        list.draw(canvas);

        // the theme's divider is 1 px high; rows end at 40, 83 and 126, each with a 3 px margin
        assertEquals(Arrays.asList(new Rect(5, 43, 93, 44), new Rect(5, 86, 93, 87), new Rect(5, 129, 93, 130)),
                canvas.rects);
    }
}
