/*
 * Static helpers for composing and styling Android drawables across API levels. layerSized stacks
 * an item centred over a background in a LayerDrawable, shrinking it to fit while keeping its
 * aspect ratio. From API 23 it uses per-layer size and gravity; below that it uses insets and
 * SizedInsetDrawable. The other helpers wrap and mutate a drawable for tinting, add the checked
 * state to a state array, read a color list back from a color drawable, set an outline path by API
 * level, and build a PorterDuff color filter from a tint.
 */
package app.drawables;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {

    public static Drawable layer(Drawable background, Drawable item) {
        // -1 for both sizes means the item's own intrinsic size is used, falling back to the
        // background's.
        return layerSized(background, item, -1, -1);
    }

    public static Drawable layerSized(Drawable background, Drawable item, int tw, int th) {
        if (background == null) {
            return item;
        }
        if (item == null) {
            return background;
        }
        // Only an explicit size on both axes counts as bounds; this later decides whether older
        // versions wrap the item.
        boolean hasBounds = tw != -1 && th != -1;
        int itemWidth = tw != -1 ? tw : fallbackWidth(background, item);
        int itemHeight = th != -1 ? th : fallbackHeight(background, item);
        if (itemWidth > background.getIntrinsicWidth() || itemHeight > background.getIntrinsicHeight()) {
            // Item is bigger than background, we have to resize it.
            float bs = ((float) itemWidth) / itemHeight;
            float ss = ((float) background.getIntrinsicWidth()) / background.getIntrinsicHeight();
            // Example: background 100x50 and item 200x50 give bs 4 and ss 2. Since bs >= ss, width
            // becomes 100 and height 100/4 = 25.
            if (bs >= ss) {
                itemWidth = background.getIntrinsicWidth();
                itemHeight = (int) (itemWidth / bs);
            } else {
                itemHeight = background.getIntrinsicHeight();
                itemWidth = (int) (itemHeight * bs);
            }
        }
        Drawable result;
        // From API 23 the LayerDrawable sizes and centres layer 1, the item, itself.
        if (Build.VERSION.SDK_INT >= 23) {
            result = new LayerDrawable(new Drawable[]{background, item});
            ((LayerDrawable) result).setLayerSize(1, itemWidth, itemHeight);
            ((LayerDrawable) result).setLayerGravity(1, Gravity.CENTER);
        } else {
            if(hasBounds){
                // Below API 23 there is no per-layer size, so an explicit size is carried as
                // SizedInsetDrawable's intrinsic size.
                item = new SizedInsetDrawable(item, itemWidth, itemHeight);
            }
            result = new LayerDrawable(new Drawable[]{background, item});
            // Equal insets on opposite sides centre the item, clamped at 0 so an item as large as
            // the background gets no negative inset. For example, a background 100 wide and an
            // item 60 wide give 20 on each side.
            int w = Math.max((background.getIntrinsicWidth() - itemWidth) / 2, 0);
            int h = Math.max((background.getIntrinsicHeight() - itemHeight) / 2, 0);
            ((LayerDrawable) result).setLayerInset(1, w, h, w, h);
        }
        return result;
    }

    private static int fallbackWidth(Drawable background, Drawable item) {
        int itemWidth = item.getIntrinsicWidth();
        // -1 is what a drawable with no intrinsic width reports, such as a plain color; the
        // background's width is used instead.
        if(itemWidth == -1) {
            itemWidth = background.getIntrinsicWidth();
        }
        return itemWidth;
    }

    private static int fallbackHeight(Drawable background, Drawable item) {
        int itemHeight = item.getIntrinsicHeight();
        // Same fallback as the width: -1 takes the background's height.
        if(itemHeight == -1){
            itemHeight = background.getIntrinsicHeight();
        }
        return itemHeight;
    }
    public static Drawable tint(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        // Below API 23, convert is true, so a drawable with no tint list is still mutated.
        return tintInternal(drawable, tintList, tintMode, Build.VERSION.SDK_INT < 23);
    }

    private static Drawable tintInternal(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode, boolean convert) {
        if (drawable == null) {
            return null;
        }
        if (tintList != null) {
            // The drawable is wrapped and then mutated, so its state is not shared with other
            // drawables from the same resource.
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (convert) {
            // The return of mutate() is not reassigned here; the original reference is returned.
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * Returns the array unchanged if it already holds state_checked. Otherwise it fills the first
     * 0 slot in a copy, or appends to a copy one entry longer. For example, {a, 0} becomes {a,
     * checked}, and {a} becomes {a, checked}.
     */
    public static int[] withCheckedState(int[] currentDrawableState) {
        int checkedState = android.R.attr.state_checked;
        for (int i = 0; i < currentDrawableState.length; i++) {
            if (currentDrawableState[i] == checkedState) {
                return currentDrawableState;
            }
            if (currentDrawableState[i] == 0) {
                // Cloned so the caller's array is left unchanged.
                currentDrawableState = currentDrawableState.clone();
                currentDrawableState[i] = checkedState;
                return currentDrawableState;
            }
        }
        final int[] newState = Arrays.copyOf(currentDrawableState, currentDrawableState.length + 1);
        newState[newState.length - 1] = checkedState;
        return newState;
    }

    @Nullable
    public static ColorStateList getColorStateListOrNull(Drawable drawable) {
        // A ColorDrawable gives a one-color list, and from API 29 a ColorStateListDrawable gives
        // its own list; anything else yields null.
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // API 30 accepts any path. API 29 tries a convex path and leaves the outline unchanged if
        // it is rejected. API 21 to 28 skip non-convex paths. Below 21, nothing happens.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
                // Path rejected; the outline is left unchanged.
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            // Only convex paths are set on older versions
            if (!path.isConvex()) {
                return;
            }

            outline.setConvexPath(path);
        }
    }
    @Nullable
    public static PorterDuffColorFilter createColorFilter(
            Drawable drawable,
            @Nullable ColorStateList tint,
            @Nullable PorterDuff.Mode tintMode) {
        // Both a tint and a mode are needed; if either is missing, no filter is made.
        if (tint == null || tintMode == null) {
            return null;
        }
        // The color is picked for the drawable's current state, falling back to transparent when
        // the list has no match.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

}
