/*
 * Holds the settings of a multi-color pixel effect as a Parcelable data class. Gson maps it
 * through the SerializedName keys, Parcelize builds the parcel code, and the no-argument
 * constructor gives a stopped effect with four preset colors.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * sectionType has a default but colorList after it does not, so a call that leaves out sectionType
 * must pass colorList by name.
 */
@Parcelize
data class Pixel8Model(
    var brightness: Int, // 50. 亮度
    var colorNumber: Int, // 4. 颜色数量
    var speed: Int, // 20. 速度
    var direction: Int, // 1. 方向
    @SerializedName("openState")
    var runningStatus: Int, // 运行状态，默认停止
    var sectionType: Int = 0, // 分段类型，默认 0
    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>,
) : Parcelable {

    /**
     * Default colors are four entries with mode 1, saturation 100 and hues 0, 45, 60 and 120. Each
     * index matches its list position 0–3, and the count matches colorNumber 4.
     */
    constructor() : this(
        50,
        4,
        20,
        1,
        RunningStatus.STOP.status,
        0,
        arrayListOf(
            PixelEffectColor(mode = 1, hue = 0,   saturation = 100,   index = 0),
            PixelEffectColor(mode = 1, hue = 45,  saturation = 100,   index = 1),
            PixelEffectColor(mode = 1, hue = 60, saturation = 100,   index = 2),
            PixelEffectColor(mode = 1, hue = 120, saturation = 100,   index = 3),
        ),
    )

    companion object {
        const val KEY = "pixel8Model"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints sectionType before runningStatus, which is not the order the constructor declares
     * them in.
     */
    override fun toString(): String {
        return "Pixel8Model(brightness=$brightness, colorNumber=$colorNumber, speed=$speed, " +
            "direction=$direction, sectionType=$sectionType, runningStatus=$runningStatus, " +
            "colorList=$colorList)"
    }
}
