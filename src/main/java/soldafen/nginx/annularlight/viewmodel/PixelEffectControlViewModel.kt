/*
 * Holds the editing state of a pixel-effect control page and turns it into light commands. The
 * page shows one effect at a time through observable fields. Two scenes each keep a
 * PixelEffectPageCache and a PixelEffectJson, and isSceneOne picks which pair is live. Values flow
 * into the fields through setJsonToPage or changePageByCache and back out through savePageCache or
 * savePageToJson. sendData builds commands from currentJson, whose getter first snapshots the page
 * into the active scene's json. Color edits keep mNormalColorList and its display list
 * mShowNormalColorList in step and raise SingleLiveEvents for the view to observe.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Range
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model
import soldafen.nginx.annularlight.ui.view.GridShowBean
import unnamed.AppRepository
import unnamed.BleDeviceControl
import unnamed.BleDeviceUtils
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.SingleLiveEvent
import kotlin.math.abs

/**
 * View model for one effect-editing page, built on BaseViewModel with AppRepository. Every label
 * setter prefers the context passed to setContext and falls back to getApplication when none was
 * given. The effect shown on the page is currentType, while the effect last sent to the lights is
 * currentRunningType. Most methods branch on currentType, so it must be set before the setters and
 * savers that read it run.
 */
