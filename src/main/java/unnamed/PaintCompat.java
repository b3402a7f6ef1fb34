/*
 * Static helpers that apply a BlendModeCompat to a Paint: on API 29 and up through the platform
 * BlendMode, below that through a PorterDuff xfermode. The boolean result tells whether the
 * requested mode could be applied.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.BlendModeCompat;

public final class PaintCompat {

    @RequiresApi(29)
    static class Api29Impl {
        private Api29Impl() {
        }

        static void setBlendMode(Paint paint, Object blendMode) {
            paint.setBlendMode((BlendMode) blendMode);
        }
    }

    private PaintCompat() {
    }

    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }

    public static boolean setBlendMode(Paint paint, BlendModeCompat blendModeCompat) {
        Object blendMode = null;
        PorterDuffXfermode porterDuffXfermode = null;
        if (Build.VERSION.SDK_INT >= 29) {
            if (blendModeCompat != null) {
                // A null compat mode passes null, which clears the blend mode, and the method
                // still reports success.
                blendMode = BlendModeUtils.Api29Impl.obtainBlendModeFromCompat(blendModeCompat);
            }
            Api29Impl.setBlendMode(paint, blendMode);
            return true;
        } else if (blendModeCompat != null) {
            PorterDuff.Mode mode = BlendModeUtils.obtainPorterDuffFromCompat(blendModeCompat);
            if (mode != null) {
                porterDuffXfermode = new PorterDuffXfermode(mode);
            }
            paint.setXfermode(porterDuffXfermode);
            // Returns false when the compat mode has no PorterDuff equivalent. In that case the
            // xfermode is cleared.
            return mode != null;
        } else {
            paint.setXfermode(null);
            return true;
        }
    }
}
