/*
 * Wraps a drawable and reports a fixed intrinsic width and height, so inset-based layering below
 * API 23 can size the inner item; drawing is left to DrawableWrapper.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class SizedInsetDrawable extends DrawableWrapper {
    /**
     * Set once in the constructor and returned as is, whatever the value.
     */
    private final int width, height;
    public SizedInsetDrawable(Drawable drawable, int w, int h) {
        super(drawable);
        width = w;
        height = h;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }
}
