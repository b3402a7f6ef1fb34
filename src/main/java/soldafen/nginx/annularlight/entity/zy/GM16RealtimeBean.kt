/*
 * Parcelable realtime-mode settings that Gson maps to JSON keys through @SerializedName.
 */
package soldafen.nginx.annularlight.entity.zy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * runState has no annotation, so Gson uses its field name as the key, and it starts as the STOP
 * status.
 */
@Parcelize
data class GM16RealtimeBean(
    @SerializedName("runDirection")
    var direction: Int = 1,
    @SerializedName("runAngle")
    var angle: Int = 60,
    @SerializedName("loopMode")
    var loopTimes: Int = 0,
    @SerializedName("runMode")
    var  mode:Int = 0,
    @SerializedName("runTime")
    var  time:Int = 8,
    var runState: Int = RunningStatus.STOP.status

) : Parcelable
