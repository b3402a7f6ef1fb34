package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers of the camera pickers and the DMX editor: crop, scale, draw a view, and the
 * Base64 PNG form the DMX files store.
 */
object BitmapUtils {

    /** The part of [bitmap] at (x, y) of the given size, kept inside the bitmap. */
    @JvmStatic
    fun cutBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        val left = x.coerceIn(0, bitmap.width - 1)
        val top = y.coerceIn(0, bitmap.height - 1)
        val w = width.coerceIn(1, bitmap.width - left)
        val h = height.coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, w, h)
    }

    @JvmStatic
    fun scaleBitMap(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
        val w = (bitmap.width * scaleX).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scaleY).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    /** What [view] shows now, drawn into a new bitmap of its size. */
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun imageToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
