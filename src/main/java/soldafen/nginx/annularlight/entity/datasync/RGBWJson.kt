/*
 * Parcelize-generated Parcelable record of one RGBW light setting.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RGBWJson(var collectNo: String,
               var brightness: Int,
               var colorIndex: Int,
               var decimalBrightness: Int): Parcelable {
    /**
     * No-arg defaults: collect "1", brightness 50.
     */
    constructor():this("1", 50, 0, 0)
}
