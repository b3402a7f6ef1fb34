/*
 * Defines a single call that returns a blurred copy of a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurProcessor {

    /**
     * Return blurred bitmap
     */
    public Bitmap getBlurryBitmap(Context context,Bitmap source);
}
