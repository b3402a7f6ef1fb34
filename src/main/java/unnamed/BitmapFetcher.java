package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Fetches Bitmaps for requests.
 *
 */
public interface BitmapFetcher {
    /**
     * @param request Request.
     * @return The fetched Bitmap, or null.
     */
    @Nullable
    Bitmap fetchBitmap(BitmapRequest request);
}
