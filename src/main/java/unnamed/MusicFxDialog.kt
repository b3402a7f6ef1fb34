/*
 * Edits the color mapping held in a MusicFxMapBean: a frequency range, a CCT or hue value (single
 * or range), saturation and a GM offset. Every seek bar and +/- button writes straight into the
 * bean passed to the constructor and then redraws its label from the bean. onCreateView inflates
 * the binding and runs initView before initEvent, so the starting radio checks and seek bar
 * positions are applied while no listeners exist and nothing is written back. The four radio
 * buttons choose a control mode, and setLayoutVisibleByMode stores it in the bean and shows only
 * that mode's panels. Confirm hands the same bean to the listener, and cancel only notifies it.
 */
package unnamed

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Range
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2

/**
 * The bean is changed in place as the user edits, so the caller's object already holds the edits
 * whether onSure or onCancel follows.
 */
class MusicFxDialog(var mMusicFxMapBean: MusicFxMapBean) : BaseDialogFragment() {
    private lateinit var binding: DialogMusicfxColorMapBinding
    private var listener: MusicFxListener? = null

    /**
     * True only while the user drags the CCT or hue range bar, and cleared when the drag stops;
     * initView skips pushing range positions while it is set.
     */
    var isDoubleSeekMoving = false
    /**
     * These three flags pick the thumb that the matching +/- buttons step: true means the lower
     * end. A drag sets them, and they flip when both ends are equal.
     */
    var isFreLeft = false
    var isCctLeft = false
    var isHueLeft = false
    /**
     * Taken from the bean in initView; when it is null, a range built from the default cctMin and
     * cctMax is used.
     */
    private var cctRange: Range<Int>? = null

    /**
     * CCT bounds divided by 100, so 32 and 56 give a default range of 3200 to 5600.
     * setCCTSeekbarRange overwrites both, and cctSeekBar's progress is CCT_NUM minus cctMin.
     */
    var cctMin: Int = 32
    var cctMax: Int = 56

    /**
     * 50 is the neutral point, so 62 gives "+12", 50 gives "0" and 38 gives "-12"; negative
     * numbers already carry their sign when turned into text.
     */
    private fun getGmNum(gmNum: Int): String {
        val s = gmNum - 50
        return if (s > 0) {
            "+$s"
        } else if (s == 0) {
            "0"
        } else {
            "$s"
        }
    }
 
