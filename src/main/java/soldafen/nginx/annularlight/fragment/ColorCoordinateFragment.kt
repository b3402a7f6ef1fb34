/*
 * Runs a light-control screen where the user picks a chromaticity point by dragging on a
 * ColorCoordinateView or by typing x and y into two six-character fields, and sets brightness with
 * seek bars or step buttons. Values go into ColorCoordinateViewModel and reach the device through
 * sendData. Most input paths set ClickUtils.canClick and post UPDATE_UI to mUiHandler; that
 * message sends and redraws only while the fragment is visible and the flag is set, then clears
 * the flag. X_NUM and Y_NUM are the shared working coordinates, written by view callbacks, text
 * watchers, keyboard-hide handling, device parameter bytes and scene switches, and read when the
 * fields are formatted. initData must run first, because it loads the scene coordinates before the
 * watchers are attached; initView runs on each resume.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.ui.ColorCoordinateView
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.AppLog
import unnamed.BeanJsonConverter
import unnamed.ByteArrayUtils
import unnamed.ClickUtils
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.EffectSwitchListener
import unnamed.FragmentColorCoordinateBinding
import unnamed.KeyboardWatcher
import unnamed.Effect
import unnamed.UserLightFavorites

/**
 * 描述：色彩坐标模式控制界面
 */
