/*
 * Lets the user pick a duration on a three-column hour, minute and second wheel and returns it to
 * the caller as a total number of seconds. The launching intent supplies the initially selected
 * time and a minimum, and the minimum is split into hours, minutes and seconds for the tip text.
 * Each wheel change is converted to seconds and scrolled back up to the minimum if it falls below
 * it. The confirm button puts the current selection in the result intent under the same key used
 * for the initial value.
 */
package soldafen.nginx.annularlight.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils as g
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.StatusBarInsets
import unnamed.WheelPickerBindingBase

class SingleFrameTimeActivity : AppCompatActivity() {
    private lateinit var binding: WheelPickerBindingBase

    private var hours = 0
    private var minutes = 0
    private val hourOptions = arrayListOf<String>()
    private val minuteOptions = arrayListOf<String>()
    private val secondOptions = arrayListOf<String>()

    /**
     * Starts at 3, but initView replaces it with the intent extra, which falls back to 1 when
     * absent.
     */
    private var minSingleFrameTime = 3
    private var seconds = 3

    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WheelPickerBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.clTitleLayout, 10f, App.getInstance().mApplication)//设置状态大小
        StatusBarInsets.applyContentSystemBarInsets(binding.root)
        initView()
        initEvent()
    }

    /** 初始化事件*/
    private fun initEvent() {
        binding.backButton.setOnClickListener { finish() }

        // Each change is converted to seconds, the option lists are rebuilt, and the wheel is
        // re-positioned, so a selection below the minimum snaps back; for example, 00:00:01 with a
        // minimum of 3 scrolls to 00:00:03.
        binding.wheelPicker.setOptionsSelectChangeListener { hour, minute, second ->
            val timeSeconds = convertWheelTimeToTime(hour, minute, second)
            LogUtils.d(timeSeconds, minSingleFrameTime, hour, minute, second)
            updateTimeData()
            scrollToTime(timeSeconds.coerceAtLeast(minSingleFrameTime))
        }
        binding.wheelPicker.setNPicker(hourOptions, minuteOptions, secondOptions)

        binding.confirmButton.setOnClickListener {
            val resultIntent = Intent()
            val currentItems = binding.wheelPicker.currentItems
            // Wheel indexes are mapped to seconds through the option lists, so those lists must
            // already be filled.
            resultIntent.putExtra(KEY_SINGLE_FRAME_TIME, convertWheelTimeToTime(currentItems[0], currentItems[1], currentItems[2]))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /** 初始化xml控件*/
    private fun initView() {
        binding.confirmButton.isActivated = true
        binding.wheelPicker.setLinkage(false)
        binding.wheelPicker.setCyclic(true)
        binding.wheelPicker.setTextColorCenter(getColor(R.color.white))
        binding.wheelPicker.setTextColorOut(getColor(R.color.unselected_color))
        binding.wheelPicker.setDividerColor(getColor(R.color.unselected_color))
        binding.wheelPicker.setTextContentSize(g.px2dp(g.sp2px(20f).toFloat()))
        binding.wheelPicker.setLineSpacingMultiplier(2.0f)
        binding.wheelPicker.setWheelBackgroundColor(getColor(R.color.background_color))
        binding.wheelPicker.setNPicker(hourOptions, minuteOptions, secondOptions)

        intent?.let {
            //选中的时间
            val time = it.getIntExtra(KEY_SINGLE_FRAME_TIME, 0)

            minSingleFrameTime = it.getIntExtra(KEY_MIN_SINGLE_FRAME_TIME, 1)
            // Splits the minimum into units; for example, 3725 gives hours 1, minutes 62 - 60 = 2
            // and seconds 5.
            hours = minSingleFrameTime / 60 / 60
            minutes = minSingleFrameTime / 60 - hours * 60
            seconds = minSingleFrameTime % 60

            updateTip()
            updateTimeData()
            // Posted to the main looper after 50 ms so the scroll runs after this setup has
            // finished and the picker holds its options.
            handler.postDelayed({ scrollToTime(time) }, 50)
        }
    }

    /** 更新滚轮数据*/
    private fun updateTimeData() {
        hourOptions.clear()
        minuteOptions.clear()
        secondOptions.clear()

        // Each list is rebuilt with the same values, so index i always shows the number i, which
        // is what convertWheelTimeToTime and scrollToTime rely on.
        for (i in 0 until 24) {
            hourOptions.add(intTimeToWheelTime(i))
        }
        for (i in 0 until 60) {
            minuteOptions.add(intTimeToWheelTime(i))
        }
        for (i in 0 until 60) {
            secondOptions.add(intTimeToWheelTime(i))
        }

        binding.wheelPicker.setNPicker(hourOptions, minuteOptions, secondOptions)
    }

    /** 更新底部提示文本*/
    private fun updateTip() {
        // Picks the tip format from the largest non-zero unit of the minimum.
        when {
            hours != 0 -> {
                binding.tipText.text = getString(R.string.er1_single_frame_time_tips_3, hours, minutes, seconds)
            }
            minutes != 0 -> {
                binding.tipText.text = getString(R.string.er1_single_frame_time_tips_2, minutes, seconds)
            }
            else -> {
                binding.tipText.text = getString(R.string.er1_single_frame_time_tips, seconds)
            }
        }
    }

    /** 转换int时间值为滚轮的时间值*/
    private fun intTimeToWheelTime(time: Int): String {
        // Pads to two digits; for example, 7 becomes "07".
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    /** 滚轮时间转换为秒数*/
    private fun convertWheelTimeToTime(hour: Int, minute: Int, second: Int): Int {
        // Parsing the padded label gives the number back; for example, "05" becomes 5, so 1, 2 and
        // 5 give 3600 + 120 + 5 = 3725.
        return hourOptions[hour].toInt() * 60 * 60 + minuteOptions[minute].toInt() * 60 + secondOptions[second].toInt()
    }

    /** 滚轮滚动到秒数对应的时、分、秒*/
    private fun scrollToTime(time: Int) {
        // For example, 3725 gives m = 62, h = 1, mm = 2 and s = 5, which are used directly as
        // wheel indexes.
        val m = time / 60
        val h = m / 60
        val mm = m - (h * 60)
        val s = time % 60
        LogUtils.d(h, mm, s)
        binding.wheelPicker.setCurrentItems(h, mm, s)
    }

    companion object {
        const val KEY_SINGLE_FRAME_TIME = "KEY_SINGLE_FRAME_TIME"
        const val KEY_MIN_SINGLE_FRAME_TIME = "KEY_MIN_SINGLE_FRAME_TIME"
    }
}
