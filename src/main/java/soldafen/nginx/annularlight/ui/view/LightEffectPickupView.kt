/*
 * A camera-driven color picker view that samples the preview, turns each frame into a color and
 * brightness, and drives a light with HSI or color-temperature commands. Frames arrive in
 * onCameraPreviewData. The state in lightPickState decides where each frame goes: doLive sends it
 * straight to the light while live picking, and recording appends it to effectList. playHandler
 * later walks effectList every 200 ms and resends each sample, with the current hue, saturation,
 * color-temperature and GM slider offsets applied. The host must call onResume with a
 * FragmentActivity before starting live picking or recording, because activityContext is lateinit
 * and is only assigned there; onPause and destroy release the camera.
 */
package soldafen.nginx.annularlight.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import java.util.Locale
import kotlin.math.roundToInt
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.LightEffectBean
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview
import soldafen.nginx.annularlight.ui.view.round.RoundTextView
import unnamed.AppLog
import unnamed.BitmapUtils
import unnamed.CameraUtils
import unnamed.ColorConverter
import unnamed.DeviceConfigHelper
import unnamed.LightCommandSender
import unnamed.Nv21BitmapConverter
import androidx.core.app.ActivityCompat
import unnamed.PermissionConfig
import unnamed.PermissionHelper
import unnamed.PopupRequest

/**
 * Every button in the inflated layout shares this class's onClick, and the camera preview view
 * reports frames back through onCameraPreviewData.
 */
