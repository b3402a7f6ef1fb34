/*
 * Holds the timelapse settings; Gson maps each field to the JSON key named in its annotation,
 * runState keeps its own property name, and Parcelize lets the bean pass through Android bundles.
 */
package soldafen.nginx.annularlight.entity.zy

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * Parcelize generates the Parcelable creator, so lint's missing-CREATOR warning is suppressed
 * here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class GM16TimelapseBean(
    @SerializedName("runDirection")
    var direction: Int,//旋转方向
    @SerializedName("runAngle")
    var angle: Int,//旋转角度
    @SerializedName("speedTime")
    var shutterSpeed: Int,//快门速度
    @SerializedName("gridTime")
    var frameTime: Int,//帧制格式
    @SerializedName("photoNum")
    var numOfShots: Int,//拍摄总数
    @SerializedName("shootMethod")
    var fixedPoint: Boolean,//是否是定点
    var runState: Int//运行状态
) : Parcelable {

    /**
     * The no-argument constructor supplies the defaults: direction 1, angle 60, 20 shots, not
     * fixed point, and the stopped status.
     */
    constructor() : this(
        1,
        60,
        1,
        4,
        20,
        false,
        RunningStatus.STOP.status
    )
}
