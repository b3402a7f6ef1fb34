/*
 * Lets the user sample a colour from the back camera and then fine-tune it as a hue in degrees, a
 * saturation percent and a level split into a whole percent (INT_NUM) and a tenths digit
 * (INT_UNIT_NUM), sending each change to the selected lights over BLE. Camera frames arrive
 * through onColorSelected, which updates mSelectedColor and the hue and saturation fields. Buttons
 * and seek bars change those same fields and then post a message to mUiHandler, which both writes
 * the values to the devices (setDataToMcu) and redraws (updateUi). Visibility (ISVISIADLE) and
 * ClickUtils.canClick gate most of this flow. Two HsvDataBean slots hold alternate scenes, and the
 * current values can be stored as an effect or a favourite.
 */
package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.AppLog
import unnamed.BeanJsonConverter
import unnamed.BleCommander
import unnamed.BleDeviceUtils
import unnamed.CameraUtils
import unnamed.ClickUtils
import unnamed.ColorConverter
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2
import unnamed.DeviceConfigHelper
import unnamed.EffectSwitchListener
import unnamed.FragmentCameraColorPickerBinding
import unnamed.PermissionConfig
import unnamed.PermissionHelper
import androidx.core.app.ActivityCompat as PermissionRequester
import unnamed.UserLightFavorites
import unnamed.Effect

/**
 * The fragment is its preview's colour listener, an effect-switch listener and a notify target of
 * the main control view model. State lives in plain fields that are read and written on the main
 * thread by listeners and by handler messages.
 */
