/*
 * Tests DrawableUtils with GradientDrawables whose intrinsic size comes from sized, run under
 * Robolectric so framework drawables behave. One test covers layering an item over a background.
 * The other covers three things: adding the checked state to a state array, reading a
 * ColorStateList out of a drawable, and building a tint filter for the drawable's current state.
 */
package app.drawables;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.R.attr.state_checked;
import static android.R.attr.state_enabled;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {

    /**
     * GradientDrawable reports the size given to setSize as its intrinsic width and height, which
     * layer reads.
     */
    private static Drawable sized(int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(width, height);
        return drawable;
    }

    @Test
    public void layerShrinksTheItemToTheBackgroundKeepingItsShapeAndCentresIt() {
        Drawable background = sized(100, 100);
        Drawable item = sized(200, 100);

        // The item is twice as wide as the background, so it must shrink.
        LayerDrawable layers = (LayerDrawable) DrawableUtils.layer(background, item);

        assertSame(background, layers.getDrawable(0));
        assertSame(item, layers.getDrawable(1));
        // A 200x100 item is scaled by 100 / 200 to fit the 100x100 background, giving 100x50 with
        // its aspect ratio kept.
        assertEquals(100, layers.getLayerWidth(1));
        assertEquals(50, layers.getLayerHeight(1));
        assertEquals(Gravity.CENTER, layers.getLayerGravity(1));
        // With no background, the item itself is returned rather than a layer.
        assertSame(item, DrawableUtils.layer(null, item));
        // an explicit size that fits is kept
        assertEquals(30, ((LayerDrawable) DrawableUtils.layerSized(background, item, 30, 20)).getLayerWidth(1));
    }

    @Test
    public void checkedStateAndTintColoursFollowTheDrawableState() {
        // The trailing 0 is a free slot for state_checked.
        int[] withRoom = {state_enabled, 0};
        assertArrayEquals(new int[]{state_enabled, state_checked}, DrawableUtils.withCheckedState(withRoom));
        // The input array is left unchanged, so withCheckedState writes into a copy.
        assertArrayEquals(new int[]{state_enabled, 0}, withRoom);
        // Without a free slot, the result is one element longer than the input.
        assertArrayEquals(new int[]{state_enabled, state_checked}, DrawableUtils.withCheckedState(new int[]{state_enabled}));
        int[] checked = {state_checked};
        // An array that already holds state_checked comes back as the same instance.
        assertSame(checked, DrawableUtils.withCheckedState(checked));

        assertEquals(Color.RED, DrawableUtils.getColorStateListOrNull(new ColorDrawable(Color.RED)).getDefaultColor());
        // A GradientDrawable given no colour has no ColorStateList to return.
        assertNull(DrawableUtils.getColorStateListOrNull(sized(1, 1)));

        // The first matching state set wins: {state_checked} gives red, and the empty set matches
        // every other state and gives blue.
        ColorStateList tint = new ColorStateList(new int[][]{{state_checked}, {}}, new int[]{Color.RED, Color.BLUE});
        Drawable drawable = sized(1, 1);
        drawable.setState(new int[]{state_checked});
        // The filter takes the tint colour for the drawable's current state, here checked, so red.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                DrawableUtils.createColorFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
        drawable.setState(new int[0]);
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN),
                DrawableUtils.createColorFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
        // Without a tint, no filter is built.
        assertNull(DrawableUtils.createColorFilter(drawable, null, PorterDuff.Mode.SRC_IN));
    }
}
