package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

/** The answer of the DIY effect's colour editor: one colour, several, or none. */
interface ColorEditListener {
    fun onSureForSingleColor(singleColor: PixelEffectColor)
    fun onSureForMultiColor(multiColors: List<PixelEffectColor>)
    fun onCancel()
}
