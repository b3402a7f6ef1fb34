package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

/**
 * The answer of the 12-segment pixel effect's colour editor: the normal colours, the fire pair
 * or the background colour, or none.
 */
interface OnColorEditListener {
    fun onSureForNormal(normalColorList: ArrayList<PixelEffectColor>, showNormalColorList: ArrayList<Int>)
    fun onSureForFire(fireColorPair: Pair<PixelEffectColor, PixelEffectColor>, showFireColorPair: Pair<Int, Int>)
    fun onSureBgColor(bgColor: PixelEffectColor)
    fun onCancel()
}
