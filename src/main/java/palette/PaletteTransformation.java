package palette;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import colors.ColorPalette;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Leaves the image as it is and works out its Palette on Picasso's worker thread, kept for the
 * PaletteCallback of the same load.
 */
public class PaletteTransformation implements Transformation {

    private static final Map<Bitmap, Palette> PALETTES = Collections.synchronizedMap(new WeakHashMap<Bitmap, Palette>());

    @Override
    public Bitmap transform(Bitmap source) {
        PALETTES.put(source, Palette.from(source).generate());
        return source;
    }

    @Override
    public String key() {
        return "palette";
    }

    /**
     * Hands the palette of the image loaded into the view to onPaletteLoaded; null when the view
     * holds no bitmap.
     */
    public static abstract class PaletteCallback implements Callback {

        private final ImageView imageView;

        public PaletteCallback(ImageView imageView) {
            this.imageView = imageView;
        }

        public abstract void onPaletteLoaded(ColorPalette palette);

        @Override
        public void onSuccess() {
            Drawable drawable = imageView.getDrawable();
            if (!(drawable instanceof BitmapDrawable)) {
                onPaletteLoaded(null);
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Palette palette = PALETTES.get(bitmap);
            // A bitmap from Picasso's memory cache was not transformed in this load.
            if (palette == null) {
                palette = Palette.from(bitmap).generate();
            }
            onPaletteLoaded(new ColorPalette(palette));
        }

        @Override
        public void onError() {
        }
    }
}