class ColorCoordinateFragment :
    LazyLoadingFragment<FragmentColorCoordinateBinding, ColorCoordinateViewModel>(),
    EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * Set by processValue once a typed value has been checked, and consumed once by updateUi to
     * move the marker on the coordinate view. This keeps a drag on the view from being echoed back
     * to it.
     */
    private var isNeedUpXYPoint = false
    private var methodManager: InputMethodManager? = null

    /**
     * True between onFragmentResume and onFragmentPause. It gates UPDATE_UI, switch-state masking,
     * scene sends and favorite saving.
     */
    private var visible = false
    /**
     * xType and yType record which field was touched (ACTION_DOWN), so the keyboard-hide handler
     * commits only the field that was being edited.
     */
    private var xType = false
    private var yType = false
    private var X_NUM = 0.3127f
    private var Y_NUM = 0.329f
    private val mFormat = DecimalFormat("#.####")
    private var isUpSendData = 2

    /**
     * Main-thread handler, so every send and field update from buttons, seek bars, coroutines and
     * delayed posts runs on the UI thread in queue order.
     */
    @SuppressLint("HandlerLeak")
    val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> {
                    // Both checks drop the message when the parent screen is hidden or this
                    // fragment is paused or detached. This way a delayed post, such as the 500 ms
                    // one in initFavData, cannot touch the binding or send after the page is left.
                    if (RgbMainContrlFragment.isInvisible) return
                    if (!visible || !isAdded) return
                    AppLog.tag("TAG_ColorCoordinateFrag").e("UPDATE_UI---H->")
                    // Callers set canClick to true just before posting, and clearing it here means
                    // one send per armed request. onProgressChanged posts without arming, so
                    // during a drag a send happens only if the flag is already true.
                    // onStopTrackingTouch arms it so the final value is sent.
                    if (ClickUtils.canClick) {
                        ClickUtils.canClick = false
                        AppLog.tag("TAG_ColorCoordinateFrag").e("UPDATE_UI---running->")
                        setDataToMcu()
                        updateUi()
                    }
                }

                // Writes the unpadded float strings, for example 0.329 rather than 0.3290, through
                // setText so the watchers do not run processValue on them.
                UPDATE_FIRST_UI -> {
                    setText(binding.tvCoordinateX, value1TextWatcher, "" + X_NUM)
                    binding.tvCoordinateX.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                    setText(binding.tvCoordinateY, value2TextWatcher, "" + Y_NUM)
                    binding.tvCoordinateY.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                }
            }
        }
    }
    /**
     * Sends every edit of the X field to processValue. It passes itself so setText can detach it
     * while processValue rewrites the field.
     */
    private val value1TextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            processValue(binding.tvCoordinateX, s, this, true)
        }

        override fun afterTextChanged(s: Editable) {}
    }
    /**
     * Same as the X watcher, for the Y field with isCheckX false.
     */
    private val value2TextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            processValue(binding.tvCoordinateY, s, this, false)
        }

        override fun afterTextChanged(s: Editable) {}
    }
    /**
     * Makes refreshLight ignore the first onColorChanged call after creation; later calls post
     * UPDATE_UI.
     */
    var isInit: Boolean = true

    /**
     * 根据灯光状态更新UI
     *
     * @param isLight 灯光状态，true为开启，false为关闭
     */
    private fun changeUiByLightState(isLight: Boolean) {
        // The mask covers the controls while the light is off.
        if (isLight) {
            binding.lightOffMask.setVisibility(View.GONE)
        } else {
            binding.lightOffMask.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 设置控制按钮
     */
    private fun initControlButton() {
        binding.brightnessAdd.setOnClickListener {
            // Steps by one and ignores out-of-range results. For example, at 100 the plus button
            // computes 101 and nothing changes. The seek bar is moved by hand because progress set
            // from code reports fromUser as false.
            val temp = viewModel.mBrightness.get()!! as Int + 1
            if (temp in 0..100) {
                binding.sbBrightness.progress = temp
                viewModel.setBrightness(temp)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }

        binding.brightnessSub.setOnClickListener {
            val temp = viewModel.mBrightness.get()!! as Int - 1
            if (temp in 0..100) {
                binding.sbBrightness.progress = temp
                viewModel.setBrightness(temp)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }

        binding.decimalBrightnessAdd.setOnClickListener {
            // Brightness is combined into tenths. For example, 45 and decimal 7 give 457; plus
            // gives 458, which is stored as setDecimalBrightness(45, 8). Minus from 450 gives 449,
            // stored as (44, 9). Values outside 0..1000 are ignored.
            val temp =
                (viewModel.mBrightness.get()!! as kotlin.Int * 10 + viewModel.mDecimalBrightness.get()!! as kotlin.Int + 1)
            if (temp in 0..1000) {
                binding.sbDecimalBrightness.progress = temp
                viewModel.setDecimalBrightness(temp / 10, temp % 10)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }

        binding.decimalBrightnessSub.setOnClickListener {
            val temp =
                (viewModel.mBrightness.get()!! as kotlin.Int * 10 + viewModel.mDecimalBrightness.get()!! as kotlin.Int - 1)
            if (temp in 0..1000) {
                binding.sbDecimalBrightness.progress = temp
                viewModel.setDecimalBrightness(temp / 10, temp % 10)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding.colorCoordinateView.colorListener = object : ColorCoordinateView.ColorListener {
            // When the finger lifts, the final X_NUM and Y_NUM are written to the view model, then
            // after 50 ms the send is armed and requested. The coroutine is tied to
            // lifecycleScope, so it is dropped if the lifecycle ends first.
            override fun getUp() {
                isUpSendData = 0
                viewModel.setXCoordiante(X_NUM)
                viewModel.setYCoordiante(Y_NUM)
                lifecycleScope.launch {
                    delay(50)
                    ClickUtils.canClick = true
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun getMove() {}
            // Restarts the ClickUtils timer at touch start, in the same way the seek bars do in
            // onStartTrackingTouch.
            override fun getDown() {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            // Runs during dragging and keeps the shared coordinates and the view model's color in
            // step with the marker. The device is reached only through refreshLight's UPDATE_UI,
            // which the canClick gate filters.
            override fun onColorChanged(color: Int, colorX: Float, colorY: Float) {
                X_NUM = colorX
                Y_NUM = colorY
                viewModel.setXCoordiante(colorX)
                viewModel.setYCoordiante(colorY)
                viewModel.setCurrentColor(binding.colorCoordinateView.getCurrentColor())
                refreshLight(color)
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // initView is called from every onFragmentResume, so key listeners, the keyboard watcher,
        // filters and touch listeners are set again on each resume.
        methodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enter hides the soft keyboard, which triggers the keyboard-hide commit below. Returning
        // false leaves the key event to the EditText's normal handling.
        binding.tvCoordinateX.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (methodManager!!.isActive) {
                    methodManager!!.hideSoftInputFromWindow(binding.tvCoordinateX.applicationWindowToken, 0)
                }
            }
            false
        }
        binding.tvCoordinateY.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (methodManager!!.isActive) {
                    methodManager!!.hideSoftInputFromWindow(binding.tvCoordinateY.applicationWindowToken, 0)
                }
            }
            false
        }
        // On hide, the edited field's text is parsed and right-padded with zeros to six
        // characters. For example, "0.31" becomes X_NUM 0.31, then "0.3100" after two loop passes.
        // EditText.setText is used here rather than the helper, so the watcher stays attached and
        // processValue sees the six-character text and runs the clamp-and-send path.
        KeyboardWatcher.get().init(context, requireActivity().window.decorView) { isVisible: Boolean, height: Int ->
            if (isVisible) {
                Log.e(TAG, "键盘显示了！高度差：$height")
            } else {
                if (xType) {
                    xType = false
                    binding.tvCoordinateX.isCursorVisible = false
                    if (binding.tvCoordinateX.text.toString().isNotEmpty()) {
                        X_NUM = binding.tvCoordinateX.text.toString().toFloat()
                        var tempX = X_NUM.toString()
                        for (i in 0..<6 - tempX.length) tempX = "${tempX}0"
                        binding.tvCoordinateX.setText(tempX)
                        ClickUtils.canClick = true
                    }
                }
                if (yType) {
                    yType = false
                    binding.tvCoordinateY.isCursorVisible = false
                    if (binding.tvCoordinateY.text.toString().isNotEmpty()) {
                        Y_NUM = binding.tvCoordinateY.text.toString().toFloat()
                        var tempY = Y_NUM.toString()
                        for (i in 0..<6 - tempY.length) tempY = "${tempY}0"
                        binding.tvCoordinateY.setText(tempY)
                        ClickUtils.canClick = true
                    }
                }
            }
        }
        // The six-character cap matches the "0.xxxx" width that the padding loops produce and the
        // length threshold in processValue.
        binding.tvCoordinateX.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
        binding.tvCoordinateY.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
        setOnClickListener()
        updateDeviceParametersData()
    }

    /**
     * 处理x、y的值
     * @param text       需要设置X或者Y值的控件
     * @param chars      来自TextWatcher里面的s
     * @param watcher    需要添加/移除的监听
     * @param isCheckX   是否在检查X
     */
    private fun processValue(
        text: EditText,
        chars: CharSequence,
        watcher: TextWatcher,
        isCheckX: Boolean
    ) {
        // Below two characters, the field is reset to "0." so the prefix stays; for example,
        // deleting down to "0" gives "0.". From two to five characters, the partial value is only
        // stored; for example, "0.31" sets X_NUM to 0.31 with no check and no send. At six or
        // more, the edited value and the other stored axis are passed to
        // checkAndReturnFixedColorXY, with the flag naming the typed axis. Index 0 of the result
        // is the new x and index 1 the new y; both fields are rewritten padded, and a marker move
        // and a send are requested.
        if (chars.length < 2) {
            setText(text, watcher, "0.")
        } else if (chars.length >= 6) {
            val returnXY = if (isCheckX)
                binding.colorCoordinateView.checkAndReturnFixedColorXY(chars.toString().toFloat(), Y_NUM, true)
            else
                binding.colorCoordinateView.checkAndReturnFixedColorXY(X_NUM, chars.toString().toFloat(), false)
            X_NUM = returnXY[0]
            Y_NUM = returnXY[1]
            viewModel.setXCoordiante(X_NUM)
            viewModel.setYCoordiante(Y_NUM)

            var tempX = X_NUM.toString()
            for (i in 0..<6 - tempX.length) tempX = "${tempX}0"
            // Both fields are rewritten because checkAndReturnFixedColorXY returns both
            // coordinates, so the untyped axis can change as well.
            setText(binding.tvCoordinateX, value1TextWatcher, "$tempX")

            var tempY = Y_NUM.toString()
            for (i in 0..<6 - tempY.length) tempY = "${tempY}0"
            setText(binding.tvCoordinateY, value2TextWatcher, "$tempY")
            isNeedUpXYPoint = true
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        } else {
            if (isCheckX) {
                X_NUM = chars.toString().toFloat()
            } else {
                Y_NUM = chars.toString().toFloat()
            }
        }
    }

    /**
     * 刷新灯光
     *
     * @param color 颜色RGB
     */
    private fun refreshLight(color: Int) {
        // Flips isInit to false on the first call only. Every later call asks the handler for a
        // send, which still needs canClick to be true.
        if (isInit) {
            isInit = !isInit
            return
        }
        mUiHandler.sendEmptyMessage(UPDATE_UI)
    }

    /**
     * 保存收藏
     *
     * @param groupName 收藏名
     */
    private fun saveEffect(groupName: String) {
        // Without a selected device nothing is saved. Otherwise an Effect of type 30 is built from
        // the current bean, with fanMode copied from the current device or 0 when there is none.
        if (viewModel.currentSelectDevices.isEmpty()) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentDataBean().toString())
            return
        }
        val lightEffect = Effect()

        lightEffect.setCollectName(groupName)
        lightEffect.setUserEmail(App.getInstance().user.getEmail())
        lightEffect.setType(30)
        lightEffect.setDataTime(System.currentTimeMillis())

        val bean = viewModel.getCurrentDataBean()

        val currentDev = RgbMainContrlFragment.currentDev
        bean.fanMode = if (currentDev != null) {
            currentDev.fanMode
        } else {
            0
        }

        // Splits the packed color into channels. For example, 0x12AB34 gives r 0x12 = 18, g 0xAB =
        // 171 and b 0x34 = 52.
        val r = (bean.color and 0xff0000) shr 16
        val g = (bean.color and 0xff00) shr 8
        val b = bean.color and 0xff

        bean.r = r
        bean.g = g
        bean.b = b

        val effect = BeanJsonConverter.convertCCDBeanToJson(bean)
        lightEffect.setEffectString(effect)


        lightEffect.setTopTime(System.currentTimeMillis())
        lightEffect.save()

        LogUtils.e("保存lightEffect")
    }

    /**
     * 保存模式
     *
     * @param favoritesName 模式名
     */
    private fun saveFavorites(favoritesName: String) {
        // Joins each selected device's MAC and nickname with commas, then removes the trailing
        // comma. For example, "AA,BB," becomes "AA,BB". The empty check above ensures at least one
        // comma exists, so the delete range is valid.
        if (viewModel.currentSelectDevices.isEmpty() || viewModel.getCurrentDataBean() == null) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentDataBean())
            return
        }
        val lightFavorites = UserLightFavorites()
        lightFavorites.setCollectName(favoritesName)
        lightFavorites.setUserEmail(App.getInstance().user.getEmail())
        val macSb = StringBuilder()
        val nameSb = StringBuilder()
        for (bleDevice in viewModel.currentSelectDevices) {
            macSb.append(bleDevice.getMac()).append(",")
            nameSb.append(bleDevice.getNickName()).append(",")
        }
        macSb.delete(macSb.length - 1, macSb.length)
        nameSb.delete(nameSb.length - 1, nameSb.length)
        lightFavorites.setDevicesMac(macSb.toString())
        lightFavorites.setDevicesName(nameSb.toString())
        lightFavorites.setType(30)
        lightFavorites.countGroupType()
        lightFavorites.setDataTime(System.currentTimeMillis())

        val bean = viewModel.getCurrentDataBean()

        val currentDev = RgbMainContrlFragment.currentDev
        bean.fanMode = if (currentDev != null) {
            currentDev.fanMode
        } else {
            0
        }


        // Same channel split as in saveEffect, for example 0x12AB34 to 18, 171 and 52.
        val r = (bean.color and 0xff0000) shr 16
        val g = (bean.color and 0xff00) shr 8
        val b = bean.color and 0xff

        bean.r = r
        bean.g = g
        bean.b = b

        lightFavorites.setFavoriteString(BeanJsonConverter.convertCCDBeanToJson(bean))
        lightFavorites.setTopTime(System.currentTimeMillis())

        lightFavorites.save()

        LogUtils.e("保存lightFavorites")
    }

    /**
     * 设置数据到MCU
     */
    private fun setDataToMcu() {
        // Every send in this class goes through this call: the handler path, scene switches and
        // the keyboard-driven commits that reach UPDATE_UI.
        viewModel?.sendData()
    }

    /**
     * 设置点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListener() {
        // ACTION_DOWN marks the field for commit on keyboard hide and shows the cursor. ACTION_UP
        // selects all text so new typing replaces the old value. Returning false lets the EditText
        // still take focus and open the keyboard.
        binding.tvCoordinateX.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xType = true
                    binding.tvCoordinateX.isCursorVisible = true
                }

                MotionEvent.ACTION_UP -> {
                    binding.tvCoordinateX.setSelectAllOnFocus(true)
                    binding.tvCoordinateX.selectAll()
                }
            }
            false
        }
        binding.tvCoordinateY.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    yType = true
                    binding.tvCoordinateY.isCursorVisible = true
                }

                MotionEvent.ACTION_UP -> {
                    binding.tvCoordinateY.setSelectAllOnFocus(true)
                    binding.tvCoordinateY.selectAll()
                }
            }
            false
        }
    }

    /**
     * 设置要显示的文本
     * @param text         需要设置文本的控件
     * @param textWatcher  需要添加/移除的监听
     * @param setString    需要设置的文本
     */
    private fun setText(text: EditText, textWatcher: TextWatcher, setString: String) {
        // Detaching the watcher stops text set from code from re-entering processValue. For
        // six-character text, that would check, rewrite both fields and send again. The cursor is
        // moved to the end of the new text.
        text.removeTextChangedListener(textWatcher)
        text.setText(setString)
        text.setSelection(setString.length)
        text.addTextChangedListener(textWatcher)
    }

    /**
     * mParametersData must have at least seven bytes, because index 6 is read; shorter or null
     * data leaves the current values unchanged.
     */
    private fun updateDeviceParametersData() {
        val getParametersData = mParametersData
        if (getParametersData != null && getParametersData.size > 6) {
            // Byte 1 is the whole brightness and byte 6 the decimal digit. Bytes 2 to 3 and 4 to 5
            // are read as ints in ten-thousandths, e.g. 3127 becomes 0.3127 and 312 becomes 0.0312.
            viewModel.setDecimalBrightness(getParametersData[1].toInt(), getParametersData[6].toInt())
            X_NUM = ByteArrayUtils.byte2Array2IntStartBySmall(getParametersData, 2) / 10000f
            Y_NUM = ByteArrayUtils.byte2Array2IntStartBySmall(getParametersData, 4) / 10000f
            updateUi()
        }
    }

    /**
     * 刷新UI
     */
    private fun updateUi() {
        // Pads each coordinate to six characters. For example, 0.33f prints as "0.33" and becomes
        // "0.3300". A string already six or more characters long gives an empty loop range and is
        // written as is.
        var tempX = X_NUM.toString()
        for (i in 0..<6 - tempX.length) tempX = "${tempX}0"
        setText(binding.tvCoordinateX, value1TextWatcher, "$tempX")
        binding.tvCoordinateX.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)

        var tempY = Y_NUM.toString()
        for (i in 0..<6 - tempY.length) tempY = "${tempY}0"
        setText(binding.tvCoordinateY, value2TextWatcher, "$tempY")
        binding.tvCoordinateY.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        // The marker is moved only after a typed value passed processValue's check, and only once
        // per flag.
        if (isNeedUpXYPoint) {
            isNeedUpXYPoint = false
            binding.colorCoordinateView.setColorXY(X_NUM, Y_NUM)
        }
    }

    /**
     * 收藏保存时获取色彩坐标模式第一场景的数据
     *
     * @return 属性参数数据
     */
    val colorCoordinateDataBeanOne: ColorCoordinateDataBean?
        get() = viewModel?.getColorCoordinateDataBeanOne()

    /**
     * 收藏保存时获取色彩坐标模式第二场景的数据
     *
     * @return 属性参数数据
     */
    val colorCoordinateDataBeanTwo: ColorCoordinateDataBean?
        get() = viewModel?.getColorCoordinateDataBeanTwo()

    /**
     * Returns the view model's current bean, the same bean the favorite-save methods read.
     */
    val xYData: ColorCoordinateDataBean
        get() = viewModel.getCurrentDataBean()

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_color_coordinate
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Without arguments, the view model keeps its defaults and the coordinates stay at the field
     * initial values. With arguments, the device list and both scene beans are dereferenced with
     * !!, so each must be present.
     */
    override fun initData() {
        super.initData()
        mFormat.roundingMode = RoundingMode.FLOOR
        val extras = arguments
        // A parent of any other type makes this cast throw. A null parent passes here, but
        // mainFragment!! below then fails whenever arguments exist.
        viewModel.setMainFragment(parentFragment as RgbMainContrlFragment?)
        if (extras != null) {
            viewModel.setGroup(
                extras.getBoolean(
                    "BUNDLE_KEY_IS_GROUP",
                    false
                )
            )
            // isUnit1000 is decided from the group configuration or from the single device's
            // intType equalling 1. It chooses between the whole-number brightness layout and the
            // tenths layout.
            if (viewModel.isGroup) {
                viewModel.setUnit1000(DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment!!.groupId))
            } else {
                val intType =
                    DeviceConfigHelper.intType(viewModel.mainFragment!!.deviceMac)
                viewModel.setUnit1000(intType == 1)
            }
            if (viewModel.isUnit1000) {
                binding.brightnessLayout.setVisibility(View.GONE)
                binding.decimalBrightnessLayout.setVisibility(View.VISIBLE)
            } else {
                binding.brightnessLayout.setVisibility(View.VISIBLE)
                binding.decimalBrightnessLayout.setVisibility(View.GONE)
            }

            val currentDevices = extras.getParcelableArrayList<BleDevice>(
                "BUNDLE_KEY_CURRENT_DEVICES"
            )!!
            viewModel.setCurrentSelectDevices(currentDevices)
            viewModel.setCurrentCH(
                extras.getInt(
                    "BUNDLE_KEY_CURRENT_CH",
                    -1
                )
            )
            viewModel.setColorCoordinateDataBeanOne(
                extras.getParcelable<Parcelable>(
                    "BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE"
                )!! as ColorCoordinateDataBean
            )
            viewModel.setColorCoordinateDataBeanTwo(
                extras.getParcelable<Parcelable>(
                    "BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO"
                )!! as ColorCoordinateDataBean
            )
            // Scene type 2 loads scene two; a missing key defaults to 1 and loads scene one.
            if (extras.getInt("BUNDLE_KEY_SCENE_TYPE", 1) == 2) {
                viewModel.initSceneTwo()
            } else {
                viewModel.initSceneOne()
            }
            X_NUM = viewModel.mXCoordinate.get()!!.toFloat()
            Y_NUM = viewModel.mYCoordinate.get()!!.toFloat()
        }
        // The watchers are attached only after the coordinates are loaded.
        binding.tvCoordinateX.addTextChangedListener(value1TextWatcher)
        binding.tvCoordinateY.addTextChangedListener(value2TextWatcher)
        initListener()
        // View.post defers placing the marker until the current initialization pass has finished
        // on the UI thread.
        binding.sbBrightness.post { binding.colorCoordinateView.setColorXY(X_NUM, Y_NUM) }
    }

    /**
     * Applies a saved favorite. Brightness goes through the decimal or whole setter to match the
     * unit mode; the send is armed and requested after 500 ms, and the marker is moved
     * immediately.
     */
    fun initFavData(bean: ColorCoordinateDataBean) {
        if (viewModel != null) {
            if (viewModel.isUnit1000) {
                viewModel.setDecimalBrightness(bean.brightness, bean.decimalBrightness)
            } else {
                viewModel.setBrightness(bean.brightness)
            }
            viewModel.setXCoordiante(bean.xCoordinate)
            viewModel.setYCoordiante(bean.yCoordinate)
            viewModel.setCurrentColor(binding.colorCoordinateView.getCurrentColor())
            mUiHandler.postDelayed({
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(
                    UPDATE_UI
                )
            }, 500)
            binding.colorCoordinateView.setColorXY(bean.xCoordinate, bean.yCoordinate)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Drag changes from the user update the view model and post UPDATE_UI; the send itself
        // depends on the canClick gate.
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setBrightness(progress)
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        })
        // Progress is in tenths; for example, 457 becomes setDecimalBrightness(45, 7).
        binding.sbDecimalBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setDecimalBrightness(progress / 10, progress % 10)
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        })
        initControlButton()
    }

    /**
     * visible and isFragmentResume are set before initView and updateUi, so messages posted during
     * setup pass the handler's visibility check. The light-off mask follows the current device's
     * power state, or, in group mode, the power state of the group at groupHeaderPosition in
     * currentGroupList.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        visible = true
        isFragmentResume = true
        initView()
        RgbMainContrlViewModel.setOnNotify(this)
        updateUi()

        if (!viewModel.isGroup) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null) {
                changeUiByLightState(currentDev.isSwitchPower)
            }
        } else {
            val ft = App.getInstance().currentGroupList
                .get(
                    RgbMainContrlFragment.groupHeaderPosition
                )
            if (ft != null) {
                changeUiByLightState(
                    DataSyncUtils2.getGroupLightPowerState(
                        ft.groupId
                    )
                )
            }
        }
    }

    /**
     * After this, queued UPDATE_UI messages are dropped by the visible check.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        ClickUtils.cancelTimer()
    }

    /**
     * Becoming visible after a resume arms a send and requests it after 200 ms.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume) {
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessageDelayed(
                UPDATE_UI,
                200L
            )
        }
    }

    /**
     * Switch changes only update the mask while the page is visible.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        if (visible) {
            changeUiByLightState(isOpen)
        }
    }

    override fun onNotifyCallback() {}
    override fun onNotifyDate(data: ByteArray?) {}

    /**
     * Loads the selected scene's coordinates from the view model into the shared fields and moves
     * the marker. While visible, it sends directly through setDataToMcu instead of through the
     * handler.
     */
    override fun onEffectBtnOne() {
        if (viewModel != null) {
            viewModel.changeToSceneOne()
            X_NUM = viewModel.mXCoordinate.get()!!.toFloat()
            Y_NUM = viewModel.mYCoordinate.get()!!.toFloat()
            binding.colorCoordinateView.setColorXY(X_NUM, Y_NUM)
        }
        if (visible) {
            ClickUtils.canClick = true
            setDataToMcu()
        }
    }

    /**
     * Mirror of onEffectBtnOne for scene two.
     */
    override fun onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.changeToSceneTwo()
            X_NUM = viewModel.mXCoordinate.get()!!.toFloat()
            Y_NUM = viewModel.mYCoordinate.get()!!.toFloat()
            binding.colorCoordinateView.setColorXY(X_NUM, Y_NUM)
        }
        if (visible) {
            ClickUtils.canClick = true
            setDataToMcu()
        }
    }

    /**
     * While visible, saves an Effect under a name that DataSyncUtils2 derives from type 30, then a
     * favorite under a name derived from groupName.
     */
    override fun onFavoriteBtnClick(groupName: String?) {
        if (visible) {
            var tempName = DataSyncUtils2.getEffectUsefulName(
                DataSyncUtils2.getEffectUsefulName(
                    30
                )
            )
            saveEffect(tempName)
            tempName = DataSyncUtils2.getFavUsefulName(groupName)
            saveFavorites(tempName)
        }
    }

    /**
     * Message codes that mUiHandler dispatches on.
     */
    companion object {
        private const val TAG = "TAG_ColorCoordinateFragment"
        private const val UPDATE_UI = 10000
        private const val UPDATE_FIRST_UI = 10003
    }
}
