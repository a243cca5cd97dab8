/*
 * Checks ThemeTintButton, a compound button whose tint follows useMaterialThemeColors. With that
 * attribute set and no buttonTint, it has no tint when built and gets one when attached to a
 * window. That tint colours checked state with the theme's colorControlActivated and unchecked
 * state with another colour. A button given an explicit buttonTint keeps it. Turning the flag off
 * removes the tint.
 */
package app.theme.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.R.attr.state_checked;
import static android.R.attr.state_enabled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThemeTintButtonTest {

    @Test
    public void themeColoursTintTheButtonOnAttachUnlessAButtonTintIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the buttons are built, so the colours they resolve come from the
        // app theme.
        activity.setTheme(eu.ralberex.tennisplayerbeta.R.style.AppTheme);
        AttributeSet themed = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build();
        ThemeTintButton button = new ThemeTintButton(activity, themed);
        ThemeTintButton red = new ThemeTintButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#ffff0000").build());
        // No tint exists until the button is attached.
        assertNull(CompoundButtonCompat.getButtonTintList(button));

        LinearLayout root = new LinearLayout(activity);
        root.addView(button);
        root.addView(red);
        // Setting the content view attaches both buttons to the window, which is when the tint is
        // applied.
        activity.setContentView(root);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        TypedValue activated = new TypedValue();
        button.getContext().getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        // With resolveRefs true, activated.data holds the colour itself, and enabled and checked
        // maps to it.
        assertEquals(activated.data, tint.getColorForState(new int[]{state_enabled, state_checked}, 0));
        int unchecked = tint.getColorForState(new int[]{state_enabled}, 0);
        assertNotEquals(activated.data, unchecked);
        // Checked but not enabled falls to the same entry as the empty state.
        assertEquals(tint.getColorForState(new int[]{state_checked}, 0), tint.getColorForState(new int[0], 0));
        // The explicit red tint survives the attach.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(red).getDefaultColor());

        button.setUseMaterialThemeColors(false);
        // Turning the flag off clears the tint at once, without another attach.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}
