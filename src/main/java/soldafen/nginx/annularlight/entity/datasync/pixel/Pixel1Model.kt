/*
 * Has the same shape as Pixel10Model: a Parcelable data class whose fields Gson reads and writes,
 * with openState and arrColorEdit as the JSON names for runningStatus and colorList.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Suppress("UNCHECKED_CAST")
@Parcelize
data class Pixel1Model(var brightness: Int,
                       var colorNumber: Int,
                       var speed: Int,
                       var direction: Int,
                       @SerializedName("openState")
                       var runningStatus: Int,
                       @SerializedName("arrColorEdit")
                       var colorList: ArrayList<PixelEffectColor>) : Parcelable {
    companion object {
        const val KEY = "pixel1Model"
    }

    /**
     * Uses the same scalar defaults as Pixel10Model except for the color list. Here the fourth
     * argument steps 45, 90, 135, 180, while the last argument counts from 0 to 3.
     */
    constructor() : this(
        50, 4, 20, 1, RunningStatus.STOP.status,
        colorList = arrayListOf(
            PixelEffectColor(1, null, null, 45, 100, 0),
            PixelEffectColor(1, null, null, 90, 100, 1),
            PixelEffectColor(1, null, null, 135, 100, 2),
            PixelEffectColor(1, null, null, 180, 100, 3)
        )
    )
}
