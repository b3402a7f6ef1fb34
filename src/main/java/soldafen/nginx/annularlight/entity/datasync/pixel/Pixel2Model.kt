/*
 * Holds a pixel effect's settings in a Parcelable data class that, unlike Pixel1Model and
 * Pixel10Model, has no colorNumber. It adds a transition value, which Gson serializes under the
 * JSON name runCurve.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Suppress("UNCHECKED_CAST")
@Parcelize
data class Pixel2Model(var brightness: Int,
                       var speed: Int,
                       var direction: Int,
                       @SerializedName("runCurve")
                       var transition: Int,
                       @SerializedName("openState")
                       var runningStatus: Int,
                       @SerializedName("arrColorEdit")
                       var colorList: ArrayList<PixelEffectColor>) : Parcelable {
    companion object {
        const val KEY = "pixel2Model"
    }

    /**
     * Starts stopped with brightness 50, speed 20, direction 1 and transition 0. It has eight
     * colors whose fourth arguments repeat in pairs (0, 0, 90, 90 up to 270, 270), while the last
     * argument counts from 0 to 7.
     */
    constructor() : this(
        50, 20, 1, 0, RunningStatus.STOP.status,
        colorList = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 0, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2),
            PixelEffectColor(1, null, null, 90, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 180, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 270, 100, 7)
        )
    )
}
