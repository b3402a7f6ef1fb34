/*
 * Builds the display strings for a scheduled task from scheduledTasksBean. setShowInfo fills
 * isHaveTask, timeStr, amPmStr and subtitleStr, and mContext must be assigned first because the
 * subtitles come from resources. A task counts as present only when actionTimestamp is non-zero.
 * Type 1 shows a clock time with a repeat subtitle, and any other type shows its countdown.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ScheduledTasksBean

import unnamed.AppRepository
import unnamed.TimeUtils2

class ScheduledTasksViewModel(application: Application) : BaseViewModel<AppRepository>(application) {

    lateinit var mContext: Context
    var scheduledTasksBean = ObservableField<ScheduledTasksBean>()
    var isHaveTask = ObservableField(false)
    var timeStr = ObservableField("")
    var amPmStr = ObservableField("")
    var subtitleStr = ObservableField("")
    var currentMac = ""
    fun setShowInfo() {
        if (scheduledTasksBean != null) {
            isHaveTask.set(scheduledTasksBean.get()!!.actionTimestamp != 0L)
            if (isHaveTask.get()!!) {
                if (scheduledTasksBean.get()!!.type == 1) {
                    timeStr.set(scheduledTasksBean.get()!!.time)
                    // The hour comes from the first two characters, so time must begin with a
                    // two-digit hour.
                    var hour = timeStr.get()!!.substring(0, 2).toInt()
                    // hourlySystem 0 means 12-hour display. With amPm 0, hour 0 becomes 12 AM.
                    // With any other amPm, hours above 12 drop by 12, so 14:30 becomes 02:30 PM.
                    if (scheduledTasksBean.get()!!.hourlySystem == 0) {
                        if (scheduledTasksBean.get()!!.amPm == 0) {
                            amPmStr.set("AM")
                            if (hour == 0) {
                                hour = 12
                            }
                        } else {
                            amPmStr.set("PM")
                            if (hour > 12) {
                                hour -= 12
                            }
                        }
                        // The hour is padded back to two digits, and the rest of the original
                        // string is kept.
                        timeStr.set((if (hour < 10) "0" else "") + hour + timeStr.get()!!.substring(2))
                    } else {
                        amPmStr.set("")
                    }
                    // repeat 1 shows every day, 2 shows the weekday of date, and anything else
                    // shows the formatted date.
                    subtitleStr.set(when (scheduledTasksBean.get()!!.repeat) {
                        1 -> {
                            mContext.getString(R.string.every_day)
                        }
                        2 -> {
                            TimeUtils2.getWeekdayByDateStr(mContext, scheduledTasksBean.get()!!.date)
                        }
                        else -> {
                            TimeUtils2.getShowDateByLanguage(scheduledTasksBean.get()!!.date)
                        }
                    })
                } else {
                    // For example, a countdown of 3725 gives 5 seconds, then 62 minutes, which
                    // splits into 2 minutes and 1 hour.
                    var seconds: Long = scheduledTasksBean.get()!!.countdown
                    val remainingS = seconds % 60
                    seconds /= 60
                    val remainingM = seconds % 60
                    seconds /= 60
                    val remainingH = seconds
                    subtitleStr.set(mContext.getString(R.string.hour_minute_second, String.format("%d", remainingH), String.format("%d", remainingM), String.format("%d", remainingS)))
                }
            }
        }
    }
}
