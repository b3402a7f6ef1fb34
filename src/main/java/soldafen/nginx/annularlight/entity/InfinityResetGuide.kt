/*
 * Pairs a numeric device type with the drawable shown as its reset guide, and is Parcelable so
 * instances can move between Android components. SHOW_LIST is the fixed catalogue, and canShow
 * checks an entry's type against DeviceVisibilityUtils.releaseIds.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.R
import unnamed.DeviceVisibilityUtils

@Parcelize
data class InfinityResetGuide(var type: Int, var guideDrawableId: Int) : Parcelable {

    /**
     * Returns true only when this type appears in DeviceVisibilityUtils.releaseIds, so listed types
     * can still be hidden.
     */
    fun canShow(): Boolean {
        return DeviceVisibilityUtils.releaseIds.contains(type)
    }
    companion object {
        /**
         * Entries keep insertion order, not type order. Several types share one drawable: 43
         * reuses 18's rgb1200 image, and 47, 103, 203 and 207 reuse 28's cb200b image. The list is
         * a mutable ArrayList shared by every caller.
         */
        val SHOW_LIST = arrayListOf(InfinityResetGuide(8, R.mipmap.img_reset_guide_rgb1),
                InfinityResetGuide(14, R.mipmap.img_reset_guide_sl90),
                InfinityResetGuide(22, R.mipmap.img_reset_guide_cb60_rgb),
                InfinityResetGuide(18, R.mipmap.img_reset_guide_rgb1200),
                InfinityResetGuide(28, R.mipmap.img_reset_guide_cb200b),
                InfinityResetGuide(30, R.mipmap.img_reset_guide_ms60b),
                InfinityResetGuide(25, R.mipmap.img_reset_guide_ms60c),
                InfinityResetGuide(31, R.mipmap.img_reset_guide_cb60b),
                InfinityResetGuide(21, R.mipmap.img_reset_guide_rgb_c80),
                InfinityResetGuide(43, R.mipmap.img_reset_guide_rgb1200),
                InfinityResetGuide(47, R.mipmap.img_reset_guide_cb200b),
                InfinityResetGuide(103, R.mipmap.img_reset_guide_cb200b),
                InfinityResetGuide(203, R.mipmap.img_reset_guide_cb200b),
                InfinityResetGuide(207, R.mipmap.img_reset_guide_cb200b))
    }
}
