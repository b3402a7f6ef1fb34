/*
 * Lets the user pick a shutter mode, M or B, and for B a bulb duration on a three-column
 * hour/minute/second wheel, then returns the choice to the caller with RESULT_OK. onCreate fills
 * the wheel lists, initView restores mode and time from the launch intent, and initEvent attaches
 * the listeners. The three string lists are shared by every method and the picker, and are rebuilt
 * in place whenever hours and minutes become, or stop being, both zero. In that zero case the
 * seconds column starts at 02, so each index sits 2 below its value, and every time-to-index
 * conversion subtracts that offset.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.ActivityShutterSpeedBinding
import unnamed.DialogUtils
import unnamed.StatusBarInsets
import unnamed.TransparentDialogFragment2

class ShutterSpeedActivity : AppCompatActivity() {

    /**
     * Used only to delay the wheel positioning in the DL200 branch of initView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Column contents as two-digit strings. The picker receives these same list instances, and all
     * index/time conversions read values through them, so the layout must match before any index
     * is turned into a time or back.
     */
    private val hours: MutableList<String> = mutableListOf()
    private val minutes: MutableList<String> = mutableListOf()
    private val seconds: MutableList<String> = mutableListOf()

    private val helpDialog = TransparentDialogFragment2()

    private lateinit var binding: ActivityShutterSpeedBinding

    // from DL200 setting
    private var fromDl200: Boolean = false

    companion object {
        // Intent Extra Key
        const val KEY_SHUTTER_SPEED = "KEY_SHUTTER_SPEED"
        /**
         * Mode and B duration in seconds are read from the launch intent and written back to the
         * result; an M result carries no duration.
         */
        const val KEY_SHUTTER_SPEED_MODE = "KEY_SHUTTER_SPEED_MODE"
        const val KEY_B_DOOR_TIME = "KEY_B_DOOR_TIME"
        const val KEY_INTERVAL_TYPE = "KEY_INTERVAL_TYPE"

        // shutter speed mode
        const val SHUTTER_SPEED_MODE_M = 0
        const val SHUTTER_SPEED_MODE_B = 1

        // interval type
        const val INTERVAL_TYPE_1 = 1
        const val INTERVAL_TYPE_2 = 2
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { finish() }

        // Swaps between the two fixed widget sets: B mode shows its title, wheel, separator, tips
        // and help icon, and M mode shows its image, title and tips instead.
        binding.rgShutterMode.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbModeM.id -> {
                    binding.bModeTitle.visibility = View.INVISIBLE
                    binding.wheelPicker.visibility = View.INVISIBLE
                    binding.bModeSeparator.visibility = View.INVISIBLE
                    binding.tvBModeTips.visibility = View.INVISIBLE

                    binding.mModeImage.visibility = View.VISIBLE
                    binding.mModeTitle.visibility = View.VISIBLE
                    binding.mModeTips.visibility = View.VISIBLE
                    binding.ivHelp.visibility = View.INVISIBLE
                }
                binding.rbModeB.id -> {
                    binding.bModeTitle.visibility = View.VISIBLE
                    binding.wheelPicker.visibility = View.VISIBLE
                    binding.bModeSeparator.visibility = View.VISIBLE
                    binding.tvBModeTips.visibility = View.VISIBLE

                    binding.mModeImage.visibility = View.INVISIBLE
                    binding.mModeTitle.visibility = View.INVISIBLE
                    binding.mModeTips.visibility = View.INVISIBLE
                    binding.ivHelp.visibility = View.VISIBLE
                }
            }
        }

        // newTime is computed before the lists are rebuilt, so it reads values from the layout the
        // indices came from. Example: at 00:01:05 the user scrolls minutes to 00, giving (0,0,5) =
        // 5 s; the short layout loads and 5 s maps to seconds index 3.
        binding.wheelPicker.setOptionsSelectChangeListener { options1, options2, options3 ->
            val newTime = convertWheelTimeToTime(
                options1,
                options2,
                options3
            )

            // Index 0 is "00" in both the hour and minute lists under either layout, so this
            // checks for zero hours and minutes.
            if (options1 == 0 && options2 == 0) {
                updateMinTimeData()
            } else {
                updateTimeData()
            }

            // With DL200 the wheel reaches at most 01:59:59 (7199 s), which is pulled back to
            // 3600, shown as 01:00:00.
            val x = if (fromDl200) {
                if (newTime > 3600) 3600 else newTime
            } else {
                newTime
            }

            scrollToTime(x)
        }

        binding.wheelPicker.setNPicker(hours, minutes, seconds)

        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            when (binding.rgShutterMode.checkedRadioButtonId) {
                binding.rbModeM.id -> {
                    // M mode
                    intent.putExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_M)
                }
                binding.rbModeB.id -> {
                    // B mode
                    val times = binding.wheelPicker.currentItems
                    // Reading values through the lists absorbs the seconds offset: index 0 in the
                    // short layout yields 2 s. Example: 01:30:15 gives 3600 + 1800 + 15 = 5415.
                    val t = hours[times[0]].toInt() * 3600 + minutes[times[1]].toInt() * 60 + seconds[times[2]].toInt()
                    intent.putExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_B)
                    intent.putExtra(KEY_B_DOOR_TIME, t)
                }
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initView() {
        binding.ivHelp.setOnClickListener { showHelpDialog() }

        binding.btnConfirm.isActivated = true

        // 禁止联动
        binding.wheelPicker.setLinkage(false)
        // 滚动是循环
        binding.wheelPicker.setCyclic(true)
        // 第一列不循环
        binding.wheelPicker.setSingleCyclic(0, false)
        binding.wheelPicker.setTextColorCenter(getColor(R.color.white))
        binding.wheelPicker.setTextColorOut(getColor(R.color.unselected_color))
        binding.wheelPicker.setDividerColor(getColor(R.color.unselected_color))
        binding.wheelPicker.setTextContentSize(SizeUtils.px2dp(SizeUtils.sp2px(20f).toFloat()))
        binding.wheelPicker.setLineSpacingMultiplier(2f)
        binding.wheelPicker.setWheelBackgroundColor(getColor(R.color.background_color))
        binding.wheelPicker.setNPicker(hours, minutes, seconds)

        // 拿到intent中所有值并更新界面
        intent?.let {
            // Must be read before updateMinTimeData or updateTimeData runs below, because it
            // decides whether the hour column holds two or three entries.
            fromDl200 = it.getBooleanExtra("key_from_dl200", false)

            val lastMode = it.getIntExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_M)
            // initEvent has not run yet, so checking a radio button here does not reach the mode
            // listener; the visibility sets are applied directly instead.
            if (lastMode == SHUTTER_SPEED_MODE_M) {
                binding.rbModeM.isChecked = true

                binding.bModeTitle.visibility = View.INVISIBLE
                binding.wheelPicker.visibility = View.INVISIBLE
                binding.bModeSeparator.visibility = View.INVISIBLE
                binding.tvBModeTips.visibility = View.INVISIBLE

                binding.mModeImage.visibility = View.VISIBLE
                binding.mModeTitle.visibility = View.VISIBLE
                binding.mModeTips.visibility = View.VISIBLE
                binding.ivHelp.visibility = View.INVISIBLE
            } else {
                binding.rbModeB.isChecked = true

                binding.bModeTitle.visibility = View.VISIBLE
                binding.wheelPicker.visibility = View.VISIBLE
                binding.bModeSeparator.visibility = View.VISIBLE
                binding.tvBModeTips.visibility = View.VISIBLE

                binding.mModeImage.visibility = View.INVISIBLE
                binding.mModeTitle.visibility = View.INVISIBLE
                binding.mModeTips.visibility = View.INVISIBLE
                binding.ivHelp.visibility = View.VISIBLE
            }
            // Defaults to 2 s when absent. Example: 3725 gives h = 1, m = 62 - 60 = 2, s = 5.
            val time = it.getIntExtra(KEY_B_DOOR_TIME, 2)

            val h = time.div(60).div(60)
            val m = time.div(60).minus(60.times(h))
            val s = time.rem(60)
            var remSeconds = s

            // Durations under a minute use the short layout, so seconds shift down by 2: 5 s
            // selects index 3, and 0 or 1 s falls to index 0, shown as 02.
            if (time < 60) {
                updateMinTimeData()

                remSeconds = maxOf(s.minus(2), 0)
            } else {
                updateTimeData()
            }

            if (fromDl200) {
                // The DL200 path positions the wheel 50 ms later on the main thread instead of
                // immediately.
                mainHandler.postDelayed({ binding.wheelPicker.setCurrentItems(h, m, remSeconds) }, 50)

                binding.tvBModeTips.text =
                    resources.getString(R.string.dl200_set_the_camera_to_b_tips)
            }
            else {
                binding.wheelPicker.setCurrentItems(h, m, remSeconds)
            }
        }
    }

    /**
     * Pads single digits so every entry has two characters: 7 becomes "07".
     */
    private fun intTimeToWheelTime(time: Int): String {
        return if (time < 10) "0$time" else time.toString()
    }

    /**
     * The result depends on the loaded layout: seconds index 3 means 5 s in the short layout but 3
     * s in the full one.
     */
    private fun convertWheelTimeToTime(options1: Int, options2: Int, options3: Int): Int {
        val h = hours[options1].toInt()
        val m = minutes[options2].toInt()
        val s = seconds[options3].toInt()

        return h * 3600 + m * 60 + s
    }

    /**
     * Expects the lists to already match time, since the caller rebuilds them first. Example: 59 s
     * gives h = 0, m = 0 and index 57, which is "59" in the short layout.
     */
    private fun scrollToTime(time: Int) {
        val h = time.div(60).div(60)
        val m = time.div(60).minus(60.times(h))
        val s = time.rem(60)
        var remSeconds = s

        // The minus-2 shift applies only with zero hours and minutes, the one case the short
        // seconds column is loaded; values under 2 clamp to index 0.
        if (h == 0 && m == 0) {
            remSeconds = maxOf(s - 2, 0)
        }
        LogUtils.d(h, m, remSeconds)
        binding.wheelPicker.setCurrentItems(h, m, remSeconds)
    }

    private fun showHelpDialog() {
        // Skips the show call while the same dialog fragment is already up, so one instance is
        // never shown twice.
        if (!DialogUtils.isDialogFragmentShowing(helpDialog)) {
            helpDialog.show(supportFragmentManager, TransparentDialogFragment2::class.java.simpleName)
        }
    }

    /**
     * Short layout used when hours and minutes are zero: the seconds column holds 02 through 59,
     * 58 entries, so no duration below 2 s can be picked.
     */
    private fun updateMinTimeData() {
        hours.clear()
        minutes.clear()
        seconds.clear()

        if (fromDl200) {
            for (i in 0..1) {
                hours.add(intTimeToWheelTime(i))
            }
        } else {
            for (i in 0..2) {
                hours.add(intTimeToWheelTime(i))
            }
        }

        for (i in 0..59) {
            minutes.add(intTimeToWheelTime(i))
        }

        // 秒数从2开始
        for (i in 2..59) {
            seconds.add(intTimeToWheelTime(i))
        }

        binding.wheelPicker.setNPicker(hours, minutes, seconds)
    }

    /**
     * Full layout for any time of at least one minute; the seconds column holds 00 through 59 and
     * indices equal values.
     */
    private fun updateTimeData() {
        hours.clear()
        minutes.clear()
        seconds.clear()

        if (fromDl200) {
            for (i in 0..1) {
                hours.add(intTimeToWheelTime(i))
            }
        } else {
            for (i in 0..2) {
                hours.add(intTimeToWheelTime(i))
            }
        }

        for (i in 0..59) {
            minutes.add(intTimeToWheelTime(i))
        }

        for (i in 0..59) {
            seconds.add(intTimeToWheelTime(i))
        }
        binding.wheelPicker.setNPicker(hours, minutes, seconds)
    }

    /**
     * The first updateMinTimeData runs while fromDl200 is still false, so it loads three hours;
     * initView rebuilds the lists once the flag is known, and only then does initEvent attach the
     * listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShutterSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.clTitleLayout, 10f, App.getInstance().mApplication)
        StatusBarInsets.applyContentSystemBarInsets(binding.root)

        updateMinTimeData()
        initView()
        initEvent()
    }

}
