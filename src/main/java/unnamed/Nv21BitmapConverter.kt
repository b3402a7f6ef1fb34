package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

/**
 * Turns an NV21 camera preview frame into a bitmap: each pixel's luma with the V,U pair that its
 * 2x2 block shares, by BT.601 video range (as CameraColorPickerPreview reads them).
 */
class Nv21BitmapConverter(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val chroma = width * height + y / 2 * width + x / 2 * 2
                val luma = ((nv21[y * width + x].toInt() and 0xFF) - 16) * 1.164f
                val cr = (nv21[chroma].toInt() and 0xFF) - 128
                val cb = (nv21[chroma + 1].toInt() and 0xFF) - 128
                pixels[y * width + x] = Color.rgb(
                    (luma + 1.596f * cr).toInt().coerceIn(0, 255),
                    (luma - 0.813f * cr - 0.391f * cb).toInt().coerceIn(0, 255),
                    (luma + 2.018f * cb).toInt().coerceIn(0, 255)
                )
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    fun destroy() {
    }
}
