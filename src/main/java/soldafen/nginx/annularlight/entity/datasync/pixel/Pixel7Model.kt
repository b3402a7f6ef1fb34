/*
 * Holds the fire effect's settings as a Parcelable data class. Gson reads and writes it under the
 * SerializedName keys, Parcelize builds the parcel code, and the no-argument constructor gives a
 * stopped effect with default values.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel7Model(
    var brightnessRange: String, // 50-100. 配置范围
    @SerializedName("brightnessBg")
    var backgroundBrightness: Int, // 50. 背景亮度
    var speed: Int, // 10. 燃烧速度
    @SerializedName("fireDirection")
    var orientation: Int, // 火焰朝向
    @SerializedName("openState")
    var runningStatus: Int, // 运行状态，默认停止
    @SerializedName("fireColorModel")
    var fireColor: PixelEffectColor,
    @SerializedName("fireColorBgModel")
    var backgroundColor: PixelEffectColor
) : Parcelable {

    /**
     * Fills in defaults: range "50-100" kept as text, background brightness 50, speed 10,
     * orientation 0, stopped status, and the fire page's default fire and background colors.
     */
    constructor() : this(
        "50-100",
        50,
        10,
        0,
        RunningStatus.STOP.status,
        PixelEffectPageCache.Fire.DEFAULT_FIRE_COLOR,
        PixelEffectPageCache.Fire.DEFAULT_BACKGROUND_COLOR,
    )

    companion object {
        const val KEY = "pixel7Model"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class toString and puts brightnessRange in quotes to show that
     * it is text.
     */
    override fun toString(): String {
        return "Pixel7Model(brightnessRange='$brightnessRange', backgroundBrightness=$backgroundBrightness, " +
            "speed=$speed, orientation=$orientation, runningStatus=$runningStatus, " +
            "fireColor=$fireColor, backgroundColor=$backgroundColor)"
    }
}