class CameraColorPickerFragment : LazyLoadingFragment<FragmentCameraColorPickerBinding, FragmentCameraColorPickerViewModel>(), CameraColorPickerPreview.OnColorSelectedListener, EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private val TAG = "CameraColorPickerFragment"
    private var isGroup = false
    private var isPicker = false
    private val REQUEST_CAMERA = 100

    var mPreviewParams: FrameLayout.LayoutParams? = null

    var mCameraPreview: CameraColorPickerPreview? = null

    var camera: Camera? = null

    /**
     * When true, the level is shown with one decimal (50.5%) and historyRow replaces presetRow in
     * picker mode.
     */
    private var isUnit1000 = false
    private var mSelectedColor = 0

    /**
     * Whole-percent part of the level, shown by hueLabel and hueSeekBar. It starts at 50 and the
     * buttons keep it within 0..100.
     */
    private var INT_NUM = 50
    /**
     * Tenths digit of the level. Together with INT_NUM it forms p = INT_NUM * 10 + INT_UNIT_NUM,
     * which runs from 0 to 1000, so 50 and 3 stand for 50.3%.
     */
    private var INT_UNIT_NUM = 0
    /**
     * Hue in degrees, shown with a ° sign and held on brightnessSeekBar.
     */
    private var HUE_NUM = 0
    /**
     * Saturation percent, held on alphaSeekBar.
     */
    private var SAT_NUM = 0
    /**
     * What codes for mUiHandler: UPDAT_UI sends to the devices and redraws, UPDAT_SEEKBAR_UI
     * re-derives hue and saturation from mSelectedColor, and UPDAT_SEEKBAR_VISIBLE_UI switches
     * between the camera layout and the picker layout.
     */
    private val UPDAT_UI = 10000
    private val UPDAT_SEEKBAR_UI = 10001
    private val UPDAT_SEEKBAR_VISIBLE_UI = 10002

    private var isGroupGone = false
    /**
     * Devices the values are sent to and saved with; initDevices replaces this list by reference.
     */
    private var mCurrentSelcetDevices = ArrayList<BleDevice>()


    /**
     * Tracks which of the two scene slots is active. The slot that is not active keeps the values
     * from when the user last left it.
     */
    private var SCENE_ONE = true
    private var dataOne = HsvDataBean()
    private var dataTwo = HsvDataBean()

    private val UPDAT_UI_STATUS = 10003
    /**
     * Last on/off state from onSwitchClick; UPDAT_UI_STATUS applies it through setState.
     */
    private var isControl = true

    private var visiable = false
    /**
     * Set from setUserVisibleHint. Permission requests, scene switching, saving and UPDAT_UI sends
     * all check it.
     */
    private var ISVISIADLE = false

    /**
     * Returns the live slot object, not a copy, so the caller sees later swaps in onEffectBtnOne
     * and onEffectBtnTwo.
     */
    public fun getDataBeanOne(): HsvDataBean {
        return dataOne
    }

    public fun getDataBeanTwo(): HsvDataBean {
        return dataTwo
    }

    /**
     * Converts the slot's current contents each time it is called.
     */
    public fun getHSIJsonOne(): HSIJson {
        return FavEffectStringUtil.convertToHSIJson(dataOne)
    }

    public fun getHSIJsonTwo(): HSIJson {
        return FavEffectStringUtil.convertToHSIJson(dataTwo)
    }

    /**
     * Opens the camera whose id equals CAMERA_FACING_BACK. Any exception is printed and turned
     * into null, and initCamera skips all preview setup when it gets null.
     */
    fun getCameraInstance(): Camera? {
        return try {
            Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK) // attempt to get a Camera instance
        } catch (e: Exception) {
            e.printStackTrace()
            null // 摄像头不可用
        }
    }

    /**
     * Runs on every onFragmentResume, so each resume installs fresh click and seek-bar listeners
     * in place of the earlier ones.
     */
    @SuppressLint("NewApi")
    private fun initListener() {
        // Only while the fragment is visible, the brightness bar's track is replaced by the
        // control_hues drawable: 9dp tall, centred vertically, with 9dp of right padding.
        if (isVisible()) {
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(resources.getDrawable(R.drawable.control_hues,null)))
            layerDrawable.setLayerHeight(0, DensityUtils2.dp2px(9f))
            layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            layerDrawable.setPadding(0, 0, DensityUtils2.dp2px(9f), 0)
            binding!!.brightnessSeekBar.setProgressDrawable(layerDrawable)
        }

        // The hex label toggles between camera mode (tag "pick") and picker mode (tag "cancel").
        // Before the toggle, it rewrites hueLabel and hueSeekBar from the current level.
        binding!!.hexLabel.setOnClickListener { view ->
            binding!!.hueLabel.setText("${INT_NUM}.${INT_UNIT_NUM}%")
            binding!!.hueSeekBar.setProgress(INT_NUM);
            val tag = view.getTag().toString()
            // The permission request and the mode change happen only while visible. With all
            // permissions granted, "pick" enters picker mode and any other tag goes back to the
            // camera.
            if (ISVISIADLE) {
                PermissionHelper.init(getActivity())
                    .permissions(
                        *PermissionConfig.permissions
                    )
                    .request { allGranted, _, _ ->
                        PermissionConfig.grantResults.add(allGranted)
                        PermissionConfig.granted = allGranted
                        if (allGranted) {
                            if (("pick" == tag)) {
                                isPicker = true
                                view.setTag("cancel")
                                // processPickColor releases the camera, so the colour in
                                // mSelectedColor is the one kept. canClick is set first so the
                                // UPDAT_UI that follows actually sends it.
                                processPickColor()
                                ClickUtils.canClick = true
                                mUiHandler.sendEmptyMessage(UPDAT_UI)
                            } else {
                                isPicker = false
                                view.setTag("pick")
                                if (ISVISIADLE) {
                                    startCameraColorPick()
                                }
                            }
                        } else {
                            // When any permission is refused, nothing switches; PermissionConfig
                            // handles the denial.
                            PermissionConfig.checkPermission(getActivity(), PermissionConfig.permissions, UPDAT_UI)
                        }
                    }
            }

            // Posted whether or not the permission branch ran. setSeekBarVisible reads isPicker,
            // so it shows whichever mode isPicker holds when the message is handled.
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
        }

        // Adds one whole percent while INT_NUM is 0..99 and leaves the tenths digit as it is. At
        // 100 canClick is not set here, so the UPDAT_UI only acts if canClick was already true.
        binding!!.backButton.setOnClickListener { view ->
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM++
                ClickUtils.canClick = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }

        // Takes away one whole percent while INT_NUM is 1..100, so it never goes below 0.
        binding!!.undoButton.setOnClickListener { view ->
            if (INT_NUM in 1..100) {
                INT_NUM--
                ClickUtils.canClick = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }

        // Steps the combined level up by 0.1 through p. For example, 49 and 9 gives p = 500, which
        // becomes INT_NUM 50 and INT_UNIT_NUM 0. Nothing happens once p reaches 1000.
        binding!!.resetButton.setOnClickListener { view ->
            if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                val p = INT_NUM * 10 + INT_UNIT_NUM + 1
                INT_UNIT_NUM = p % 10
                INT_NUM = p / 10
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }

        // Steps the combined level down by 0.1. For example, 50 and 0 gives p = 499, which becomes
        // 49 and 9. Nothing happens at p = 0.
        binding!!.redoButton.setOnClickListener { view ->
            if (INT_NUM * 10 + INT_UNIT_NUM >= 1 && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                val p = INT_NUM * 10 + INT_UNIT_NUM - 1
                INT_UNIT_NUM = p % 10
                INT_NUM = p / 10
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }

        // Adds one degree to the hue, but only inside the window [minValue, maxValue) that
        // convertColorToHSV sets to the picked hue ±10. For example, with a picked hue of 200 the
        // window is 190..210, and presses stop at 210. The colour is rebuilt at full value (100).
        binding!!.pickButton.setOnClickListener { view ->
            if (viewModel.minValue.get()!! <= HUE_NUM && HUE_NUM < viewModel.maxValue.get()!!) {
                HUE_NUM++
                mSelectedColor = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }

        // Takes away one degree inside (minValue, maxValue], so the lower edge of the window is
        // the floor.
        binding!!.eyedropperButton.setOnClickListener { view ->
            if (viewModel.minValue.get()!! < HUE_NUM && HUE_NUM <= viewModel.maxValue.get()!!) {
                HUE_NUM--
                mSelectedColor = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }

        // Adds one percent of saturation inside the saturation window [minValueSat, maxValueSat).
        // The window is set the same way as the hue window, ±10 clamped to 0..100.
        binding!!.saveButton.setOnClickListener { view ->
            if (viewModel.minValueSat.get()!! <= SAT_NUM && SAT_NUM < viewModel.maxValueSat.get()!!) {
                SAT_NUM++
                val LIGHT = SAT_NUM
                ClickUtils.canClick = true
                mSelectedColor = ColorTemperature.HSVToColor(HUE_NUM, LIGHT, 100)
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        // Takes away one percent of saturation inside (minValueSat, maxValueSat] and rebuilds the
        // colour.
        binding!!.moreButton.setOnClickListener { view ->
            if (viewModel.minValueSat.get()!! < SAT_NUM && SAT_NUM <= viewModel.maxValueSat.get()!!) {
                SAT_NUM--
                val LIGHT = SAT_NUM
                mSelectedColor = ColorTemperature.HSVToColor(HUE_NUM, LIGHT, 100)
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }

        initSeekBarChangeListener()
    }


    /**
     * Each bar writes its field only when fromUser is true, so setProgress calls from updateUi do
     * not feed back into the fields.
     */
    private fun initSeekBarChangeListener() {
        // hueSeekBar holds the whole percent, so dragging it resets the tenths digit to 0.
        binding!!.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    INT_NUM = progress
                    INT_UNIT_NUM = 0
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            // While a bar is dragged, the handler acts on UPDAT_UI only when ClickUtils.canClick
            // is true and clears it after each send, so sends during a drag are throttled.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            // Releasing any bar stops the timer and forces canClick true, so the final position is
            // always sent and drawn.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })


        // This bar works in tenths (0..1000). For example, progress 537 becomes INT_NUM 53 and
        // INT_UNIT_NUM 7.
        binding!!.saturationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    INT_UNIT_NUM = progress % 10
                    INT_NUM = progress / 10
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })

        // brightnessSeekBar holds the hue in degrees. mSelectedColor is not recomputed from it.
        binding!!.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    HUE_NUM = progress
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        // alphaSeekBar holds the saturation percent.
        binding!!.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    SAT_NUM = progress
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
    }

    /**
     * Must be called before sending or saving. With an empty device list, saveFavorites and
     * saveEffect return early and setDataToMcu has no device to write to.
     */
    fun initDevices(isGroup: Boolean, isGroupGone: Boolean, mCurrentSelcetDevices: ArrayList<BleDevice>) {
        this.isGroup = isGroup
        this.isGroupGone = isGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    /**
     * Enters picker mode. It releases the camera, hides the camera-mode tools, shows the H/S
     * buttons and the colour swatch (divider), and relabels the toggle to the retry text.
     */
    private fun processPickColor() {
        destroyCamera()
        binding!!.toolRow.setVisibility(View.GONE)
        binding!!.copyButton.setVisibility(View.GONE)
        binding!!.pasteButton.setVisibility(View.GONE)
        binding!!.removeButton.setVisibility(View.INVISIBLE)
        binding!!.addButton.setVisibility(View.INVISIBLE)
        binding!!.applyButton.setVisibility(View.VISIBLE)
        binding!!.cancelButton.setVisibility(View.VISIBLE)
        binding!!.divider.setVisibility(View.VISIBLE)
        binding!!.hexLabel.setText(getString(R.string.common_retry))
    }

    /**
     * Restores the camera-mode layout, the same one as the non-picker branch of setSeekBarVisible.
     * The preview restarts only if the fragment is currently visible.
     */
    private fun startCameraColorPick() {
        binding!!.toolRow.setVisibility(View.VISIBLE)
        binding!!.copyButton.setVisibility(View.VISIBLE)
        binding!!.pasteButton.setVisibility(View.GONE)
        binding!!.removeButton.setVisibility(View.GONE)
        binding!!.addButton.setVisibility(View.VISIBLE)
        binding!!.applyButton.setVisibility(View.VISIBLE)
        binding!!.cancelButton.setVisibility(View.VISIBLE)
        binding!!.divider.setVisibility(View.INVISIBLE)
        binding!!.hexLabel.setText(getString(R.string.light_control_pick_color))
        if (isVisible()) {
            startCameraPreview()
        }
    }

    /**
     * Called by the preview for each sampled colour. The swatch buttons follow every call, while
     * the HSV labels are throttled through latestShowHSVParamTime.
     */
    override fun onColorSelected(r: Int, g: Int, b: Int) {
        mSelectedColor = Color.rgb(r, g, b)
        binding!!.addButton.delegate.setBackgroundColor(mSelectedColor)
        binding!!.copyButton.delegate.setBackgroundColor(mSelectedColor)

        // Both throttles share one timestamp, so at most one of the two blocks runs per call. For
        // example, 1200 ms after the last update, this block resets the timestamp and the 500 ms
        // block is skipped. When isPicker is false, this branch only resets the timestamp, so
        // labels update only on calls that land between 500 and 1000 ms after the last update.
        if (System.currentTimeMillis() - latestShowHSVParamTime > 1000) {
            latestShowHSVParamTime = System.currentTimeMillis()
            if (isPicker) {
                // rgbToHsv gives hue in degrees and saturation and value as fractions, so ×100
                // makes them percents. The local v holds saturation, not value.
                val hs3vs = ColorConverter.rgbToHsv(arrayListOf(r, g, b))
                val h = hs3vs.get(0).roundToInt()
                val v = (hs3vs.get(1) * 100).roundToInt()
                binding!!.cancelButton.setText("S:" + v + "%")
                binding!!.applyButton.setText("H:" + h + "\u00B0")
                HUE_NUM = hs3vs.get(0).roundToInt();
                SAT_NUM = (hs3vs.get(1) * 100).roundToInt();
                // Only picker mode takes the level from the sampled colour's value component.
                INT_NUM = (hs3vs.get(2) * 100).roundToInt();
                // UPDAT_SEEKBAR_UI runs convertColorToHSV, which re-derives hue and saturation
                // from mSelectedColor and moves the ±10 windows to the new colour.
                mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI)
            }
        }
        if (System.currentTimeMillis() - latestShowHSVParamTime > 500) {
            // 颜色取色后,取色面板中显示的数值
            latestShowHSVParamTime = System.currentTimeMillis()
            val hs3vs = ColorConverter.rgbToHsv(arrayListOf(r, g, b))

            val h = hs3vs.get(0).roundToInt()
            val v = (hs3vs.get(1) * 100).roundToInt()
            binding!!.cancelButton.setText("S:" + v + "%")
            binding!!.applyButton.setText("H:" + h + "\u00B0")
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI)
        }
    }

    /**
     * Scene switch: the live values are stored into slot two before slot one is loaded. Doing this
     * the other way round would lose the current values. The log text names button two, although
     * this is button one.
     */
    override fun onEffectBtnOne() {
        SCENE_ONE = true
        dataTwo.setINT_NUM(INT_NUM)
        dataTwo.setHUE_NUM(HUE_NUM)
        dataTwo.setSAT_NUM(SAT_NUM)
        dataTwo.setINT_NUM_1000(INT_UNIT_NUM)

        Log.e(TAG, "onEffectBn_Two click-->" + dataOne)
        INT_NUM = dataOne.getINT_NUM()
        HUE_NUM = dataOne.getHUE_NUM()
        SAT_NUM = dataOne.getSAT_NUM()
        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
        // While visible, a switch forces picker mode so the loaded values can be adjusted. It then
        // sets canClick so the loaded values are sent.
        if (ISVISIADLE) {
            if ("pick" == binding!!.hexLabel.getTag().toString()) {
                isPicker = true
                binding!!.hexLabel.setTag("cancel")
                processPickColor()
            }
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Mirror of onEffectBtnOne: the live values go into slot one and slot two is loaded.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        dataOne.setINT_NUM(INT_NUM)
        dataOne.setHUE_NUM(HUE_NUM)
        dataOne.setSAT_NUM(SAT_NUM)
        dataOne.setINT_NUM_1000(INT_UNIT_NUM)

        Log.e(TAG, "onEffectBn_Two click-->" + dataTwo)
        INT_NUM = dataTwo.getINT_NUM()
        HUE_NUM = dataTwo.getHUE_NUM()
        SAT_NUM = dataTwo.getSAT_NUM()
        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
        if (ISVISIADLE) {
            if ("pick" == binding!!.hexLabel.getTag().toString()) {
                isPicker = true
                binding!!.hexLabel.setTag("cancel")
                processPickColor()
            }
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
            ClickUtils.canClick = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Saves the current values as an effect and as a favourite; both do nothing without selected
     * devices. The effect name comes from getEffectUsefulName applied twice, starting from 18.
     */
    override fun onFavoriteBtnClick(s: String?) {
        if (ISVISIADLE) {
            val effectName = DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(18))
            saveEffect(effectName)
            val favName = DataSyncUtils2.getFavUsefulName(s)
            saveFavorites(favName)
        }
    }

    /**
     * Releases the camera and stops the click timer so nothing keeps sending while paused.
     */
    override fun onFragmentPause() {
        destroyCamera()
        ClickUtils.cancelTimer()
    }

    /**
     * The cast fails with an exception if the parent is another fragment type, and the !! below
     * fails if there is no parent. The unit mode comes from the group's config in group mode, and
     * otherwise from the device's int type (1 means tenths).
     */
    override fun onFragmentResume() {
        viewModel.mainFragment = getParentFragment() as RgbMainContrlFragment?
        initListener()
        if (isGroup) {
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
        } else {
            isUnit1000 = DeviceConfigHelper.intType(viewModel.mainFragment!!.deviceMac) == 1
        }
    }

    override fun onNotifyCallback() {
    }

    override fun onNotifyDate(notify: ByteArray?) {
    }

    /**
     * Routed through the handler so setState runs there and only while the fragment is visible.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        isControl = isOpen
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }

    /**
     * The pager calls this when the page changes. Hiding releases the camera; showing starts the
     * delayed preview.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisibleToUser)
        ISVISIADLE = isVisibleToUser
        if (!isVisibleToUser) {
            destroyCamera()
        } else {
            AppLog.e("camera------>10")
            startCameraPreview()
        }
    }

    /**
     * Always leaves picker mode. Pending starts are cancelled first, so repeated calls within 500
     * ms open the camera only once. The layout update is posted after 200 ms, so the camera layout
     * appears before the camera itself.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun startCameraPreview() {
        isPicker = false
        LogUtils.e("camera------>9")
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed({
            // Without camera permission it only asks for it with REQUEST_CAMERA, and no camera is
            // opened in that pass.
            if (!(ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                PermissionRequester.requestPermissions(requireActivity(), arrayOf<String>(Manifest.permission.CAMERA), REQUEST_CAMERA);
            } else {
                LogUtils.e("camera------>8")
                initCamera();
            }
        }, 500)
        mUiHandler.sendEmptyMessageDelayed(UPDAT_SEEKBAR_VISIBLE_UI, 200)
    }

    /**
     * Paired with onResume so the camera is held only while the fragment is both resumed and the
     * visible page.
     */
    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause------>" + ISVISIADLE)
        if (ISVISIADLE) {
            destroyCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ISVISIADLE) {
            startCameraPreview()
        }
    }

    /**
     * Releases any open camera first, because Camera allows one open instance. Setup is posted to
     * previewFrame so its width and height are measured before the preview size is chosen.
     */
    private fun initCamera() {
        LogUtils.e("camera------>6")
        if (camera != null) {
            LogUtils.e("camera------>3")
            destroyCamera()
        }
        if (binding!!.previewFrame != null) {
            binding!!.previewFrame.post {
                LogUtils.e("camera------>4")
                // lifecycleScope launches on the main dispatcher, so the camera opens on the main
                // thread and the launch is tied to the fragment's lifecycle.
                lifecycleScope.launch {
                    val openedCamera = getCameraInstance()
                    if (openedCamera != null) {
                        LogUtils.e("camera------>5")
                        camera = openedCamera
                        // 获取相机可用支持的预览尺寸
                        val cameraParams = openedCamera.parameters
                        // Get camera supported preview sizes
                        val previewSizes = cameraParams.supportedPreviewSizes
                        // Find the best-fit height and width for the camera preview
                        val previewSize = CameraUtils.getBestPreviewSize(previewSizes,
                            binding!!.previewFrame.width,
                            binding!!.previewFrame.height,
                            true)
                        // Set the camera preview size
                        cameraParams.setPreviewSize(previewSize.width, previewSize.height)
                        // The chosen preview size takes effect only when the parameters object is
                        // written back to the camera.
                        openedCamera.parameters = cameraParams
                        // Set the correct display orientation
                        CameraUtils.setCameraDisplayOrientation(context, openedCamera)
                        // Adjust preview size to best fit device's screen while keeping correct ratio
                        val adjustedSize = CameraUtils.getProportionalDimension(previewSize, binding!!.previewFrame.width, binding!!.previewFrame.height, true)
                        // The preview view is sized to the proportional dimension and centred, so
                        // the aspect ratio is kept inside previewFrame.
                        mPreviewParams = FrameLayout.LayoutParams(adjustedSize[0], adjustedSize[1])
                        mPreviewParams?.gravity = Gravity.CENTER
                        binding!!.previewFrame.post {
                            LogUtils.e("camera------>1")
                            mCameraPreview = CameraColorPickerPreview(context, openedCamera)
                            mCameraPreview?.setOnColorSelectedListener(this@CameraColorPickerFragment)
                            // Index 0 puts the preview beneath previewFrame's other children.
                            // destroyCamera removes it again.
                            binding!!.previewFrame.addView(mCameraPreview, 0, mPreviewParams)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes all four fields into the labels and bars. For example, INT_NUM 37 with INT_UNIT_NUM 4
     * shows " :37.4%" when isUnit1000 is true and sets saturationSeekBar to 374.
     */
    private fun updateUi() {
        binding!!.pasteButton.setText("H:" + HUE_NUM + "\u00B0")
        binding!!.applyButton.setText("H:" + HUE_NUM + "\u00B0")
        binding!!.removeButton.setText("S:" + SAT_NUM + "%")
        binding!!.cancelButton.setText("S:" + SAT_NUM + "%")
        if (isUnit1000) {
            binding!!.hueLabel.setText(" :$INT_NUM.$INT_UNIT_NUM%")
        } else {
            binding!!.hueLabel.setText(" :" + INT_NUM + "%")
        }
        binding!!.alphaLabel.setText(" :" + HUE_NUM + "\u00B0")
        binding!!.valueLabel.setText(" :" + SAT_NUM + "%")
        binding!!.divider.setBackgroundColor(mSelectedColor)
        binding!!.alphaSeekBar.setProgress(SAT_NUM)
        binding!!.brightnessSeekBar.setProgress(HUE_NUM)
        binding!!.hueSeekBar.setProgress(INT_NUM)
        binding!!.saturationSeekBar.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
    }

    /**
     * Created with the no-argument Handler constructor while the fragment is constructed, so it is
     * bound to the main looper. Every UI change in the fragment funnels through it.
     */
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDAT_UI) {
                // A send needs all four: the main page is not invisible, this page is visible,
                // canClick is set and the fragment is attached. Clearing canClick means each
                // action that sets it yields one send.
                if (!RgbMainContrlFragment.isInvisible && ISVISIADLE && ClickUtils.canClick && isAdded()) {
                    ClickUtils.canClick = false
                    // Demo scenes redraw without writing to the lights.
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        setDataToMcu()
                    }
                    updateUi()
                }
            } else if (msg.what == UPDAT_SEEKBAR_UI) {
                convertColorToHSV()
                updateUi()
            } else if (msg.what == UPDAT_SEEKBAR_VISIBLE_UI) {
                setSeekBarVisible()
            } else if (msg.what == UPDAT_UI_STATUS) {
                if (ISVISIADLE) {
                    Log.e(TAG, "click onSwitchClick--->" + isControl)
                    setState(isControl)
                }
            }
        }
    }

    /**
     * Hue and saturation are re-derived from mSelectedColor. The hex string drops the first byte
     * (alpha) of the int2HexString text, and a colour of 0 becomes black.
     */
    private fun convertColorToHSV() {
        binding!!.divider.setBackgroundColor(mSelectedColor)
        val mStrHexMColor = if (mSelectedColor == 0) {
            "#000000"
        } else {
            val hexColor = ConvertUtils.int2HexString(mSelectedColor)
            "#" + hexColor.substring(2)
        }
        val rbg = ColorConverter.hexToRgb(mStrHexMColor)
        val arrayListOf = arrayListOf<Int>(rbg[0], rbg[1], rbg[2])
        val hsv = ColorConverter.rgbToHsv(arrayListOf)
        val h = hsv[0].roundToInt()
        val v = (hsv[1] * 100).roundToInt()
        (hsv[2] * 100).roundToInt()
        binding!!.pasteButton.setText("H:" + h + "\u00B0")
        binding!!.applyButton.setText("H:" + h + "\u00B0")
        binding!!.removeButton.setText("S:" + v + "%")
        binding!!.cancelButton.setText("S:" + v + "%")
        HUE_NUM = h
        SAT_NUM = v
        // The hue window is ±10 clamped to 0..360. For example, hue 355 gives 345..360 and hue 4
        // gives 0..14. The plus and minus buttons use this window.
        if (HUE_NUM + 10 < 360) {
            viewModel.maxValue.set((HUE_NUM + 10))
        } else {
            viewModel.maxValue.set(360)
        }

        if (HUE_NUM - 10 < 0) {
            viewModel.minValue.set(0)
        } else {
            viewModel.minValue.set((HUE_NUM - 10))
        }

        // The saturation window is ±10 clamped to 0..100. For example, saturation 95 gives
        // 85..100.
        if (SAT_NUM + 10 < 100) {
            viewModel.maxValueSat.set((SAT_NUM + 10))
        } else {
            viewModel.maxValueSat.set(100)
        }

        if (SAT_NUM - 10 < 0) {
            viewModel.minValueSat.set(0)
        } else {
            viewModel.minValueSat.set((SAT_NUM - 10))
        }
    }

    /**
     * Picker mode shows the bottom panel, with presetRow or historyRow chosen by the unit mode.
     * Otherwise it rebuilds the camera layout and resets the toggle tag to "pick".
     */
    private fun setSeekBarVisible() {
        if (isPicker) {
            binding!!.bottomPanel.setVisibility(View.VISIBLE)
            if (!isUnit1000) {
                binding!!.presetRow.setVisibility(View.VISIBLE)
                binding!!.historyRow.setVisibility(View.GONE)
            } else {
                binding!!.presetRow.setVisibility(View.GONE)
                binding!!.historyRow.setVisibility(View.VISIBLE)
            }
        } else {
            binding!!.hexLabel.setTag("pick")
            binding!!.bottomPanel.setVisibility(View.GONE)
            binding!!.toolRow.setVisibility(View.VISIBLE)
            binding!!.copyButton.setVisibility(View.VISIBLE)
            binding!!.pasteButton.setVisibility(View.GONE)
            binding!!.removeButton.setVisibility(View.GONE)
            binding!!.addButton.setVisibility(View.VISIBLE)
            binding!!.applyButton.setVisibility(View.VISIBLE)
            binding!!.cancelButton.setVisibility(View.VISIBLE)
            binding!!.divider.setVisibility(View.INVISIBLE)
            binding!!.hexLabel.setText(getString(R.string.light_control_pick_color))
        }
    }

    /**
     * Time of the last HSV label refresh in onColorSelected; both throttles read and reset it.
     */
    private var latestShowHSVParamTime = 0L

    /**
     * Group type is "y,1" unless isGroupGone, in which case UserLightFavorites derives it.
     */
    private fun saveFavorites(favoritesName: String?) {
        // The early return means the lists below are non-empty, so removing the last character
        // always removes a trailing comma. For example, two devices give "mac1,mac2".
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val collection = UserLightFavorites()
        collection.setCollectName(favoritesName)
        collection.userEmail = App.getInstance().user.email
        val sb1 = StringBuilder()
        val sb2 = StringBuilder()
        for (device in mCurrentSelcetDevices) {
            sb1.append(device.mac).append(",")
            sb2.append(device.nickName).append(",")
        }
        //去掉最后一个字符
        sb1.delete(sb1.length - 1, sb1.length)
        sb2.delete(sb2.length - 1, sb2.length)
        collection.devicesMac = sb1.toString()
        collection.devicesName = sb2.toString()
        collection.type = 18
        if (isGroupGone) {
            collection.countGroupType()
        } else {
            collection.groupType ="y,1";
        }

        // The stored colour is the live level, hue, saturation and tenths. It uses the current
        // device's fan mode, or 0 when there is no current device.
        collection.colorHsv = BeanJsonConverter.getHsvBeanToJson(HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM, RgbMainContrlFragment.currentDev?.getFanMode() ?: 0,INT_UNIT_NUM));
        collection.dataTime = System.currentTimeMillis()
        collection.topTime = System.currentTimeMillis()
        collection.save()
    }

    /**
     * Same values as saveFavorites, but with no device lists, a fixed group type and a flag for
     * whether it was made in a demo scene.
     */
    private fun saveEffect(effectName: String?) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val userLightEffect = Effect()
        userLightEffect.collectName = effectName
        userLightEffect.userEmail = App.getInstance().user.email
        userLightEffect.groupType ="y,1";
        userLightEffect.type = 18


        userLightEffect.colorHsv = BeanJsonConverter.getHsvBeanToJson( HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM, RgbMainContrlFragment.currentDev?.getFanMode() ?: 0,INT_UNIT_NUM));

        userLightEffect.dataTime = System.currentTimeMillis()
        userLightEffect.topTime = System.currentTimeMillis()

        userLightEffect.fromDemo = App.getInstance().currentScene.isDemoScene()


        userLightEffect.save()
    }

    /**
     * The payload holds hue low byte, hue high byte, saturation, whole level and tenths. For
     * example, hue 300 (0x12C) gives 44 and 1. Hue 200 gives 0xC8, which toByte().toInt() turns
     * into -56.
     */
    private fun setDataToMcu() {
        val bytes = IntArray(5)
        bytes[0] = (HUE_NUM and 0x00FF).toByte().toInt()
        bytes[1] = (HUE_NUM shr 8).toByte().toInt()
        bytes[2] = SAT_NUM
        bytes[3] = INT_NUM
        bytes[4] = INT_UNIT_NUM
        // Mixed selection: every device whose command type is 2 is covered by a single group write
        // through the master device. That write happens only once, and only when the infinity
        // device list is non-empty. Every other device gets its own write.
        if (isGroupGone) {
            var isSendedRGB1TWO = false
            for (i in mCurrentSelcetDevices.indices) {
                if (DeviceConfigHelper.getCommandType(mCurrentSelcetDevices[i].deviceType) == 2) {
                    if (!isSendedRGB1TWO) {
                        isSendedRGB1TWO = true
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                            BleCommander.getInstance().write(BleCommander.getInstance().setRGB1GroupLightValue(146, 5, 134, viewModel.mainFragment!!.mCurrentCH, bytes), App.getInstance().user.getMasterDevice())
                        }
                    }
                } else {
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(134, 5, bytes), mCurrentSelcetDevices[i])
                }
            }
            return
        }
        // In group mode a channel of -1 writes to the whole list. Otherwise one group write goes
        // through the master device and another goes to the device picked by BleDeviceUtils.
        if (isGroup) {
            // 群组模式
            if (viewModel.mainFragment!!.mCurrentCH == -1) {
                // 非RGB1TWO
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(134, 5, bytes), mCurrentSelcetDevices)
            } else {
                // 包含RGB1TWO
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGB1GroupLightValue(146, 5, 134, viewModel.mainFragment!!.mCurrentCH, bytes), App.getInstance().user.getMasterDevice())
                }
                val bleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices)
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(134, 5, bytes), bleDevice)
            }
        } else {
            // 单灯模式非RGB1TWO
            if (!viewModel.mainFragment!!.isRBG1In) {
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(134, 5, bytes), mCurrentSelcetDevices)
            } else {
                // 单灯模式RGB1TWO
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGB1EffectValue(143, 5, 134, bytes, mCurrentSelcetDevices[0].mac), App.getInstance().user.getMasterDevice())
                }
            }
        }
    }

    /**
     * Dims the page to 40% opacity when off and enables or disables all twelve adjust buttons and
     * bars. The mode toggle (hexLabel) stays active.
     */
    private fun setState(state: Boolean) {
        Log.e(TAG, "setState-->" + state)
        binding!!.rootLayout.alpha = (if (!state) 0.4f else 1.0f)
        binding!!.backButton.setEnabled(state)
        binding!!.undoButton.setEnabled(state)
        binding!!.hueSeekBar.setEnabled(state)
        binding!!.resetButton.setEnabled(state)
        binding!!.redoButton.setEnabled(state)
        binding!!.saturationSeekBar.setEnabled(state)
        binding!!.pickButton.setEnabled(state)
        binding!!.eyedropperButton.setEnabled(state)
        binding!!.brightnessSeekBar.setEnabled(state)
        binding!!.saveButton.setEnabled(state)
        binding!!.moreButton.setEnabled(state)
        binding!!.alphaSeekBar.setEnabled(state)
    }


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_camera_color_picker
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Holds the pending delayed camera start. startCameraPreview and destroyCamera both clear it,
     * so a start cannot fire after the camera has been released.
     */
    private val delayHandler = Handler()

    /**
     * Stops the preview and clears the frame callback before release, so no frames reach
     * onColorSelected after release. The preview view is removed only when a camera was open.
     */
    private fun destroyCamera() {
        delayHandler.removeCallbacksAndMessages(null)
        if (camera != null) {
            camera!!.stopPreview()
            camera!!.setPreviewCallback(null)
            camera!!.release()
            camera = null
            binding!!.previewFrame.removeView(mCameraPreview)
            mCameraPreview = null
        }
    }
}
