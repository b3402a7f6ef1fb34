package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * Turns an NV21 camera preview frame into a bitmap (through a full-quality JPEG of the frame).
 */
class Nv21BitmapConverter(@Suppress("UNUSED_PARAMETER") context: Context) {

    private val out = ByteArrayOutputStream()

    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
        out.reset()
        YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, out)
        val jpeg = out.toByteArray()
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    }

    fun destroy() {
        out.reset()
    }
}
