/*
 * Draws a horizontal divider below each child that the RecyclerView currently has attached. The
 * divider is the theme's listDivider drawable, read once in the constructor and reused for every
 * child on every draw pass.
 */
package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] DIVIDER_ATTRS =
            new int[]{
                    android.R.attr.listDivider
            };
    private Drawable divider;

    public DividerItemDecoration(Context context) {

        final TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        // Index 0 refers to the only entry in DIVIDER_ATTRS; the array is recycled after the
        // drawable is read, and the drawable is kept in the field.
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the parent's width inside its horizontal padding; for example, a width of
        // 1080 with 16 px of padding on each side gives left 16 and right 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Draw the divider just below each child
            int top = child.getBottom() + params.bottomMargin;
            // Each divider is exactly the drawable's intrinsic height, starting at the child's
            // bottom edge plus its bottom margin.
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


}
