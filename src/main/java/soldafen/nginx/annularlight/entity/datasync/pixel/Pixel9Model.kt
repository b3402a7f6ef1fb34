/*
 * Holds the settings of a pixel effect as one Parcelable record that Gson reads and writes, with
 * runningStatus under the JSON name openState and colorList under arrColorEdit.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel9Model(
    var brightness: Int,
    var colorNumber: Int,
    var speed: Int,
    var direction: Int,
    @SerializedName("openState")
    var runningStatus: Int,
    var brightnessSatType: Int = 0,
    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>
): Parcelable {
    companion object {
        const val KEY = "pixel9Model"
    }

    /**
     * The no-argument form gives a stopped effect with four default colours, and the colorNumber
     * of 4 matches that count of entries.
     */
    constructor() : this(
        brightness = 50,
        colorNumber = 4,
        speed = 20,
        direction = 1,
        runningStatus = RunningStatus.STOP.status,
        brightnessSatType = 0,
        colorList = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
    )

    /**
     * Labels use the Kotlin property names, not the JSON names, and print brightnessSatType before
     * runningStatus.
     */
    override fun toString(): String =
        "Pixel9Model(brightness=$brightness, colorNumber=$colorNumber, speed=$speed, direction=$direction, " +
            "brightnessSatType=$brightnessSatType, runningStatus=$runningStatus, colorList=$colorList)"
}
