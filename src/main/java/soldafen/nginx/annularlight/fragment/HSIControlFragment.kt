/*
 * Drives a colour-light control screen. The user sets hue, saturation and intensity with a colour
 * wheel, seek bars, step buttons, typed RGB values or seven draggable colour swatches, and the
 * result is written over BLE to the selected device, group or master device. Every input path
 * updates the shared state fields (HUE_NUM, SAT_NUM, INT_NUM, INT_UNIT_NUM, RED/GREEN/BLUE,
 * DATA_SOURCE) and then posts UPDATE_UI to mUiHandler, which sends through setDataToMcu when a
 * ClickUtils.canSend permit is free and redraws through updateUi. Two presets, dataOne and
 * dataTwo, hold the state: SCENE_ONE picks the one updateUi writes back into, and the effect
 * buttons swap between them. The owner calls initDevices to set the targets, and onFragmentResume
 * must run before input works, because it sets viewModel.mainFragment and then runs initView to
 * wire every listener.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.ui.view.round.RoundTextView
import soldafen.nginx.annularlight.utils.ParamsSettingDialog
import soldafen.nginx.annularlight.viewmodel.RGBContrlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import top.defaults.colorpicker.ColorPickerView

import unnamed.AppLog
import unnamed.BeanJsonConverter
import unnamed.BleDeviceControl
import unnamed.BleDeviceUtils
import unnamed.ByteArrayUtils
import unnamed.ClickUtils
import com.blankj.utilcode.util.ColorUtils as ColorStringUtils
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2
import unnamed.DeviceConfigHelper
import unnamed.DensityUtils
import unnamed.EditButtonDialog
import unnamed.EffectSwitchListener
import unnamed.FragmentColorpickBinding
import unnamed.KeyboardWatcher
import kotlin.math.roundToInt
import unnamed.PopupRequest
import unnamed.Effect
import unnamed.UserLightFavorites

/**
 * Receives preset, power-switch and favourite button events through EffectSwitchListener, and
 * device notify callbacks after registering itself with RgbMainContrlViewModel.setOnNotify in
 * onFragmentResume.
 */