    /**
     * Each handler updates the bean first, then the label, then the bar position, so the label and
     * thumb always show the stored value.
     */
    private fun initEvent() {
        binding.cancelText.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding.confirmText.setOnClickListener {
            dismiss()
            listener?.onSure(mMusicFxMapBean)
        }
        binding.cctRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Only an HSI mode is turned into its CCT counterpart, and the single or range
                // choice is kept; if a CCT mode is already set, mode is unchanged and
                // setLayoutVisibleByMode returns at once. The uncheck event that the group also
                // fires is ignored.
                var mode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                    mode = MusicFxMapBean.CCT_SINGLE_MODE
                    setCCTSingleText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
                    mode = MusicFxMapBean.CCT_RANGE_MODE
                    setCCTRangeText()
                }
                setLayoutVisibleByMode(mode)
            }
        }
        binding.hsiRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Mirror of the CCT handler: a CCT mode becomes the HSI mode with the same single
                // or range choice.
                var mode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
                    mode = MusicFxMapBean.HSI_SINGLE_MODE
                    setHueSingleText()
                    
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
                    mode = MusicFxMapBean.HSI_RANGE_MODE
                    setHueRangeText()
                }
                setLayoutVisibleByMode(mode)
            }
        }
        // Switches to single but keeps the CCT or HSI family. rangeRadioButton below does the reverse.
        binding.singleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                var mode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
                    mode = MusicFxMapBean.CCT_SINGLE_MODE
                    setCCTSingleText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
                    mode = MusicFxMapBean.HSI_SINGLE_MODE
                    setHueSingleText()
                }
                setLayoutVisibleByMode(mode)
            }
        }
        binding.rangeRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Promotes a single mode to its range mode and leaves a mode that is already a
                // range as it is.
                var mode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
                    mode = MusicFxMapBean.CCT_RANGE_MODE
                    setCCTRangeText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                    mode = MusicFxMapBean.HSI_RANGE_MODE
                    setHueRangeText()
                }
                setLayoutVisibleByMode(mode)
            }
        }
        binding.frequencyRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Thumb values are floats, and toInt truncates them, so 12.9 is stored as 12.
                mMusicFxMapBean.freMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.freMinAndMAX[1] = rightValue.toInt()
                // Programmatic setProgress calls come from the +/- buttons, which redraw the text
                // themselves.
                if (isFromUser) {
                    setFreRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Records the last dragged thumb so the frequencySubButton and frequencyAddButton step that thumb.
                isFreLeft = isLeft
                setFreRangeText()
            }
        })
        binding.frequencySubButton.setOnClickListener {
            // When both ends meet, the selected thumb flips before stepping. For example, with
            // min=max=500 and the right thumb selected, the flag turns to left and min drops to
            // 499; later presses keep moving the left thumb.
            if (mMusicFxMapBean.freMinAndMAX[0] == mMusicFxMapBean.freMinAndMAX[1])
                isFreLeft = !isFreLeft
            // The lower end stops at 0, and the upper end never drops below the lower end.
            if (isFreLeft && mMusicFxMapBean.freMinAndMAX[0] > 0) {
                mMusicFxMapBean.freMinAndMAX[0]--
            } else if (!isFreLeft && mMusicFxMapBean.freMinAndMAX[1] > mMusicFxMapBean.freMinAndMAX[0]) {
                mMusicFxMapBean.freMinAndMAX[1]--
            }
            setFreRangeText()
            // Moves the thumbs to the new stored values so the bar matches the bean.
            binding.frequencyRangeSeekBar.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
        }
        binding.frequencyAddButton.setOnClickListener {
            if (mMusicFxMapBean.freMinAndMAX[0] == mMusicFxMapBean.freMinAndMAX[1])
                isFreLeft = !isFreLeft
            // The lower end can rise only up to the upper end, and the upper end is capped at
            // 2000.
            if (isFreLeft && mMusicFxMapBean.freMinAndMAX[0] < mMusicFxMapBean.freMinAndMAX[1]) {
                mMusicFxMapBean.freMinAndMAX[0]++
            } else if (!isFreLeft && mMusicFxMapBean.freMinAndMAX[1] < 2000) {
                mMusicFxMapBean.freMinAndMAX[1]++
            }
            setFreRangeText()
            binding.frequencyRangeSeekBar.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
        }
        binding.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is used as the hue directly, and the text is redrawn even for the
                // programmatic setProgress calls from the hue buttons.
                mMusicFxMapBean.HUE_NUM = progress
                setHueSingleText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        binding.hueSubButton.setOnClickListener {
            // Steps only from 1..360, so the hue never goes below 0; a value of -1, which hides
            // colorModeGroup, is left untouched.
            if (1 <= mMusicFxMapBean.HUE_NUM && mMusicFxMapBean.HUE_NUM <= 360) {
                mMusicFxMapBean.HUE_NUM = mMusicFxMapBean.HUE_NUM - 1
                setHueSingleText()
                binding.hueSeekBar.setProgress(mMusicFxMapBean.HUE_NUM)
            }
        }
        binding.hueAddButton.setOnClickListener {
            // Steps only from 0..359, so the hue never passes 360.
            if (mMusicFxMapBean.HUE_NUM >= 0 && mMusicFxMapBean.HUE_NUM < 360) {
                mMusicFxMapBean.HUE_NUM = mMusicFxMapBean.HUE_NUM + 1
                setHueSingleText()
                binding.hueSeekBar.setProgress(mMusicFxMapBean.HUE_NUM)
            }
        }
        binding.cctSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is offset by cctMin: with cctMin 27, progress 10 stores CCT_NUM 37,
                // shown as 3700.
                mMusicFxMapBean.CCT_NUM = progress + cctMin
                setCCTSingleText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.cctSubButton.setOnClickListener {
            // Keeps CCT_NUM inside cctMin..cctMax and converts it back to a progress offset before
            // moving the bar.
            if (cctMin < mMusicFxMapBean.CCT_NUM && mMusicFxMapBean.CCT_NUM <= cctMax) {
                mMusicFxMapBean.CCT_NUM = mMusicFxMapBean.CCT_NUM - 1
                setCCTSingleText()
                binding.cctSeekBar.setProgress(mMusicFxMapBean.CCT_NUM - cctMin)
            }
        }
        binding.cctAddButton.setOnClickListener {
            if (cctMin <= mMusicFxMapBean.CCT_NUM && mMusicFxMapBean.CCT_NUM < cctMax) {
                mMusicFxMapBean.CCT_NUM = mMusicFxMapBean.CCT_NUM + 1
                setCCTSingleText()
                binding.cctSeekBar.setProgress(mMusicFxMapBean.CCT_NUM - cctMin)
            }
        }
        binding.gmSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // GM progress maps 1:1 onto GM_NUM, and getGmNum shows it relative to 50.
                mMusicFxMapBean.GM_NUM = progress
                setGMText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.gmSubButton.setOnClickListener {
            // The buttons keep GM_NUM within 0..100; a value of -1, which hides gmLayout, is not
            // stepped.
            if (1 <= mMusicFxMapBean.GM_NUM && mMusicFxMapBean.GM_NUM <= 100) {
                mMusicFxMapBean.GM_NUM = mMusicFxMapBean.GM_NUM - 1
                setGMText()
                binding.gmSeekBar.setProgress(mMusicFxMapBean.GM_NUM)
            }
        }
        binding.gmAddButton.setOnClickListener {
            if (mMusicFxMapBean.GM_NUM in 0..99) {
                mMusicFxMapBean.GM_NUM = mMusicFxMapBean.GM_NUM + 1
                setGMText()
                binding.gmSeekBar.setProgress(mMusicFxMapBean.GM_NUM)
            }
        }
        binding.cctRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                mMusicFxMapBean.cctMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.cctMinAndMAX[1] = rightValue.toInt()
                if (isFromUser) {
                    // Marks a live drag so initView does not reset the range positions;
                    // onStopTrackingTouch clears it.
                    isDoubleSeekMoving = true
                    setCCTRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDoubleSeekMoving = false
                // Later taps on cctRangeSubButton and cctRangeAddButton step the thumb that was
                // dragged last.
                isCctLeft = isLeft
                setCCTRangeText()
            }
        })
        binding.cctRangeSubButton.setOnClickListener {
            // Same flip-on-equal stepping as the frequency buttons, but the bounds are cctMin and
            // cctMax instead of 0 and 2000.
            if (mMusicFxMapBean.cctMinAndMAX[0] == mMusicFxMapBean.cctMinAndMAX[1])
                isCctLeft = !isCctLeft
            if (isCctLeft && mMusicFxMapBean.cctMinAndMAX[0] > cctMin) {
                mMusicFxMapBean.cctMinAndMAX[0]--
            } else if (!isCctLeft && mMusicFxMapBean.cctMinAndMAX[1] > mMusicFxMapBean.cctMinAndMAX[0]) {
                mMusicFxMapBean.cctMinAndMAX[1]--
            }
            setCCTRangeText()
            binding.cctRangeSeekBar.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        }
        binding.cctRangeAddButton.setOnClickListener {
            if (mMusicFxMapBean.cctMinAndMAX[0] == mMusicFxMapBean.cctMinAndMAX[1])
                isCctLeft = !isCctLeft
            if (isCctLeft && mMusicFxMapBean.cctMinAndMAX[0] < mMusicFxMapBean.cctMinAndMAX[1]) {
                mMusicFxMapBean.cctMinAndMAX[0]++
            } else if (!isCctLeft && mMusicFxMapBean.cctMinAndMAX[1] < cctMax) {
                mMusicFxMapBean.cctMinAndMAX[1]++
            }
            setCCTRangeText()
            binding.cctRangeSeekBar.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        }
        // Same pattern as the CCT range bar, storing into huesMinAndMAX with bounds of 0 and 360
        // enforced by the buttons below.
        binding.hueRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                mMusicFxMapBean.huesMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.huesMinAndMAX[1] = rightValue.toInt()
                if (isFromUser) {
                    isDoubleSeekMoving = true
                    setHueRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDoubleSeekMoving = false
                isHueLeft = isLeft
                setHueRangeText()
            }
        })
        binding.hueRangeSubButton.setOnClickListener {
            if (mMusicFxMapBean.huesMinAndMAX[0] == mMusicFxMapBean.huesMinAndMAX[1])
                isHueLeft = !isHueLeft
            // The lower hue end stops at 0, and the upper end never drops below the lower end.
            if (isHueLeft && mMusicFxMapBean.huesMinAndMAX[0] > 0) {
                mMusicFxMapBean.huesMinAndMAX[0]--
            } else if (!isHueLeft && mMusicFxMapBean.huesMinAndMAX[1] > mMusicFxMapBean.huesMinAndMAX[0]) {
                mMusicFxMapBean.huesMinAndMAX[1]--
            }
            setHueRangeText()
            binding.hueRangeSeekBar.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )

        }
        binding.hueRangeAddButton.setOnClickListener {
            if (mMusicFxMapBean.huesMinAndMAX[0] == mMusicFxMapBean.huesMinAndMAX[1])
                isHueLeft = !isHueLeft
            // The lower end can rise only up to the upper end, and the upper end is capped at 360.
            if (isHueLeft && mMusicFxMapBean.huesMinAndMAX[0] < mMusicFxMapBean.huesMinAndMAX[1]) {
                mMusicFxMapBean.huesMinAndMAX[0]++
            } else if (!isHueLeft && mMusicFxMapBean.huesMinAndMAX[1] < 360) {
                mMusicFxMapBean.huesMinAndMAX[1]++
            }
            setHueRangeText()
            binding.hueRangeSeekBar.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )

        }
        binding.saturationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mMusicFxMapBean.SAT_NUM = progress
                // Programmatic setProgress calls from the saturationSubButton and saturationAddButton refresh the text
                // themselves.
                if (fromUser)
                    setSatText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.saturationSubButton.setOnClickListener {
            // Keeps SAT_NUM within 0..100 by stepping down only from 1 or above.
            if (1 <= mMusicFxMapBean.SAT_NUM && mMusicFxMapBean.SAT_NUM <= 100) {
                mMusicFxMapBean.SAT_NUM = mMusicFxMapBean.SAT_NUM - 1
                setSatText()
                binding.saturationSeekBar.setProgress(mMusicFxMapBean.SAT_NUM)
            }
        }
        binding.saturationAddButton.setOnClickListener {
            if (mMusicFxMapBean.SAT_NUM in 0..99) {
                mMusicFxMapBean.SAT_NUM = mMusicFxMapBean.SAT_NUM + 1
                setSatText()
                binding.saturationSeekBar.setProgress(mMusicFxMapBean.SAT_NUM)
            }
        }
    }

    /**
     * Runs before initEvent, so checking radio buttons and setting progress here fire no handlers
     * and write nothing back into the bean.
     */
    private fun initView() {
        setFreRangeText()
        setGMText()
        setSatText()
        // colorValueText is shared by all four modes, so only the text for the stored mode is
        // drawn; the two radio checks then show the same mode.
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
            setCCTSingleText()
            binding.cctRadioButton.isChecked = true
            binding.singleRadioButton.isChecked = true
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            setCCTRangeText()
            binding.cctRadioButton.isChecked = true
            binding.rangeRadioButton.isChecked = true
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
            setHueSingleText()
            binding.hsiRadioButton.isChecked = true
            binding.singleRadioButton.isChecked = true
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            setHueRangeText()
            binding.hsiRadioButton.isChecked = true
            binding.rangeRadioButton.isChecked = true
        }

        // Reset the stored mode so that setLayoutVisibleByMode applies the saved one
        val mode = mMusicFxMapBean.mControlMode
        mMusicFxMapBean.mControlMode = 0
        // A HUE_NUM of -1 hides the CCT/HSI choice completely.
        if (mMusicFxMapBean.HUE_NUM == -1) binding.colorModeGroup.visibility = View.GONE
        else binding.colorModeGroup.visibility = View.VISIBLE

        // Must run before setCCTSeekbarRange. When the CCT range is empty, that call hides cctRangeLayout and
        // cctLayout again after the mode has shown them.
        setLayoutVisibleByMode(mode)
        cctRange = mMusicFxMapBean.cctRange
        // The fallback is 3200..5600, built from the default cctMin and cctMax before
        // setCCTSeekbarRange replaces them.
        setCCTSeekbarRange(cctRange ?: Range(cctMin * 100, cctMax * 100))

        // The hue gradient is wrapped in a LayerDrawable so its only layer can be 9dp high and
        // centered vertically inside the bar.
        val controlHues =
            arrayOf(resources.getDrawable(R.drawable.control_hues, null))
        val huesLayerDrawable = LayerDrawable(controlHues)
        huesLayerDrawable.setLayerHeight(0, DensityUtils2.dp2px(9f))
        huesLayerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.hueSeekBar.progressDrawable = huesLayerDrawable


        // Matches the 2000 cap enforced by frequencyAddButton.
        binding.frequencyRangeSeekBar.setRange(0f, 2000f)
        // This flag is normally false when the dialog is created, so all three range bars get the
        // stored ends.
        if (!isDoubleSeekMoving) {
            binding.frequencyRangeSeekBar.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
            binding.cctRangeSeekBar.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )

            binding.hueRangeSeekBar.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )
        }
        // CCT progress is already set in setCCTSeekbarRange; these three are set last, and with no
        // listeners attached yet the bean is not changed.
        binding.gmSeekBar.progress = mMusicFxMapBean.GM_NUM
        binding.hueSeekBar.progress = mMusicFxMapBean.HUE_NUM
        binding.saturationSeekBar.progress = mMusicFxMapBean.SAT_NUM
    }

    /**
     * Only the lower end goes through the format string, and the upper end is appended: [32, 56]
     * becomes the formatted 3200, then " - 5600".
     */
    private fun setCCTRangeText() {
        binding.colorValueText.text = String.format(
            resources.getString(R.string.control_cct_ct_three),
            mMusicFxMapBean.cctMinAndMAX[0] * 100
        ) + " - " + mMusicFxMapBean.cctMinAndMAX[1] * 100
    }

    /**
     * Derives cctMin and cctMax from a range, then sizes both CCT bars and places their thumbs.
     * When the range collapses, for example Range(3200, 3299) giving 32 and 32, the CCT controls
     * and the range/single choice are hidden instead.
     */
    private fun setCCTSeekbarRange(range: Range<Int>) {
        // Integer division truncates: Range(2750, 6500) gives cctMin 27 and cctMax 65, so cctSeekBar.max
        // is 38.
        cctMin = range.lower / 100
        cctMax = range.upper / 100

        if (cctMax > cctMin) {
            binding.cctSeekBar.max = cctMax - cctMin
            // With cctMin 27 and CCT_NUM 40, the bar shows progress 13.
            binding.cctSeekBar.progress = mMusicFxMapBean.CCT_NUM - cctMin
            binding.cctRangeSeekBar.setRange(cctMin.toFloat(), cctMax.toFloat())
            binding.cctRangeSeekBar.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        } else {
            binding.rangeModeGroup.visibility = View.GONE
            binding.colorValueText.visibility = View.GONE
            binding.cctRangeLayout.visibility = View.GONE
            binding.cctLayout.visibility = View.GONE
        }
    }

    /**
     * The stored value is in hundreds, so CCT_NUM 56 shows as 5600.
     */
    private fun setCCTSingleText() {
        binding.colorValueText.text =
            String.format(
                resources.getString(R.string.control_cct_ct_three),
                mMusicFxMapBean.CCT_NUM * 100
            )
    }

    /**
     * Frequency ends are stored in tens of Hz, so [5, 200] shows the formatted 50, then " -
     * 2000Hz". This label reads its string through StringUtils rather than resources.
     */
    private fun setFreRangeText() {
        val frequency = StringUtils.getString(R.string.frequency)
        binding.frequencyText.text =
                String.format(frequency, mMusicFxMapBean.freMinAndMAX[0] * 10) + " - " + mMusicFxMapBean.freMinAndMAX[1] * 10 + "Hz"
    }

    /**
     * GM_NUM -1 hides gmLayout, but the text is still filled in.
     */
    private fun setGMText() {
        if (mMusicFxMapBean.GM_NUM == -1) binding.gmLayout.visibility = View.GONE
        else binding.gmLayout.visibility = View.VISIBLE
        binding.gmText.text = String.format(
            resources.getString(R.string.control_gm_three),
            getGmNum(mMusicFxMapBean.GM_NUM)
        )
    }


    /**
     * Shows the lower hue end through the format string and appends the upper end as a plain
     * number, so [10, 200] shows the formatted 10 followed by " - 200".
     */
    private fun setHueRangeText() {
        binding.colorValueText.text = String.format(
            resources.getString(R.string.control_hues),
            mMusicFxMapBean.huesMinAndMAX[0]
        ) + " - " + mMusicFxMapBean.huesMinAndMAX[1]
    }

    /**
     * The hue is passed as a String, unlike the integer arguments the other labels pass.
     */
    private fun setHueSingleText() {
        binding.colorValueText.text = String.format(
            resources.getString(R.string.control_hues),
            mMusicFxMapBean.HUE_NUM.toString()
        )
    }

    /**
     * Returns early when the mode is unchanged; otherwise it stores the mode, hides all five
     * panels and shows the ones for that mode. gmPanel appears only in the CCT modes, and an
     * unknown mode leaves every panel hidden.
     */
    private fun setLayoutVisibleByMode(mode: Int) {
        if (mode == mMusicFxMapBean.mControlMode) return
        mMusicFxMapBean.mControlMode = mode
        binding.gmPanel.visibility = View.GONE
        binding.cctRangeLayout.visibility = View.GONE
        binding.cctLayout.visibility = View.GONE
        binding.hueRangeLayout.visibility = View.GONE
        binding.hueLayout.visibility = View.GONE
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
            binding.gmPanel.visibility = View.VISIBLE
            binding.cctLayout.visibility = View.VISIBLE
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            binding.gmPanel.visibility = View.VISIBLE
            binding.cctRangeLayout.visibility = View.VISIBLE
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
            binding.hueLayout.visibility = View.VISIBLE
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            binding.hueRangeLayout.visibility = View.VISIBLE
        }
       
    }

    /**
     * Shows SAT_NUM as stored, in the 0..100 range the saturation buttons keep.
     */
    private fun setSatText() {
        binding.saturationText.text = String.format(
            resources.getString(R.string.control_saturation), mMusicFxMapBean.SAT_NUM
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Asks for a title-less dialog window before the view is built and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // attachToParent is false because the DialogFragment adds the returned root itself.
        binding = DialogMusicfxColorMapBinding.inflate(inflater, container, false)
        // Must come after the binding is inflated, and before initEvent so that setup does not
        // trigger the handlers.
        initView()
        initEvent()
        return binding.root
    }

 
    /**
     * Only one listener is kept, so a later call replaces the earlier one. Until this is called,
     * confirm and cancel only dismiss the dialog.
     */
    fun setOnMusicFxListener(listener: MusicFxListener) {
        this.listener = listener
    }
}
