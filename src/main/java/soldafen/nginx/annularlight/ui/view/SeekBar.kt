/*
 * Wraps a RangeSeekBar and two step buttons from an inflated binding in a horizontal layout. init
 * reads XML attributes, validates them and then configures the bar. In numeric mode the values are
 * single or left/right floats. In custom mode the thumb position is an index into a string array.
 * The bar's change listener copies the library's values back into the fields and forwards them
 * either to progressListener, rounded, or to valueListener as a string. The add and minus buttons
 * step the stored progress with clamping and push it back to the bar.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.jaygoo.widget.RangeSeekBar

import java.util.Locale

import soldafen.nginx.annularlight.R

import unnamed.ClickUtils
import unnamed.RangeSeekBarListener
import unnamed.ViewSeekBarBinding

/**
 * 可以选择模式（single 能调整单个滑动条及调整滑动条的值，range 调整左右滑动条）的进度条控件。
 */
class SeekBar : LinearLayout {

    /**
     * Value 1 means a single thumb and 2 means a range, as the init check and the initSeekBar
     * branches show. It is forced to 1 whenever valueMode is not 1.
     */
    private var seekBarMode = 1
    private var minValue = 0f
    private var maxValue = 100f
    private var decimalNum = 1 //保留几位小数
    private var leftProgress = 0f
    private var rightProgress = 0f
    /**
     * In custom-value mode this holds the index into values as a float.
     */
    var singleProgress = 0f
        private set

    /**
     * 步长
     */
    private var stepValue = 1f
    /**
     * init treats any value other than 1 as custom values, but getValue and setValue act only when
     * it is exactly 2.
     */
    private var valueMode = 1
    private var values = arrayOf("")

    var progressListener: ProgressListener? = null
    var valueListener: ValueListener? = null

    /**
     * Assigned in init before initSeekBar and initListener touch it.
     */
    private lateinit var binding: ViewSeekBarBinding

    /**
     * Each constructor asserts a non-null context and lets init throw IllegalAccessException on an
     * invalid attribute setup.
     */
    @Throws(IllegalAccessException::class)
    constructor (context: Context?) : super(context!!) {
        init(context, null)
    }

