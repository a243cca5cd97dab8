/*
 * Checks that CanvasUtils.saveLayerAlphaCompat adds exactly one save level to a Robolectric canvas
 * and returns a count that restoreToCount can unwind.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CanvasUtilsTest {

    @Test
    public void savesALayerThatTheReturnedCountRestores() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        canvas.save();
        int before = canvas.getSaveCount();

        int count = CanvasUtils.saveLayerAlphaCompat(canvas, 0, 0, 10, 10, 128);

        assertEquals(before + 1, canvas.getSaveCount());
        // Restoring to the returned count must bring the level back to before, so the count is the
        // level just below the new layer.
        canvas.restoreToCount(count);
        assertEquals(before, canvas.getSaveCount());
    }
}
