package colors;

import androidx.palette.graphics.Palette;

/**
 * The colours picked from an image: the vibrant, muted and dominant swatches of its Palette, each
 * null when the image has no such colour.
 */
public class ColorPalette {

    private final Palette palette;

    public ColorPalette(Palette palette) {
        this.palette = palette;
    }

    public ColorSwatch getPrimarySwatch() {
        return ColorSwatch.of(palette.getVibrantSwatch());
    }

    public ColorSwatch getSecondarySwatch() {
        return ColorSwatch.of(palette.getMutedSwatch());
    }

    public ColorSwatch getTertiarySwatch() {
        return ColorSwatch.of(palette.getDominantSwatch());
    }

    public static class ColorSwatch {

        private final Palette.Swatch swatch;

        private ColorSwatch(Palette.Swatch swatch) {
            this.swatch = swatch;
        }

        static ColorSwatch of(Palette.Swatch swatch) {
            return swatch != null ? new ColorSwatch(swatch) : null;
        }

        public int getColor() {
            return swatch.getRgb();
        }

        // A text colour that reads well on getColor().
        public int getTextColor() {
            return swatch.getBodyTextColor();
        }
    }
}
