/*
 * Wraps Canvas.saveLayerAlpha so callers need not pick the overload per platform version, and
 * declares a callback type for drawing onto a canvas.
 */
package graphics;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

public abstract class CanvasUtils {
	public static int saveLayerAlphaCompat(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
		// API levels 22 and up use the flagless overload; older levels pass ALL_SAVE_FLAG.
		return (Build.VERSION.SDK_INT > 21) ?
		canvas.saveLayerAlpha(left, top, right, bottom, alpha) :
		canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

    public interface CanvasDrawable {
        void draw(@NonNull Canvas canvas);
    }
}