class PixelEffectControlViewModel(
    application: Application
) : BaseViewModel<AppRepository>(application) {

    /**
     * These integer constants are the values stored in the Pixel models and page caches, and each
     * boolean observable maps to one pair of them. For example, isLeft true is saved as
     * DIRECTION_LEFT (0) and false as DIRECTION_RIGHT (1). Loading compares the stored value with
     * the first constant, so any value other than 0 reads back as the second option.
     */
    companion object {
        const val PAGER_SIZE = 4
        /**
         * Number of color slots in the strip rebuilt for the moving effects. The rebuild loops
         * fill slots 0 to 7 in order, and savePageToJson reads the middle and tail of that same
         * strip.
         */
        const val MAX_COLOR_NUMBER = 8

        /**
         * PIXEL_12_SAT is both the default classify value that lets initGridViewData fill the grid
         * and the Trail brightnessSatType value for saturation mode. PIXEL_12_LIGHT is the Trail
         * value for brightness mode.
         */
        const val PIXEL_12_LIGHT = 0
        const val PIXEL_12_SAT = 1

        /* ColorReplacement */
        const val DIRECTION_LEFT = 0
        const val DIRECTION_RIGHT = 1

        /* ColorAlternate */
        const val TRANSITION_SMOOTH = 0
        const val TRANSITION_FAST = 1

        /* MovingColor */
        const val ONE_WAY = 0
        const val TWO_WAY = 1

        const val MOVEMENT_REBOUND = 0
        const val MOVEMENT_THROUGH = 1

        /* Fire */
        const val ORIENTATION_HORIZONTAL = 0
        const val ORIENTATION_VERTICAL = 1

        /* ColorGradient */
        const val WHOLE_SECTION = 0
        const val SEGMENTATION = 1
    }

    /**
     * Chooses the send path in sendData. When true, commands go to every selected Bluetooth light
     * and to the 2.4G channel. When false, they go only to the first selected device.
     */
    var isGroup = false

    /**
     * Optional context used for getString in every label setter. When it is null, the application
     * context is used instead, so labels are still produced before setContext is called.
     */
    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null


    /**
     * pixel7Title, pixel7Img and pixel7Type are parallel lists of seven entries each, and
     * initGridViewData combines them by index. An effect added to one list must be added at the
     * same position in the other two, or entries mismatch or the loop indexes past a shorter list.
     */
    private val pixel7Title = mutableListOf(
        R.string.control_pixel_color_replacement,
        R.string.control_pixel_color_alternate,
        R.string.control_pixel_single_color_moving,
        R.string.control_pixel_two_color_moving,
        R.string.control_pixel_three_color_moving,
        R.string.control_pixel_colorful,
        R.string.control_pixel_fire
    )

    private val pixel7Img = mutableListOf(
        R.drawable.selector_pixel_color_replacement,
        R.drawable.selector_pixel_color_alternate,
        R.drawable.selector_pixel_single_color_moving,
        R.drawable.selector_pixel_two_color_moving,
        R.drawable.selector_pixel_three_color_moving,
        R.drawable.selector_pixel_colorful,
        R.drawable.selector_pixel_fire
    )

    private val pixel7Type = mutableListOf(
        PixelEffectType.ColorReplacement.type,
        PixelEffectType.ColorAlternate.type,
        PixelEffectType.SingleColorMoving.type,
        PixelEffectType.TwoColorMoving.type,
        PixelEffectType.ThreeColorMoving.type,
        PixelEffectType.Colorful.type,
        PixelEffectType.Fire.type
    )

    /**
     * Backing list for the effect grid, exposed read-only through gridViewList and filled only by
     * initGridViewData.
     */
    private val mGridViewList = ArrayList<GridShowBean>()

    val gridViewList: List<GridShowBean>
        get() = mGridViewList

    /**
     * Grid category. initGridViewData fills the grid only when this equals PIXEL_12_SAT, so
     * classify must be set before that call.
     */
    private var currentClassify = PIXEL_12_SAT

    var classify: Int
        get() = currentClassify
        set(value) {
            currentClassify = value
        }

    /* 记忆场景 */
    private var isSceneOne = true

    /**
     * 创建 蓝牙 数据要用
     */
    private var mCurrentSelectDevices = ArrayList<BleDevice>()

    /**
     * 创建 2.4G 分组 数据要用
     */
    private var mCurrentCH = -1

    /* Observable */
       /* ColorReplacement, ColorGradient, Trail, ColorShift, ColorAlternate, Colorful, SingleColorMoving, TwoColorMoving, ThreeColorMoving */
    var mColorBrightness = ObservableField(50)
    /**
     * Each String field next to a value is a localized label that only the matching setter
     * rebuilds. Writing the ObservableField directly leaves its label showing the old number or
     * option.
     */
    var mColorBrightnessString = ObservableField<String>()

      /* SingleColorMoving, TwoColorMoving, ThreeColorMoving, Fire */
    var mBackgroundBrightness = ObservableField(50)
    var mBackgroundBrightnessString = ObservableField<String>()

      /* ColorReplacement, ColorGradient, Trail, ColorShift */
    var mReplacementNumber = ObservableField(4)
    /**
     * Number of colors for the effects listed above. setReplacementNumber also trims or pads
     * mNormalColorList to this count.
     */
    var mReplacementNumberString = ObservableField<String>()

      /* SingleColorMoving, TwoColorMoving, ThreeColorMoving */
    var isOneWay = ObservableField(true)
    var mWayString = ObservableField<String>()

      /* ColorReplacement, ColorGradient, Trail, ColorShift, ColorAlternate, Colorful, SingleColorMoving, TwoColorMoving, ThreeColorMoving, Fire */
    var mSpeed = ObservableField(20)
    /**
     * Holds the effect speed. setSpeed stores 1 in place of 0, so this field never receives 0
     * through the setter.
     */
    var mSpeedString = ObservableField<String>()

      /* ColorReplacement, ColorGradient, Trail, ColorShift, ColorAlternate, Colorful, SingleColorMoving, TwoColorMoving, ThreeColorMoving */
    var isLeft = ObservableField(true)
    var mDirectionString = ObservableField<String>()

      /* ColorAlternate */
    var isSmooth = ObservableField(true)
    var mTransitionString = ObservableField<String>()

      /* SingleColorMoving, TwoColorMoving, ThreeColorMoving */
    var isRebound = ObservableField(true)
    var mMovementString = ObservableField<String>()

      /* Fire */
    var isHorizontal = ObservableField(true)
    var mOrientationString = ObservableField<String>()

      /* ColorGradient */
    var isFullSpectrum = ObservableField(true)
    var mSectionType = ObservableField<String>()

      /* Trail*/
    var isBrightness = ObservableField(true)
    var mOperatingMode = ObservableField<String>()

    /**
     * 非 Fire，的颜色
     */
    val mNormalColorList = ArrayList<PixelEffectColor>()
    /**
     * One display color int for each entry of mNormalColorList, in the same order.
     * parseNormalShowColor rebuilds it after every change made through the methods here.
     */
    val mShowNormalColorList = ArrayList<Int>()

    /**
     * Fire, 的颜色
     */
    var mFireBrightness = ObservableField(
        Range(
            50,
            100
        )
    )
    /**
     * Label for the fire brightness range. setFireBrightness fills it with both the lower and the
     * upper bound.
     */
    var mFireBrightnessString = ObservableField<String>()

    /**
     * The first color is the fire color and the second is the background color. Every assignment
     * goes through the setter, which recomputes the display pair and calls mFireColorEvent, even
     * when the new pair equals the old one. The initializer writes the backing field directly and
     * does not run the setter.
     */
    var mFireColorPair = Pair(
        PixelEffectColor(1, null, null, 30, 100, 0),
        PixelEffectColor(2, null, null, null, null, 0)
    )
        set(value) {
            field = value
            // The display pair is recomputed before the event fires, so observers that react to
            // mFireColorEvent already read the new mShowFireColorPair.
            parseFireShowColor()
            mFireColorEvent.call()
        }

    /**
     * Display colors for the fire pair. They keep this initial value until mFireColorPair is first
     * assigned after construction, because the property initializer above does not run its setter.
     */
    var mShowFireColorPair = Pair(0xFFFFC076.toInt(), Color.BLACK)

    /* 某些效果中的锁定范围 */
    var mLockRange: Range<Int>? = Range(0, 0)

    /**
     * Running status of the effect on the page. It is changed only through setRunningStatus and is
     * copied into the cache by savePageCache and into the json by savePageToJson.
     */
    private var mRunningStatus = RunningStatus.STOP
    /**
     * currentType is the effect shown on the page. currentRunningType is the effect most recently
     * sent, and sendData updates it. needSend compares the two.
     */
    var currentType = PixelEffectType.ColorReplacement
    var currentRunningType = PixelEffectType.ColorReplacement

    /**
     * Per-scene caches of every effect's page values, reached through currentPageCache according
     * to isSceneOne.
     */
    private var mPageCacheOne = PixelEffectPageCache()
    private var mPageCacheTwo = PixelEffectPageCache()

    /**
     * Per-scene json holding only the model of one effect, chosen by pixelIdx. Outside code reads
     * them through pixelEffectJsonOne and pixelEffectJsonTwo, whose getters first save the page
     * into the active scene.
     */
    private var mPixelEffectJsonOne = PixelEffectJson(true)
    private var mPixelEffectJsonTwo = PixelEffectJson()

    /**
     * Posted with currentType after a scene switch or scene init, once all page fields have been
     * loaded.
     */
    var mEffectTypeEvent: SingleLiveEvent<PixelEffectType> = SingleLiveEvent()

    /**
     * mNormalColorEvent is called after every change to the normal color list.
     * mFireBrightnessEvent and mFireColorEvent cover the fire range and the fire color pair.
     */
    var mNormalColorEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var mFireBrightnessEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var mFireColorEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Called after updateLockRange recomputes mLockRange, including when it becomes null for
     * non-moving effects.
     */
    var mLockRangeEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Receives a value only when setRunningStatus changes the status. Setting the same status
     * again posts nothing.
     */
    var mRunningStatusEvent: SingleLiveEvent<RunningStatus> = SingleLiveEvent()


    fun setContext(mContext: Context?) {
        this.mContext = mContext
    }

    /**
     * A value of -1 turns off the 2.4G part of sendDataByGroup, and any other value is used as the
     * group channel.
     */
    fun setCurrentCH(currentCH: Int) {
        mCurrentCH = currentCH
    }

    /**
     * Returns the live list, not a copy. sendDataBySingleDevice uses only its first entry, while
     * the group path passes the whole list to BleDeviceUtils.
     */
    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return mCurrentSelectDevices
    }

    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        mCurrentSelectDevices = currentSelectDevices
    }

    /**
     * Loads one effect's values onto the page for the current scene. With isCurrent false, the
     * model from the scene json chosen by sceneType is first copied into the current cache, and
     * its colors are loaded. With isCurrent true, colors come from the cache. In both cases the
     * remaining fields are then applied from the cache through the setters, so labels and events
     * follow. The json model for currentType must be non-null when isCurrent is false, or the !!
     * throws.
     */
    fun changePageByCache(isCurrent: Boolean, sceneType: Int) {
        // The cache is taken once, so which scene's cache is written depends on isSceneOne at the
        // moment of the call.
        val currentCache = currentPageCache
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                val pixel1Model: Pixel1Model
                if (!isCurrent) {
                    // A sceneType of 2 reads scene two's json, and any other value reads scene
                    // one's.
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel1Model = json.pixel1Model!!

                    currentCache.colorReplacement.brightness = pixel1Model.brightness
                    currentCache.colorReplacement.colorNumber = pixel1Model.colorNumber
                    currentCache.colorReplacement.speed = pixel1Model.speed
                    currentCache.colorReplacement.direction = pixel1Model.direction
                    // The stored status is used as an index into RunningStatus.values(), so it
                    // must be a valid ordinal or the lookup throws.
                    currentCache.colorReplacement.runningStatus = RunningStatus.values()[pixel1Model.runningStatus]
                    // The colors go straight to the page from the model. In this branch the
                    // cache's own colorList is not written.
                    setMNormalColorList(pixel1Model.colorList)
                } else {
                    setMNormalColorList(currentCache.colorReplacement.colorList)
                }

                setColorBrightness(currentCache.colorReplacement.brightness)
                // This runs after the colors are loaded, so trimming or padding acts on the new
                // list. For example, 6 loaded colors with a colorNumber of 4 leaves the first 4.
                setReplacementNumber(currentCache.colorReplacement.colorNumber)
                setDirection(currentCache.colorReplacement.direction == DIRECTION_LEFT)
                setSpeed(currentCache.colorReplacement.speed)
                setRunningStatus(currentCache.colorReplacement.runningStatus)
            }
            PixelEffectType.ColorAlternate -> {
                val pixel2Model: Pixel2Model
                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel2Model = json.pixel2Model!!

                    currentCache.colorAlternate.brightness = pixel2Model.brightness
                    currentCache.colorAlternate.speed = pixel2Model.speed
                    currentCache.colorAlternate.direction = pixel2Model.direction
                    currentCache.colorAlternate.transition = pixel2Model.transition
                    currentCache.colorAlternate.runningStatus = RunningStatus.values()[pixel2Model.runningStatus]
                    setMNormalColorList(pixel2Model.colorList)
                } else {
                    setMNormalColorList(currentCache.colorAlternate.colorList)
                }

                setColorBrightness(currentCache.colorAlternate.brightness)
                setTransition(currentCache.colorAlternate.transition == TRANSITION_SMOOTH)
                setDirection(currentCache.colorAlternate.direction == DIRECTION_LEFT)
                setSpeed(currentCache.colorAlternate.speed)
                setRunningStatus(currentCache.colorAlternate.runningStatus)
            }
            PixelEffectType.Colorful -> {
                val pixel6Model: Pixel6Model
                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel6Model = json.pixel6Model!!

                    currentCache.colorful.brightness = pixel6Model.brightness
                    currentCache.colorful.speed = pixel6Model.speed
                    currentCache.colorful.direction = pixel6Model.direction
                    currentCache.colorful.runningStatus = RunningStatus.values()[pixel6Model.runningStatus]
                    setMNormalColorList(pixel6Model.colorList)
                } else {
                    setMNormalColorList(currentCache.colorful.colorList)
                }

                setColorBrightness(currentCache.colorful.brightness)
                setDirection(currentCache.colorful.direction == DIRECTION_LEFT)
                setSpeed(currentCache.colorful.speed)
                setRunningStatus(currentCache.colorful.runningStatus)
            }
            PixelEffectType.SingleColorMoving -> {
                val pixel3Model: Pixel3Model

                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel3Model = json.pixel3Model!!

                    currentCache.singleColorMoving.colorBrightness = pixel3Model.colorBrightness
                    currentCache.singleColorMoving.backgroundBrightness = pixel3Model.backgroundBrightness
                    currentCache.singleColorMoving.way = pixel3Model.way
                    currentCache.singleColorMoving.speed = pixel3Model.speed
                    currentCache.singleColorMoving.direction = pixel3Model.direction
                    currentCache.singleColorMoving.movement = pixel3Model.movement
                    currentCache.singleColorMoving.runningStatus = RunningStatus.values()[pixel3Model.runningStatus]

                    // Rebuilds the eight-slot strip from the model. Slot 0 is the left color,
                    // slots 1 to 6 are background, and slot 7 is background in one-way mode or
                    // rightColorList[0] in two-way mode. For example, a two-way model with left L,
                    // background B and right R gives L B B B B B B R.
                    val list = ArrayList<PixelEffectColor>()
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            0 -> {
                                // If leftColorList is empty, slot 0 is skipped and the strip has
                                // only 7 entries, so every later color shifts down by one.
                                if (pixel3Model.leftColorList.isNotEmpty()) {
                                    list.add(pixel3Model.leftColorList[i])
                                }
                            }
                            7 -> {
                                if (pixel3Model.way == ONE_WAY) {
                                    list.add(pixel3Model.backgroundColor)
                                } else {
                                    // In two-way mode with a null or empty rightColorList, slot 7
                                    // is left out instead of being filled with background.
                                    if (!pixel3Model.rightColorList.isNullOrEmpty()) {
                                        list.add(pixel3Model.rightColorList!![i - 7])
                                    }
                                }
                            }
                            else -> {
                                list.add(pixel3Model.backgroundColor)
                            }
                        }
                    }

                    setMNormalColorList(list)
                } else {
                    setMNormalColorList(currentCache.singleColorMoving.colorList)
                }
                setColorBrightness(currentCache.singleColorMoving.colorBrightness)
                setBackgroundBrightness(currentCache.singleColorMoving.backgroundBrightness)
                setWay(currentCache.singleColorMoving.way == ONE_WAY)
                setSpeed(currentCache.singleColorMoving.speed)
                setDirection(currentCache.singleColorMoving.direction == DIRECTION_LEFT)
                setMovement(currentCache.singleColorMoving.movement == MOVEMENT_REBOUND)
                setRunningStatus(currentCache.singleColorMoving.runningStatus)

            }
            PixelEffectType.TwoColorMoving -> {
                val pixel4Model: Pixel4Model

                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel4Model = json.pixel4Model!!

                    currentCache.twoColorMoving.colorBrightness = pixel4Model.colorBrightness
                    currentCache.twoColorMoving.backgroundBrightness = pixel4Model.backgroundBrightness
                    currentCache.twoColorMoving.way = pixel4Model.way
                    currentCache.twoColorMoving.speed = pixel4Model.speed
                    currentCache.twoColorMoving.direction = pixel4Model.direction
                    currentCache.twoColorMoving.movement = pixel4Model.movement
                    currentCache.twoColorMoving.runningStatus = RunningStatus.values()[pixel4Model.runningStatus]

                    val list = ArrayList<PixelEffectColor>()
                    // Same rebuild for two colors, driven by this model's way field. Indexes 0 and
                    // 1 read leftColorList[0] and leftColorList[1]. In two-way mode, indexes 6 and
                    // 7 read rightColorList[0] and rightColorList[1] through i - 6.
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            in 0..1 -> {
                                if (pixel4Model.leftColorList.isNotEmpty()) {
                                    list.add(pixel4Model.leftColorList[i])
                                }
                            }
                            in 6..7 -> {
                                if (pixel4Model.way == ONE_WAY) {
                                    list.add(pixel4Model.backgroundColor)
                                } else {
                                    if (!pixel4Model.rightColorList.isNullOrEmpty()) {
                                        list.add(pixel4Model.rightColorList!![i - 6])
                                    }
                                }
                            }
                            else -> {
                                list.add(pixel4Model.backgroundColor)
                            }
                        }
                    }

                    setMNormalColorList(list)
                } else {
                    setMNormalColorList(currentCache.twoColorMoving.colorList)
                }
                setColorBrightness(currentCache.twoColorMoving.colorBrightness)
                setBackgroundBrightness(currentCache.twoColorMoving.backgroundBrightness)
                setWay(currentCache.twoColorMoving.way == ONE_WAY)
                setSpeed(currentCache.twoColorMoving.speed)
                setDirection(currentCache.twoColorMoving.direction == DIRECTION_LEFT)
                setMovement(currentCache.twoColorMoving.movement == MOVEMENT_REBOUND)
                setRunningStatus(currentCache.twoColorMoving.runningStatus)

            }
            PixelEffectType.ThreeColorMoving -> {
                val pixel5Model: Pixel5Model
                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel5Model = json.pixel5Model!!

                    currentCache.threeColorMoving.colorBrightness = pixel5Model.colorBrightness
                    currentCache.threeColorMoving.backgroundBrightness = pixel5Model.backgroundBrightness
                    currentCache.threeColorMoving.way = pixel5Model.way
                    currentCache.threeColorMoving.speed = pixel5Model.speed
                    currentCache.threeColorMoving.direction = pixel5Model.direction
                    currentCache.threeColorMoving.movement = pixel5Model.movement
                    currentCache.threeColorMoving.runningStatus = RunningStatus.values()[pixel5Model.runningStatus]

                    val list = ArrayList<PixelEffectColor>()
                    // Same rebuild for three colors. Indexes 0 to 2 read leftColorList directly.
                    // Indexes 5 to 7 read rightColorList[i - 5] in two-way mode, and indexes 3 and
                    // 4 are background.
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            in 0..2 -> {
                                if (pixel5Model.leftColorList.isNotEmpty()) {
                                    list.add(pixel5Model.leftColorList[i])
                                }
                            }
                            in 5..7 -> {
                                if (pixel5Model.way == ONE_WAY) {
                                    list.add(pixel5Model.backgroundColor)
                                } else {
                                    if (!pixel5Model.rightColorList.isNullOrEmpty()) {
                                        list.add(pixel5Model.rightColorList!![i - 5])
                                    }
                                }
                            }
                            else -> {
                                list.add(pixel5Model.backgroundColor)
                            }
                        }
                    }

                    setMNormalColorList(list)
                } else {
                    setMNormalColorList(currentCache.threeColorMoving.colorList)
                }
                setColorBrightness(currentCache.threeColorMoving.colorBrightness)
                setBackgroundBrightness(currentCache.threeColorMoving.backgroundBrightness)
                setWay(currentCache.threeColorMoving.way == ONE_WAY)
                setSpeed(currentCache.threeColorMoving.speed)
                setDirection(currentCache.threeColorMoving.direction == DIRECTION_LEFT)
                setMovement(currentCache.threeColorMoving.movement == MOVEMENT_REBOUND)
                setRunningStatus(currentCache.threeColorMoving.runningStatus)

            }

            PixelEffectType.ColorGradient -> {
                val pixel8Model: Pixel8Model

                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel8Model = json.pixel8Model!!

                    currentCache.colorGradient.brightness = pixel8Model.brightness
                    currentCache.colorGradient.colorNumber = pixel8Model.colorNumber
                    currentCache.colorGradient.speed = pixel8Model.speed
                    currentCache.colorGradient.direction = pixel8Model.direction
                    currentCache.colorGradient.runningStatus = RunningStatus.values()[pixel8Model.runningStatus]
                    currentCache.colorGradient.sectionType = pixel8Model.sectionType
                    setMNormalColorList(pixel8Model.colorList)
                } else {
                    setMNormalColorList(currentCache.colorGradient.colorList)
                }
                setColorBrightness(currentCache.colorGradient.brightness)
                setReplacementNumber(currentCache.colorGradient.colorNumber)
                setDirection(currentCache.colorGradient.direction == DIRECTION_LEFT)
                setSpeed(currentCache.colorGradient.speed)
                setRunningStatus(currentCache.colorGradient.runningStatus)
                setSectionType(currentCache.colorGradient.sectionType == WHOLE_SECTION)
            }
            PixelEffectType.Trail -> {
                val pixel9Model: Pixel9Model

                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel9Model = json.pixel9Model!!

                    currentCache.trail.brightness = pixel9Model.brightness
                    currentCache.trail.colorNumber = pixel9Model.colorNumber
                    currentCache.trail.speed = pixel9Model.speed
                    currentCache.trail.direction = pixel9Model.direction
                    currentCache.trail.runningStatus = RunningStatus.values()[pixel9Model.runningStatus]
                    currentCache.trail.brightnessSatType = pixel9Model.brightnessSatType
                    setMNormalColorList(pixel9Model.colorList)
                } else {
                    setMNormalColorList(currentCache.trail.colorList)
                }
                setColorBrightness(currentCache.trail.brightness)
                setReplacementNumber(currentCache.trail.colorNumber)
                setDirection(currentCache.trail.direction == DIRECTION_LEFT)
                setSpeed(currentCache.trail.speed)
                setRunningStatus(currentCache.trail.runningStatus)
                setOperatingMode(currentCache.trail.brightnessSatType == PIXEL_12_LIGHT)
            }
            PixelEffectType.ColorShift -> {
                val pixel10Model: Pixel10Model
                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel10Model = json.pixel10Model!!

                    currentCache.colorShift.brightness = pixel10Model.brightness
                    currentCache.colorShift.colorNumber = pixel10Model.colorNumber
                    currentCache.colorShift.speed = pixel10Model.speed
                    currentCache.colorShift.direction = pixel10Model.direction
                    currentCache.colorShift.runningStatus = RunningStatus.values()[pixel10Model.runningStatus]
                    setMNormalColorList(pixel10Model.colorList)
                } else {
                    setMNormalColorList(currentCache.colorShift.colorList)
                }

                setColorBrightness(currentCache.colorShift.brightness)
                setReplacementNumber(currentCache.colorShift.colorNumber)
                setDirection(currentCache.colorShift.direction == DIRECTION_LEFT)
                setSpeed(currentCache.colorShift.speed)
                setRunningStatus(currentCache.colorShift.runningStatus)
            }
            PixelEffectType.Fire -> {
                val pixel7Model: Pixel7Model
                val fireColor: PixelEffectColor
                val backgroundColor: PixelEffectColor

                if (!isCurrent) {
                    val json = if (sceneType == 2) mPixelEffectJsonTwo else mPixelEffectJsonOne
                    pixel7Model = json.pixel7Model!!
                    // The range is stored as "min-max". For example, "20-80" becomes Range(20,
                    // 80). A string without a dash, or with a non-integer part, throws.
                    // android.util.Range also throws if min is greater than max.
                    val strings = pixel7Model.brightnessRange.split("-")

                    val min = strings[0].toInt()
                    val max = strings[1].toInt()
                    currentCache.fire.fireBrightness = Range(min, max)
                    currentCache.fire.backgroundBrightness = pixel7Model.backgroundBrightness
                    currentCache.fire.speed = pixel7Model.speed
                    currentCache.fire.orientation = pixel7Model.orientation
                    currentCache.fire.runningStatus = RunningStatus.values()[pixel7Model.runningStatus]
                    fireColor = pixel7Model.fireColor
                    backgroundColor = pixel7Model.backgroundColor

                    // The colors from the json go through the mFireColorPair setter, which
                    // refreshes the display pair and raises mFireColorEvent. The cache's fire
                    // colors are not updated in this branch.
                    mFireColorPair = Pair(fireColor, backgroundColor)
                } else {
                    fireColor = currentCache.fire.fireColor
                    backgroundColor = currentCache.fire.backgroundColor

                    // The pair is deep-copied before being shown. Edits to the page's color
                    // objects then do not reach the cache until savePageCache copies them back.
                    CloneUtils.deepClone(Pair(fireColor, backgroundColor), object : TypeToken<Pair<PixelEffectColor, PixelEffectColor>>(){}.type).also {
                        mFireColorPair = it
                    }
                }

                // These setters run for both branches and read the cache, which the non-current
                // branch has just filled from the json.
                setFireBrightness(currentCache.fire.fireBrightness)
                setBackgroundBrightness(currentCache.fire.backgroundBrightness)
                setSpeed(currentCache.fire.speed)
                setOrientation(currentCache.fire.orientation == ORIENTATION_HORIZONTAL)
                setRunningStatus(currentCache.fire.runningStatus)
            }
        }
    }

    /**
     * 场景1
     */
    fun changeToSceneOne() {
        // The page is saved while isSceneOne still names the scene being left, so its edits go
        // into that scene's json. Flipping the flag first would overwrite the target scene with
        // the old page.
        savePageToJson()
        isSceneOne = true
        setJsonToPage(mPixelEffectJsonOne)
        // Posted after setJsonToPage, so currentType already holds the effect read from scene
        // one's pixelIdx.
        mEffectTypeEvent.value = currentType
    }

    /**
     * 场景2
     */
    fun changeToSceneTwo() {
        savePageToJson()
        isSceneOne = false
        setJsonToPage(mPixelEffectJsonTwo)
        mEffectTypeEvent.value = currentType
    }


    /**
     * Appends seven entries without clearing the list first, so a second call duplicates the whole
     * grid. It does nothing unless classify is PIXEL_12_SAT.
     */
    fun initGridViewData() {
        if (currentClassify == PIXEL_12_SAT) {
            for (i in pixel7Img.indices) {
                mGridViewList.add(
                    GridShowBean(
                        pixel7Title[i],
                        pixel7Img[i],
                        pixel7Type[i]
                    )
                )
            }
        }
    }

    /**
     * Unlike changeToSceneOne, this does not save the page first, so whatever the page held is
     * replaced by scene one's json without being stored.
     */
    fun initSceneOne() {
        isSceneOne = true
        setJsonToPage(mPixelEffectJsonOne)
        mEffectTypeEvent.value = currentType
    }

    fun initSceneTwo() {
        isSceneOne = false
        setJsonToPage(mPixelEffectJsonTwo)
        mEffectTypeEvent.value = currentType
    }

    /**
     * 将当前效果的 status 设为 PLAY, 让其自动开始运行
     */
    fun makeDefaultRunningStatusPlay(json: PixelEffectJson) {
        // pixelIdx indexes PixelEffectType.values(), and only the model for that effect is set to
        // PLAY. A null model is skipped, and the other models in the json keep their status.
        when (PixelEffectType.values()[json.pixelIdx]) {
            PixelEffectType.ColorReplacement -> {
                json.pixel1Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.ColorAlternate -> {
                json.pixel2Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.Colorful -> {
                json.pixel6Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.SingleColorMoving -> {
                json.pixel3Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.TwoColorMoving -> {
                json.pixel4Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.ThreeColorMoving -> {
                json.pixel5Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.ColorGradient -> {
                json.pixel8Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.Trail -> {
                json.pixel9Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.ColorShift -> {
                json.pixel10Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
            PixelEffectType.Fire -> {
                json.pixel7Model?.run {
                    this.runningStatus = RunningStatus.PLAY.status
                }
            }
        }
    }

    /**
     * 页面数值 -> 当前页面的缓存
     */
    fun savePageCache() {
        // Copies the page fields into the current scene's cache entry for currentType only, and
        // leaves the other effects' entries untouched. Every observable read here is non-null by
        // construction, since each starts with a value.
        val currentCache = currentPageCache
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                currentCache.colorReplacement.run {
                    brightness = mColorBrightness.get()!!
                    colorNumber = mReplacementNumber.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.ColorGradient -> {
                currentCache.colorGradient.run {
                    brightness = mColorBrightness.get()!!
                    colorNumber = mReplacementNumber.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                    sectionType =
                        if (isFullSpectrum.get()!!) WHOLE_SECTION else SEGMENTATION
                }
            }
            PixelEffectType.Trail -> {
                currentCache.trail.run {
                    brightness = mColorBrightness.get()!!
                    colorNumber = mReplacementNumber.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                    brightnessSatType =
                        if (isBrightness.get()!!) PIXEL_12_LIGHT else PIXEL_12_SAT
                }
            }
            PixelEffectType.ColorShift -> {
                currentCache.colorShift.run {
                    brightness = mColorBrightness.get()!!
                    colorNumber = mReplacementNumber.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.SingleColorMoving -> {
                currentCache.singleColorMoving.run {
                    colorBrightness = mColorBrightness.get()!!
                    backgroundBrightness = mBackgroundBrightness.get()!!
                    colorList = mNormalColorList
                    way = if (isOneWay.get()!!) ONE_WAY else TWO_WAY
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    movement = if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.TwoColorMoving -> {
                currentCache.twoColorMoving.run {
                    colorBrightness = mColorBrightness.get()!!
                    backgroundBrightness = mBackgroundBrightness.get()!!
                    colorList = mNormalColorList
                    way = if (isOneWay.get()!!) ONE_WAY else TWO_WAY
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    movement = if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.ThreeColorMoving -> {
                currentCache.threeColorMoving.run {
                    colorBrightness = mColorBrightness.get()!!
                    backgroundBrightness = mBackgroundBrightness.get()!!
                    colorList = mNormalColorList
                    way = if (isOneWay.get()!!) ONE_WAY else TWO_WAY
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    movement = if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.ColorAlternate -> {
                currentCache.colorAlternate.run {
                    brightness = mColorBrightness.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.Colorful -> {
                currentCache.colorful.run {
                    brightness = mColorBrightness.get()!!
                    colorList = mNormalColorList
                    direction =
                        if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT
                    speed = mSpeed.get()!!
                    runningStatus = mRunningStatus
                }
            }
            PixelEffectType.Fire -> {
                currentCache.fire.run {
                    // A new Range is built from the current bounds, so the cache does not hold the
                    // ObservableField's own Range object.
                    fireBrightness = Range.create(mFireBrightness.get()!!.lower, mFireBrightness.get()!!.upper)
                    backgroundBrightness = mBackgroundBrightness.get()!!
                    // Both fire colors are deep-copied, so later page edits to mFireColorPair's
                    // objects leave the cached colors unchanged.
                    fireColor = CloneUtils.deepClone(mFireColorPair.first,object : TypeToken<PixelEffectColor>(){}.type)
                    backgroundColor = CloneUtils.deepClone(mFireColorPair.second,object : TypeToken<PixelEffectColor>(){}.type)
                    speed = mSpeed.get()!!
                    orientation =
                        if (isHorizontal.get()!!) ORIENTATION_HORIZONTAL else ORIENTATION_VERTICAL
                    runningStatus = mRunningStatus
                }
            }
        }
    }

    /**
     * 页面数值 -> 当前页面的 json model
     */
    fun savePageToJson() {
        // Writes the page into the active scene's json and tags it with collectNo "1" or "2".
        if (isSceneOne) {
            savePageToJson(mPixelEffectJsonOne, "1")
        } else {
            savePageToJson(mPixelEffectJsonTwo, "2")
        }
    }

    /**
     * Replaces only the active scene's json through its setter. The page fields are not reloaded,
     * so setJsonToPage is needed to show the new values.
     */
    fun setCurrentJson(json: PixelEffectJson) {
        if (isSceneOne) {
            pixelEffectJsonOne = json
        } else {
            pixelEffectJsonTwo = json
        }
    }

    /**
     * 发送数据，通过判断 [needSend] 和 [isGroup]
     */
    fun sendData() {
        // needSend stops the send when another effect is being viewed and the page is not playing.
        if (!needSend()) {
            return
        }
        // The effect is recorded as sent before dispatch, so the next needSend compares against
        // it.
        currentRunningType = currentType

        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    /**
     * Replaces the entries inside the same list object, so anything holding mNormalColorList sees
     * the change. The display list is rebuilt before the event, so observers read matching colors.
     */
    fun setMNormalColorList(value: ArrayList<PixelEffectColor>) {
        mNormalColorList.clear()
        mNormalColorList.addAll(value)
        parseNormalShowColor()
        mNormalColorEvent.call()
    }

    /**
     * Replaces only the display list. mNormalColorList is not touched and no event is raised, and
     * the next parseNormalShowColor overwrites these values.
     */
    fun setMShowNormalColorList(value: ArrayList<Int>) {
        mShowNormalColorList.clear()
        mShowNormalColorList.addAll(value)
    }

    /**
     * currentType is assigned through also before the branch, so setters such as
     * setReplacementNumber pad with the new effect's defaults. If the matching model is null, only
     * currentType changes and the other fields keep their previous values.
     */
    fun setJsonToPage(json: PixelEffectJson) {
        when (PixelEffectType.values()[json.pixelIdx].also { currentType = it }) {
            PixelEffectType.ColorReplacement -> {
                json.pixel1Model?.run {
                    setColorBrightness(brightness)
                    // Colors are loaded before setReplacementNumber, so the count trims or pads
                    // this json's list and not the previous one.
                    setMNormalColorList(colorList)
                    setReplacementNumber(colorNumber)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                }
            }
            PixelEffectType.ColorAlternate -> {
                json.pixel2Model?.run {
                    setColorBrightness(brightness)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setTransition(transition == TRANSITION_SMOOTH)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                    setMNormalColorList(colorList)
                }
            }
            PixelEffectType.Colorful -> {
                json.pixel6Model?.run {
                    setColorBrightness(brightness)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                    setMNormalColorList(colorList)
                }
            }
            PixelEffectType.SingleColorMoving -> {
                json.pixel3Model?.run {
                    setColorBrightness(colorBrightness)
                    setBackgroundBrightness(backgroundBrightness)
                    setWay(way == ONE_WAY)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setMovement(movement == MOVEMENT_REBOUND)
                    setRunningStatus(RunningStatus.values()[runningStatus])

                    // This rebuild reads isOneWay rather than the model's way. setWay has just set
                    // isOneWay from way, so setWay must stay before this loop.
                    val list = ArrayList<PixelEffectColor>()
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            0 -> {
                                if (leftColorList.isNotEmpty()) {
                                    list.add(leftColorList[i])
                                }
                            }
                            7 -> {
                                if (isOneWay.get()!!) {
                                    list.add(backgroundColor)
                                } else {
                                    if (!rightColorList.isNullOrEmpty()) {
                                        list.add(rightColorList!![i - 7])
                                    }
                                }
                            }
                            else -> {
                                list.add(backgroundColor)
                            }
                        }
                    }

                    setMNormalColorList(list)
                }
            }
            PixelEffectType.TwoColorMoving -> {
                json.pixel4Model?.run {
                    setColorBrightness(colorBrightness)
                    setBackgroundBrightness(backgroundBrightness)
                    setWay(way == ONE_WAY)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setMovement(movement == MOVEMENT_REBOUND)
                    setRunningStatus(RunningStatus.values()[runningStatus])

                    val list = ArrayList<PixelEffectColor>()
                    // Slots 0 and 1 come from the left list and slots 2 to 5 are background. Slots
                    // 6 and 7 are background, or rightColorList[0..1] in two-way mode. The
                    // emptiness check reads this model's left list.
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            in 0..1 -> {
                                if (leftColorList.isNotEmpty()) {
                                    list.add(leftColorList[i])
                                }
                            }
                            in 6..7 -> {
                                if (isOneWay.get()!!) {
                                    list.add(backgroundColor)
                                } else {
                                    if (!rightColorList.isNullOrEmpty()) {
                                        list.add(rightColorList!![i - 6])
                                    }
                                }
                            }
                            else -> {
                                list.add(backgroundColor)
                            }
                        }
                    }
                    setMNormalColorList(list)
                }
            }
            PixelEffectType.ThreeColorMoving -> {
                json.pixel5Model?.run {
                    setColorBrightness(colorBrightness)
                    setBackgroundBrightness(backgroundBrightness)
                    setWay(way == ONE_WAY)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setMovement(movement == MOVEMENT_REBOUND)
                    setRunningStatus(RunningStatus.values()[runningStatus])

                    val list = ArrayList<PixelEffectColor>()
                    // Slots 0 to 2 come from the left list and slots 3 and 4 are background. Slots
                    // 5 to 7 are background, or rightColorList[0..2] in two-way mode.
                    // The emptiness check reads this model's left list as well.
                    for (i in 0 until MAX_COLOR_NUMBER) {
                        when (i) {
                            in 0..2 -> {
                                if (leftColorList.isNotEmpty()) {
                                    list.add(leftColorList[i])
                                }
                            }
                            in 5..7 -> {
                                if (isOneWay.get()!!) {
                                    list.add(backgroundColor)
                                } else {
                                    if (!rightColorList.isNullOrEmpty()) {
                                        list.add(rightColorList!![i - 5])
                                    }
                                }
                            }
                            else -> {
                                list.add(backgroundColor)
                            }
                        }
                    }

                    setMNormalColorList(list)
                }
            }
            PixelEffectType.ColorGradient -> {
                json.pixel8Model?.run {
                    setColorBrightness(brightness)
                    setMNormalColorList(colorList)
                    setReplacementNumber(colorNumber)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                    setSectionType(sectionType == WHOLE_SECTION)
                }
            }
            PixelEffectType.Trail -> {
                json.pixel9Model?.run {
                    setColorBrightness(brightness)
                    setMNormalColorList(colorList)
                    setReplacementNumber(colorNumber)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                    setOperatingMode(brightnessSatType == PIXEL_12_LIGHT)
                }
            }
            PixelEffectType.ColorShift -> {
                json.pixel10Model?.run {
                    setColorBrightness(brightness)
                    setMNormalColorList(colorList)
                    setReplacementNumber(colorNumber)
                    setSpeed(speed)
                    setDirection(direction == DIRECTION_LEFT)
                    setRunningStatus(RunningStatus.values()[runningStatus])
                }
            }
            PixelEffectType.Fire -> {
                json.pixel7Model?.run {
                    // The fire range is parsed from the same "min-max" form as in
                    // changePageByCache, with the same failure cases.
                    val strings = brightnessRange.split("-")
                    val min = strings[0].toInt()
                    val max = strings[1].toInt()

                    setFireBrightness(Range(min, max))
                    setBackgroundBrightness(backgroundBrightness)
                    setSpeed(speed)
                    setOrientation(orientation == ORIENTATION_HORIZONTAL)
                    setRunningStatus(RunningStatus.values()[runningStatus])

                    val fireColor = fireColor
                    val backgroundColor = backgroundColor

                    // Assigned through the setter, which updates mShowFireColorPair and calls
                    // mFireColorEvent.
                    mFireColorPair = Pair(fireColor, backgroundColor)
                }
            }
        }
    }

    /**
     * mContext?.apply returns the context itself, so the application branch runs only when no
     * context was set. The same pattern is used by every numeric label setter below.
     */
    fun setBackgroundBrightness(backgroundBrightness: Int) {
        this.mBackgroundBrightness.set(backgroundBrightness)
        mContext?.apply {
            mBackgroundBrightnessString.set(
                getString(R.string.control_background_brightness, String.format("%d", backgroundBrightness))
            )
        } ?: kotlin.run {
            mBackgroundBrightnessString.set(
                getApplication<Application>().getString(R.string.control_background_brightness, String.format("%d", backgroundBrightness))
            )
        }

    }

    /**
     * Stores the value and rebuilds its label, for example "%d" with 75 fills the string resource
     * with "75". No event is raised.
     */
    fun setColorBrightness(colorBrightness: Int) {
        this.mColorBrightness.set(colorBrightness)
        mContext?.apply {
            mColorBrightnessString.set(
                getString(R.string.control_color_brightness, String.format("%d", colorBrightness))
            )
        } ?: kotlin.run {
            mColorBrightnessString.set(
                getApplication<Application>().getString(R.string.control_color_brightness, String.format("%d", colorBrightness))
            )
        }

    }

    /**
     * Stores the direction and chooses the left or right label. savePageCache and savePageToJson
     * turn true into DIRECTION_LEFT.
     */
    fun setDirection(isLeft: Boolean) {
        this.isLeft.set(isLeft)
        mDirectionString.set(
            if (isLeft) {
                mContext?.run {
                    getString(R.string.pixel_effect_left)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_left)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_right)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_right)
                }
            }
        )
    }

    /**
     * Writes both bounds into the label. For example, Range(30, 90) fills the string with "30" and
     * "90". Unlike the other value setters, this one also calls mFireBrightnessEvent.
     */
    fun setFireBrightness(fireBrightness: Range<Int>) {
        this.mFireBrightness.set(fireBrightness)
        mContext?.apply {
            mFireBrightnessString.set(
                getString(
                    R.string.control_fire_brightness,
                    String.format("%d", fireBrightness.lower),
                    String.format("%d", fireBrightness.upper)
                )
            )
        } ?: kotlin.run {
            mFireBrightnessString.set(
                getApplication<Application>().getString(
                    R.string.control_fire_brightness,
                    String.format("%d", fireBrightness.lower),
                    String.format("%d", fireBrightness.upper)
                )
            )
        }


        mFireBrightnessEvent.call()
    }

    /**
     * True means rebound and false means through. These are saved as MOVEMENT_REBOUND and
     * MOVEMENT_THROUGH.
     */
    fun setMovement(isRebound: Boolean) {
        this.isRebound.set(isRebound)
        mMovementString.set(
            if (isRebound) {
                mContext?.run {
                    getString(R.string.pixel_effect_rebound)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_rebound)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_through)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_through)
                }
            }
        )
    }

    /**
     * True selects the control_int label and is saved as PIXEL_12_LIGHT for Trail. False selects
     * the saturation label and is saved as PIXEL_12_SAT.
     */
    fun setOperatingMode(isBrightness: Boolean) {
        this.isBrightness.set(isBrightness)
        mOperatingMode.set(
            if (isBrightness) {
                mContext?.run {
                    getString(R.string.control_int)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.control_int)
                }
            } else {
                mContext?.run {
                    getString(R.string.saturation)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.saturation)
                }
            }
        )
    }

    /**
     * True means horizontal and false means vertical. These are saved as ORIENTATION_HORIZONTAL
     * and ORIENTATION_VERTICAL for Fire.
     */
    fun setOrientation(isHorizontal: Boolean) {
        this.isHorizontal.set(isHorizontal)
        mOrientationString.set(
            if (isHorizontal) {
                mContext?.run {
                    getString(R.string.pixel_effect_horizontal)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_horizontal)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_vertical)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_vertical)
                }
            }
        )
    }

    /**
     * Stores the color count, rebuilds its label and resizes mNormalColorList to that count. Extra
     * colors are removed from the end. Missing colors are padded from the current effect's
     * DEFAULT_COLOR_LIST at the same positions. The display list is then rebuilt and
     * mNormalColorEvent is raised.
     */
    fun setReplacementNumber(replacementNumber: Int) {
        this.mReplacementNumber.set(replacementNumber)
        mContext?.apply {
            mReplacementNumberString.set(
                getString(R.string.control_replacement_number, String.format("%d", replacementNumber))
            )
        } ?: kotlin.run {
            mReplacementNumberString.set(
                getApplication<Application>().getString(R.string.control_replacement_number, String.format("%d", replacementNumber))
            )
        }

        // For example, with 6 colors and a request of 4, the difference is 2 and entries 4 and 5
        // are removed. With 4 colors and a request of 7, the difference is 3 and defaults 4 to 6
        // are added.
        val difference = abs(mNormalColorList.size - replacementNumber)

        if (replacementNumber < mNormalColorList.size) {
            // The check skips the sublist when the list is empty. A smaller count can only trim a
            // non-empty list anyway.
            if (mNormalColorList.isNotEmpty()) {
                val removeList = mNormalColorList.subList(mNormalColorList.size - difference, mNormalColorList.size)
                // The subList is a view over the same list, so clearing it removes exactly
                // that tail range.
                removeList.clear()
            }
        } else if (replacementNumber > mNormalColorList.size) {
            // Padding requires the default list to hold at least replacementNumber entries, or
            // subList throws. For effects other than the four listed, no padding happens and the
            // list stays shorter than the count.
            when (currentType) {
                PixelEffectType.ColorReplacement -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorReplacement.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + difference
                        )
                    )
                }
                PixelEffectType.ColorGradient -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorGradient.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + difference
                        )
                    )
                }
                PixelEffectType.Trail -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.Trail.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + difference
                        )
                    )
                }
                PixelEffectType.ColorShift -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorShift.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + difference
                        )
                    )
                }
                else -> {
                }
            }
        }
        LogUtils.d(mNormalColorList.size)
        parseNormalShowColor()
        mNormalColorEvent.call()
    }

    /**
     * True selects the all-segment label and is saved as WHOLE_SECTION. False is saved as
     * SEGMENTATION for ColorGradient.
     */
    fun setSectionType(isFullSpectrum: Boolean) {
        this.isFullSpectrum.set(isFullSpectrum)
        mSectionType.set(
            if (isFullSpectrum) {
                mContext?.run {
                    getString(R.string.pixel_effect_all_segment)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_all_segment)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_segmentation)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_segmentation)
                }
            }
        )
    }

    /**
     * Only stores the value and its label. The lock range and the tail colors are not recomputed
     * here, so updateLockRange and updateMovingColorList must be called after a way change.
     */
    fun setWay(isOneWay: Boolean) {
        this.isOneWay.set(isOneWay)
        mWayString.set(
            if (isOneWay) {
                mContext?.run {
                    getString(R.string.pixel_effect_one_way)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_one_way)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_two_way)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_two_way)
                }
            }
        )
    }

    /**
     * True means smooth and false means quick. These are saved as TRANSITION_SMOOTH and
     * TRANSITION_FAST for ColorAlternate.
     */
    fun setTransition(isSmooth: Boolean) {
        this.isSmooth.set(isSmooth)
        mTransitionString.set(
            if (isSmooth) {
                mContext?.run {
                    getString(R.string.pixel_effect_smooth)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_smooth)
                }
            } else {
                mContext?.run {
                    getString(R.string.pixel_effect_quick)
                } ?: kotlin.run {
                    getApplication<Application>().getString(R.string.pixel_effect_quick)
                }
            }
        )
    }

    /**
     * On a real change to PLAY, the current scene's cache entry for the effect last sent is marked
     * STOP before the new status is stored. For example, if ColorReplacement was sent and Fire now
     * plays, the cached ColorReplacement status becomes STOP.
     */
    fun setRunningStatus(status: RunningStatus) {
        if (mRunningStatus != status) {
            if (status == RunningStatus.PLAY) {
               LogUtils.d(currentRunningType,currentType)

                when (currentRunningType) {
                    PixelEffectType.ColorReplacement -> {
                        currentPageCache.colorReplacement.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.ColorGradient -> {
                        currentPageCache.colorGradient.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.Trail -> {
                        currentPageCache.trail.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.ColorShift -> {
                        currentPageCache.colorShift.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.SingleColorMoving -> {
                        currentPageCache.singleColorMoving.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.TwoColorMoving -> {
                        currentPageCache.twoColorMoving.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.ThreeColorMoving -> {
                        currentPageCache.threeColorMoving.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.ColorAlternate -> {
                        currentPageCache.colorAlternate.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.Colorful -> {
                        currentPageCache.colorful.runningStatus = RunningStatus.STOP
                    }
                    PixelEffectType.Fire -> {
                        currentPageCache.fire.runningStatus = RunningStatus.STOP
                    }
                }
            }
            // The event is posted only on a change, so setting the same status again does not
            // notify the view.
            mRunningStatusEvent.value = status
        }
        // mRunningStatus is assigned even when it is unchanged, which keeps the later checks
        // consistent.
        mRunningStatus = status
    }

    /**
     * A speed of 0 is stored and labeled as 1. Negative or other values pass through unchanged.
     */
    fun setSpeed(speed: Int) {
        var newSpeed = speed
        if (newSpeed == 0) {
            newSpeed = 1
        }
        this.mSpeed.set(newSpeed)
        mContext?.apply {
            mSpeedString.set(
                getString(
                    R.string.control_movement_speed,
                    String.format("%d", newSpeed)
                )
            )
        } ?: kotlin.run {
            mSpeedString.set(
                getApplication<Application>().getString(
                    R.string.control_movement_speed,
                    String.format("%d", newSpeed)
                )
            )
        }

    }


    /**
     * 保存 页面效果 的json
     */
    private fun savePageToJson(json: PixelEffectJson, no: String) {
        // pixelIdx is stored as type minus one and read back as an index into
        // PixelEffectType.values(). For example, a type of 1 gives pixelIdx 0 and loads as
        // values()[0], so the two agree only while type equals ordinal plus one. Only the model
        // for currentType is replaced.
        json.collectNo = no
        json.pixelIdx = currentType.type - 1
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                // The color list is copied into a new ArrayList, so later page edits do not change
                // the saved model.
                json.pixel1Model = Pixel1Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.ColorAlternate -> {
                json.pixel2Model = Pixel2Model(
                    mColorBrightness.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    if (isSmooth.get()!!) TRANSITION_SMOOTH else TRANSITION_FAST,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Colorful -> {
                json.pixel6Model = Pixel6Model(
                    mColorBrightness.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.SingleColorMoving -> {
                // Splits the eight-slot strip into the parts the rebuild uses. With 8 colors this
                // takes left [0], background [4] (size / 2) and right [7]. The list must hold at
                // least one entry, or subList and the index throw.
                json.pixel3Model = Pixel3Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (isOneWay.get()!!) ONE_WAY else TWO_WAY,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 1)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(
                        mNormalColorList.subList(
                            mNormalColorList.size - 1,
                            mNormalColorList.size
                        )
                    )
                )
            }
            PixelEffectType.TwoColorMoving -> {
                // With 8 colors, left is [0, 1], background is [4] and right is [6, 7]. These
                // match the slots the rebuild in setJsonToPage fills. At least two entries are
                // required.
                json.pixel4Model = Pixel4Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (isOneWay.get()!!) ONE_WAY else TWO_WAY,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 2)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(
                        mNormalColorList.subList(
                            mNormalColorList.size - 2,
                            mNormalColorList.size
                        )
                    )
                )
            }
            PixelEffectType.ThreeColorMoving -> {
                // With 8 colors, left is [0, 1, 2], background is [4] and right is [5, 6, 7].
                // Index 4 is one of the two background slots, 3 and 4.
                json.pixel5Model = Pixel5Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (isOneWay.get()!!) ONE_WAY else TWO_WAY,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    if (isRebound.get()!!) MOVEMENT_REBOUND else MOVEMENT_THROUGH,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 3)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(
                        mNormalColorList.subList(
                            mNormalColorList.size - 3,
                            mNormalColorList.size
                        )
                    )
                )
            }
            PixelEffectType.ColorGradient -> {
                json.pixel8Model = Pixel8Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    mRunningStatus.status,
                    if (isFullSpectrum.get()!!) WHOLE_SECTION else SEGMENTATION,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Trail -> {
                json.pixel9Model = Pixel9Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    mRunningStatus.status,
                    if (isBrightness.get()!!) PIXEL_12_LIGHT else PIXEL_12_SAT,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.ColorShift -> {
                json.pixel10Model = Pixel10Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (isLeft.get()!!) DIRECTION_LEFT else DIRECTION_RIGHT,
                    mRunningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Fire -> {
                // Written as "lower-upper". For example, Range(50, 100) becomes "50-100", the form
                // setJsonToPage and changePageByCache split on "-".
                val brightnessRange = "${mFireBrightness.get()!!.lower}-${mFireBrightness.get()!!.upper}"

                // The fire colors are stored as the same objects held in mFireColorPair, not as
                // copies.
                json.pixel7Model = Pixel7Model(
                    brightnessRange,
                    mBackgroundBrightness.get()!!,
                    mSpeed.get()!!,
                    if (isHorizontal.get()!!) ORIENTATION_HORIZONTAL else ORIENTATION_VERTICAL,
                    mRunningStatus.status,
                    mFireColorPair.first,
                    mFireColorPair.second
                )
            }
        }
    }

    /**
     * Turns each fire color into a display int. Mode 0 passes cct times 100 to CCTToColor, so a
     * cct of 56 is passed as 5600. Mode 1 converts hue and saturation through HSVToColor. Any
     * other mode shows black.
     */
    private fun parseFireShowColor() {
        val firstColor = when (mFireColorPair.first.mode) {
            0 -> {
                ColorTemperature.CCTToColor(mFireColorPair.first.cct * 100)
            }
            1 -> {
                ColorTemperature.HSVToColor(mFireColorPair.first.hue, mFireColorPair.first.saturation)
            }
            else -> {
                Color.BLACK
            }
        }

        val secondColor = when (mFireColorPair.second.mode) {
            0 -> {
                ColorTemperature.CCTToColor(mFireColorPair.second.cct * 100)
            }
            1 -> {
                ColorTemperature.HSVToColor(mFireColorPair.second.hue, mFireColorPair.second.saturation)
            }
            else -> {
                Color.BLACK
            }
        }

        mShowFireColorPair = Pair(firstColor, secondColor)
    }

    /**
     * Clears and rebuilds the display list with the same mode rules as parseFireShowColor. An
     * empty mNormalColorList leaves the display list empty.
     */
    private fun parseNormalShowColor() {
        mShowNormalColorList.clear()
        mNormalColorList.forEach {
            val showColor = when (it.mode) {
                0 -> {
                    ColorTemperature.CCTToColor(it.cct * 100)
                }
                1 -> {
                    ColorTemperature.HSVToColor(it.hue, it.saturation)
                }
                else -> {
                    Color.BLACK
                }
            }

            mShowNormalColorList.add(showColor)
        }
    }

    /**
     * 需要判断当前是否是 播放状态
     */
    private fun needSend() : Boolean {
        // Sending is allowed when the viewed effect is the one last sent, or when the page is
        // playing. For example, viewing Fire while ColorReplacement was sent, with status STOP,
        // sends nothing.
        return if (currentType == currentRunningType) {
            true
        } else {
            mRunningStatus == RunningStatus.PLAY
        }
    }

    /**
     * 分组协议发送
     */
    private fun sendDataByGroup() {
        // Converts the selected devices into the Bluetooth lights to address. The result is
        // dereferenced with !! below, so it must be non-null.
        val lightList = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices)

        // Reading currentJson first saves the page into the active scene's json, so the commands
        // reflect the current fields.
        val commands = unnamed.BleDeviceControlEffects.createPixelEffectData(currentJson)

        /* 蓝牙 */
        if (lightList!!.isNotEmpty() && commands.isNotEmpty()) {
            val commandList = ArrayList<ByteArray>()
            commands.forEach {
                val command = BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(it)
                commandList.add(command)
            }
            if (commandList.isNotEmpty()) {
                lightList.forEach {
                    BleDeviceControl.getInstance().sendContinuityValueToDevice(it, commandList)
                }
            }

        }

        /* 2.4G */
        if (mCurrentCH != -1) {
            // The 2.4G path runs independently of the Bluetooth path whenever a channel was set. A
            // single call can therefore send over both.
            val commandList = ArrayList<ByteArray>()
            if (commands.isNotEmpty()) {
                commands.forEach {
                    val command = BleDeviceControl.getInstance().createPixelEffectGroupCommand(mCurrentCH, it)
                    commandList.add(command)
                }

                if (commandList.isNotEmpty()) {
                    BleDeviceControl.getInstance().sendContinuityValueTo24G(commandList)
                }
            }
        }
    }

    /**
     * 单灯协议发送
     */
    private fun sendDataBySingleDevice() {
        // Nothing is sent when no device is selected or the first device has no mac. Only
        // mCurrentSelectDevices[0] is used.
        if (mCurrentSelectDevices.isEmpty() ||
            mCurrentSelectDevices[0].mac == null) {
            return
        }

        // The device is looked up by mac. If none is found, ng is null and the apply block, and
        // with it the send, is skipped.
        val ng = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices[0].mac)

        ng?.apply {
            // A command type of 2 sends 2.4G commands addressed by the device's mac. Any other
            // type sends Bluetooth commands to the first selected device.
            if (DeviceConfigHelper.getCommandType(this.deviceType) == 2) {

                val commands = unnamed.BleDeviceControlEffects.createPixelEffectData(currentJson)
                val commandList = ArrayList<ByteArray>()
                if (commands.isNotEmpty()) {
                    commands.forEach {
                        val command = BleDeviceControl.getInstance().createPixelEffect24GCommand(this.deviceMac, it)
                        commandList.add(command)
                    }

                    if (commandList.isNotEmpty()) {
                        BleDeviceControl.getInstance().sendContinuityValueTo24G(commandList)
                    }
                }

            } else {
                val commands = unnamed.BleDeviceControlEffects.createPixelEffectData(currentJson)
                val commandList = ArrayList<ByteArray>()
                if (commands.isNotEmpty()) {
                    commands.forEach {
                        val command = BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(it)
                        commandList.add(command)
                    }

                    if (commandList.isNotEmpty()) {
                        BleDeviceControl.getInstance().sendContinuityValueToDevice(mCurrentSelectDevices[0], commandList)
                    }
                }

            }
        }

    }

    /**
     * 自动调整锁定区间范围
     */
    fun updateLockRange() {
        // The ranges cover exactly the background slots of the eight-slot strip. For example,
        // one-way single color locks 1..7, while two-way locks 1..6 because slot 7 holds the right
        // color. Non-moving effects get null.
        mLockRange = when (currentType) {
            PixelEffectType.SingleColorMoving -> {
                if (isOneWay.get()!!) Range(1, 7) else Range(1, 6)
            }
            PixelEffectType.TwoColorMoving -> {
                if (isOneWay.get()!!) Range(2, 7) else Range(2, 5)
            }
            PixelEffectType.ThreeColorMoving -> {
                if (isOneWay.get()!!) Range(3, 7) else Range(3, 4)
            }
            else -> {
                null
            }
        }
        mLockRangeEvent.call()
    }

    /**
     * 单色，双色，三色 会产生指定不用产生联动的颜色，进行修改
     */
    fun updateMovingColorList() {

        // An empty list returns before any index is read, and neither the display list nor the
        // event is touched.
        if (mNormalColorList.isEmpty()) {
            return
        }

        // The middle entry is the background color, index 4 for 8 colors, which matches the
        // background slot savePageToJson reads.
        val middle = mNormalColorList[mNormalColorList.size / 2]

        when (currentType) {
            PixelEffectType.SingleColorMoving -> {
                // In one-way mode the right-side slots take the background color. In two-way mode
                // they take the tail of the effect's TWO_WAY_DEFAULT_COLOR_LIST, matched position
                // by position.
                if (isOneWay.get()!!) {
                    mNormalColorList[mNormalColorList.size -1] = middle
                } else {
                    mNormalColorList[mNormalColorList.size -1] =
                        PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -1
                        ]
                }
            }
            PixelEffectType.TwoColorMoving -> {
                if (isOneWay.get()!!) {
                    // The last two slots are overwritten. With 8 colors these are indexes 6 and 7,
                    // the right-side slots of the two-color layout.
                    mNormalColorList[mNormalColorList.size -2] = middle
                    mNormalColorList[mNormalColorList.size -1] = middle

                } else {
                    mNormalColorList[mNormalColorList.size -2] =
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -2
                        ]
                    mNormalColorList[mNormalColorList.size -1] =
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -1
                        ]
                }
            }
            PixelEffectType.ThreeColorMoving -> {
                if (isOneWay.get()!!) {
                    // The last three slots are overwritten. With 8 colors these are indexes 5 to
                    // 7, the right-side slots of the three-color layout.
                    mNormalColorList[mNormalColorList.size -3] = middle
                    mNormalColorList[mNormalColorList.size -2] = middle
                    mNormalColorList[mNormalColorList.size -1] = middle

                } else {
                    mNormalColorList[mNormalColorList.size -3] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -3
                        ]
                    mNormalColorList[mNormalColorList.size -2] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -2
                        ]
                    mNormalColorList[mNormalColorList.size -1] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[
                            PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size -1
                        ]
                }
            }
            else -> {

            }
        }

        // The display list is rebuilt before the event, so observers read the updated strip.
        parseNormalShowColor()
        mNormalColorEvent.call()
    }

    /**
     * Chooses scene one's or scene two's cache according to isSceneOne at each read.
     */
    val currentPageCache: PixelEffectPageCache
        get() = if (isSceneOne) mPageCacheOne else mPageCacheTwo

    /**
     * Goes through the scene getters, so reading this saves the page into the active scene's json
     * before returning it.
     */
    val currentJson: PixelEffectJson
        get() = if (isSceneOne) pixelEffectJsonOne else pixelEffectJsonTwo

    /**
     * Reading this while scene one is active first saves the page into it. Reading it while scene
     * two is active returns the stored json unchanged.
     */
    var pixelEffectJsonOne: PixelEffectJson
        get() {
            if (isSceneOne) {
                savePageToJson()
            }
            return mPixelEffectJsonOne
        }
        set(value) {
            // Stores the json without loading it onto the page.
            mPixelEffectJsonOne = value
        }

    var pixelEffectJsonTwo: PixelEffectJson
        get() {
            // Reading this while scene two is active first saves the page into it. Otherwise the
            // stored json is returned as is.
            if (!isSceneOne) {
                savePageToJson()
            }
            return mPixelEffectJsonTwo
        }
        set(value) {
            mPixelEffectJsonTwo = value
        }
}
