package unnamed

/**
 * Entry to [unnamed.ColorConverter] under the names the colour pages use:
 * `ColorMath2.colorConverter`, `ColorMath2.ColorConverter` and the companion's own functions.
 */
class ColorMath2 {
    companion object {
        @JvmField
        val colorConverter: unnamed.ColorConverter = unnamed.ColorConverter

        @JvmField
        val ColorConverter: unnamed.ColorConverter = unnamed.ColorConverter

        fun hsvToRgb2(hue: Int, sat: Int, intensity: Int): ArrayList<Int> =
            unnamed.ColorConverter.hsvToRgb2(hue, sat, intensity)

        fun hexToRgb(hex: String?): ArrayList<Int> = unnamed.ColorConverter.hexToRgb(hex)
    }
}
