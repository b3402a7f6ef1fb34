/*
 * Holds the settings of the second pixel-light two-colour flowing effect, with the same fields,
 * JSON names and Parcelable support as Pixel3Model. Only its key and default colours differ.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * 像素灯-双色流动（2）
 */
@Parcelize
data class Pixel4Model(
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
         * Key for this model; it must differ from "pixel3Model" so that the two effects are kept
         * apart.
         */
        const val KEY = "pixel4Model"
    }

    /**
     * These defaults match Pixel3Model's, but the left list starts with two colours instead of
     * one. The fourth arguments are 0 and 60, and the last arguments are 0 and 1. The background's
     * last argument is 2 rather than 1.
     */
    constructor() : this(
        50,
        50,
        0,
        20,
        1,
        0,
        RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 60, 100, 1)
        ),
        PixelEffectColor(0, 55, 50, null, null, 2),
        null
    )
}