class LightEffectPickupView : ConstraintLayout, View.OnClickListener,
    CameraColorPickerPreview.OnPreviewDataListener {

    /**
     * All four constructors run init after super, so the child views exist whichever constructor
     * the layout inflater picks.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }


    //Color adjust
    private var colorTempText: TextView? = null          //色温字体
    private var hueText: TextView? = null                //色度字体
    private var saturationText: TextView? = null         //纯度字体
    private var colorTempSeekBar: AppCompatSeekBar? = null     //色温seekbar
    private var hueSeekBar: AppCompatSeekBar? = null           //色度seekbar
    private var saturationSeekBar: AppCompatSeekBar? = null    //纯度seekbar

    //FixLP
    private var lpSeekBar: AppCompatSeekBar? = null            //LP seekbar
    private var gmLabel: TextView? = null                //LP字体

    //Brightness
    private var brightnessSeekBar: AppCompatSeekBar? = null   //亮度seekbar
    private var addButton: ImageButton? = null                 //增加灯光 按钮
    private var lessButton: ImageButton? = null                //减少灯光 按钮
    private var brightnessText: TextView? = null         //亮度数值

    //time seek bar
    private var roundRectSeekBar: RoundRectangleSeekBar? = null
    private var lightSeekBar: LightSeekBar? = null
    //bottom menu
    private var rgbImage: ImageView? = null            //rgb icon
    private var cctImage: ImageView? = null            //cct icon
    private var cutImage: ImageView? = null         //裁剪画面
    private var fullImage: ImageView? = null       //完整画面
    private var settingImage: ImageView? = null           //设置
    private var startRecordImage: ImageView? = null       //启动录制
    private var stopRecordImage: ImageView? = null        //停止录制
    private var resetImage: ImageView? = null             //重置
    private var playImage: ImageView? = null              //播放 暂停
    private var loopImage: ImageView? = null              //单次还是循环
    private var focusImage: ImageView? = null       //聚焦

    //menus
    private var colorTempLayout: LinearLayout? = null          //色温菜单
    private var hsiLayout: LinearLayout? = null                //hsi菜单

    //others
    private var cameraPreviewLayout: ConstraintLayout? = null          //相机预览layout（放置预览view的）
    private var videoLayout: ConstraintLayout? = null                  //拾色layout
    private var liveLayout: LinearLayout? = null                       //实时拾色layout
    private var liveButton: RoundTextView? = null                            //实时取色出发 按钮
    private var recordTimeText: TextView? = null                 //总录制时长
    private var realTimeText: TextView? = null                          //实时拾色时显示
    private var playRoundText: RoundTextView? = null                         //点开bottom record进行回放 显示
    /**
     * Rebuilt by processPreviewMap for each processed frame. At least one frame must have been
     * processed before stopRecord averages it.
     */
    private lateinit var previewBitmap: Bitmap
    /**
     * Assigned only in onResume; startLiving and the permission requests in onClick read it.
     */
    private lateinit var activityContext: FragmentActivity
    private var cameraLayoutParams: ConstraintLayout.LayoutParams? = null
    private var cameraPreview: CameraColorPickerPreview? = null
    private var camera: Camera? = null
    /**
     * Hue offset in degrees, set as hue seek bar progress minus 120, so progress 120 means no
     * shift. fixHsv adds it to each color.
     */
    var hue = 0
        private set
    /**
     * Saturation offset as a fraction: progress minus 30, divided by 100. Progress 80 gives +0.5.
     */
    var saturation = 0.0f
        private set
    /**
     * Kelvin offset in steps of 100, added to every color temperature sent in CCT mode.
     */
    var colorTemperFix = 0
        private set
    /**
     * Green/magenta offset: progress minus 50. setCCT adds the 50 back before sending.
     */
    var gmFix = 0
        private set
    /**
     * Recorded length in seconds. It grows once per five sampled frames, and each sampled frame is
     * at least 200 ms apart.
     */
    var recordTime = 0
        private set
    /**
     * startLiving sets 1, startRecord 2, pauseRecord(true) 3, stopRecord and resumeLightEffect 4,
     * startPlay 5, and reset and stopLiving return it to 0. stopPlay moves it from 5 back to 4.
     */
    var lightPickState =
        0 //0: init state  1: 实时拾色  2: 录制中 3: 暂停 4:完成 5: 播放
        private set
    /**
     * Chooses between the centered focus-window crop and the full-frame crop in processPreviewMap.
     */
    private var isCutView = false            //默认输出完整画面，不裁剪
    /**
     * Gates every command sent to the light and every playback reschedule. onResume sets it and
     * destroy clears it.
     */
    private var isVisible = false
    /**
     * Set by initCamera as soon as the open is posted, before the camera is actually opened.
     * Start-record clicks are ignored until then.
     */
    private var cameraReady = false
    /**
     * true sends HSI commands and shows the HSI menu; false sends CCT commands and shows the
     * color-temperature menu.
     */
    var isRGBMode = true
        private set
    /**
     * Passed to setDoubleTemperatureMode to decide whether the RGB icon may be shown. setDeviceMac
     * forces it false for devices without HSI.
     */
    private var isRgbType = true
    /**
     * Request code for the camera permission request in startCameraPreview.
     */
    private val cameraPermissionCode = 100
    /**
     * Time of the last recorded sample, used to keep recording samples at least 200 ms apart.
     */
    private var lastBitmapTime: Long = 0
    /**
     * Time of the last live sample, used the same way for live picking.
     */
    private var lastLiveTime: Long = 0
    /**
     * Counts recorded samples; every fifth one advances recordTime by one second.
     */
    private var recordFrameCount = 0
    /**
     * Counts played samples; every fifth one advances the playback progress bar by one tick.
     */
    private var playFrameCount = 0
    private var minCct = 3200
    private var maxCct = 10000
    /**
     * Target device for every command and for the DeviceConfigHelper HSI support check.
     */
    private var deviceMac = ""  //设备mac地址
    private var lastDeviceMac = ""

    /**
     * User brightness percent from 0 to 100. calcLight multiplies by it, and the HSI live
     * intensity scales with it.
     */
    private var brightnessScale = 50  //默认灯的亮度
    /**
     * Index of the next effectList entry that playHandler will send.
     */
    private var playIndex = 0
    /**
     * Playback seconds shown on roundRectSeekBar; showPlayProgress advances it.
     */
    private var playProgressTick = 0
    /**
     * Maps calcLight's 0..10000 range onto lightSeekBar. For example, 5000 / 40 = 125.
     */
    private val progressDivisor = 40
    /**
     * 120 seconds. processRecordProgress stops the recording here, and calcTime special-cases this
     * value as "02:00".
     */
    private val MAX_RECORD_SEC = 2 * 60
    /**
     * When true, playback restarts from the first sample after a 500 ms pause at the end of the
     * list.
     */
    private var loopMode = true
    /**
     * One entry per recorded sample, about five per second. reset clears it, and resumeLightEffect
     * rebuilds it from saved data.
     */
    private var effectList: ArrayList<LightEffect> = ArrayList()
    val lightEffectList: ArrayList<LightEffect>
        get() = effectList
    /**
     * Starts as a one-element array, so the size >= 3 checks in the slider handlers skip
     * background updates until stopRecord or resumeLightEffect stores a full RGB triple.
     */
    private var lastRgbValues = intArrayOf(3)
    /**
     * Runs the delayed camera start from onResume. onPause and onResume clear its pending work.
     */
    private var handler = Handler()

    /**
     * Each message plays one effectList entry and schedules the next one 200 ms later, so playback
     * runs at the same pace as recording. All work runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val playHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isVisible) {
                // playIndex is always below the size here: startPlay only sends the first message
                // for a non-empty list, and each later message is sent only after checking
                // playIndex against the size.
                val effect = effectList[playIndex]
                if (isRGBMode) {
                    val hsi = FloatArray(3)
                    Color.colorToHSV(effect.color, hsi)
                    // The offsets are applied at play time, so moving the hue or saturation slider
                    // during playback changes the colors sent from the next sample on.
                    fixHsv(hsi)
                    playRoundText!!.delegate.setBackgroundColor(Color.HSVToColor(hsi))
                    // setHSI takes the intensity in tenths of a percent, as doLive gives it.
                    setHSI(
                        hsi[0].toInt(), (hsi[1] * 100).toInt(),
                        (hsi[2] * 1000).toInt()
                    )
                } else {
                    // The stored RGB is turned back into a color temperature and shifted by
                    // colorTemperFix. The stored brightness percent goes out unchanged, and the
                    // swatch shows the shifted temperature as RGB.
                    val colorTemperature: Int = (ColorConverter.convertRGBToCCT(
                        effect.red, effect.green, effect.blue
                    )
                        .toInt() + colorTemperFix)
                    val rgb = ColorConverter.colorTemperatureToRGB(colorTemperature)
                    playRoundText!!.delegate.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]))
                    setCCT(
                        colorTemperature,
                        gmFix, effect.brightness
                    )
                }
                AppLog.e("PLAY playIndex:" + playIndex)
                // Five samples at 200 ms make about one second, so showPlayProgress advances the
                // bar in the same seconds unit that recordTime used.
                playIndex++
                playFrameCount++
                if (playFrameCount == 5) {
                    playFrameCount = 0
                    showPlayProgress()
                }
                // If the view has become hidden, no further message is scheduled and playback just
                // stops at this index.
                if (playIndex < effectList.size) {
                    if (isVisible) {
                        sendEmptyMessageDelayed(0, 200)
                    }
                } else {
                    AppLog.e("PLAY finish play:" + recordTime)
                    // This postDelayed belongs to playHandler itself, so
                    // removeCallbacksAndMessages(null) in stopPlay or destroy also cancels a
                    // pending loop restart.
                    postDelayed({
                        stopPlay()
                        if (loopMode) {
                            AppLog.e("PLAY restart play:" + recordTime)
                            if (isVisible) {
                                startPlay()
                            }
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * Needs an open camera for the preview size. The frame brightness from ColorConverter is
     * clamped to 0..255, mapped to 0..100 and multiplied by brightnessScale, giving 0..10000. For
     * example, light 128 becomes 50, and 50 × 50 gives 2500, which callers divide by 100 to send
     * 25 percent.
     */
    private fun calcLight(data: ByteArray): Int {
        val previewWidth = camera?.getParameters()!!.previewSize.width
        val previewHeight = camera?.getParameters()!!.previewSize.height
        val light = ColorConverter.getLight(data, previewWidth, previewHeight)
        Log.e("LightEffectPickupView", "calcLight: light-->" + light + " , brightnessScale--->" + brightnessScale)
        return convertBrightness255To100(light) * brightnessScale
    }

    /**
     * Formats a second count as mm:ss for the 0..120 range that recording keeps. For example, 7
     * gives "00:07", 75 takes the last branch as 15 and gives "01:15", and 120 gives "02:00".
     */
    private fun calcTime(recordTime: Int): String {
        var recordTime = recordTime
        if (recordTime < 60) {
            var second = ""
            second = if (recordTime < 10) {
                "0$recordTime"
            } else {
                "" + recordTime
            }
            return "00:$second"
        } else if (recordTime == 2 * 60) {
            return "02:00"
        } else {
            recordTime -= 60
            val second: String
            second = if (recordTime < 10) {
                "0$recordTime"
            } else {
                "" + recordTime
            }
            return "01:$second"
        }
    }

    // 亮度范围转换
    private fun convertBrightness255To100(brightness255: Int): Int {
        // 确保255色阶的亮度值在0-255范围内
        val clampedBrightness255 = brightness255.coerceIn(0, 255)
        // 使用比例转换公式计算对应的100色阶亮度值
        val brightness100 = clampedBrightness255 * (100.0 / 255.0)
        // For example, 200 × 100 / 255 = 78.43, which rounds to 78.
        return brightness100.roundToInt()
    }

    /**
     * Handles one live frame. It rebuilds previewBitmap, averages its color, and sends the result
     * to the light right away, as CCT or as HSI depending on isRGBMode; nothing is stored.
     */
    private fun doLive(data: ByteArray) {
        processPreviewMap(data)
        val light = calcLight(data)
        val rgbValues = ColorConverter.getBitmapAvgColor(previewBitmap)
        var backgroundColor = Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2])
        // CCT mode uses the camera-derived brightness: calcLight 2500 / 100 sends 25.
        if (!isRGBMode) {
            val cct: Int = ColorConverter.convertRGBToCCT(
                rgbValues[0],
                rgbValues[1], rgbValues[2]
            )
                .toInt() + colorTemperFix
            AppLog.e("CCT:$cct")
            val rgb = ColorConverter.colorTemperatureToRGB(cct)
            backgroundColor = Color.rgb(rgb[0], rgb[1], rgb[2])
            LogUtils.e("doLive---------cct = " + light / 100)
            setCCT(cct, gmFix, light / 100)
        } else {
            // HSI mode ignores calcLight for intensity and scales the averaged color's value by
            // brightnessScale instead. For example, v 0.6 at scale 50 gives 0.6 × 100 × 50 / 10 =
            // 300.
            val hsi = FloatArray(3)
            Color.colorToHSV(backgroundColor, hsi)
            fixHsv(hsi)
            backgroundColor = Color.HSVToColor(hsi)
            LogUtils.e("doLive---------hsi = " + brightnessScale / 10)
            setHSI(
                hsi[0].toInt(),
                (hsi[1] * 100).toInt(),
                (hsi[2] * 100 * brightnessScale / 10).toInt()
            )
        }
        // The bar shows the camera brightness together with the color just sent. For example, 2500
        // / 40 = 62.
        lightSeekBar!!.setProgress(light / progressDivisor, backgroundColor)
    }

    /**
     * Undoes the dimming and click lock that startRecord applies to the mode and crop buttons.
     */
    private fun enableOperator() {
        rgbImage!!.alpha = 1f
        cctImage!!.alpha = 1f
        fullImage!!.alpha = 1f
        cutImage!!.alpha = 1f
        rgbImage!!.isClickable = true
        cctImage!!.isClickable = true
        fullImage!!.isClickable = true
        cutImage!!.isClickable = true
    }

    private fun fixCCTValue(colorTemperature: Int): Int {
        var colorTemperature = colorTemperature
        val left = colorTemperature % 100
        if (left != 0) {
            val zone = colorTemperature / 100
            colorTemperature = if (left > 50) {
                (zone + 1) * 100
            } else {
                zone * 100
            }
        }
        if (colorTemperature > maxCct) {
            colorTemperature = maxCct
        } else if (colorTemperature < minCct) {
            colorTemperature = minCct
        }
        return colorTemperature
    }

    /**
     * 修正 HSV 值（直接修改传入的数组）
     *
     * @param hsv h: 0~360, s/v: 0~1.0
     */
    private fun fixHsv(hsv: FloatArray) {
        // The array is only changed when some offset is set. Hue wraps into (0, 360]: 300 + 100 =
        // 400 becomes 40, and 10 − 20 = −10 becomes 350. Saturation is clamped to 0..1. The value
        // component is never touched.
        if (hue != 0 || saturation > 0 || saturation < 0) {
            hsv[0] = hsv[0] + hue
            if (hsv[0] > 360f) {
                hsv[0] = hsv[0] - 360f
            } else if (hsv[0] <= 0f) {
                hsv[0] = 360f + hsv[0]
            }
            hsv[1] += saturation
            if (hsv[1] < 0) {
                hsv[1] = 0f
                return
            }
            if (hsv[1] > 1f) {
                hsv[1] = 1f
            }
        }
    }

    /**
     * Opens camera 0. Any exception is printed and null is returned, and initCamera then gives up
     * without setting camera.
     */
    private fun getCameraInstance(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return c
    }

    /**
     * Inflates with this view as the parent, so the layout's children become children of this
     * ConstraintLayout. The views are looked up before initListener runs, because the listeners
     * dereference them with !!.
     */
    private fun init(context: Context?) {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_light_effect_pick, this)

        playRoundText = root.findViewById(R.id.rtvPlay)

        //color adjust
        colorTempText = root.findViewById(R.id.tvColorTemp)
        saturationText = root.findViewById(R.id.tvSaturation)
        //time seek bar
        lightSeekBar = root.findViewById(R.id.vLightSeekBar)
        roundRectSeekBar = root.findViewById(R.id.roundRectSeekBar)
        //light GM label
        gmLabel = root.findViewById(R.id.tvLP)
        brightnessText = root.findViewById(R.id.tvBrightness)
        hueText = root.findViewById(R.id.tvHue)
        liveButton = root.findViewById(R.id.tvLive)              //触发实时拾色

        //bottom tab menu
        fullImage = root.findViewById(R.id.ivFull)        //输出完整画面，不裁剪
        cutImage = root.findViewById(R.id.ivCut)          //裁剪画面参数输出
        rgbImage = root.findViewById(R.id.ivRGB)          //RGB模式
        cctImage = root.findViewById(R.id.ivCCT)          //CCT模式
        settingImage = root.findViewById(R.id.ivSetting)  //设置
        startRecordImage = root.findViewById(R.id.ivStartRecord)  //开始录制
        stopRecordImage = root.findViewById(R.id.ivStopRecord)    //停止录制
        resetImage = root.findViewById(R.id.ivReset)           //重置
        playImage = root.findViewById(R.id.ivPlay)             //播放 暂停
        loopImage = root.findViewById(R.id.ivLoop)             //单次 循环
        focusImage = root.findViewById(R.id.ivFocus)     //聚焦参数

        //seek bar
        colorTempSeekBar = root.findViewById(R.id.seekBarColorTemp)
        lpSeekBar = root.findViewById(R.id.seekBarLP)
        hueSeekBar = root.findViewById(R.id.seekBarHue)
        saturationSeekBar = root.findViewById(R.id.seekBarSaturation)
        brightnessSeekBar = root.findViewById(R.id.seekBarBrightness)
        addButton = root.findViewById(R.id.btn_int_add)          //增加灯光 按钮
        lessButton = root.findViewById(R.id.btn_int_less)        //减少灯光 按钮

        //menus
        colorTempLayout = root.findViewById(R.id.llColorTemp)              //色温菜单
        hsiLayout = root.findViewById(R.id.llHSI)                          //hsi菜单
        liveLayout = root.findViewById(R.id.llLive)                          //选择实时拾色
        videoLayout = root.findViewById(R.id.llVideo)
        cameraPreviewLayout = root.findViewById(R.id.cameraPreview)
        recordTimeText = root.findViewById(R.id.tvRecordTime)     //总时长
        realTimeText = root.findViewById(R.id.tvRealTime)              //实时拾色时显示

        // The initial labels show zero offsets, which match the slider positions that
        // resetSeekBarValue treats as zero.
        val cct = context?.getString(R.string.light_control_color_temperature) + " 0k"
        colorTempText!!.setText(cct)
        val hue = context?.getString(R.string.light_control_hue) + " 0°"
        hueText!!.setText(hue)
        val saturation = context?.getString(R.string.light_control_saturation1) + " 0%"
        saturationText!!.setText(saturation)
        // The brightness bar is primed from brightnessScale, 50 by default. Its listener ignores
        // non-user changes, so the label is set directly.
        brightnessSeekBar!!.setProgress(brightnessScale)          //设置亮度 滑块
        brightnessText!!.setText(brightnessScale.toString() + "%")

        initListener()
    }

    /**
     * Posting waits until cameraPreviewLayout has been laid out, so its width and height are real
     * when the best preview size is chosen. Any earlier preview view is removed first so two never
     * stack up.
     */
    private fun initCamera() {
        if (cameraPreview != null) {
            cameraPreviewLayout?.removeView(cameraPreview)
        }
        cameraPreviewLayout?.post(Runnable {
            val camera0 = getCameraInstance() ?: return@Runnable
            camera = camera0
            val params = camera0.getParameters()
            val sizes = params.getSupportedPreviewSizes()
            val size = CameraUtils.getBestPreviewSize(
                sizes,
                cameraPreviewLayout!!.getWidth(),
                cameraPreviewLayout!!.getHeight(),
                true
            )
            params.setPreviewSize(size.width, size.height)
            params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT)
            // One specific device model gets auto focus; every other model uses continuous-picture
            // focus.
            if (Build.MODEL != "KORIDY H30") {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            } else {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
            }
            // The parameters are applied before the preview view is built, so the preview starts
            // with the chosen size, white balance and focus.
            camera0.setParameters(params)
            CameraUtils.setCameraDisplayOrientation(context, camera0)
            // The preview view is sized in proportion to the chosen preview size inside the
            // layout's bounds.
            val dimension = CameraUtils.getProportionalDimension(
                size,
                cameraPreviewLayout!!.getWidth(),
                cameraPreviewLayout!!.getHeight(),
                true
            )
            val layoutParams = ConstraintLayout.LayoutParams(
                dimension[0],
                dimension[1]
            )
            cameraLayoutParams = layoutParams
            // 0 = parent: constrain to the parent's left and top
            layoutParams.leftToLeft = 0
            layoutParams.topToTop = 0
            // The preview view is added at index 0, so it sits beneath the layout's other
            // children, such as the focus window.
            cameraPreviewLayout!!.post(Runnable {
                cameraPreview =
                    CameraColorPickerPreview(context, camera0)
                cameraPreview!!.setPreviewDataCallback(this@LightEffectPickupView)
                cameraPreviewLayout!!.addView(
                    cameraPreview,
                    0,
                    cameraLayoutParams
                )
            })
        })
        // This runs synchronously, before either posted block, so cameraReady is true even while
        // the camera is still being opened.
        cameraReady = true
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->1")
        liveButton!!.setOnClickListener(this)
        //裁剪 完整画面参数
        fullImage!!.setOnClickListener(this)
        cutImage!!.setOnClickListener(this)
        //rgb cct
        rgbImage!!.setOnClickListener(this)
        cctImage!!.setOnClickListener(this)
        settingImage!!.setOnClickListener(this)
        startRecordImage!!.setOnClickListener(this)
        stopRecordImage!!.setOnClickListener(this)
        resetImage!!.setOnClickListener(this)
        playImage!!.setOnClickListener(this)
        loopImage!!.setOnClickListener(this)
        playImage!!.setClickable(false)
        loopImage!!.setClickable(false)
        addButton!!.setOnClickListener(this)
        lessButton!!.setOnClickListener(this)
        //色温seek bar
        colorTempSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Integer division snaps the offset toward zero in 100 K steps. Progress 1250
                // gives 250 / 100 × 100 = 200, progress 870 gives −130 / 100 = −1, so −100, and
                // progress 1000 gives 0.
                val temperFix = (progress - 1000) / 100 * 100
                // Progress changes that do not cross a 100 K step leave the offset, the label and
                // the swatch untouched.
                if (temperFix != colorTemperFix) {
                    colorTemperFix = temperFix
                    val temp = String.format(
                        Locale.ENGLISH,
                        "%s %dK",
                        context.getString(R.string.light_control_color_temperature),
                        colorTemperFix
                    )
                    colorTempText!!.setText(temp)
                    // Outside live picking, the swatch previews the last recorded color shifted by
                    // the new offset; during live picking the background stays as startLiving set
                    // it.
                    if (lightPickState != 1 && lastRgbValues.size >= 3) {
                        val colorTemperature: Int = (ColorConverter.convertRGBToCCT(
                            lastRgbValues[0], lastRgbValues[1],
                            lastRgbValues[2]
                        ).toInt() + colorTemperFix)
                        AppLog.e("CCT:" + colorTemperature)
                        //转化值 ：RGB色温 ->灯光源色温
                        val rgb =
                            ColorConverter.colorTemperatureToRGB(colorTemperature)
                        val rgbColor = Color.rgb(rgb[0], rgb[1], rgb[2])
                        colorTempLayout!!.background = ColorDrawable(rgbColor)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //LP/G/M值  绿色/洋红 滑动改变
        lpSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Progress 50 is neutral. setCCT adds 50 back, so the light receives the raw
                // slider position.
                gmFix = (i - 50)
                val text = context.getString(R.string.light_control_gm) + " " + gmFix
                gmLabel!!.text = text
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //色度 数值改变
        hueSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 120 is no shift, matching resetSeekBarValue; progress 0 gives −120°.
                hue = progress - 120
                val temp = String.format(
                    Locale.ENGLISH,
                    "%s %d°",
                    context.getString(R.string.light_control_hue),
                    hue
                )
                hueText!!.setText(temp)
                refreshHSIViewBackground()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //饱和度 数值改变
        saturationSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val temp = String.format(
                    Locale.ENGLISH,
                    "%s %d%%",
                    context.getString(R.string.light_control_saturation1),
                    progress - 30
                )
                saturationText!!.setText(temp)
                // The label shows the same offset as a whole percent; for example, progress 30
                // shows 0%.
                saturation = (progress - 30) / 100f
                AppLog.e("saturation:" + saturation)
                refreshHSIViewBackground()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //亮度参数改变
        brightnessSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Only drags update the scale. The +/- buttons and the resets call setProgress
                // with fromUser false and set brightnessScale and the label themselves.
                if (b) {
                    brightnessText!!.setText("$i%")
                    brightnessScale = i
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun pausePlay() {
        playHandler.removeCallbacksAndMessages(null)
        playImage!!.setImageResource(R.mipmap.gxsq_icon_play4)
        playImage!!.tag = "pause"
    }

    /**
     * Converts the NV21 frame to a bitmap with a converter created and destroyed for each frame,
     * then crops it. Both ratios are capped at 1 so the crop never exceeds the frame. For example,
     * a 1920×1080 frame in a 1080×1920 layout gives ratio1 1 and ratio2 0.5625.
     */
    private fun processPreviewMap(data: ByteArray) {
        val previewWidth = camera?.getParameters()!!.previewSize.width
        val previewHeight = camera?.getParameters()!!.previewSize.height
        val converter = Nv21BitmapConverter(context)
        val nv21ToBitmap = converter.nv21ToBitmap(data, previewWidth, previewHeight)
        converter.destroy()
        val width = nv21ToBitmap.getWidth().toFloat()
        val height = nv21ToBitmap.getHeight().toFloat()
        var ratio1 = 1f * width / cameraPreviewLayout!!.getWidth()
        var ratio2 = 1f * height / cameraPreviewLayout!!.getHeight()
        if (ratio1 > 1) {
            ratio1 = 1f
        }
        if (ratio2 > 1) {
            ratio2 = 1f
        }
        // Cut mode takes a window the size of focusImage, offset by half the difference between the
        // scaled frame and that window so it sits centered.
        if (isCutView) {
            // For example, with ratio1 1, a width of 1920 and a 300-pixel focus window, x = (1920
            // − 300) / 2 = 810.
            previewBitmap = BitmapUtils.cutBitmap(
                nv21ToBitmap,
                ((ratio1 * width - focusImage!!.getWidth()) / 2).toInt(),
                ((ratio2 * height - focusImage!!.getHeight()) / 2).toInt(), focusImage!!.getWidth(),
                focusImage!!.getHeight()
            )
        } else {
            // Full mode keeps the top-left region matching the layout size and scales it by 0.1 on
            // each side, so there are fewer pixels to average.
            val cutBitmap =
                BitmapUtils.cutBitmap(nv21ToBitmap, 0, 0, (width * ratio1).toInt(), (height * ratio2).toInt())
            previewBitmap = BitmapUtils.scaleBitMap(cutBitmap, 0.1f, 0.1f)
        }
    }

    /**
     * Called on every fifth recorded sample. When 120 seconds are reached, it finishes the
     * recording, just as the finish dialog's confirm does.
     */
    private fun processRecordProgress() {
        recordTime++
        recordTimeText!!.text = calcTime(recordTime)
        showTimeSeekBar(recordTime)
        AppLog.e("PLAY recordTime:" + recordTime)
        if (recordTime >= MAX_RECORD_SEC) {
            stopRecord()
        }
    }

    /**
     * Repaints the HSI swatch with the last recorded color after the current hue and saturation
     * offsets. It is skipped during live picking and until a full RGB triple has been stored.
     */
    private fun refreshHSIViewBackground() {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->2")
        if (lightPickState != 1) {
            val hsi = floatArrayOf(0f, 0f, 0f)
            if (lastRgbValues.size >= 3) {
                Color.colorToHSV(Color.rgb(lastRgbValues[0], lastRgbValues[1], lastRgbValues[2]), hsi)
                fixHsv(hsi)
                AppLog.e("Fixed hsv, h:" + hsi[0] + ", s:" + hsi[1] + ",, v:" + hsi[2])
                val hsiColor = Color.HSVToColor(hsi)
                hsiLayout!!.background = ColorDrawable(hsiColor)
            }
        }
    }

    /**
     * Playback is stopped first so playHandler no longer indexes effectList, which is cleared at
     * the end. The camera preview is restarted, and the buttons and sliders return to their idle
     * state.
     */
    private fun reset() {
        if (lightPickState == 5) {
            stopPlay()
        }
        lightPickState = 0
        liveButton!!.visibility = VISIBLE
        if (camera != null) {
            camera!!.startPreview()
        }
        startRecordImage!!.setImageResource(R.mipmap.gxsq_icon_start)
        startRecordImage!!.tag = "pause"
        startRecordImage!!.visibility = VISIBLE
        stopRecordImage!!.visibility = GONE
        resetImage!!.visibility = INVISIBLE
        colorTempLayout!!.visibility = INVISIBLE
        hsiLayout!!.visibility = INVISIBLE
        recordTimeText!!.text = "00:00"
        resetSeekBarValue()
        recordTime = 0
        enableOperator()
        playImage!!.isClickable = false
        loopImage!!.isClickable = false
        playImage!!.setImageResource(R.mipmap.gxsq_icon_play2)
        loopImage!!.setImageResource(if (loopMode) R.mipmap.gxsq_icon_shuaxin2 else R.mipmap.gxsq_icon_danci6)
        effectList.clear()
    }

    /**
     * Each value is the zero-offset position of its slider. When the progress actually changes,
     * the listeners recompute hue, saturation, colorTemperFix and gmFix back to 0.
     */
    private fun resetSeekBarValue() {
        //恢复默认参数
        hueSeekBar!!.setProgress(120)
        colorTempSeekBar!!.setProgress(1000)
        brightnessSeekBar!!.setProgress(brightnessScale)
        lpSeekBar!!.setProgress(50)
        saturationSeekBar!!.setProgress(30)
    }

    /**
     * The device takes color temperature in hundreds of kelvin: 5600 K becomes 56. The GM offset
     * is shifted back to the slider's 0-based range. Nothing is sent in the demo scene or while
     * the view is hidden.
     */
    private fun setCCT(cct: Int, gm: Int, brightness: Int) {
        val colorTemperature = cct / 100
        AppLog.e("setCCT: cct:$colorTemperature, gm:$gm, brightness:$brightness")
        if (App.getInstance().currentScene.isDemoScene() || !isVisible) {
            return  //判断是不是demo
        }
        lightCommandSender.startLightEffectPickForLiveWithCCT(
            deviceMac,
            brightness,
            colorTemperature,
            gm + 50
        )
    }

    /**
     * The RGB icon stays visible only when the type allows it and the device supports HSI; the CCT
     * icon is always shown.
     */
    private fun setDoubleTemperatureMode(isRgbType: Boolean) {
        this.isRgbType = isRgbType
        AppLog.e("switchColorMode-------setDoubleTemperatureMode>$isRgbType ")
        if (isRgbType) {
            if (!DeviceConfigHelper.supportHSI(deviceMac)) {
                rgbImage!!.visibility = GONE
            } else {
                rgbImage!!.visibility = VISIBLE
            }
            cctImage!!.visibility = VISIBLE
        } else {
            rgbImage!!.setImageResource(R.color.trans_success_stroke_color)
            rgbImage!!.visibility = GONE
            cctImage!!.visibility = VISIBLE
        }
    }

    /**
     * Shows the GM label and slider when true; when false, they are made INVISIBLE so the layout
     * keeps their space.
     */
    private fun setGmMode(isRGBMode: Boolean) {
        AppLog.e("setGmMode-------isRGBMode>$isRGBMode ")
        if (isRGBMode) {
            gmLabel!!.visibility = VISIBLE
            lpSeekBar!!.visibility = VISIBLE
        } else {
            gmLabel!!.visibility = INVISIBLE
            lpSeekBar!!.visibility = INVISIBLE
        }
    }

    /**
     * Hue is in degrees, saturation is a percent, and intensity uses the units the callers pass.
     * Commands are dropped in the demo scene or while hidden.
     */
    private fun setHSI(hue: Int, saturation: Int, intensity: Int) {
        AppLog.e("setHSI: hue:$hue saturation:$saturation, intensity:$intensity")
        if (App.getInstance().currentScene.isDemoScene() || !isVisible) {
            return  //判断是不是demo
        }
        lightCommandSender.startLightEffectPickForLiveWithHSI(
            deviceMac, hue, saturation, intensity
        )
    }

    /**
     * In cut mode the focus window is shown, and its on-screen size is the crop that
     * processPreviewMap averages.
     */
    private fun showCutView(isShow: Boolean) {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->3")
        isCutView = isShow
        if (isShow) {
            fullImage!!.setImageResource(R.mipmap.gxsq_icon_quanpin1)
            cutImage!!.setImageResource(R.mipmap.gxsq_icon_quanpin2a)
            focusImage!!.visibility = VISIBLE
        } else {
            fullImage!!.setImageResource(R.mipmap.gxsq_icon_quanpin1a)
            cutImage!!.setImageResource(R.mipmap.gxsq_icon_quanpin2)
            focusImage!!.visibility = INVISIBLE
        }
    }

    /**
     * Opened after pauseRecord(false), so lightPickState is still 2. Cancel therefore resumes
     * recording, and confirm finishes it through stopRecord. The else branch marks the recording
     * as paused when the state has changed since.
     */
    private fun showFinishDialog() {//show dialog tips
        val tipsDialog: CommonCenterTipsDialog = CommonCenterTipsDialog(context)
        tipsDialog.setCancel(context.getString(R.string.common_cancel))
        tipsDialog.setConfirm(context.getString(R.string.light_control_finish))
        tipsDialog.setTitle(context.getString(R.string.light_control_finish))
        tipsDialog.setContent(context.getString(R.string.light_control_finish_effect_pick))
        tipsDialog.isShowRed(true)
        tipsDialog.setOnClickListener(object : CommonCenterTipsDialog.ClickListener {
            override fun clickCancel() {
                if (lightPickState == 2) {
                    //返回继续录制
                    startRecord()
                } else {
                    pauseRecord(true)
                }
            }

            override fun clickConfirm() {
                stopRecord()
            }

            override fun onDismiss() {
            }
        })
        PopupRequest.PopupBuilder(context).autoOpenSoftInput(true).asCustom(tipsDialog)
            .show()
    }

    /**
     * Each call moves the playback bar one tick, about one second given the five-sample batching
     * in playHandler.
     */
    private fun showPlayProgress() {
        roundRectSeekBar!!.post {
            playProgressTick++
            showTimeSeekBar(playProgressTick)
        }
    }

    private fun showTimeSeekBar(recordTime: Int) {
        Log.e("LightEffectPickupView", "showTimeSeekBar: recordTime-->" + recordTime)
        roundRectSeekBar!!.setProgress(recordTime)
    }

    /**
     * The preview callback is cleared before release so no frame reaches this view after the
     * camera is gone. The preview view is removed so initCamera can add a new one.
     */
    private fun stopCameraPreview() {
        if (camera != null) {
            camera!!.stopPreview()
            camera!!.setPreviewCallback(null)
            camera!!.release()
            camera = null
            cameraPreviewLayout!!.removeView(cameraPreview)
            cameraPreview = null
        }
    }

    /**
     * Finishes a recording: state 4, playback enabled, and both menu swatches set from the average
     * of the last processed frame. The color-temperature swatch uses the raw temperature without
     * colorTemperFix.
     */
    private fun stopRecord() {
        lightPickState = 4
        recordFrameCount = 0
        //录制完成
        playImage!!.setImageResource(R.mipmap.gxsq_icon_play4)
        playImage!!.isClickable = true
        loopImage!!.setImageResource(if (loopMode) R.mipmap.gxsq_icon_shuaxin4 else R.mipmap.gxsq_icon_danci4)
        loopImage!!.isClickable = true
        //Set color picker
        val rgbValues = ColorConverter.getBitmapAvgColor(previewBitmap)
        lastRgbValues = rgbValues
        //hsi
        val hsiColor = Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2])
        hsiLayout!!.background = ColorDrawable(hsiColor)
        //转化值 ：RGB色温 ->灯光源色温
        val colorTemperature: Int =
            (ColorConverter.convertRGBToCCT(rgbValues[0], rgbValues[1], rgbValues[2])
                .toInt())
        val rgb = ColorConverter.colorTemperatureToRGB(colorTemperature)
        val rgbColor = Color.rgb(rgb[0], rgb[1], rgb[2])
        colorTempLayout!!.background = ColorDrawable(rgbColor)
        // Only the menu for the current mode is shown; in CCT mode the GM controls follow
        // isRgbType.
        if (isRGBMode) {
            hsiLayout!!.visibility = VISIBLE
        } else {
            colorTempLayout!!.visibility = VISIBLE
            setGmMode(isRgbType)
        }
        resetImage!!.visibility = VISIBLE
        startRecordImage!!.visibility = INVISIBLE          //隐藏 开始录制按钮
        stopRecordImage!!.visibility = INVISIBLE
        //rgb 和 cct 模式可用
        rgbImage!!.alpha = 1f
        cctImage!!.alpha = 1f
        rgbImage!!.setClickable(true)
        cctImage!!.setClickable(true)
        //录制进度条归0
        roundRectSeekBar!!.setProgress(0)
    }

    /**
     * A menu swaps only if the other one was showing, so a panel hidden by the settings button
     * stays hidden after a mode change.
     */
    private fun switchColorMode(isRGB: Boolean, isRgbType: Boolean) {
        isRGBMode = isRGB
        AppLog.e("switchColorMode------->$isRGB ")
        if (isRGB) {
            rgbImage!!.setImageResource(R.mipmap.gxsq_icon_rgba)
            cctImage!!.setImageResource(R.mipmap.gxsq_icon_heibaia)
            if (colorTempLayout!!.visibility == VISIBLE) {
                colorTempLayout!!.visibility = INVISIBLE          //隐藏色温菜单
                hsiLayout!!.visibility = VISIBLE             //显示hsi菜单
            }
        } else {
            rgbImage!!.setImageResource(R.mipmap.gxsq_icon_rgb)
            cctImage!!.setImageResource(R.mipmap.gxsq_icon_heibai)
            if (hsiLayout!!.visibility == VISIBLE) {
                hsiLayout!!.visibility = INVISIBLE               //隐藏hsi菜单
                colorTempLayout!!.visibility = VISIBLE          //显示色温菜单
            }
        }
        setDoubleTemperatureMode(isRgbType)
    }

    /**
     * isVisible is cleared first, so a playHandler callback that still runs neither sends commands
     * nor reschedules.
     */
    fun destroy() {
        isVisible = false
        stopCameraPreview()
        playHandler.removeMessages(0)
        playHandler.removeCallbacksAndMessages(null)
    }

    val isRecording: Boolean
        get() = lightPickState == 2

    val isLiving: Boolean
        get() = lightPickState == 1

    val isPlaying: Boolean
        get() = lightPickState == 5

    /**
     * Frames arrive continuously, but each mode samples at most one every 200 ms. Other states
     * ignore frames.
     */
    override fun onCameraPreviewData(data: ByteArray, camera: Camera) {
        if (lightPickState == 1) {
            if (System.currentTimeMillis() - lastLiveTime > 200) {
                lastLiveTime = System.currentTimeMillis()
                doLive(data)
            }
        } else if (lightPickState == 2) {
            if (System.currentTimeMillis() - lastBitmapTime > 200) {
                // The counter is advanced before the frame is processed, so every fifth sample
                // ticks the clock.
                recordFrameCount++
                if (recordFrameCount == 5) {
                    recordFrameCount = 0
                    processRecordProgress()
                }
                // The timestamp is taken before conversion, so the logged cost covers
                // processPreviewMap alone.
                lastBitmapTime = System.currentTimeMillis()
                processPreviewMap(data)
                AppLog.e("bitmap cost time:" + (System.currentTimeMillis() - lastBitmapTime))
                val rgbValues = ColorConverter.getBitmapAvgColor(previewBitmap)
                val light = calcLight(data)
                // calcLight / 100 stores brightness as 0..100; for example, 2500 is stored as 25.
                effectList.add(
                    LightEffect(
                        rgbValues[0], rgbValues[1],
                        rgbValues[2],
                        light / 100
                    )
                )
            }
        }
    }

    /**
     * brightness is 0..100: the percent doLive sends while recording (calcLight / 100), the saved
     * brightness or intensity when restored.
     */
    data class LightEffect(var red: Int, var green: Int, var blue: Int, var brightness: Int) {
        /**
         * Color.rgb packs the channels into an opaque ARGB int.
         */
        val color: Int
            get() = Color.rgb(red, green, blue)
    }

    /**
     * Several buttons keep their toggle state as a String in their view tag, and this handler
     * reads it to pick the action.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.S)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivFull, R.id.ivCut -> {
                val showCut = v.tag as String
                showCutView(showCut.contentEquals("on"))
            }

            // The tag "rgb" selects HSI mode; any other tag selects CCT mode.
            R.id.ivRGB, R.id.ivCCT -> {
                Log.e("deviceInfo", "deviceInfo----------->1")
                val rgbMode = v.tag as String
                switchColorMode(rgbMode.contentEquals("rgb"), isRgbType)
            }

            R.id.tvLive -> {
                if (lightPickState != 1) {
                    startLiving()
                } else {
                    stopLiving()
                }
            }

            // The tag flips between "on" and "off". Turning the panel on shows only the menu for
            // the current mode.
            R.id.ivSetting -> {
                val state = v.tag as String
                if (state.contentEquals("on")) {
                    //关闭色温，hsi
                    hsiLayout!!.visibility = INVISIBLE
                    colorTempLayout!!.visibility = INVISIBLE
                    settingImage!!.tag = "off"
                    settingImage!!.setImageResource(R.mipmap.shezhi_icon)
                } else {
                    //打开色温，hsi
                    settingImage!!.tag = "on"
                    if (isRGBMode) {
                        hsiLayout!!.visibility = VISIBLE
                    } else {
                        colorTempLayout!!.visibility = VISIBLE
                    }
                    settingImage!!.setImageResource(R.mipmap.shezhi_icon)
                }
            }

            // Ignored until initCamera has run. After the permissions are granted, the tag "pause"
            // means not recording, so the click starts a recording. startRecord sets "play", so
            // the next click pauses it.
            R.id.ivStartRecord -> {
                if (!cameraReady) {
                    return
                }
                Log.e("deviceInfo", "ivStartRecord----------->1")
                val permissionHelper = PermissionHelper.init(activityContext)
                permissionHelper.permissions(*PermissionConfig.permissions).request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                    PermissionConfig.grantResults.add(allGranted)
                    PermissionConfig.granted = allGranted
                    Log.e("deviceInfo", "ivStartRecord----------->:$allGranted")
                    if (allGranted) {
                        val startRecord = v.tag as String
                        val state = startRecord.contentEquals("pause")
                        Log.e("deviceInfo", "ivStartRecord----------->:$state")
                        if (state) {
                            startRecord()
                        } else {
                            pauseRecord(true)
                        }
                    } else {
                        PermissionConfig.checkPermission(
                            activityContext,
                            PermissionConfig.permissions, 10000
                        )
                    }
                }
            }

            // pauseRecord(false) stops frames while keeping state 2, so the dialog's cancel can
            // resume the same recording.
            R.id.ivStopRecord -> {
                AppLog.e("PLAY start: ivStopRecord-----》:")
                val permissionHelper = PermissionHelper.init(activityContext)
                permissionHelper.permissions(*PermissionConfig.permissions).request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                    PermissionConfig.grantResults.add(allGranted)
                    PermissionConfig.granted = allGranted
                    if (allGranted) {
                        pauseRecord(false)
                        showFinishDialog()
                    } else {
                        PermissionConfig.checkPermission(
                            activityContext,
                            PermissionConfig.permissions, 10000
                        )
                    }
                }
            }

            R.id.ivReset -> {
                reset()
            }

            // stopPlay sets the tag to "stop" and startPlay sets it to "start", so this button
            // toggles playback.
            R.id.ivPlay -> {
                val playState = playImage!!.tag as String
                if (playState.contentEquals("stop")) {
                    startPlay()
                } else {
                    stopPlay()
                }
            }

            // The new mode takes effect when playback next reaches the end of the list.
            R.id.ivLoop -> {
                loopMode = !loopMode
                loopImage!!.setImageResource(if (loopMode) R.mipmap.gxsq_icon_shuaxin4 else R.mipmap.gxsq_icon_danci4)
            }

            R.id.btn_int_less -> {
                Log.e("brightnessScale", "ibLess----->$brightnessScale")
                // The range guard keeps the value from dropping below 0. Programmatic setProgress
                // is ignored by the seek bar listener, so the text is updated here.
                if (brightnessScale in 1..100) {
                    brightnessScale--
                    brightnessText!!.text = "$brightnessScale%"
                    brightnessSeekBar!!.setProgress(brightnessScale)
                }
            }

            R.id.btn_int_add -> {
                Log.e("brightnessScale", "ibAdd----->$brightnessScale")
                // The range guard caps the value at 100.
                if (brightnessScale in 0..99) {
                    brightnessScale++
                    brightnessText!!.text = "$brightnessScale%"
                    brightnessSeekBar!!.setProgress(brightnessScale)
                }
            }
        }
    }

    /**
     * Cancels a pending delayed camera start and releases the camera. An active recording becomes
     * paused (state 3), and live picking ends.
     */
    fun onPause() {
        AppLog.e("onPause")
        handler.removeCallbacksAndMessages(null)
        stopCameraPreview()
        if (lightPickState == 2) {
            pauseRecord(true)
        } else if (lightPickState == 1) {
            stopLiving()
        }
    }

    /**
     * The camera starts 500 ms later, and only if still visible. Outside idle and live states, the
     * preview is stopped a second after that; the camera is opened in a posted block, so it may
     * still be null and ?. skips the call.
     */
    fun onResume(context: FragmentActivity, isVisiable: Boolean) {
        isVisible = isVisiable
        activityContext = context
        AppLog.e("onResume")
        handler.removeCallbacksAndMessages(null)
        Log.e("onResume", "curLightPickState------>$lightPickState")
        handler.postDelayed({
            if (isVisible) {
                startCameraPreview()
            }
            val curLightPickState: Int = lightPickState
            if (curLightPickState != 1 &&
                curLightPickState != 0
            ) {
                postDelayed({ camera?.stopPreview() }, 1000)
            }
        }, 500)
    }

    /**
     * Stopping the preview also stops preview callbacks, so no samples are added. Passing false
     * keeps state 2 for the finish dialog, and the "pause" tag makes the next start-record click
     * resume.
     */
    fun pauseRecord(updateState: Boolean) {
        Log.e("deviceInfo", "pauseRecord----------->pauseRecord")
        if (updateState) {
            lightPickState = 3
        }
        startRecordImage!!.setImageResource(R.mipmap.gxsq_icon_start)
        startRecordImage!!.tag = "pause"
        if (camera != null) {
            camera!!.stopPreview()
        }
        liveLayout!!.visibility = INVISIBLE
    }

    /**
     * Rebuilds effectList from saved data and shows the result as a finished recording. Empty or
     * missing data resets the view instead. The offsets are zeroed so saved colors replay
     * unmodified.
     */
    fun resumeLightEffect(lightEffectDetail: ReqSaveLightEffect, isCCT: Boolean) {
        val lightEffectPickList: List<LightEffectBean>? =
            lightEffectDetail.getColorEffectPickDataList()
        if (lightEffectPickList == null || lightEffectPickList.isEmpty()) {
            reset()
            return
        }
        if (lightPickState == 1) {
            stopLiving()
        }
        recordTimeText!!.visibility = VISIBLE
        realTimeText!!.visibility = INVISIBLE
        gmFix = 0
        colorTemperFix = 0
        hue = 0
        saturation = 0f
        Log.e("deviceInfo", "deviceInfo----------->2")
        switchColorMode(!isCCT, isRgbType)
        lightPickState = 4
        recordTime = lightEffectDetail.getDuration()
        recordTimeText!!.text = calcTime(recordTime)
        playImage!!.setImageResource(R.mipmap.gxsq_icon_play4)
        playImage!!.isClickable = true
        loopImage!!.setImageResource(if (loopMode) R.mipmap.gxsq_icon_shuaxin4 else R.mipmap.gxsq_icon_danci4)
        loopImage!!.isClickable = true
        effectList.clear()

        for (item in lightEffectPickList) {
            val rgb: LightEffect
            if (isCCT) {
                // Saved CCT steps are in hundreds of kelvin, so 56 is expanded to 5600 before
                // conversion to RGB.
                val rgbArray =
                    ColorConverter.colorTemperatureToRGB(item.getColorTemperature() * 100)
                rgb = LightEffect(
                    rgbArray[0],
                    rgbArray[1], rgbArray[2], item.getBrightness()
                )
            } else {
                // Saved saturation and intensity are percents, turned into the 0..1 range HSV
                // expects; the intensity percent also becomes the sample's brightness.
                val colors =
                    Color.HSVToColor(
                        floatArrayOf(
                            item.getHue().toFloat(), item.getSaturation() / 100f,
                            item.getIntensity() / 100f
                        )
                    )
                // Unpacks the ARGB int. For example, 0xFF3366CC gives red 51, green 102 and blue
                // 204.
                val red: Int = colors shr 16 and 0xFF
                val green: Int = colors shr 8 and 0xFF
                val blue: Int = colors and 0xFF
                rgb = LightEffect(red, green, blue, item.getIntensity())
            }
            effectList.add(rgb)
        }
        // effectList cannot be empty here, because the empty case returned earlier and each saved
        // item adds one entry.
        lastRgbValues =
            intArrayOf(
                effectList[effectList.size - 1].red, effectList[effectList.size - 1].green,
                effectList[effectList.size - 1].blue
            )
        //hsi
        val hsiColor = Color.rgb(lastRgbValues[0], lastRgbValues[1], lastRgbValues[2])
        hsiLayout!!.background = ColorDrawable(hsiColor)
        //转化值 ：RGB色温 ->灯光源色温
        val colorTemperature: Int = (ColorConverter.convertRGBToCCT(
            lastRgbValues[0],
            lastRgbValues[1],
            lastRgbValues[2]
        ).toInt())
        val rgb = ColorConverter.colorTemperatureToRGB(colorTemperature)
        val rgbColor = Color.rgb(rgb[0], rgb[1], rgb[2])
        colorTempLayout!!.background = ColorDrawable(rgbColor)
        if (isRGBMode) {
            hsiLayout!!.visibility = VISIBLE
        } else {
            colorTempLayout!!.visibility = VISIBLE
        }
        resetImage!!.visibility = VISIBLE
        startRecordImage!!.visibility = INVISIBLE          //隐藏 开始录制按钮
        stopRecordImage!!.visibility = INVISIBLE
        //裁剪，完整画面 不可用
        fullImage!!.alpha = 0.5f
        cutImage!!.alpha = 0.5f
        fullImage!!.setClickable(false)
        cutImage!!.setClickable(false)
        //rgb 和 cct 模式可用
        rgbImage!!.alpha = 1f
        cctImage!!.alpha = 1f
        rgbImage!!.setClickable(true)
        cctImage!!.setClickable(true)
        settingImage!!.visibility = INVISIBLE
        //录制进度条归0
        roundRectSeekBar!!.setProgress(0)
    }

    /**
     * Devices without HSI support are forced into CCT mode and lose the RGB icon. rgbImage exists
     * once a constructor has run init.
     */
    fun setDeviceMac(deviceMac: String) {
        this.deviceMac = deviceMac
        if (!DeviceConfigHelper.supportHSI(deviceMac)) {
            isRgbType = false
            isRGBMode = false
            rgbImage!!.visibility = GONE
        } else {
            rgbImage!!.visibility = VISIBLE
        }
    }

    fun setRGBMode(isRgbMode: Boolean, isRgbType: Boolean) {
        this.isRGBMode = isRgbMode
        this.isRgbType = isRgbType
        Log.e("deviceInfo", "deviceInfo----------->$isRgbMode")
        // switchColorMode touches views, so it is posted to the main looper, which lets this
        // method be called from any thread.
        Handler(Looper.getMainLooper()).post { switchColorMode(isRgbMode, this.isRgbType) }
    }

    /**
     * Without camera permission, this only requests it with code 100 and casts context to
     * Activity. initCamera runs only on a later call made once the permission is granted.
     */
    fun startCameraPreview() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionCode
            )
        } else {
            initCamera()
        }
    }

    /**
     * Live picking only changes the state and the UI; onCameraPreviewData then routes frames to
     * doLive. The menu backgrounds go black while live picking.
     */
    fun startLiving() {
        lightPickState = 1
        liveButton!!.delegate.setBackgroundColor(activityContext.getColor(R.color.color_black_80))
        colorTempLayout!!.background = ContextCompat.getDrawable(context, R.color.color_black_80)
        hsiLayout!!.background = ContextCompat.getDrawable(context, R.color.color_black_80)
        settingImage!!.setImageResource(R.mipmap.shezhi_icon)
        settingImage!!.visibility = VISIBLE
        liveLayout!!.visibility = VISIBLE
        videoLayout!!.visibility = GONE
        startRecordImage!!.visibility = INVISIBLE
        realTimeText!!.visibility = VISIBLE
        recordTimeText!!.visibility = INVISIBLE
    }

    /**
     * Does nothing for an empty list. Otherwise it hides the camera, shows the swatch, and sends
     * the first message with no delay; each later message follows 200 ms apart.
     */
    fun startPlay() {
        if (effectList.isEmpty()) {
            return
        }
        AppLog.e("PLAY start: size:" + effectList.size)
        playIndex = 0
        playProgressTick = 0
        lightPickState = 5
        cameraPreviewLayout!!.visibility = INVISIBLE
        playRoundText!!.visibility = VISIBLE
        playRoundText!!.delegate.setBackgroundColor(effectList[0].color)
        playFrameCount = 0
        playHandler.sendEmptyMessage(0)
        roundRectSeekBar!!.setProgress(0)
        playImage!!.setImageResource(R.mipmap.gxsq_icon_zanting2)
        playImage!!.tag = "start"
    }

    /**
     * Restarts the preview that pauseRecord stopped. effectList and recordTime are not cleared, so
     * a resumed recording appends. The mode and crop controls are locked until the recording
     * finishes or is reset.
     */
    fun startRecord() {
        Log.e("deviceInfo", "ivStartRecord----------->startRecord")
        lightPickState = 2
        if (camera != null) {
            camera!!.startPreview()
        }
        startRecordImage!!.setImageResource(R.mipmap.gxsq_icon_play)
        startRecordImage!!.tag = "play"
        stopRecordImage!!.visibility = VISIBLE
        liveButton!!.visibility = INVISIBLE
        recordTimeText!!.visibility = VISIBLE
        realTimeText!!.visibility = INVISIBLE
        rgbImage!!.alpha = 0.5f
        cctImage!!.alpha = 0.5f
        fullImage!!.alpha = 0.5f
        cutImage!!.alpha = 0.5f
        rgbImage!!.setClickable(false)
        cctImage!!.setClickable(false)
        fullImage!!.setClickable(false)
        cutImage!!.setClickable(false)
    }

    /**
     * Returns to idle and resets every slider offset to zero.
     */
    fun stopLiving() {
        lightPickState = 0
        liveButton!!.delegate.setBackgroundColor(App.getInstance().mContext.getColor(R.color.color_black_40))
        settingImage!!.visibility = INVISIBLE
        liveLayout!!.visibility = GONE
        videoLayout!!.visibility = VISIBLE
        colorTempLayout!!.visibility = INVISIBLE
        hsiLayout!!.visibility = INVISIBLE
        startRecordImage!!.visibility = VISIBLE
        realTimeText!!.visibility = INVISIBLE
        recordTimeText!!.visibility = VISIBLE
        resetSeekBarValue()
    }

    /**
     * The state moves from 5 to 4 only, so calling this while not playing leaves the state as it
     * was. It also drops pending play messages and any loop restart.
     */
    fun stopPlay() {
        playHandler.removeCallbacksAndMessages(null)
        if (lightPickState == 5) {
            lightPickState = 4
        }
        roundRectSeekBar!!.setProgress(0)
        cameraPreviewLayout!!.visibility = VISIBLE
        playRoundText!!.visibility = INVISIBLE
        playImage!!.setImageResource(R.mipmap.gxsq_icon_play4)
        playImage!!.tag = "stop"
        liveLayout!!.visibility = INVISIBLE
    }

    companion object {
        /**
         * One command sender shared by every instance of this view.
         */
        private val lightCommandSender: LightCommandSender = LightCommandSender()
    }
}