    @Throws(IllegalAccessException::class)
    constructor (context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    constructor (context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    private fun init(context: Context?, attrs: AttributeSet?) {
        val TAG: String = "RGBFragment.TAG"
        Log.e(TAG, "---UPDAT_UI----init")
        orientation = HORIZONTAL
        // Attaching to this makes the layout's views direct children of this LinearLayout.
        binding = ViewSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SeekBar)
        seekBarMode = typedArray?.getInt(R.styleable.SeekBar_sb_mode, 1)!!
        valueMode = typedArray!!.getInt(R.styleable.SeekBar_sb_value_mode, 1)
        stepValue = typedArray.getFloat(R.styleable.SeekBar_sb_step_value, 1f)
        leftProgress = typedArray!!.getFloat(R.styleable.SeekBar_sb_left_progress, 0f)
        rightProgress = typedArray!!.getFloat(R.styleable.SeekBar_sb_right_progress, 0f)
        minValue = typedArray!!.getFloat(R.styleable.SeekBar_sb_min, 0f)
        maxValue = typedArray!!.getFloat(R.styleable.SeekBar_sb_max, 100f)
        singleProgress = typedArray!!.getFloat(R.styleable.SeekBar_sb_progress, minValue)
        decimalNum = typedArray!!.getInt(R.styleable.SeekBar_sb_keep_decimal_num, 1)
        // Custom mode forces a single thumb and turns the range into indices. For example, 5
        // strings give a range of 0..4 starting at 0.
        if (valueMode != 1) {
            seekBarMode = 1
            val valueResId: Int = typedArray!!.getResourceId(R.styleable.SeekBar_sb_custom_values, 0)
            // The TypedArray is recycled before each throw so it is released even on failure.
            if (valueResId == 0) {
                typedArray.recycle()
                throw IllegalAccessException("SeekBar init failed. sb_custom_value is not config.")
            }
            val stringArray: Array<String> = resources.getStringArray(valueResId)
            if (stringArray.size == 0) {
                typedArray.recycle()
                throw IllegalAccessException("SeekBar init failed. sb_custom_value must not be empty.")
            }
            singleProgress = 0f
            minValue = 0f
            // An Int minus a Float yields a Float, so a size of 5 gives 4f.
            maxValue = stringArray.size - 1.toFloat()
            values = stringArray
            val currentValue: String? = typedArray!!.getString(R.styleable.SeekBar_sb_custom_current_value)
            if (!TextUtils.isEmpty(currentValue)) {
                // The loop does not break, so with duplicate strings the last match wins. With no
                // match, progress stays at 0.
                for (i in stringArray.indices) {
                    val value: String = stringArray[i]
                    if (currentValue!!.contentEquals(value)) {
                        singleProgress = i.toFloat()
                    }
                }
            }
        }
        typedArray.recycle()
        // This check runs after every attribute has been read, using the final mode.
        if (seekBarMode == 2 && rightProgress < leftProgress) {
            throw IllegalAccessException("SeekBar init failed. right_progress is less than left_progress.")
        }
        initSeekBar()
        initListener()
    }

    private fun initListener() {

        binding.ivSeekBarAdd.setOnClickListener() {

            val TAG: String = "RGBFragment.TAG"
            Log.e(TAG, "---UPDAT_UI----ivSeekBarAdd")

            ClickUtils.canClick = true

            // In custom mode a click always moves exactly one index, whatever stepValue is.
            changeProgress(if (valueMode == 1) stepValue else 1f)
        }
        binding.ivSeekBarMinus.setOnClickListener() {

            val TAG: String = "RGBFragment.TAG"
            Log.e(TAG, "---UPDAT_UI----ivSeekBarMinus")

            ClickUtils.canClick = true

            changeProgress(if (valueMode == 1) -stepValue else -1f)
        }
    }

    /**
     * Clamps to the range. For example, with a range of 0..100 and a step of 1, 99.5 becomes 100.5
     * and is then clamped to 100. In range mode only the left thumb moves; the stored right value
     * is passed unchanged.
     */
    private fun changeProgress(value: Float) {
        if (seekBarMode == 1) {
            var progress: Float = singleProgress + value
            if (progress <= minValue) {
                progress = minValue
            } else if (progress >= maxValue) {
                progress = maxValue
            }
            singleProgress = progress
            binding.rangeSeekBar.setProgress(singleProgress, true)
        } else {
            var progressLeft: Float = leftProgress + value
            if (progressLeft <= minValue) {
                progressLeft = minValue
            } else if (progressLeft >= maxValue) {
                progressLeft = maxValue
            }
            leftProgress = progressLeft
            binding.rangeSeekBar.setProgress(leftProgress, rightProgress, true)
        }
    }

    private fun initSeekBar() {
        // Mode and range are applied before the initial progress is set.
        binding.rangeSeekBar.setSeekBarMode(seekBarMode)
        binding.rangeSeekBar.setRange(minValue, maxValue)
        if (seekBarMode == 1) {
            binding.rangeSeekBar.setProgress(singleProgress)
        } else {
            binding.rangeSeekBar.setProgress(leftProgress, rightProgress)
        }
        binding.rangeSeekBar.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The single-thumb value is taken from leftValue, so singleProgress and
                // leftProgress receive the same number here.
                singleProgress = leftValue
                leftProgress = leftValue
                rightProgress = rightValue
                if (valueMode == 1) {
                    progressListener?.onProgressChanged(
                            String.format(Locale.ENGLISH, "%." + decimalNum + "f", leftProgress).toFloat(),
                            String.format(Locale.ENGLISH, "%." + decimalNum + "f", rightProgress).toFloat(),
                            isFromUser)
                } else {
                    // The index is truncated, so 2.7 becomes 2.
                    val index: Int = singleProgress.toInt()
                    valueListener?.onValueChanged(values[index], index, isFromUser)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                val TAG: String = "RGBFragment.TAG"
                Log.e(TAG, "---UPDAT_UI----onStartTrackingTouch")

                // Touch start restarts the ClickUtils timer, and touch stop cancels it and sets
                // canClick to true.
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                val TAG: String = "RGBFragment.TAG"
                Log.e(TAG, "---UPDAT_UI----onStopTrackingTouch")

                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
            }
        })
    }

    /**
     * Builds a new list of [left, right] on each call, holding the values last stored.
     */
    fun getRangeProgress(): ArrayList<Float> {
        var progressArray: ArrayList<Float> = ArrayList<Float>()
        progressArray.add(leftProgress)
        progressArray.add(rightProgress)
        return progressArray
    }

    fun getStepValue(): Float {
        return stepValue
    }

    fun setStepValue(stepValue: Float) {
        this.stepValue = stepValue
    }

    /**
     * 获取自定义值时的当前值
     */
    fun getValue(): String {
        if (valueMode == 2) {
            val index: Int = singleProgress.toInt()
            return values[index]
        }
        return ""
    }

    /**
     * 获取自定义值
     */
    fun getValues(): Array<String> {
        return values
    }

    /**
     * An index past the last entry returns an empty string.
     */
    fun getValue(index: Int): String {
        if (valueMode == 2) {
            if (index > values.size - 1) {
                return ""
            }
            return values[index]
        }
        return ""
    }

    /**
     * 设置进度值
     */
    fun setProgress(progress: Float) {
        // Neither this method nor the isFromUser variant clamps, and neither touches left or right
        // progress.
        singleProgress = progress
        binding.rangeSeekBar.setProgress(progress)
    }

    /**
     * 设置最小最大值
     */
    fun setRange(min: Float, max: Float) {
        // Later button steps in changeProgress clamp against these new bounds.
        minValue = min
        maxValue = max
        binding.rangeSeekBar.setRange(min, max)
    }

    /**
     * 设置自定义值
     */
    fun setValue(value: String) {
        setValue(value, true)
    }

    fun setValue(value: String, isFromUser: Boolean) {
        // An empty value or one with no match leaves progress unchanged. Every matching entry
        // calls the bar again, so the last match wins.
        if (valueMode == 2 && !TextUtils.isEmpty(value)) {
            val length: Int = values.size

            for (i in 0 until length) {
                val valueItem: String = values[i]
                if (value.contentEquals(valueItem)) {
                    singleProgress = i.toFloat()

                    binding.rangeSeekBar.setProgress(singleProgress, isFromUser)
                }
            }
        }
    }

    /**
     * 设置进度值
     */
    fun setProgress(progress: Float, isFromUser: Boolean) {
        singleProgress = progress
        binding.rangeSeekBar.setProgress(progress, isFromUser)
    }

    fun setProgress(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
        // Here singleProgress takes the right value, whereas onRangeChanged later stores the left
        // value in it.
        this.singleProgress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        binding.rangeSeekBar.setProgress(leftProgress, rightProgress, isFromUser)
    }

    fun setProgress(leftProgress: Float, rightProgress: Float) {
        this.singleProgress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        binding.rangeSeekBar.setProgress(leftProgress, rightProgress)
    }

    companion object

    /**
     * Called only when valueMode is 1, with both values rounded to decimalNum places.
     */
    interface ProgressListener {
        fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean)
    }

    /**
     * Called instead of ProgressListener in custom mode, with the string at the truncated index.
     */
    interface ValueListener {
        fun onValueChanged(value: String, index: Int, isFromUser: Boolean)
    }
}
