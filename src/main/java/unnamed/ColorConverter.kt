package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Colour conversions of the colour pickers: RGB, HSV, hex strings and correlated colour
 * temperature.
 */
object ColorConverter {

    /** Hue 0..360, saturation and intensity 0..100 to [r, g, b] 0..255. */
    @JvmStatic
    fun hsvToRgb2(hue: Int, sat: Int, intensity: Int): ArrayList<Int> {
        val color = Color.HSVToColor(
            floatArrayOf(hue.toFloat(), sat.coerceIn(0, 100) / 100f, intensity.coerceIn(0, 100) / 100f)
        )
        return arrayListOf(Color.red(color), Color.green(color), Color.blue(color))
    }

    /** "#RRGGBB" or "RRGGBB" to [r, g, b]; black when the text is no colour. */
    @JvmStatic
    fun hexToRgb(hex: String?): ArrayList<Int> {
        val digits = hex?.trim()?.removePrefix("#") ?: ""
        val value = if (digits.length >= 6) digits.takeLast(6).toIntOrNull(16) ?: 0 else 0
        return arrayListOf(value shr 16 and 0xFF, value shr 8 and 0xFF, value and 0xFF)
    }

    @JvmStatic
    fun rgbToHex(r: Int, g: Int, b: Int): String =
        String.format("#%02X%02X%02X", r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255))

    /** [r, g, b] to [hue 0..360, saturation 0..1, value 0..1]. */
    @JvmStatic
    fun rgbToHsv(rgb: List<Int>): FloatArray {
        val hsv = FloatArray(3)
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv)
        return hsv
    }

    /** Correlated colour temperature in kelvin of an sRGB colour (McCamy's approximation). */
    @JvmStatic
    fun convertRGBToCCT(r: Int, g: Int, b: Int): Double {
        val rl = linear(r)
        val gl = linear(g)
        val bl = linear(b)
        val x = 0.4124 * rl + 0.3576 * gl + 0.1805 * bl
        val y = 0.2126 * rl + 0.7152 * gl + 0.0722 * bl
        val z = 0.0193 * rl + 0.1192 * gl + 0.9505 * bl
        val sum = x + y + z
        if (sum == 0.0) {
            return 0.0
        }
        val n = (x / sum - 0.3320) / (0.1858 - y / sum)
        return 449 * n.pow(3) + 3525 * n.pow(2) + 6823.3 * n + 5520.33
    }

    @JvmStatic
    fun grtCctFormRGB(r: Int, g: Int, b: Int): Double = convertRGBToCCT(r, g, b)

    /** The [r, g, b] of a black body at [kelvin] (Tanner Helland's fit, 1000..40000 K). */
    @JvmStatic
    fun colorTemperatureToRGB(kelvin: Int): List<Int> {
        val t = kelvin.coerceIn(1000, 40000) / 100.0
        val red = if (t <= 66) 255.0 else 329.698727446 * (t - 60).pow(-0.1332047592)
        val green = if (t <= 66) 99.4708025861 * ln(t) - 161.1195681661
        else 288.1221695283 * (t - 60).pow(-0.0755148492)
        val blue = when {
            t >= 66 -> 255.0
            t <= 19 -> 0.0
            else -> 138.5177312231 * ln(t - 10) - 305.0447927307
        }
        return listOf(clamp(red), clamp(green), clamp(blue))
    }

    /** The mean [r, g, b] of a bitmap; black for none. */
    @JvmStatic
    fun getBitmapAvgColor(bitmap: Bitmap?): IntArray {
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
            return intArrayOf(0, 0, 0)
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var r = 0L
        var g = 0L
        var b = 0L
        for (p in pixels) {
            r += Color.red(p)
            g += Color.green(p)
            b += Color.blue(p)
        }
        val n = pixels.size
        return intArrayOf((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    /** The mean luma (0..255) of an NV21 camera frame's Y plane. */
    @JvmStatic
    fun getLight(nv21: ByteArray?, width: Int, height: Int): Int {
        val count = minOf(width * height, nv21?.size ?: 0)
        if (count <= 0) {
            return 0
        }
        var sum = 0L
        for (i in 0 until count) {
            sum += nv21!![i].toInt() and 0xFF
        }
        return (sum / count).toInt()
    }

    private fun linear(c: Int): Double {
        val v = c.coerceIn(0, 255) / 255.0
        return if (v <= 0.04045) v / 12.92 else ((v + 0.055) / 1.055).pow(2.4)
    }

    private fun clamp(v: Double): Int = v.roundToInt().coerceIn(0, 255)
}
