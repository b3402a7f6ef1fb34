package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 定时任务的实体类
 * @param dateTime：年-月-日 时:分
 * @param time：时:分
 * @param hourlySystem: 小时制式：12小时，24小时
 * @param amPm: 上午：下午（对应时间的上午/下午）
 * @param type: 单次定时：倒计时
 * @param setTimestamp: 设置的时间戳
 * @param countdown: 倒计时，默认为 -1
 */
@Parcelize
data class ScheduledTasksBean(
    var dateTime: String,
    // date：年-月-日
    var date: String,
    // time：时:分
    var time: String,
    var hourlySystem: Int,
    var amPm: Int,
    var type: Int,
    var repeat: Int,
    var actionTimestamp: Long,
    var setTimestamp: Long,
    // time difference
    var countdown: Long = -1L,
    var action: Int
) : Parcelable {

    /**
     * Codes held by the Int fields hourlySystem, amPm, type and repeat. Schedule types start at 1,
     * so 0 is neither a single timer nor a countdown. The repeat value 0 means custom, while daily
     * and weekly take 1 and 2.
     */
    companion object {
        /**
         * 12小时
         */
        const val HOURLY_SYSTEM_12 = 0

        /**
         * 24小时
         */
        const val HOURLY_SYSTEM_24 = HOURLY_SYSTEM_12 + 1

        /**
         * 上午
         */
        const val SYSTEM_12_AM = 0

        /**
         * 下午
         */
        const val SYSTEM_12_PM = SYSTEM_12_AM + 1


        /**
         * 单次定时
         */
        const val SCHEDULE_TYPE_TIME = 1

        /**
         * 倒计时
         */
        const val SCHEDULE_TYPE_COUNT_DOWN = SCHEDULE_TYPE_TIME + 1


        /**
         * 每天
         */
        const val REPEAT_TYPE_DAY = 1

        /**
         * 每周
         */
        const val REPEAT_TYPE_WEEK = REPEAT_TYPE_DAY + 1

        /**
         * 自定义
         */
        const val REPEAT_TYPE_CUSTOM = 0

    }
}
