/*
 * Parcelable record of a repeated test run, holding start and end times, the interval, and the
 * attempt, success, send-failure and failure counts.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinTestBean(var startTime: Long,
                       var endTime: Long,var testCount : Int,var successCount : Int,
                       var sendFailedCount : Int, var failCount : Int,var intervalTime : Long) : Parcelable