class HSIControlFragment : LazyLoadingFragment<FragmentColorpickBinding, RGBContrlViewModel>(), EffectSwitchListener,
    RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * When true, setDataToMcu writes to the selected devices one at a time instead of taking the
     * group or single-device paths, and saveFavorites derives the group type with countGroupType.
     */
    var isGroupGone = false
    /**
     * Chooses group data over single-device data: the intensity scale, the starting presets and
     * the power state are then read from the group at RgbMainContrlFragment.groupHeaderPosition.
     */
    var isGroup = false
    /**
     * Set on drag start and drag enter and cleared on drag exit by the swatch listener; the
     * container's drop handler empties the dragged swatch only when this is false.
     */
    private var isInView = false
    /**
     * True only between finger down and finger up on the colour wheel; the wheel's colour callback
     * copies the colour into the state fields only while it is set, so colour callbacks with no
     * finger down leave hue and saturation alone.
     */
    var isPick = false
    /**
     * Set after a channel value is typed or confirmed in the dialog; the next UPDATE_UI or
     * setDataToMcu converts RED, GREEN and BLUE to hue and saturation and then clears it.
     */
    var isRGB = false
    /**
     * Channel values 0..255 shown in the editable fields; updateUi only displays them, so every
     * hue or saturation change elsewhere recomputes them itself.
     */
    var RED = 0
    var GREEN = 128
    var BLUE = 250
    /**
     * Packed colour of the current hue and saturation at full value; updateUi recomputes it, the
     * wheel callback sets it while picking, it fills both previews, and it is what a drag from the
     * preview drops onto a swatch.
     */
    var COLOR_NUM = 0
    /**
     * Hue in degrees 0..360 and saturation in percent 0..100; these starting values match the
     * fallback values in initDataPage.
     */
    var HUE_NUM = 210
    var SAT_NUM = 100
    /**
     * Whole intensity percent 0..100. Together with INT_UNIT_NUM it forms the 0..1000 value
     * INT_NUM*10+INT_UNIT_NUM used on the fine scale; for example 53 and 7 give 537, shown as
     * 53.7%.
     */
    var INT_NUM = 50
    /**
     * Tenths digit of intensity, 0..9; the plain 0..100 intensity bar resets it to 0.
     */
    private var INT_UNIT_NUM = 0
    /**
     * 0 shows the colour wheel and 1 shows the sliders; changControlType treats any other value
     * like 0.
     */
    var CONTROL_TYPE = 0

    /**
     * Marks which RGB field was touched (set on ACTION_DOWN) so that the keyboard-hidden callback
     * validates and applies only that field and then clears the mark.
     */
    var rType = false
    var gType = false
    var bType = false
    /**
     * Set in onFragmentResume and cleared in onFragmentPause; while it is false, UPDATE_UI, preset
     * switching, power state, favourites and notify callbacks do nothing.
     */
    var isVISIBLE = false
    /**
     * Chosen in initView from the device or group config; it selects the 0..1000 intensity
     * controls instead of the 0..100 ones and adds the tenths digit to the intensity title.
     */
    private var isUnit1000 = false

    var mParamsSettingDialog: ParamsSettingDialog? = null
    var editDialog: EditButtonDialog? = null
    /**
     * Selects dataOne (true) or dataTwo (false) as the preset that initDataPage applies and
     * updateUi writes back into.
     */
    var SCENE_ONE = true
    /**
     * Each preset keeps hue, saturation, intensity, tenths and the swatch list; both are handed to
     * the parent in onPause and exposed as JSON through HSIJsonOne and HSIJsonTwo.
     */
    var dataOne: HsvDataBean = HsvDataBean()
    var dataTwo: HsvDataBean = HsvDataBean()
    /**
     * Set to 1 while the hue or saturation bar is being dragged; only then do their progress
     * callbacks recompute COLOR_NUM and the channels, so progress set by updateUi leaves them
     * unchanged.
     */
    var SEEK_BAR_DOWN = 0
    private var keyboardWatcher: KeyboardWatcher? = null
    var methodManager: InputMethodManager? = null

    /**
     * Colour painted on a swatch that holds no colour; setColor compares against its parsed value
     * to ignore taps on such swatches, and the drag handlers write it into vacated slots.
     */
    var EMPTY_BLOCK_COLOR = "#3E4248"
    /**
     * Seven colour strings, where index i backs colorBlock(i+1); updateUi repaints the swatches
     * from it with Color.parseColor, so every entry must be a string that call accepts. Loading a
     * preset can replace the whole array.
     */
    var DATA_SOURCE = arrayOf(
        "#FF0000",
        "#FFA800",
        "#FFFF00",
        "#00FF00",
        "#00FFFF",
        "#00A8FF",
        "#FFFFFF")

    /**
     * Milliseconds between releasing a seek bar and the final send in sendMsgWithDelay.
     */
    private val SEND_MSG_END_DELAY: Long = 80
    /**
     * Target devices for every write and the source of MACs and names for favourites;
     * saveFavorites and saveEffect return early while it is empty.
     */
    private var mCurrentSelcetDevices: ArrayList<BleDevice> = ArrayList()

    /**
     * Sets the target mode and devices; the passed list itself is kept, so later changes the
     * caller makes to it are seen by setDataToMcu.
     */
    fun initDevices(
        isGroup: Boolean,
        isGroupGone: Boolean,
        mCurrentSelcetDevices: ArrayList<BleDevice>
    ) {
        this.isGroup = isGroup
        this.isGroupGone = isGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_colorpick
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Loads the presets through initDataPage; the views are wired later, by initView from
     * onFragmentResume.
     */
    override fun initData() {
        Log.e(TAG, "initData: ----------")
        initDataPage()
    }

    /**
     * Rewires every view each time onFragmentResume runs. It finishes by showing device-reported
     * parameters when RgbMainContrlFragment.isGetDeviceData is set, and the current state
     * otherwise.
     */
    private fun initView() {
        if (isGroup) {
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(
                App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).groupId
            )
            if (isUnit1000) {
                binding.intUnit1000Layout.setVisibility(View.VISIBLE)
                binding.intUnit100Layout.setVisibility(View.GONE)
            } else {
                binding.intUnit1000Layout.setVisibility(View.GONE)
                binding.intUnit100Layout.setVisibility(View.VISIBLE)
            }
        } else {
            // Requires viewModel.mainFragment to be set already, which onFragmentResume does
            // before calling this method; a single device uses the 0..1000 scale only when its
            // config intType is 1.
            val deviceMac = viewModel.mainFragment!!.deviceMac
            isUnit1000 = DeviceConfigHelper.intType(deviceMac) == 1
            if (isUnit1000) {
                binding.intUnit1000Layout.setVisibility(View.VISIBLE)
                binding.intUnit100Layout.setVisibility(View.GONE)
            } else {
                binding.intUnit1000Layout.setVisibility(View.GONE)
                binding.intUnit100Layout.setVisibility(View.VISIBLE)
            }
        }

        // The Enter key only hides the keyboard and returns false so the EditText still handles
        // the key; the value is applied by the keyboard watcher below once the keyboard closes.
        methodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.editRed.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (methodManager!!.isActive) {
                    methodManager!!.hideSoftInputFromWindow(
                        binding.editRed.applicationWindowToken, 0
                    )
                }
            }
            false
        }
        binding.editGreen.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (methodManager!!.isActive) {
                    methodManager!!.hideSoftInputFromWindow(
                        binding.editGreen.applicationWindowToken, 0
                    )
                }
            }
            false
        }
        binding.editBlue.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (methodManager!!.isActive) {
                    methodManager!!.hideSoftInputFromWindow(
                        binding.editBlue.getApplicationWindowToken(), 0
                    )
                }
            }
            false
        }

        // Keyboard closing is when a typed channel value takes effect. For the touched field,
        // empty text or a value outside 0..255 restores all three fields from RED, GREEN and BLUE
        // through UPDATE_FIRST_UI and shows a hint toast. A valid value is stored, may set
        // intensity through changeBrightnessWithRGB, and sets isRGB so the send converts the
        // channels to hue and saturation.
        keyboardWatcher = KeyboardWatcher.get()
            .init(getContext(), requireActivity().getWindow().getDecorView()) { isShow, keyboardHeightInPx ->
                if (isShow) {
                    Log.e(TAG, "键盘显示了！高度差：$keyboardHeightInPx")
                } else {
                    if (rType) {
                        rType = false
                        binding.editRed.setCursorVisible(false)

                        if (binding.editRed.getText().toString().length > 0) {
                            val num = binding.editRed.getText().toString().toInt()
                            if (num >= 0 && num <= 255) {
                                RED = num
                                // Example: typing 128 into red while green and blue are already
                                // 128 sets intensity to 50 before the send.
                                changeBrightnessWithRGB()
                                isRGB = true
                                ClickUtils.canSend = true
                                mUiHandler.sendEmptyMessage(UPDATE_UI)
                            } else {
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                                val toast = Toast.makeText(
                                    getContext(),
                                    R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast = Toast.makeText(
                                getContext(),
                                R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                    if (gType) {
                        gType = false
                        binding.editGreen.setCursorVisible(false)
                        if (binding.editGreen.getText().toString().length > 0) {
                            val num = binding.editGreen.getText().toString().toInt()
                            if (num >= 0 && num <= 255) {
                                GREEN = num
                                changeBrightnessWithRGB()
                                isRGB = true
                                ClickUtils.canSend = true
                                mUiHandler.sendEmptyMessage(UPDATE_UI)
                            } else {
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                                val toast = Toast.makeText(
                                    getContext(),
                                    R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast = Toast.makeText(
                                getContext(),
                                R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                    if (bType) {
                        bType = false
                        binding.editBlue.setCursorVisible(false)
                        if (binding.editBlue.getText().toString().length > 0) {
                            val num = binding.editBlue.getText().toString().toInt()
                            if (num >= 0 && num <= 255) {
                                BLUE = num
                                changeBrightnessWithRGB()
                                isRGB = true
                                // Blue grants the permit and posts UPDATE_UI 100 ms later, whereas
                                // red and green do both immediately.
                                mUiHandler.postDelayed({
                                    ClickUtils.canSend = true
                                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                                }, 100)
                            } else {
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                                val toast = Toast.makeText(
                                    getContext(),
                                    R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast = Toast.makeText(
                                getContext(),
                                R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }

        Log.e(TAG, "initView---->")
        // onFragmentResume already sets this before initView runs; the single-device branch at the
        // top of this method relies on that.
        viewModel.mainFragment = getParentFragment() as RgbMainContrlFragment?
        if (isVISIBLE) {
            // Wraps the hue track drawable so it is 9 dp tall, vertically centred and padded 9 dp
            // on the right.
            val layerDrawable = LayerDrawable(
                arrayOf(
                    getResources().getDrawable(
                        R.drawable.control_hues,
                        null
                    )
                )
            )
            layerDrawable.setLayerHeight(0, DensityUtils2.dp2px(9.0f))
            layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            layerDrawable.setPadding(0, 0, DensityUtils2.dp2px(9.0f), 0)
            binding.hueSeekBar.setProgressDrawable(layerDrawable)
        }

        // Finger down starts picking, detaches the selector from the colour and restarts the
        // ClickUtils timer. Finger up stops both, reattaches the selector, and 200 ms later grants
        // a permit and posts UPDATE_UI so the final colour is sent.
        binding.colorPickerView.setViewTouchListener(object : ColorPickerView.ViewTouchListener {
            override fun getDown(dx: Float, dy: Float) {
                isPick = true
                binding.colorPickerView.colorWheelView.touchState.selectorFollowsColor = false
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun getMOVE(dx: Float, dy: Float) {}

            override fun getUp() {
                ClickUtils.cancelTimer()
                isPick = false
                ClickUtils.canSend = true
                binding.colorPickerView.colorWheelView.touchState.selectorFollowsColor = true
                mUiHandler.postDelayed({
                    ClickUtils.cancelTimer()
                    ClickUtils.canSend = true
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }, 200)
            }
        })
        // While picking, each colour update refreshes COLOR_NUM, the channels, the hue (truncated
        // to whole degrees) and the saturation as a percent; for example, an HSV saturation of
        // 0.456 becomes 45. A send is posted only for user changes while a permit is free, and
        // UPDATE_UI consumes that permit, so updates between permits are only stored.
        binding.colorPickerView.subscribe { color, fromUser ->
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            if (isPick) {
                COLOR_NUM = color
                RED = ColorTemperature.colorToRgb(color)[0]
                GREEN = ColorTemperature.colorToRgb(color)[1]
                BLUE = ColorTemperature.colorToRgb(color)[2]
                HUE_NUM = hsv[0].toInt()
                SAT_NUM = (hsv[1] * 100).toInt()
            }
            if (ClickUtils.canSend && fromUser) {
                LogUtils.e()
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Coarse intensity bar: user moves store the whole percent and zero the tenths, while the
        // fromUser check keeps updateUi's own setProgress from zeroing INT_UNIT_NUM. On release,
        // sendMsgWithDelay sends without needing a permit.
        binding.intSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    INT_NUM = progress
                    INT_UNIT_NUM = 0
                    Log.e(TAG, "initDataPage: 101010 INT_UNIT_NUM->" + INT_UNIT_NUM)
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canSend = true
                sendMsgWithDelay()
            }
        })
        // Fine intensity bar, 0..1000: progress 537, for example, gives INT_UNIT_NUM 7 and INT_NUM
        // 53.
        binding.intUnit1000SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    INT_UNIT_NUM = progress % 10
                    INT_NUM = progress / 10
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canSend = true
                sendMsgWithDelay()
            }
        })
        // Saturation follows every progress change, including the setProgress calls in updateUi;
        // colour and channels are recomputed at full value only during a touch, and a send needs a
        // user change and a free permit.
        binding.satSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                SAT_NUM = progress
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
                    RED = ColorTemperature.colorToRgb(COLOR_NUM)[0]
                    GREEN = ColorTemperature.colorToRgb(COLOR_NUM)[1]
                    BLUE = ColorTemperature.colorToRgb(COLOR_NUM)[2]
                }
                if (fromUser && ClickUtils.canSend) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
                SEEK_BAR_DOWN = 1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                SEEK_BAR_DOWN = 0
                ClickUtils.canSend = true
                sendMsgWithDelay()
            }
        })
        // Same pattern as the saturation bar: hue follows every progress change, while colour and
        // channels are recomputed only while the bar is held.
        binding.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                HUE_NUM = progress
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
                    RED = ColorTemperature.colorToRgb(COLOR_NUM)[0]
                    GREEN = ColorTemperature.colorToRgb(COLOR_NUM)[1]
                    BLUE = ColorTemperature.colorToRgb(COLOR_NUM)[2]
                }
                if (fromUser && ClickUtils.canSend) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
                SEEK_BAR_DOWN = 1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SEEK_BAR_DOWN = 0
                ClickUtils.cancelTimer()
                ClickUtils.canSend = true
                sendMsgWithDelay()
            }
        })

        // Paints the swatches from DATA_SOURCE; updateUi repaints them later from the same array.
        binding.colorBlock1.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[0]))
        binding.colorBlock2.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[1]))
        binding.colorBlock3.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[2]))
        binding.colorBlock4.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[3]))
        binding.colorBlock5.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[4]))
        binding.colorBlock6.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[5]))
        binding.colorBlock7.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[6]))


        //记录一开始的颜色色块的布局参数
        binding.btnPickerMode.post(Runnable {
            colorLayoutParams.add(binding.colorBlock1.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock2.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock3.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock4.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock5.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock6.getLayoutParams() as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding.colorBlock7.getLayoutParams() as FrameLayout.LayoutParams)
            // Empty-slot parameters use wrap-content with left margins stepping by 45 dp, from 0
            // to 270 dp for the seven slots, converted to pixels for this context.
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(0))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 45f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 90f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 135f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 180f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 225f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils.dip2px(getContext(), 270f)))
        })


        // Both mode-button listeners set here are replaced in initListener, which
        // setOnClickListener calls below.
        binding.btnPickerMode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })


        binding.btnSliderMode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
        // Caps the channel fields first; setOnClickListener then wires the touch handlers, step
        // buttons and dialogs and, through initListener, the swatches and mode buttons.
        setLength()
        setOnClickListener()

        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData()
        } else {
            updateUi()
        }
    }

    /**
     * 每个色块对应的布局参数集合
     */
    private var colorLayoutParams: java.util.ArrayList<FrameLayout.LayoutParams> = java.util.ArrayList()

    /**
     * 生成空色块的布局参数集合
     */
    private var emptyColorLayoutParams: java.util.ArrayList<FrameLayout.LayoutParams> = java.util.ArrayList()

    /**
     * 生成空色块的布局参数
     * @param marginStart 开始位置的距离
     */
    private fun createEmptyColorLayoutParams(marginStart:Int):FrameLayout.LayoutParams{
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(marginStart,0, 0, 0)
        return layoutParams
    }

    /**
     * Message codes handled by mUiHandler.
     */
    private val UPDATE_UI = 10000
    private val UPDATE_UI_DIALOG_SHOW = 10001
    private val UPDATE_UI_DIALOG_DISS = 10002
    private val UPDATE_FIRST_UI = 10003
    private val UPDATE_CHANGE_TYPE_UI = 10004

    /**
     * Runs on the main looper, so view updates and permit checks happen on the UI thread in
     * posting order. UPDATE_UI is the send-and-redraw path: it needs the parent visible, this page
     * visible and the fragment attached, then takes the permit, sends (in a demo scene it only
     * converts typed RGB), and redraws. If no permit is free, the message is dropped rather than
     * retried.
     */
    val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> if (!RgbMainContrlFragment.isInvisible && isVISIBLE && isAdded) {
                    AppLog.tag(TAG).e("UPDATE_UI---H->")
                    if (ClickUtils.canSend) {
                        ClickUtils.canSend = false
                        AppLog.tag(TAG).e("UPDATE_UI---running-> INT_UNIT_NUM-->" + INT_UNIT_NUM)
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu()
                        } else if (isRGB) {
                            val hsv = FloatArray(3)
                            Color.RGBToHSV(RED, GREEN, BLUE, hsv)
                            HUE_NUM = hsv[0].toInt()
                            SAT_NUM = (hsv[1] * 100).toInt()
                            isRGB = false
                        }
                        updateUi()
                    }
                }

                // Opens the green-channel edit dialog and closes it one second later through
                // UPDATE_UI_DIALOG_DISS.
                UPDATE_UI_DIALOG_SHOW -> {
                    toShowDialogStation(3, 2, 0)
                    this.sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1000)
                }

                UPDATE_UI_DIALOG_DISS -> if (editDialog != null) {
                    editDialog!!.dismiss()
                }

                // Restores and underlines the three fields from the stored channel values,
                // discarding the rejected input.
                UPDATE_FIRST_UI -> {
                    binding.editRed.setText(RED.toString() + "")
                    binding.editRed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                    getResources().getString(R.string.control_green)
                    binding.editGreen.setText(GREEN.toString() + "")
                    binding.editGreen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                    getResources().getString(R.string.control_blue)
                    binding.editBlue.setText(BLUE.toString() + "")
                    binding.editBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                }
                // Applies CONTROL_TYPE to the layout.
                UPDATE_CHANGE_TYPE_UI->{
                    changControlType()
                }
            }
        }
    }

    /**
     * Shared by all seven swatches. Each view tag holds a slot number as a string, and a dragged
     * view whose tag parses to 0 is handled as the current-colour source. A drop moves a colour
     * rather than swapping, so the target's previous colour is lost; for example, dropping slot 2
     * on slot 5 with the default list puts "#FFA800" in DATA_SOURCE[4] and empties DATA_SOURCE[1].
     */
    private val hsiColorItemDragListener= object :View.OnDragListener{
        override fun onDrag(v: View, event: DragEvent): Boolean {
            // These two values are used only in the log line below.
            var newIndex=v.tag
            var currentAction = event.action;
            var dragIndex=(event.localState as View).tag
            AppLog.e("$newIndex action:$currentAction, dragIndex:$dragIndex")
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    isInView=true
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    isInView=true
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    isInView=false
                }
                DragEvent.ACTION_DROP -> {
                    val view = event.localState as View
                    val dragIndex = Integer.parseInt(view.tag as String)
                    val curViewIndex=Integer.parseInt(v.tag as String)
                    // Dropping a swatch back on its own slot changes nothing.
                    if (dragIndex==curViewIndex) return true
                    Log.e(TAG, "viewIndex----dragViewIndex--->"+dragIndex )
                    Log.e(TAG, "viewIndex----curViewIndex--->"+curViewIndex )
                    val owner = view.parent as ViewGroup

                    val curOwner = v.getParent() as ViewGroup

                    // The painted colour comes from the clip intent filled by
                    // colorItemLongClickLister, while DATA_SOURCE is updated from its own strings
                    // in the steps below.
                    val color = event.clipData.getItemAt(0).intent.getIntExtra("color", 0);

                    //如果拖动的色块不是当前颜色色块------将之前该色块的位置设置成空色块，再将拖动到的色块设置成拖动的颜色色块
                    if (dragIndex!=0){
                        //1.将拖动的色块的位置设置成空色块
                        when (dragIndex) {
                            1 -> binding.colorBlock1.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            2 -> binding.colorBlock2.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            3 -> binding.colorBlock3.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            4 -> binding.colorBlock4.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            5 -> binding.colorBlock5.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            6 -> binding.colorBlock6.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            7 -> binding.colorBlock7.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                        }
                        //2.将拖动到的背景设置成拖动的颜色色块
                        when (curViewIndex) {
                            1 -> binding.colorBlock1.delegate.setBackgroundColor(color)
                            2 -> binding.colorBlock2.delegate.setBackgroundColor(color)
                            3 -> binding.colorBlock3.delegate.setBackgroundColor(color)
                            4 -> binding.colorBlock4.delegate.setBackgroundColor(color)
                            5 -> binding.colorBlock5.delegate.setBackgroundColor(color)
                            6 -> binding.colorBlock6.delegate.setBackgroundColor(color)
                            7 -> binding.colorBlock7.delegate.setBackgroundColor(color)
                        }
                        //3.存储自己拖到的位置的颜色值，覆盖掉原来自己位置的颜色值
                        DATA_SOURCE[curViewIndex - 1]= DATA_SOURCE[dragIndex - 1]
                        //4.设置原来的位置为空颜色色块
                        DATA_SOURCE[dragIndex - 1] =EMPTY_BLOCK_COLOR
                    }else{
                        //拖动的是当前颜色色块：将当前颜色存到拖动到的色块
                        (v as RoundTextView).delegate.setBackgroundColor(COLOR_NUM)
                        DATA_SOURCE[curViewIndex-1]= ColorStringUtils.int2RgbString(COLOR_NUM)
                    }
                }
            }
            // Returns true for every drag event so the swatch keeps receiving the rest of the
            // drag.
            return true
        }
    }


    /**
     * Starts a system drag with the pressed view itself as local state, which the drop handlers
     * read for its tag, and returns true so the long press is consumed.
     */
    private val colorItemLongClickLister:View.OnLongClickListener= View.OnLongClickListener { view ->
        Log.e(TAG, "长按事件***********")
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        val intent = Intent()
        var view1: View = view
        // Swatches report their colour through the delegate. Any other view uses its ColorDrawable
        // background colour, or the current colour otherwise. In that case the drag shadow is drawn from
        // emptyColorView, which is tinted with that colour first.
        if (view is RoundTextView){
            intent.putExtra("color",view.delegate.getBackgroundColor())
        }else{
            val colorDrawable=view.background as? ColorDrawable
            val color=colorDrawable?.color ?: COLOR_NUM
            intent.putExtra("color",color)
            binding.emptyColorView.delegate.setBackgroundColor(color)
            view1=binding.emptyColorView
        }
        // The index also travels in the clip, though both drop handlers read the tag from the
        // local-state view.
        intent.putExtra("index", view.tag as String)
        val clipData=ClipData.newIntent("params",intent)
        val shadowBuilder=View.DragShadowBuilder(view1)
        view.startDragAndDrop(clipData,shadowBuilder,view,0)
        true
    }

    private fun onColorChanged(index: Int, color: Int) {
        AppLog.e("color changed, index:\$index, color:\$color")
    }

    /**
     * Wires the RGB field touch handlers, the step buttons and the hue/saturation dialogs, then
     * calls initListener.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    private fun setOnClickListener() {
        // Returns false so normal focus and keyboard handling continue. Down marks the field for
        // the keyboard watcher and shows the cursor, and up selects all text so that typing
        // replaces it.
        binding.editRed.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        rType = true
                        binding.editRed.setCursorVisible(true)
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.editRed.setSelectAllOnFocus(true)
                        binding.editRed.selectAll()
                    }
                }
                return false
            }
        })
        binding.editGreen.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        gType = true
                        binding.editGreen.setCursorVisible(true)
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.editGreen.setSelectAllOnFocus(true)
                        binding.editGreen.selectAll()
                    }
                }
                return false
            }
        })
        binding.editBlue.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        bType = true
                        binding.editBlue.setCursorVisible(true)
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.editBlue.setSelectAllOnFocus(true)
                        binding.editBlue.selectAll()
                    }
                }
                return false
            }
        })
        // Hue steps move one degree and recompute the channels at full value. The plus button
        // works from 0 to 359, so 359 becomes 360 and 360 stops; the minus button works from 1 to
        // 360.
        binding.hueAdd.setOnClickListener(View.OnClickListener {
            if (HUE_NUM < 0 || HUE_NUM >= 360) return@OnClickListener
            HUE_NUM = HUE_NUM + 1
            val color = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
            RED = ColorTemperature.colorToRgb(color)[0]
            GREEN = ColorTemperature.colorToRgb(color)[1]
            BLUE = ColorTemperature.colorToRgb(color)[2]
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        binding.hueSub.setOnClickListener(View.OnClickListener {
            if (HUE_NUM < 1 || HUE_NUM > 360) return@OnClickListener
            HUE_NUM = HUE_NUM - 1
            val color = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
            RED = ColorTemperature.colorToRgb(color)[0]
            GREEN = ColorTemperature.colorToRgb(color)[1]
            BLUE = ColorTemperature.colorToRgb(color)[2]
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        // Intensity steps stay within 0..100: at 100 the plus button does nothing and at 0 the
        // minus button does nothing; the tenths digit is left as it is.
        binding.intAdd.setOnClickListener(View.OnClickListener {
            if (INT_NUM < 0 || INT_NUM >= 100) return@OnClickListener
            INT_NUM = INT_NUM + 1
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        binding.intSub.setOnClickListener(View.OnClickListener {
            if (INT_NUM < 1 || INT_NUM > 100) return@OnClickListener
            INT_NUM = INT_NUM - 1
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        // Fine steps work on the combined tenths value; for example, 53.9 (539) plus one gives
        // 540, so INT_NUM becomes 54 and INT_UNIT_NUM 0. At 1000 the plus button stops, and at 0
        // the minus button stops.
        binding.intUnit1000Add.setOnClickListener(View.OnClickListener {
            if (INT_NUM * 10 + INT_UNIT_NUM < 0 || INT_NUM * 10 + INT_UNIT_NUM >= 1000) return@OnClickListener
            val value = INT_NUM * 10 + INT_UNIT_NUM + 1
            INT_UNIT_NUM = value % 10
            INT_NUM = value / 10
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        binding.intUnit1000Sub.setOnClickListener(View.OnClickListener {
            if (INT_NUM * 10 + INT_UNIT_NUM < 1 || INT_NUM * 10 + INT_UNIT_NUM >= 1001) return@OnClickListener
            val value = INT_NUM * 10 + INT_UNIT_NUM - 1
            INT_UNIT_NUM = value % 10
            INT_NUM = value / 10
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        // Saturation steps stay within 0..100; the permit is granted before UPDATE_UI is posted so
        // the change is always eligible to send.
        binding.satAdd.setOnClickListener(View.OnClickListener {
            if (SAT_NUM < 0 || SAT_NUM >= 100) return@OnClickListener
            SAT_NUM = SAT_NUM + 1
            ClickUtils.canSend = true
            val color = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
            RED = ColorTemperature.colorToRgb(color)[0]
            GREEN = ColorTemperature.colorToRgb(color)[1]
            BLUE = ColorTemperature.colorToRgb(color)[2]
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })
        binding.satSub.setOnClickListener(View.OnClickListener {
            if (SAT_NUM < 1 || SAT_NUM >= 101) return@OnClickListener
            SAT_NUM = SAT_NUM - 1
            val color = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
            RED = ColorTemperature.colorToRgb(color)[0]
            GREEN = ColorTemperature.colorToRgb(color)[1]
            BLUE = ColorTemperature.colorToRgb(color)[2]
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        })

        // Opens the hue/saturation dialog prefilled with the current values and gives this
        // fragment to the listener object; the hue and saturation labels each use their own
        // listener class.
        binding.hueValue.setOnClickListener {
            mParamsSettingDialog = ParamsSettingDialog(getContext()!!)
            mParamsSettingDialog!!.hue = HUE_NUM
            mParamsSettingDialog!!.saturation = SAT_NUM
            mParamsSettingDialog!!.valueChangeListener = HSIControlFragmentListenerI(this)
            PopupRequest.PopupBuilder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(mParamsSettingDialog)
                .show()
        }

        binding.satValue.setOnClickListener {
            mParamsSettingDialog = ParamsSettingDialog(getContext()!!)
            mParamsSettingDialog!!.hue = HUE_NUM
            mParamsSettingDialog!!.saturation = SAT_NUM
            mParamsSettingDialog!!.valueChangeListener = HSIControlFragmentListenerJ(this)
            PopupRequest.PopupBuilder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(mParamsSettingDialog)
                .show()
        }
        initListener()
    }

    /**
     * Each handler returns false, so a long press on these buttons is not consumed.
     */
    private fun setOnLongClickListener() {
        binding.hueAdd.setOnLongClickListener(View.OnLongClickListener {
            false
        })

        binding.hueSub.setOnLongClickListener(View.OnLongClickListener {
            false
        })

        binding.intAdd.setOnLongClickListener(View.OnLongClickListener {
            false
        })

        binding.intSub.setOnLongClickListener(View.OnLongClickListener {
            false
        })

        binding.satAdd.setOnLongClickListener(View.OnLongClickListener {
            false
        })

        binding.satAdd.setOnLongClickListener(View.OnLongClickListener {
            false
        })
    }

    /**
     * Final send after a bar is released: after SEND_MSG_END_DELAY ms it writes to the device
     * (except in a demo scene) and redraws, with no permit or visibility check.
     */
    private fun sendMsgWithDelay() {
        mUiHandler.postDelayed({
            if (!App.getInstance().currentScene.isDemoScene()) {
                setDataToMcu()
            }
            updateUi()
        }, SEND_MSG_END_DELAY.toLong())
    }

    /**
     * Mode buttons go through UPDATE_CHANGE_TYPE_UI. Each swatch gets tap-to-apply,
     * long-press-to-drag and drop handling, while the preview gets only long-press, so it can be
     * dragged but takes no drops itself.
     */
    private fun initListener() {
        binding.btnSliderMode.setOnClickListener(View.OnClickListener { v ->
            CONTROL_TYPE = 1
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
        })
        binding.btnPickerMode.setOnClickListener(View.OnClickListener { v ->
            CONTROL_TYPE = 0
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
        })

        binding.colorBlock1.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock1.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock1.setOnDragListener(this.hsiColorItemDragListener)

        binding.colorPreview.setOnLongClickListener(this.colorItemLongClickLister)

        // Handles drops that land on the container rather than on a swatch. When isInView is false
        // and the dragged view is a swatch (tag above 0), that swatch is emptied, so dragging a
        // swatch off clears its colour; a dragged preview changes nothing here.
        binding.colorBlockContainer.setOnDragListener { view, dragEvent ->
            when (dragEvent.action) {
                //释放时没有落在其他色块中---将拖动的色块设置成空色块
                DragEvent.ACTION_DROP -> if (!isInView) {
                    val view = dragEvent.localState as View
                    val owner = view.parent as ViewGroup
                    val viewIndex = Integer.parseInt(view.tag as String)
                    Log.e(TAG, "initListener: 释放拖拽且释放的地方没有在其他的色块中------>" + viewIndex)
                    if (viewIndex > 0) {
                        when (viewIndex) {
                            1 -> binding.colorBlock1.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            2 -> binding.colorBlock2.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            3 -> binding.colorBlock3.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            4 -> binding.colorBlock4.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            5 -> binding.colorBlock5.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            6 -> binding.colorBlock6.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                            7 -> binding.colorBlock7.delegate.setBackgroundColor(Color.parseColor(EMPTY_BLOCK_COLOR))
                        }
                        DATA_SOURCE[viewIndex - 1] = EMPTY_BLOCK_COLOR
                    }
                }
            }
            true
        }

        binding.colorBlock2.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock2.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock2.setOnDragListener(this.hsiColorItemDragListener)


        binding.colorBlock3.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock3.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock3.setOnDragListener(this.hsiColorItemDragListener)

        binding.colorBlock4.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock4.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock4.setOnDragListener(this.hsiColorItemDragListener)


        binding.colorBlock5.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock5.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock5.setOnDragListener(this.hsiColorItemDragListener)

        binding.colorBlock6.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock6.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock6.setOnDragListener(this.hsiColorItemDragListener)


        binding.colorBlock7.setOnClickListener { v -> setColor(v as RoundTextView) }
        binding.colorBlock7.setOnLongClickListener(this.colorItemLongClickLister)
        binding.colorBlock7.setOnDragListener(hsiColorItemDragListener)

        setOnLongClickListener()
    }

    /**
     * Applies a swatch: it moves the wheel to that colour, rounds the hue to the nearest degree,
     * truncates the saturation, and rebuilds the channels at full value, so the swatch's
     * brightness is dropped and intensity is kept. Example: #00A8FF gives hue 200 and saturation
     * 100. Empty swatches are ignored.
     */
    private fun setColor(view: RoundTextView) {
        Log.e(TAG, "点击颜色后setColor: -->" + view.delegate.getBackgroundColor())
        val backgroundColor = view.delegate.getBackgroundColor()
        if (backgroundColor == Color.parseColor(EMPTY_BLOCK_COLOR)) {
            return
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(backgroundColor, hsv)
        binding.colorPickerView.setInitialColor(backgroundColor)
        HUE_NUM = hsv[0].roundToInt()
        SAT_NUM = (hsv[1] * 100).toInt()
        val color = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
        RED = ColorTemperature.colorToRgb(color)[0]
        GREEN = ColorTemperature.colorToRgb(color)[1]
        BLUE = ColorTemperature.colorToRgb(color)[2]
        ClickUtils.canSend = true
        mUiHandler.sendEmptyMessage(UPDATE_UI)
    }

    /**
     * Applies device-reported bytes when at least six are present: a two-byte hue from index 1,
     * then one byte each for saturation, intensity and tenths, masked to 0..255, in the same order
     * setDataToMcu sends them. Shorter or absent data leaves the state untouched and skips the
     * redraw.
     */
    private fun updateDeviceParametersData() {
        val mParametersData = this.mParametersData
        if (mParametersData != null && mParametersData.size >= 6) {
            HUE_NUM = ByteArrayUtils.byte2Array2IntStartBySmall(mParametersData, 1)
            SAT_NUM = mParametersData[3].toInt() and 255
            INT_NUM = mParametersData[4].toInt() and 255
            INT_UNIT_NUM = mParametersData[5].toInt() and 255
            updateUi()
        }
    }

    /**
     * Loads both presets from the stored JSON of the current device or group and applies the one
     * chosen by SCENE_ONE. If either JSON string is absent, the defaults 50%, 210°, 100% and 0
     * tenths are applied and the preset objects keep their contents; with no current device
     * nothing changes. DATA_SOURCE is replaced only when the preset carries a swatch list.
     */
    private fun initDataPage() {
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                if (RgbMainContrlFragment.currentDev!!.hsi1 != null && RgbMainContrlFragment.currentDev!!.hsi2 != null) {
                    dataOne = BeanJsonConverter.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev!!.hsi1)
                    dataTwo = BeanJsonConverter.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev!!.hsi2)
                    Log.e(TAG, "initDataPage: dataOne = $dataOne")
                    Log.e(TAG, "initDataPage: datatwo = $dataTwo")
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM()
                        HUE_NUM = dataOne.getHUE_NUM()
                        SAT_NUM = dataOne.getSAT_NUM()
                        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
                        if (dataOne.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataOne.getDATA_SOURCE()
                        }
                    } else {
                        INT_NUM = dataTwo.getINT_NUM()
                        HUE_NUM = dataTwo.getHUE_NUM()
                        SAT_NUM = dataTwo.getSAT_NUM()
                        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
                        if (dataTwo.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataTwo.getDATA_SOURCE()
                        }
                    }
                } else {
                    INT_NUM = 50
                    HUE_NUM = 210
                    SAT_NUM = 100
                    INT_UNIT_NUM = 0
                }
            }
        } else {
            val group = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (group != null) {
                if (group.hsi1 != null && group.hsi2 != null) {
                    dataOne = BeanJsonConverter.getHsvDataJsonToBean(group.hsi1)
                    dataTwo = BeanJsonConverter.getHsvDataJsonToBean(group.hsi2)
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = $dataOne")
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = $dataTwo")
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM()
                        HUE_NUM = dataOne.getHUE_NUM()
                        SAT_NUM = dataOne.getSAT_NUM()
                        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
                        if (dataOne.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataOne.getDATA_SOURCE()
                        }
                    } else {
                        INT_NUM = dataTwo.getINT_NUM()
                        HUE_NUM = dataTwo.getHUE_NUM()
                        SAT_NUM = dataTwo.getSAT_NUM()
                        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
                        if (dataTwo.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataTwo.getDATA_SOURCE()
                        }
                    }
                } else {
                    INT_NUM = 50
                    HUE_NUM = 210
                    SAT_NUM = 100
                    INT_UNIT_NUM = 0
                }
            }
        }
    }

    /**
     * Pushes the state to every view and writes it back into the active preset. The setProgress
     * calls fire the bar callbacks with fromUser false, and those callbacks store each bar's
     * progress back into HUE_NUM and SAT_NUM. COLOR_NUM is built at value 100, so intensity never
     * changes the colour shown.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        Log.e(TAG, "UPDATE=====")
        binding.hueSeekBar.setProgress(HUE_NUM)
        binding.satSeekBar.setProgress(SAT_NUM)
        binding.intSeekBar.setProgress(INT_NUM)
        binding.intUnit1000SeekBar.setProgress(INT_NUM * 10 + INT_UNIT_NUM)
        var content = getResources().getString(R.string.control_hues)
        binding.hueTitle.setText(String.format(content, HUE_NUM.toString()))
        content = getResources().getString(R.string.control_saturation)
        binding.satTitle.setText(String.format(content, SAT_NUM.toString()))
        content = getResources().getString(R.string.control_int_three)
        // Title example: 53 and 7 show "53.7%" on the fine scale and "53%" otherwise.
        if (isUnit1000) {
            binding.intTitle
                .setText(getResources().getString(R.string.lightness) + ": " + INT_NUM + "." + INT_UNIT_NUM + "%")
        } else binding.intTitle.setText(getResources().getString(R.string.lightness) + ": " + INT_NUM + "%")
        content = getResources().getString(R.string.control_reb)
        binding.editRed.setText(RED.toString() + "")
        binding.editRed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        content = getResources().getString(R.string.control_green)
        binding.editGreen.setText(GREEN.toString() + "")
        binding.editGreen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        content = getResources().getString(R.string.control_blue)

        binding.editBlue.setText(BLUE.toString() + "")

        binding.hueValue.setText("H: " + HUE_NUM + "°")
        binding.satValue.setText("S: " + SAT_NUM + "%")

        binding.editBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
        binding.colorPickerView.colorWheelView.setColor(COLOR_NUM)
        binding.colorPickerView.setInitialColor(COLOR_NUM)
        binding.colorPickerView.colorWheelView.selector.setWheelSelectorColor(COLOR_NUM)

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(COLOR_NUM) //填充色
        gradientDrawable.setShape(GradientDrawable.RECTANGLE) //形状
        gradientDrawable.setCornerRadius(16f) //圆角大小
        binding.hslColor.setBackgroundDrawable(gradientDrawable)

        val gradientDrawable1 = GradientDrawable()
        gradientDrawable1.setColor(COLOR_NUM) //填充色
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE) //形状
        gradientDrawable1.setCornerRadius(8f) //圆角大小
        binding.colorPreview.setBackgroundDrawable(gradientDrawable1)

        // Keeps the active preset equal to the screen, so switching presets or pausing saves the
        // latest values.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM)
            dataOne.setHUE_NUM(HUE_NUM)
            dataOne.setSAT_NUM(SAT_NUM)
            dataOne.setDATA_SOURCE(DATA_SOURCE)
            dataOne.setINT_NUM_1000(INT_UNIT_NUM)
        } else {
            dataTwo.setINT_NUM(INT_NUM)
            dataTwo.setHUE_NUM(HUE_NUM)
            dataTwo.setSAT_NUM(SAT_NUM)
            dataTwo.setDATA_SOURCE(DATA_SOURCE)
            dataTwo.setINT_NUM_1000(INT_UNIT_NUM)
        }

        // Repaints the swatches from DATA_SOURCE, replacing any colours painted during a drag with
        // the stored strings.
        binding.colorBlock1.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[0]))
        binding.colorBlock2.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[1]))
        binding.colorBlock3.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[2]))
        binding.colorBlock4.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[3]))
        binding.colorBlock5.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[4]))
        binding.colorBlock6.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[5]))
        binding.colorBlock7.delegate.setBackgroundColor(Color.parseColor(DATA_SOURCE[6]))
    }

    /**
     * Dims the controls to 40% alpha and disables them when the light is off, and also stops the
     * wheel from following touches through setMove.
     */
    private fun setState(isOpen: Boolean) {
        val alpha = if (isOpen) 1.0f else 0.4f
        binding.colorBlockContainer.setAlpha(alpha)
        binding.intAdd.setAlpha(alpha)
        binding.intSub.setAlpha(alpha)
        binding.intUnit1000Add.setAlpha(alpha)
        binding.intUnit1000Sub.setAlpha(alpha)
        binding.intSeekBar.setAlpha(alpha)
        binding.intUnit1000SeekBar.setAlpha(alpha)
        binding.hueAdd.setAlpha(alpha)
        binding.hueSub.setAlpha(alpha)
        binding.hueSeekBar.setAlpha(alpha)
        binding.satAdd.setAlpha(alpha)
        binding.satSub.setAlpha(alpha)
        binding.satSeekBar.setAlpha(alpha)
        binding.editBlue.setAlpha(alpha)
        binding.editGreen.setAlpha(alpha)
        binding.editRed.setAlpha(alpha)

        binding.colorBlockContainer.setEnabled(isOpen)
        binding.intAdd.setEnabled(isOpen)
        binding.intSub.setEnabled(isOpen)
        binding.intUnit1000Add.setEnabled(isOpen)
        binding.intUnit1000Sub.setEnabled(isOpen)
        binding.intSeekBar.setEnabled(isOpen)
        binding.intUnit1000SeekBar.setEnabled(isOpen)
        binding.hueAdd.setEnabled(isOpen)
        binding.hueSub.setEnabled(isOpen)
        binding.hueSeekBar.setEnabled(isOpen)
        binding.satAdd.setEnabled(isOpen)
        binding.satSub.setEnabled(isOpen)
        binding.satSeekBar.setEnabled(isOpen)
        binding.editBlue.setEnabled(isOpen)
        binding.editGreen.setEnabled(isOpen)
        binding.editRed.setEnabled(isOpen)
        binding.colorPickerView.setEnabled(isOpen)
        binding.colorPickerView.colorWheelView.touchState.setMove(isOpen)
    }

    /**
     * Limits each channel field to three characters, so a typed value is at most 999 before the
     * 0..255 check.
     */
    private fun setLength() {
        binding.editRed.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
        binding.editGreen.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
        binding.editBlue.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
    }

    /**
     * Sends a five-value payload in this order: hue low byte, hue high byte, saturation, intensity
     * percent and tenths. The packet builder and the target depend on isGroupGone, isGroup, the
     * current channel and isRBG1In.
     */
    private fun setDataToMcu() {
        // Values typed into the RGB fields are converted to hue and saturation here, just
        // before sending. The flag is then cleared so later sends use the slider values. The HSV
        // value component is dropped, so intensity stays whatever INT_NUM holds.
        if (isRGB) {
            val hsv = FloatArray(3)
            Color.RGBToHSV(RED, GREEN, BLUE, hsv)
            HUE_NUM = hsv[0].toInt()
            SAT_NUM = (hsv[1] * 100).toInt()
            isRGB = false
        }
        val bytes = IntArray(5)
        // The shift pair leaves the hue unchanged, and toByte keeps its low 8 bits. Example: hue
        // 300 gives 44 here and 1 in the next entry, while hue 210 gives -46 (the signed form of
        // 210) and 0.
        bytes[0] = (HUE_NUM shl 8 shr 8).toByte().toInt()
        bytes[1] = (HUE_NUM shr 8).toByte().toInt()
        bytes[2] = SAT_NUM
        bytes[3] = INT_NUM
        bytes[4] = INT_UNIT_NUM
        // Per-device mode: each device whose command type is not 2 gets its own direct packet, and
        // the first device whose command type is 2 triggers a single group packet to the master
        // device.
        if (isGroupGone) {
            var isMasterCmdSend = false //主设备是否发送过指令---防止重复发送指令
            val devices: MutableList<BleDevice> = mCurrentSelcetDevices
            for (i in 0 until devices.size) {
                val isGroupDevice = DeviceConfigHelper.getCommandType(devices[i].deviceType) == 2
                if (isGroupDevice) {
                    if (!isMasterCmdSend) {
                        isMasterCmdSend = true
                        // The group packet goes out only when the user's mInfinityDeviceList is
                        // non-empty; the flag is set either way, so no later type-2 device
                        // retries.
                        if (App.getInstance().user.mInfinityDeviceList != null &&
                            App.getInstance().user.mInfinityDeviceList.size > 0
                        ) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance()
                                    .setRGB1GroupLightValue(
                                        146,
                                        bytes.size,
                                        134,
                                        viewModel.mainFragment.mCurrentCH,
                                        bytes
                                    ), App.getInstance().user.getMasterDevice()
                            )
                        }
                    }
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(
                            134,
                            bytes.size, bytes
                        ), devices[i]
                    )
                }
            }
        } else {
            // Group mode: channel -1 sends one direct packet to all selected devices. Any other
            // channel sends a group packet for that channel to the master device, plus a direct
            // packet to the device picked by getBleBleDevice.
            if (isGroup) {
                if (viewModel.mainFragment.mCurrentCH == -1) {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(
                            134,
                            bytes.size, bytes
                        ), mCurrentSelcetDevices
                    )
                } else {
                    if (App.getInstance().user.mInfinityDeviceList != null &&
                        App.getInstance().user.mInfinityDeviceList.size > 0
                    ) {
                        BleDeviceControl.getInstance()
                            .write(
                                BleDeviceControl.getInstance()
                                    .setRGB1GroupLightValue(
                                        146,
                                        bytes.size,
                                        134,
                                        viewModel.mainFragment.mCurrentCH, bytes
                                    ),
                                App.getInstance().user.getMasterDevice()
                            )
                    }
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(
                            134,
                            bytes.size, bytes
                        ),
                        BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices)
                    )
                }
            } else {
                // Single mode: a direct packet unless isRBG1In is set; in that case an effect
                // packet carrying the first selected device's MAC is sent to the master device,
                // provided mInfinityDeviceList is non-empty.
                if (!viewModel.mainFragment.isRBG1In) {
                    BleDeviceControl.getInstance()
                        .write(
                            BleDeviceControl.getInstance()
                                .setRGBLightValue(
                                    134,
                                    bytes.size, bytes
                                ),
                            mCurrentSelcetDevices
                        )
                } else {
                    if (App.getInstance().user.mInfinityDeviceList != null &&
                        App.getInstance().user.mInfinityDeviceList.size > 0
                    ) {
                        BleDeviceControl.getInstance()
                            .write(
                                BleDeviceControl.getInstance()
                                    .setRGB1EffectValue(
                                        143,
                                        bytes.size,
                                        134,
                                        bytes,
                                        mCurrentSelcetDevices[0].mac
                                    ),
                                App.getInstance().user.getMasterDevice()
                            )
                    }
                }
            }
        }
    }

    /**
     * JSON forms of the two presets, rebuilt on every read.
     */
    val HSIJsonOne: HSIJson
        get() = FavEffectStringUtil.convertToHSIJson(dataOne)

    val HSIJsonTwo: HSIJson
        get() = FavEffectStringUtil.convertToHSIJson(dataTwo)

    val dataBeanOne: HsvDataBean
        get() = dataOne

    val dataBeanTwo: HsvDataBean
        get() = dataTwo

    /**
     * The preset currently selected by SCENE_ONE.
     */
    val hsvDataBean: HsvDataBean
        get() = if (SCENE_ONE) dataOne else dataTwo

    /**
     * Applies a favourite's hue, saturation and intensity; 500 ms later it grants a permit and
     * posts UPDATE_UI. The RGB channels are left as they were.
     */
    fun initFavData(hsvDataBean: HsvDataBean) {
        HUE_NUM = hsvDataBean.getHUE_NUM()
        SAT_NUM = hsvDataBean.getSAT_NUM()
        INT_NUM = hsvDataBean.getINT_NUM()
        INT_UNIT_NUM = hsvDataBean.getINT_NUM_1000()
        mUiHandler.postDelayed({
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ----------")
    }

    /**
     * Saves the screen state into preset two before loading preset one, so unsent edits to preset
     * two are kept; the swatch list stays as it is when preset one has none. Sends only while
     * visible.
     */
    override fun onEffectBtnOne() {
        SCENE_ONE = true
        dataTwo.setINT_NUM(INT_NUM)
        dataTwo.setHUE_NUM(HUE_NUM)
        dataTwo.setSAT_NUM(SAT_NUM)
        dataTwo.setDATA_SOURCE(DATA_SOURCE)
        dataTwo.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_One click-->$dataOne")
        INT_NUM = dataOne.getINT_NUM()
        HUE_NUM = dataOne.getHUE_NUM()
        SAT_NUM = dataOne.getSAT_NUM()
        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
        DATA_SOURCE = dataOne.getDATA_SOURCE() ?: DATA_SOURCE
        if (isVISIBLE) {
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    /**
     * Mirror of onEffectBtnOne: saves the screen state into preset one, then loads preset two and
     * sends while visible.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        dataOne.setINT_NUM(INT_NUM)
        dataOne.setHUE_NUM(HUE_NUM)
        dataOne.setSAT_NUM(SAT_NUM)
        dataOne.setDATA_SOURCE(DATA_SOURCE)
        dataOne.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_Two click-->$dataTwo")
        INT_NUM = dataTwo.getINT_NUM()
        HUE_NUM = dataTwo.getHUE_NUM()
        SAT_NUM = dataTwo.getSAT_NUM()
        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
        DATA_SOURCE = dataTwo.getDATA_SOURCE()
        if (isVISIBLE) {
            ClickUtils.canSend = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    /**
     * The power switch updates the controls only while this page is visible.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        if (isVISIBLE) {
            setState(isOpen)
        }
    }

    /**
     * Saves both an effect and a favourite from the current values, only while the page is
     * visible.
     */
    override fun onFavoriteBtnClick(groupName: String?) {
        if (isVISIBLE) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(1)))
            saveFavorites(DataSyncUtils2.getFavUsefulName(groupName))
        }
    }

    /**
     * Runs each time the page becomes active. It attaches to the parent, registers for notify
     * callbacks, enables sending and rebuilds the views, then applies the power state and finally
     * queues the layout-mode change.
     */
    override fun onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----")
        isFragmentResume = true
        viewModel.mainFragment = getParentFragment() as RgbMainContrlFragment?
        RgbMainContrlViewModel.setOnNotify(this)
        isVISIBLE = true
        ClickUtils.canSend = true
        initView()
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) setState(RgbMainContrlFragment.currentDev!!.isSwitchPower)
        } else {
            setState(
                DataSyncUtils2.getGroupLightPowerState(
                    App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).groupId
                )
            )
        }
        mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
    }

    /**
     * Re-sends the current values 300 ms after the page becomes visible again, but only after a
     * first resume and only when the light is on.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume) {
            if (checkForSendData()) {
                ClickUtils.canSend = true
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, 300)
            }
        }
    }

    /**
     * Returns false only when the single device is known and switched off, or when the group is
     * off; an unknown single device counts as on.
     */
    private fun checkForSendData(): Boolean {
        if (!isGroup) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null && !currentDev.isSwitchPower) {
                return false
            }
        } else if (!DataSyncUtils2.getGroupLightPowerState(
                App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).groupId
            )
        ) {
            return false
        }
        return true
    }

    /**
     * Stops the ClickUtils timer and marks the page hidden, so UPDATE_UI messages still queued are
     * ignored.
     */
    override fun onFragmentPause() {
        ClickUtils.cancelTimer()
        isVISIBLE = false
    }

    /**
     * Hands both presets to static fields on RgbMainContrlFragment so the parent can read them
     * after this page pauses.
     */
    override fun onPause() {
        Log.e(TAG, "onPause--->")
        super.onPause()
        RgbMainContrlFragment.hsvDataBean_one = dataOne
        RgbMainContrlFragment.hsvDataBean_two = dataTwo
        Log.e(TAG, "onStop--1-->" + RgbMainContrlFragment.hsvDataBean_one)
        Log.e(TAG, "onStop--2-->" + RgbMainContrlFragment.hsvDataBean_two)
    }

    /**
     * After a device notification, re-sends the current values 300 ms later if the page is
     * visible.
     */
    override fun onNotifyCallback() {
        if (isVISIBLE) {
            mUiHandler.postDelayed({
                ClickUtils.canSend = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }, 300)
        }
    }

    override fun onNotifyDate(data: ByteArray) {}

    /**
     * For grey only (all three channels equal), sets intensity to the channel value as a percent:
     * 128 gives 128/255*100+0.5 = 50.7, truncated to 50; 255 gives 100 and 0 gives 0.
     */
    private fun changeBrightnessWithRGB() {
        if (RED == GREEN && GREEN == BLUE) INT_NUM =
            (RED / 255f * 100 + 0.5f).toInt()
    }

    /*************effect*********************************************************************************************************/
    private fun saveFavorites(groupName: String) {
        // Returns early with no devices, which also keeps the trailing-comma deletion below away
        // from empty builders. MACs and nicknames are each joined with commas and the last comma
        // removed, so two devices give "mac1,mac2". The current values go in as HSV JSON, stamped
        // with the current time twice.
        if (mCurrentSelcetDevices.size == 0) return
        val userLightFavorites = UserLightFavorites()
        userLightFavorites.collectName = groupName
        userLightFavorites.userEmail = App.getInstance().user.getEmail()
        val mac = StringBuilder()
        val name = StringBuilder()
        for (device in mCurrentSelcetDevices) {
            mac.append(device.mac).append(",")
            name.append(device.nickName).append(",")
        }
        mac.delete(mac.length - 1, mac.length)
        name.delete(name.length - 1, name.length)
        userLightFavorites.setDevicesMac(mac.toString())
        userLightFavorites.setDevicesName(name.toString())
        userLightFavorites.setType(1)
        // Per-device mode derives the group type; otherwise it is fixed at "y,1".
        if (isGroupGone) {
            userLightFavorites.countGroupType()
        } else {
            userLightFavorites.groupType = "y,1"
        }
        // The fourth constructor value is the current device's fanMode, or 0 when there is no
        // current device.
        userLightFavorites.setColorHsv(
            BeanJsonConverter.getHsvBeanToJson(
                HsvDataBean(
                    INT_NUM,
                    HUE_NUM,
                    SAT_NUM,
                    if (RgbMainContrlFragment.currentDev != null) RgbMainContrlFragment.currentDev!!.fanMode else 0, INT_UNIT_NUM
                )
            )
        )
        userLightFavorites.setDataTime(System.currentTimeMillis())
        userLightFavorites.setTopTime(System.currentTimeMillis())
        userLightFavorites.save()
    }

    /**
     * Saves the current values as an effect with a fixed group type and the demo-scene flag;
     * returns early with no devices.
     */
    private fun saveEffect(groupName: String) {
        if (mCurrentSelcetDevices.size == 0) return
        val userLightEffect = Effect()
        userLightEffect.collectName = groupName
        userLightEffect.userEmail = App.getInstance().user.getEmail()
        userLightEffect.groupType = "y,1"
        userLightEffect.setType(1)
        userLightEffect.setColorHsv(
            BeanJsonConverter.getHsvBeanToJson(
                HsvDataBean(
                    INT_NUM,
                    HUE_NUM,
                    SAT_NUM,
                    if (RgbMainContrlFragment.currentDev != null) RgbMainContrlFragment.currentDev!!.fanMode else 0, INT_UNIT_NUM
                )
            )
        )
        userLightEffect.setDataTime(System.currentTimeMillis())
        userLightEffect.topTime = System.currentTimeMillis()
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene())
        userLightEffect.save()
    }

    /**
     * funType 0 shows only a count text; 1, 2 and 3 edit red, green or blue, prefilled with the
     * current value. Confirming a value in 0..255 stores it, sets isRGB, closes the dialog and
     * sends; an out-of-range value clears the field and leaves the dialog open.
     */
    fun toShowDialogStation(dialogType: Int, funType: Int, editType: Int) {
        editDialog = EditButtonDialog(getContext(), dialogType, editType)
        when (funType) {
            0 -> editDialog!!.setOnlyCount(getResources().getString(R.string.collected))
            1 -> {
                editDialog!!.setRGB(true)
                editDialog!!.setTitle(getString(R.string.control_color_red))
                editDialog!!.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint))
                editDialog!!.setEditText(RED.toString())
            }
            2 -> {
                editDialog!!.setRGB(true)
                editDialog!!.setEditText(GREEN.toString())
                editDialog!!.setTitle(getString(R.string.control_color_green))
                editDialog!!.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint))
            }
            3 -> {
                editDialog!!.setRGB(true)
                editDialog!!.setEditText(BLUE.toString())
                editDialog!!.setTitle(getString(R.string.control_color_blue))
                editDialog!!.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint))
            }
        }
        editDialog!!.setYesOnclickListener(null) { name: String ->
            if (Integer.parseInt(name) >= 0 && Integer.parseInt(name) <= 255) {
                when (funType) {
                    1 -> RED = Integer.parseInt(name)
                    2 -> GREEN = Integer.parseInt(name)
                    3 -> BLUE = Integer.parseInt(name)
                }
                editDialog!!.dismiss()
                isRGB = true
                ClickUtils.canSend = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            } else {
                editDialog!!.setEditText("")
            }
        }
        editDialog!!.setNoOnclickListener(null) {
            editDialog!!.dismiss()
        }
        editDialog!!.show()
    }


    /**
     *
     * 改变控制类型
     *
     */
    private fun changControlType(){
        // Mode 1 shows the sliders and the preview with 16-pixel corners. Mode 0 and any other
        // value show the wheel and the preview with 8-pixel corners; in both cases the preview is
        // recoloured from COLOR_NUM.
        if(CONTROL_TYPE==0){
            binding.btnPickerMode.setSelected(true)
            binding.btnSliderMode.setSelected(false)
            binding.colorPickerLayout.setVisibility(View.VISIBLE)
            binding.hslcsll.setVisibility(View.VISIBLE)
            binding.hslColor.setVisibility(View.GONE)
            binding.slSliders.setVisibility(View.GONE)
            binding.rgbSliders.setVisibility(View.GONE)
            val gradientDrawable1 = GradientDrawable()
            gradientDrawable1.setColor(COLOR_NUM) //填充色
            gradientDrawable1.setShape(GradientDrawable.RECTANGLE) //形状
            gradientDrawable1.setCornerRadius(8f) //圆角大小
            binding.colorPreview.setBackgroundDrawable(gradientDrawable1)
        }else if(CONTROL_TYPE==1){
            binding.colorPickerLayout.setVisibility(View.GONE)
            binding.hslcsll.setVisibility(View.GONE)
            binding.hslColor.setVisibility(View.VISIBLE)
            binding.slSliders.setVisibility(View.VISIBLE)
            binding.rgbSliders.setVisibility(View.VISIBLE)
            binding.btnPickerMode.setSelected(false)
            binding.btnSliderMode.setSelected(true)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(COLOR_NUM) //填充色
            gradientDrawable.setShape(GradientDrawable.RECTANGLE) //形状
            gradientDrawable.setCornerRadius(16f) //圆角大小
            binding.hslColor.setBackgroundDrawable(gradientDrawable)
        }else{
            binding.btnPickerMode.setSelected(true)
            binding.btnSliderMode.setSelected(false)
            binding.colorPickerLayout.setVisibility(View.VISIBLE)
            binding.hslcsll.setVisibility(View.VISIBLE)
            binding.hslColor.setVisibility(View.GONE)
            binding.slSliders.setVisibility(View.GONE)
            binding.rgbSliders.setVisibility(View.GONE)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(COLOR_NUM) //填充色
            gradientDrawable.setShape(GradientDrawable.RECTANGLE) //形状
            gradientDrawable.setCornerRadius(8f) //圆角大小
            binding.colorPreview.setBackgroundDrawable(gradientDrawable)
        }
    }

    /**
     * Soft navigation bar height, computed as the real display height minus the usable height, or
     * 0 when the real height is not larger. Example: a real height of 2400 and a usable height of
     * 2280 give 120 pixels.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun getSoftButtonsBarHeight(): Int {
        // 这个方法获取可能不是真实屏幕的高度
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        // 获取当前屏幕的真实高度
        requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    companion object {
        /**
         * Log tag used by every Log and AppLog call in this class.
         */
        private const val TAG = "TAG_HSIContorlFragmentl"
    }
}
