/*
 * Radio button that takes its tint from the Material theme. The constructor wraps the context in
 * the Material theme overlay, reads MaterialRadioButton attributes, applies any explicit
 * buttonTint and records useMaterialThemeColors. On attach to a window, if that flag is set and no
 * tint is present, a four-state tint built from the theme's activated, on-surface and surface
 * colors is applied and cached.
 */
package app.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemeTintButton extends AppCompatRadioButton {

    private static final int defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * A ColorStateList picks the first row that matches the view's state; a negative attribute
     * means that state must be absent. Rows run enabled-checked, enabled-unchecked,
     * disabled-checked, disabled-unchecked, matching colorArray indexes 0 to 3.
     */
    private static final int[][] tintStates = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private ColorStateList materialThemeTintList;

    private boolean useMaterialThemeColors;

    public ThemeTintButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public ThemeTintButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);
        // The parameter is replaced by the wrapped context so the attributes below resolve against
        // the overlaid theme.
        context = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        defStyleAttr,
                        defaultStyleRes);

        int buttonTintResId = R.styleable.MaterialRadioButton_buttonTint;
        // An explicit buttonTint from XML or style is applied now; the attach check then sees a
        // tint and skips the theme colors.
        if (attributes.hasValue(buttonTintResId)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attributes, buttonTintResId));
        }

        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per instance and reused, so later calls do not re-read theme colors.
        if (materialThemeTintList != null) {
            return materialThemeTintList;
        }

        int[] controlColorThemeAttrs =
                new int[] {R.attr.colorControlActivated, R.attr.colorOnSurface, R.attr.colorSurface};
        int colorControlActivated = MaterialColors.getColor(this, controlColorThemeAttrs[0]);
        int colorOnSurface = MaterialColors.getColor(this, controlColorThemeAttrs[1]);
        int colorSurface = MaterialColors.getColor(this, controlColorThemeAttrs[2]);

        int[] colorArray = new int[tintStates.length];
        // Each color is layered over the surface color: the activated color at full alpha for
        // checked, on-surface at medium alpha for unchecked, and on-surface at disabled alpha for
        // both disabled states.
        colorArray[0] = MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL);
        colorArray[1] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM);
        colorArray[2] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
        colorArray[3] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
        materialThemeTintList = new ColorStateList(tintStates, colorArray);

        return materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Applies theme colors only when no tint is present, so a tint set in the constructor or
        // by a caller is kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false hands null to setButtonTintList. The cached list stays but is not used until
     * true is passed again.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }

    }
}
