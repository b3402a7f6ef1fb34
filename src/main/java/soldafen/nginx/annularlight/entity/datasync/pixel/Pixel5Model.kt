/*
 * Holds one pixel effect's settings as a Parcelable data class. Gson annotations map JSON names
 * such as brightness, runWay and openState onto differently named Kotlin properties.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel5Model(

    @SerializedName("brightness")
    var colorBrightness: Int,

    @SerializedName("brightnessBg")
    var backgroundBrightness: Int,

    @SerializedName("runWay")
    var way: Int,

    var speed: Int,

    var direction: Int,

    @SerializedName("runStyle")
    var movement: Int,

    @SerializedName("openState")
    var runningStatus: Int,

    var leftColorList: ArrayList<PixelEffectColor>,

    var backgroundColor: PixelEffectColor,

    var rightColorList: ArrayList<PixelEffectColor>?


) : Parcelable {

    companion object {
        const val KEY = "pixel5Model"
    }

    /**
     * Builds a stopped default with both brightnesses 50, speed 20 and direction 1. It has three
     * colors whose fourth argument steps 0, 60, 120, a background color, and no right color list,
     * which is the only nullable field.
     */
    constructor(): this(
        50, 50, 0, 20, 1, 0, RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(1, null, null, 60, 100, 1), PixelEffectColor(1, null, null, 120, 100, 2)
        ),
        PixelEffectColor(0, 55, 50, null, null, 3),
        null
    )
}
