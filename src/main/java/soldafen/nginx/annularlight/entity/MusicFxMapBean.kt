/*
 * Mutable settings for a music effect: a control mode, frequency, CCT and hue bounds, and
 * per-channel counts, plus a sensitivity that defaults to 2.
 */
package soldafen.nginx.annularlight.entity

import android.util.Range

class MusicFxMapBean(var mControlMode: Int,
                     var freMinAndMAX: IntArray,
                     var cctRange: Range<Int>?,
                     var cctMinAndMAX: IntArray,
                     var huesMinAndMAX: IntArray,
                     var HUE_NUM: Int,
                     var CCT_NUM: Int,
                     var GM_NUM: Int,
                     var SAT_NUM: Int) {

    /**
     * Mode codes 1 to 4 cover single and range variants of CCT and HSI.
     */
    companion object {
        val CCT_SINGLE_MODE = 0x01
        val CCT_RANGE_MODE = 0x02
        val HSI_SINGLE_MODE = 0x03
        val HSI_RANGE_MODE = 0x04
    }

    var sensitivity = 2
}
