/*
 * Holds the settings of a pixel-light two-colour flowing effect as a Parcelable data class. The
 * SerializedName annotations make Gson use other JSON names, such as "brightness" for
 * colorBrightness and "openState" for runningStatus.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * 像素灯-双色流动颜色
 */
@Parcelize
data class Pixel3Model(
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
    var rightColorList: ArrayList<PixelEffectColor>?,
) : Parcelable {
    companion object {
        /**
         * Key under which this model is stored or passed, distinct from Pixel4Model's key.
         */
        const val KEY = "pixel3Model"
    }

    /**
     * No-argument defaults: both brightnesses 50, speed 20, direction 1 and the STOP status. There
     * is one left colour and a background colour, and rightColorList is null, the only nullable
     * field.
     */
    constructor() : this(
        50,
        50,
        0,
        20,
        1,
        0,
        RunningStatus.STOP.status,
        arrayListOf(PixelEffectColor(1, null, null, 0, 100, 0)),
        PixelEffectColor(0, 55, 50, null, null, 1),
        null
    )
}
