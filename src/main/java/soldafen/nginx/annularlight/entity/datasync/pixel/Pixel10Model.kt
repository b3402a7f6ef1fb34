/*
 * Holds one pixel effect's settings as a mutable data class. Parcelize lets it be written to an
 * Android Parcel, and Gson maps it through the JSON names in its annotations, such as openState
 * for runningStatus.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Suppress("UNCHECKED_CAST")
@Parcelize
data class Pixel10Model(
    var brightness: Int,
    var colorNumber: Int,
    var speed: Int,
    var direction: Int,
    @SerializedName("openState")
    var runningStatus: Int,
    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>
) : Parcelable {
    companion object {
        const val KEY = "pixel10Model"
    }

    /**
     * Defaults to brightness 50, four colors matching colorNumber 4, and a stopped effect. Gson
     * uses a no-argument constructor when one exists, so fields missing from the JSON keep these
     * values.
     */
    constructor() : this(
        50,
        4,
        20,
        1,
        RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
    )
}
