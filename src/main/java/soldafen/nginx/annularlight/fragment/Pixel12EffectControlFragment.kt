/*
 * Edits the settings of one pixel effect at a time, for a single light or a light group, and sends
 * them out through the view model's sendBleData. The effect being edited is
 * viewModel.currentPixel12Model, a slot of currentPixelEffectJsonModel.pixelModelArray picked by
 * the pager or the folding dialog. Buttons, toggles, seek bars and the color dialog write straight
 * into that model and then call switchUIAndData. switchUIAndData is the main rendering path: it
 * shows the panels for the current Pixel12EffectType, rebuilds arrColorEdit for the moving types
 * from leftColorList, rightColorList and backgroundColor, and refreshes labels and run-state
 * buttons. It then sends, unless a page change triggered it or the fragment is not visible. The
 * visible flag is set in onFragmentResume and cleared in onFragmentPause, and initData must read
 * its arguments before it wires the listeners, loads the pager data and does the first refresh.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Pixel12DefaultColors
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.PixelEffect12Json
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.utils.deepCopy
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.ColorEditDialog2
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import unnamed.DialogUtils
import unnamed.EffectSwitchListener
import unnamed.FoldingChooseDialog
import unnamed.FragmentPixel12EffectBinding
import unnamed.LightGroup
import unnamed.SoldafenDevice
import unnamed.OnColorEditListener
import unnamed.OnRangeChangedListener
import unnamed.PixelChooseState

/**
 * Besides being the effect editor, this class takes the EffectSwitchListener callbacks (power
 * switch, effect set one/two, favorite) from its host. It also has the notify callbacks from
 * RgbMainContrlViewModel, which do nothing here.
 */
class Pixel12EffectControlFragment : LazyLoadingFragment<FragmentPixel12EffectBinding, Pixel12EffectControlViewModel>(), RgbMainContrlViewModel.OnNotifyInterface, EffectSwitchListener {
    val TAG: String = "Pixel12EffectControlFragment"
    /**
     * Color temperature bounds in Kelvin for the color dialog, which gets them divided by 100
     * (10000 becomes 100). initData overwrites both whenever arguments exist, so a missing min key
     * gives 0, not the 1800 set here.
     */
    private var minCCT = 1800
    private var maxCCT: Int = 10000

    /**
     * A single dialog instance is reused for every color edit. Each show first checks
     * DialogUtils.isDialogFragmentShowing, so a second tap while it is open is ignored, and all of
     * the dialog's fields are set again before each show.
     */
    private var mColorEditDialog = ColorEditDialog2()

    /**
     * True only between onFragmentResume and onFragmentPause. switchUIAndData, onSwitchClick and
     * onFavoriteBtnClick test it, so a hidden page neither sends data nor changes the power mask.
     */
    var visible: Boolean = false

    /**
     * Receives the color dialog's result. Each handled callback first writes into the current
     * model, then redraws and sends without delay through switchUIAndData. Cancel also redraws and
     * sends, which restores the view from the unchanged model.
     */
    private var mOnColorEditListener = object : OnColorEditListener {
        override fun onCancel() {
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }

        override fun onSureBgColor(bgColor: PixelEffectColor) {

        }

        // The pair arrives in the same order showColorEditDialogByFireColor built it: the first
        // entry is the fire color and the second is the background color.
        override fun onSureForFire(fireColorPair: Pair<PixelEffectColor, PixelEffectColor>, showFireColorPair: Pair<Int, Int>) {
            viewModel.currentPixel12Model.fireColor = fireColorPair.first
            viewModel.currentPixel12Model.backgroundColor = fireColorPair.second
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }

        // The dialog was given arrColorEdit (trimmed for PixelInterval), with the background color
        // appended when haveBgColor is set. Each branch below takes a list of that shape apart
        // again by type and run way. arrColorEdit is cleared first, and for the moving types it
        // stays empty, because switchUIAndData rebuilds it from leftColorList, rightColorList and
        // backgroundColor.
        override fun onSureForNormal(normalColorList: ArrayList<PixelEffectColor>, showNormalColorList: ArrayList<Int>) {
            viewModel.currentPixel12Model.arrColorEdit.clear()

            when (viewModel.currentPixel12ModelType) {
                Pixel12EffectType.SingleColorMoving -> {
                    // In one-way mode switchUIAndData showed [L, B, B, B] with no extra
                    // background, so the first entry becomes the single left color and the last
                    // becomes the background. With a list of [red, blue, blue, blue], left becomes
                    // [red] and the background becomes blue.
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        if (normalColorList.size > 0) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                    } else if (viewModel.currentPixel12Model.runWay == 1) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        viewModel.currentPixel12Model.rightColorList.clear()
                        if (normalColorList.size > 1) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[1]
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[normalColorList.size - 1])
                        }
                    }
                }

                // In one-way mode the shown list is [L0, L1, B, B] and no background is appended.
                // The first two entries become the left colors and the last becomes the
                // background.
                Pixel12EffectType.TwoColorMoving -> {
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        if (normalColorList.size > 1) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[1])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                    } else if (viewModel.currentPixel12Model.runWay == 1) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        viewModel.currentPixel12Model.rightColorList.clear()
                        if (normalColorList.size > 3) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[1])
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[2])
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[3])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                        normalColorList.removeAt(normalColorList.lastIndex)
                    }
                }

                // The dialog got leftColorList plus the appended background. [A, B, C, Bg] sets
                // the background to Bg and leftColorList to [A, B, C], because the last entry is
                // removed before the rest is copied.
                Pixel12EffectType.ThreeColorMoving -> {
                    viewModel.currentPixel12Model.leftColorList.clear()
                    viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                    normalColorList.removeAt(normalColorList.lastIndex)
                    viewModel.currentPixel12Model.leftColorList.addAll(normalColorList)
                }

                // These types keep their colors in arrColorEdit itself. The appended background is
                // split off and the remaining entries replace arrColorEdit. For PixelInterval the
                // dialog may have been given only the first two colors, and then only those two
                // come back.
                Pixel12EffectType.ColorStacking, Pixel12EffectType.PixelInterval -> {
                    viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                    normalColorList.removeAt(normalColorList.lastIndex)
                    viewModel.currentPixel12Model.arrColorEdit.clear()
                    viewModel.currentPixel12Model.arrColorEdit.addAll(normalColorList)
                }

                else -> {
                    // Types without a background color take the returned list as their whole color
                    // list.
                    viewModel.currentPixel12Model.arrColorEdit.addAll(normalColorList)
                }
            }

            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }
    }

    /**
     * Applies a saved model as the running effect. Its 1-based index selects both the slot in
     * pixelModelArray and the Pixel12EffectType entry at the same position. The slot is replaced,
     * every other effect is marked stopped, this one is marked running, and the result is redrawn
     * and sent. An index outside the array, or with no matching enum entry, is ignored.
     */
    fun initFavData(pixelModel: Pixel12Model) {
        if (viewModel == null) return

        if (viewModel.sceneType == 1) {
            viewModel.pixelEffectJsonOne
        } else {
            viewModel.pixelEffectJsonTwo
        }

        val arrData = viewModel.currentPixelEffectJsonModel.pixelModelArray

        // Index 3 gives pos 2, which is both pixelModelArray[2] and the third value of
        // Pixel12EffectType.values(). An index of 0 gives -1 and fails the bounds check.
        val pos = pixelModel.index - 1
        if (pos >= 0 && pos < arrData.size) {
            val arr = Pixel12EffectType.values()
            val pixelType = arr.getOrNull(pos)
            if (pixelType != null) {
                viewModel.currentPixel12ModelType = pixelType
                viewModel.currentPixel12Model = pixelModel

                arrData[pos] = pixelModel

                // Matches by pixel.index against the type's type value, both 1-based, so only the
                // slot being applied keeps a non-zero openState.
                for (pixel in viewModel.currentPixelEffectJsonModel.pixelModelArray) {
                    if (pixel.index != viewModel.currentPixel12ModelType.type) {
                        if (pixel.openState != 0) {
                            pixel.openState = 0
                        }
                    }
                }

                viewModel.currentPixel12Model.openState = 1
                // prevRunIdx is zero-based, the same as pos. btnStop resets it to -1.
                viewModel.currentPixelEffectJsonModel.prevRunIdx = viewModel.currentPixel12ModelType.type - 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }
    }

    /**
     * These two getters let the host read both stored effect sets, for example to persist them.
     */
    fun getPixelEffectJsonOne(): PixelEffect12Json? {
       return viewModel?.pixelEffectJsonOne
    }

    fun getPixelEffectJsonTwo(): PixelEffect12Json? {
        return viewModel?.pixelEffectJsonTwo
    }

    companion object {
        const val MSG_SEND_DATA: Int = 0x10000
        /**
         * Argument keys that initData reads for the color temperature bounds.
         */
        const val KEY_CCT_MIN_VALUE: String = "KEY_CCT_MIN_VALUE"
        const val KEY_CCT_MAX_VALUE: String = "KEY_CCT_MAX_VALUE"
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pixel_12_effect
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Order matters here. The arguments fill isGroup, groupId and the device list before
     * initGroupAllAP600C and initISAP600C run. initViewPageData has to run before initViewPager,
     * which hands chooseShowList to the pager. The final refresh uses the delayed send, so the
     * first send happens 50 ms later and only if the page is visible by then.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            viewModel.isGroup = it.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // The device list is required whenever arguments exist, because the !! throws if
            // BUNDLE_KEY_CURRENT_DEVICES is missing.
            viewModel.setCurrentSelectDevices(it.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES")!!)

            viewModel.currentCH = it.getInt("BUNDLE_KEY_CURRENT_CH", -1)
            viewModel.sceneType = it.getInt("BUNDLE_KEY_SCENE_TYPE", 1)
            viewModel.groupId = it.getInt("BUNDLE_KEY_GROUP_ID", -1)

            // These defaults only apply when arguments exist but lack the keys. Without any
            // arguments the field initializers, 1800 and 10000, stay in place.
            minCCT = it.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = it.getInt(KEY_CCT_MAX_VALUE, 10000)

            // A stored effect set replaces the view model's set only when its parcelable is
            // present. Otherwise whatever the view model already holds is kept.
            val pixelJson8One = it.getParcelable<PixelEffect12Json>("BUNDLE_KEY_PIXEL_DATA_ONE")
            pixelJson8One?.let {
                viewModel.pixelEffectJsonOne = pixelJson8One
            }

            val pixelJson8Two = it.getParcelable<PixelEffect12Json>("BUNDLE_KEY_PIXEL_DATA_TWO")
            pixelJson8Two?.let {
                viewModel.pixelEffectJsonTwo = pixelJson8Two
            }

            if (viewModel.sceneType == 1) {
                viewModel.pixelEffectJsonOne
            } else {
                viewModel.pixelEffectJsonTwo
            }
        }

        binding.colorNumberSeekBar.progressDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.mipmap.control_color_number, null)

        // groupId was read just above and is -1 when the argument is absent.
        viewModel.initGroupAllAP600C(viewModel.groupId)

        viewModel.initISAP600C()

        initRunningStatusEvent()

        initOperatorButtonEvent()

        initSeekBarEvent()

        initSingleChooseEvent()

        initColorEditEvent()

        viewModel.initViewPageData()

        initViewPager()

        initViewAllClick()

        // isPageSelect is false, so this first refresh may send. The 50 ms delay lets the fragment
        // become visible first.
        switchUIAndData(isPageSelect = false, isSendDelay = true)
    }

    /**
     * Start, pause and stop only change openState and prevRunIdx on the models; switchUIAndData
     * then swaps the visible buttons and sends.
     */
    private fun initRunningStatusEvent() {
        binding.btnStart.setOnClickListener {
            // Only one effect can run, so starting this one stops every other slot. Slots are
            // matched by their 1-based index against the current type's type value.
            for (pixelChild in viewModel.currentPixelEffectJsonModel.pixelModelArray) {
                if (pixelChild.index != viewModel.currentPixel12ModelType.type) {
                    if (pixelChild.openState != 0) {
                        pixelChild.openState = 0
                    }
                }
            }

            viewModel.currentPixel12Model.openState = 1
            // Stores the zero-based slot of the running effect, for example 4 for type 5.
            viewModel.currentPixelEffectJsonModel.prevRunIdx = viewModel.currentPixel12ModelType.type - 1

            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }

        // Fires on both check and uncheck: checking marks the effect paused (openState 2) and
        // unchecking marks it running again (openState 1).
        binding.btnPause.setOnCheckedChangeListener { _, isChecked ->
            viewModel.currentPixel12Model.openState = if (isChecked) 2 else 1
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }

        // Stopping clears the running slot with -1. switchUIAndData then shows only btnStart,
        // because openState is 0.
        binding.btnStop.setOnClickListener {
            viewModel.currentPixel12Model.openState = 0
            viewModel.currentPixelEffectJsonModel.prevRunIdx = -1
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }

    }

    /**
     * Which end of the fire brightness range the plus and minus buttons move: the lower end when
     * true, the upper end when false. Dragging a thumb sets it in onStopTrackingTouch, and the
     * buttons flip it when both ends meet so the range can open again on the other side.
     */
    private var isFireBrightnessLeft = false

    /**
     * The lint suppression covers android.util.Range and SeekBar.min, which are not available at
     * every API level.
     */
    @SuppressLint("NewApi")
    private fun initOperatorButtonEvent() {
        // Minus moves the lower end down, never below 0, or the upper end down, never below the
        // lower end. From [30, 50] in upper mode it gives [30, 49]. From [40, 40] in upper mode
        // the flag flips to lower and the result is [39, 40].
        binding.fireBrightnessMinus.setOnClickListener {
            // The array must satisfy fireBrightness[0] <= fireBrightness[1], because the Range
            // constructor throws when lower exceeds upper.
            val fireRange: Range<Int> = Range(viewModel.currentPixel12Model.fireBrightness[0], viewModel.currentPixel12Model.fireBrightness[1])

            if (fireRange.lower == fireRange.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }

            if (isFireBrightnessLeft) {
                if (fireRange.lower > 0) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireRange.lower - 1
                    viewModel.currentPixel12Model.fireBrightness[1] = fireRange.upper
                }
            } else {
                if (fireRange.upper > fireRange.lower) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireRange.lower
                    viewModel.currentPixel12Model.fireBrightness[1] = fireRange.upper - 1
                }
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // Plus moves the lower end up, never past the upper end, or the upper end up, never past
        // 100. From [60, 60] in lower mode the flag flips to upper and the result is [60, 61], so
        // the two ends do not get stuck together.
        binding.fireBrightnessPlus.setOnClickListener {
            val fireRange: Range<Int> = Range(viewModel.currentPixel12Model.fireBrightness[0], viewModel.currentPixel12Model.fireBrightness[1])

            if (fireRange.lower == fireRange.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }

            if (isFireBrightnessLeft) {
                if (fireRange.upper > fireRange.lower) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireRange.lower + 1
                    viewModel.currentPixel12Model.fireBrightness[1] = fireRange.upper
                }
            } else {
                if (fireRange.upper < 100) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireRange.lower
                    viewModel.currentPixel12Model.fireBrightness[1] = fireRange.upper + 1
                }
            }

            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // The seek bar's own min and max bound the step, so the model never leaves the range the
        // bar can show. The refresh and send still happen when the value is already at a bound.
        binding.brightnessMinus.setOnClickListener {
            if (viewModel.currentPixel12Model.brightness > binding.brightnessSeekBar.min && viewModel.currentPixel12Model.brightness <= binding.brightnessSeekBar.max) {
                viewModel.currentPixel12Model.brightness--
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // This mirrors brightnessMinus: it steps up by one only while below the bar's max.
        binding.brightnessPlus.setOnClickListener {
            if (viewModel.currentPixel12Model.brightness >= binding.brightnessSeekBar.min && viewModel.currentPixel12Model.brightness < binding.brightnessSeekBar.max) {
                viewModel.currentPixel12Model.brightness++
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // The background brightness steps use the same bounds check, against bgBrightnessSeekBar.
        binding.bgBrightnessMinus.setOnClickListener {
            if (viewModel.currentPixel12Model.brightnessBg > binding.bgBrightnessSeekBar.min && viewModel.currentPixel12Model.brightnessBg <= binding.bgBrightnessSeekBar.max) {
                viewModel.currentPixel12Model.brightnessBg--
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        binding.bgBrightnessPlus.setOnClickListener {
            if (viewModel.currentPixel12Model.brightnessBg >= binding.bgBrightnessSeekBar.min && viewModel.currentPixel12Model.brightnessBg < binding.bgBrightnessSeekBar.max) {
                viewModel.currentPixel12Model.brightnessBg++
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // The color count is the length of arrColorEdit. Minus removes the last color while the
        // count is above the bar's min.
        binding.colorNumberMinus.setOnClickListener {
            val itemCount: Int = viewModel.currentPixel12Model.arrColorEdit.size
            if (itemCount > binding.colorNumberSeekBar.min && itemCount <= binding.colorNumberSeekBar.max) {
                viewModel.currentPixel12Model.arrColorEdit.removeAt(viewModel.currentPixel12Model.arrColorEdit.lastIndex)
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        binding.colorNumberPlus.setOnClickListener {
            val itemCount: Int = viewModel.currentPixel12Model.arrColorEdit.size
            if (itemCount >= binding.colorNumberSeekBar.min && itemCount < binding.colorNumberSeekBar.max) {
                // Each new color is taken from the default list at the position it will occupy:
                // going from 3 to 4 colors appends DEFAULT_BLOCK_COLOR_LIST[3]. This relies on the
                // default list being at least as long as the bar's max.
                viewModel.currentPixel12Model.arrColorEdit.add(Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST[itemCount])
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        // Speed steps by one inside the speed bar's bounds, the same way as the brightness
        // buttons.
        binding.speedMinus.setOnClickListener {
            if (viewModel.currentPixel12Model.speed > binding.speedSeekBar.min && viewModel.currentPixel12Model.speed <= binding.speedSeekBar.max) {
                viewModel.currentPixel12Model.speed--
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

        binding.speedPlus.setOnClickListener {
            if (viewModel.currentPixel12Model.speed >= binding.speedSeekBar.min && viewModel.currentPixel12Model.speed < binding.speedSeekBar.max) {
                viewModel.currentPixel12Model.speed++
            }
            switchUIAndData(isSendDelay = false,isPageSelect = false)

        }

    }

    /**
     * A tap on a color block opens the dialog at that block. The background color is appended only
     * for the types whose arrColorEdit, at that point, does not already hold it. onSureForNormal
     * splits it off again using the same rule. deepCopy keeps the dialog's edits away from the
     * model until they are confirmed.
     */
    private fun initColorEditEvent() {
        binding.colorBlockView.setOnItemClickListener {
            when (viewModel.currentPixel12ModelType) {
                Pixel12EffectType.TwoColorMoving -> {
                    // In two-way mode arrColorEdit holds only the left and right pairs, so the
                    // background is appended. In one-way mode it already holds two background
                    // copies.
                    if (viewModel.currentPixel12Model.runWay == 1) {
                        showColorEditDialogByNormal(it, bgColor = viewModel.currentPixel12Model.backgroundColor.deepCopy())
                    } else {
                        showColorEditDialogByNormal(it, bgColor = null)
                    }
                }

                Pixel12EffectType.ThreeColorMoving -> {
                    showColorEditDialogByNormal(it, bgColor = viewModel.currentPixel12Model.backgroundColor.deepCopy())
                }

                Pixel12EffectType.ColorStacking, Pixel12EffectType.PixelInterval -> {
                    showColorEditDialogByNormal(it, bgColor = viewModel.currentPixel12Model.backgroundColor.deepCopy())
                }

                else -> {
                    // SingleColorMoving already carries background copies in arrColorEdit, and the
                    // other types here have no background color.
                    showColorEditDialogByNormal(it, bgColor = null)
                }
            }
        }

        binding.fireColorView.setOnClickListener {
            // false edits the fire color and true edits the fire background; both are sent to the
            // dialog as one pair.
            showColorEditDialogByFireColor(false)
        }

        binding.fireBgColorView.setOnClickListener {
            showColorEditDialogByFireColor(true)
        }

    }

    /**
     * Each pair of toggles writes one field with opposite meanings: checking btnOneWay sets runWay
     * 0 and checking btnTwoWay sets runWay 1. The isPressed test ignores the isChecked changes
     * switchUIAndData makes, so a redraw does not write the model back or send again.
     */
    private fun initSingleChooseEvent() {
        binding.btnOneWay.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runWay = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }
        binding.btnTwoWay.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runWay = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // direction 0 is left and 1 is right. switchUIAndData reads the same values to pick the
        // label and check state.
        binding.btnLeft.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.direction = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnRight.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.direction = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // runCurve 0 is smooth and 1 is quick; only ColorAlternate shows these toggles.
        binding.btnSmooth.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runCurve = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnQuick.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runCurve = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // runStyle 0 is rebound and 1 is through; only the single and two color moving types show
        // them.
        binding.btnRebound.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runStyle = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnThrough.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.runStyle = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // fireDirection 0 is horizontal and 1 is vertical, used by the Fire type.
        binding.btnHorizontal.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.fireDirection = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnVertical.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.fireDirection = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // sectionType 0 is all segments and 1 is segmentation. Switching to 1 makes ColorAlternate
        // and ColorGradient pad arrColorEdit to 8 colors on the next redraw.
        binding.btnAllSegment.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.sectionType = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnSegmentation.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.sectionType = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        // brightnessSatType 0 is intensity and 1 is saturation, shown for ColorTailing.
        binding.btnIntensity.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.brightnessSatType = if (isChecked) 0 else 1
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

        binding.btnSaturation.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.currentPixel12Model.brightnessSatType = if (isChecked) 1 else 0
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        }

    }

    /**
     * While a bar is dragged, only the model and its label change. Each bar's onStopTrackingTouch
     * then calls switchUIAndData, so a drag sends once when it ends, not on every step.
     */
    private fun initSeekBarEvent() {
        binding.fireBrightnessSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // The range bar reports floats. They are truncated to ints, so 42.9 becomes 42.
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.currentPixel12Model.fireBrightness[0] = leftValue.toInt()
                    viewModel.currentPixel12Model.fireBrightness[1] = rightValue.toInt()
                    binding.tvFireBrightness.text = getString(R.string.control_fire_brightness,
                            String.format("%d", viewModel.currentPixel12Model.fireBrightness[0]),
                            String.format("%d", viewModel.currentPixel12Model.fireBrightness[1]))
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // Remembers which thumb was dragged last, so the plus and minus buttons go on to
                // move that end.
                isFireBrightnessLeft = isLeft
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        })

        binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.currentPixel12Model.brightness = progress
                    binding.tvColorBrightness.text = getString(R.string.control_color_brightness,
                            String.format("%d", viewModel.currentPixel12Model.brightness))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        })

        binding.bgBrightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.currentPixel12Model.brightnessBg = progress
                    binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        })

        // Dragging resizes arrColorEdit to the bar's value. With 3 colors and progress 5, deep
        // copies of defaults [3] and [4] are appended. With progress 1, two colors are removed
        // from the end.
        binding.colorNumberSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentItemCount: Int = viewModel.currentPixel12Model.arrColorEdit.size
                    // Capping at the default list's size keeps DEFAULT_BLOCK_COLOR_LIST[i] in
                    // range for every index the loop below reads.
                    val newProgress: Int = progress.coerceIn(0, Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST.size)
                    if (currentItemCount < newProgress) {
                        for (i in currentItemCount until newProgress) {
                            viewModel.currentPixel12Model.arrColorEdit.add(Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST[i].deepCopy())
                        }
                    } else if (currentItemCount > newProgress) {
                        val range: Int = currentItemCount - newProgress
                        for (i in 0..<range) {
                            if (viewModel.currentPixel12Model.arrColorEdit.isNotEmpty()) {
                                viewModel.currentPixel12Model.arrColorEdit.removeAt(viewModel.currentPixel12Model.arrColorEdit.lastIndex)
                            }
                        }
                    }

                    binding.tvColorNumber.text = getString(
                            R.string.control_replacement_number,
                            String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData(isSendDelay = false,isPageSelect = false)
            }
        })

        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.currentPixel12Model.speed = progress
                    binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData(isSendDelay = false,isPageSelect = false)

            }
        })

    }

    /**
     * The dialog gets the current type, which fire slot to edit, the temperature bounds in
     * hundreds of Kelvin (1800 becomes 18) and deep copies of both fire colors. onSureForFire
     * writes them back.
     */
    private fun showColorEditDialogByFireColor(selectFireBackground: Boolean) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            mColorEditDialog.type = viewModel.currentPixel12ModelType

            mColorEditDialog.selectFireBackground = selectFireBackground

            mColorEditDialog.minCCTValue = this.minCCT / 100
            mColorEditDialog.maxCCTValue = this.maxCCT / 100

            mColorEditDialog.fireColorPair = Pair(viewModel.currentPixel12Model.fireColor.deepCopy(), viewModel.currentPixel12Model.backgroundColor.deepCopy())

            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)

            mColorEditDialog.show(this.requireFragmentManager(), "ColorEditDialog")
        }
    }

    /**
     * Builds the dialog's list from a deep clone of arrColorEdit, trims it for PixelInterval,
     * appends bgColor when given, and clamps the selected block to the list. Nothing is shown if
     * the list ends up empty.
     */
    private fun showColorEditDialogByNormal(colorPos: Int, bgColor: PixelEffectColor?) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            mColorEditDialog.minCCTValue = this.minCCT / 100
            mColorEditDialog.maxCCTValue = this.maxCCT / 100

            mColorEditDialog.type = viewModel.currentPixel12ModelType

            // The TypeToken gives the generic list type the clone is rebuilt as, so edits in the
            // dialog cannot reach arrColorEdit.
            val normalColorList = CloneUtils.deepClone(viewModel.currentPixel12Model.arrColorEdit, object : TypeToken<ArrayList<PixelEffectColor>>() {}.type)

            if (viewModel.currentPixel12ModelType == Pixel12EffectType.PixelInterval) {
                // Only the first two colors are kept unless the light (or every light in the group) is an AP600C
                if (viewModel.isGroup) {
                    if (!viewModel.isGroupAllAP600C && normalColorList.size > 2) {
                        // Clearing the subList view removes entries 2 and beyond from
                        // normalColorList itself.
                        normalColorList.subList(2, normalColorList.size).clear()
                    }
                } else {
                    if (!viewModel.isAP600C && normalColorList.size > 2) {
                        normalColorList.subList(2, normalColorList.size).clear()
                    }
                }
            }

            if (bgColor != null) {
                normalColorList.add(bgColor)
            }

            if (normalColorList != null && normalColorList.size > 0) {
                // haveBgColor tells the dialog that its last entry is the background color,
                // matching how onSureForNormal reads the result.
                mColorEditDialog.haveBgColor = bgColor != null

                mColorEditDialog.normalColorList = normalColorList

                // A tap beyond the list moves to its last entry: colorPos 5 with 3 colors selects
                // 2. This can happen when the view shows extra blocks, such as the 0 placeholders,
                // that are not in the list.
                var finalPos: Int = colorPos
                if (colorPos >= normalColorList.size) {
                    finalPos = normalColorList.size - 1
                }

                mColorEditDialog.normalSelectItem = finalPos

                // The dialog gets the same lock range the color-block view uses for the current
                // type and run way.
                mColorEditDialog.lockRange = pixel12EffectRange

                mColorEditDialog.showLock = false
                mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
                mColorEditDialog.show(this.requireFragmentManager(), "ColorEditDialog")
            }
        }
    }

    /**
     * A page change selects the effect at that position: the position goes to
     * viewModel.checkCurrentPixelType, then the model is taken from pixelModelArray at the same
     * position. isPageSelect is true, so scrolling only redraws and never sends.
     */
    private fun initViewPager() {
        binding.viewPager.setOnScrollChangeListener {
            viewModel.checkCurrentPixelType(it)
            Log.e(TAG, "switchUIAndData: changge $it", )
            viewModel.currentPixel12Model = viewModel.currentPixelEffectJsonModel.pixelModelArray[it]
            switchUIAndData(isPageSelect = true)
        }

        binding.viewPager.clickLimit = 1

        binding.viewPager.setDataList(viewModel.chooseShowList)
    }

    private fun initViewAllClick() {
        binding.btnViewAll.setOnClickListener {
            showFoldingChooseDialog()
        }

        binding.btnViewAllIcon.setOnClickListener {
            showFoldingChooseDialog()
        }

    }

    /**
     * Picking an item in the folding dialog moves the pager after a delay, marks the choice as
     * coming from the dialog, switches to that slot's model, and redraws and sends. The current
     * item is given zero-based, as type minus 1.
     */
    private fun showFoldingChooseDialog() {
        val gs = FoldingChooseDialog()
        gs.setDataList(viewModel.chooseShowList)
        gs.setChooseItem(viewModel.currentPixel12ModelType.type - 1)
        gs.setOnItemClickListener {
            binding.viewPager.safeSetCurrentItem(it)
            changeTypeByPosition(it, true)
            viewModel.currentPixel12Model = viewModel.currentPixelEffectJsonModel.pixelModelArray[it]
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }
        gs.show(this.requireFragmentManager(), FoldingChooseDialog::class.simpleName)
    }

    /**
     * Only acts on a ViewPager; any other receiver is ignored. The change is posted after
     * delayMillis so the adapter can be filled first. An index outside 0 until count is dropped,
     * so index 12 with 12 pages does nothing.
     */
    fun Any.safeSetCurrentItem(index: Int, delayMillis: Long = 100L) {
        when (this) {
            is ViewPager -> postDelayed({
                val count = adapter?.count ?: 0
                if (index in 0 until count) currentItem = index
            }, delayMillis)
        }
    }

    /**
     * Redraws the whole panel from the current model, then may send. It first resets the
     * color-block view, then shows or hides each layout for the current type and fills its labels
     * and controls, then sets the run-state buttons. A page change (isPageSelect) or a hidden
     * fragment suppresses the send; isSendDelay only postpones it by 50 ms.
     */
    fun switchUIAndData(isPageSelect: Boolean = false, isSendDelay: Boolean = false) {
        Log.e(TAG, "switchUIAndData: ${viewModel.currentPixel12Model}", )
        // pixelIdx is the zero-based slot on show. onResume and the effect-set buttons use it to
        // put the pager back on this page.
        viewModel.currentPixelEffectJsonModel.pixelIdx = viewModel.currentPixel12ModelType.type - 1

        // These defaults are set before every branch, so a branch only has to override what
        // differs: no mirroring, no color list, the hint visible and no text drawn on the blocks.
        binding.colorBlockView.setMirrorMode(false)
        binding.colorBlockView.colorList.clear()
        binding.colorBlockHint.visibility = View.VISIBLE

        binding.colorBlockView.isDrawText = false

        when (viewModel.currentPixel12ModelType) {
            // The moving types keep their colors in leftColorList, rightColorList and
            // backgroundColor. arrColorEdit is cleared and rebuilt from them on every redraw, so
            // edits last only through those fields.
            Pixel12EffectType.SingleColorMoving, Pixel12EffectType.TwoColorMoving -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.VISIBLE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.GONE
                binding.layoutRunWay.visibility = View.VISIBLE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.VISIBLE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = true
                binding.colorBlockView.lastBlockTriple = false
                binding.colorBlockView.setMirrorMode(true)

                viewModel.currentPixel12Model.arrColorEdit.clear()

                // Mirror mode follows the single-device flag or, for a group, the flag for the
                // whole group.
                if (viewModel.isGroup) {
                    binding.colorBlockView.setMirrorMode(viewModel.isGroupAllAP600C)
                } else {
                    binding.colorBlockView.setMirrorMode(viewModel.isAP600C)
                }

                when (viewModel.currentPixel12ModelType) {
                    Pixel12EffectType.TwoColorMoving -> {
                        // One-way TwoColorMoving shows [L0, L1, B, B], and the lock range (2, 3)
                        // covers the two background blocks.
                        if (viewModel.currentPixel12Model.runWay == 0) {
                            pixel12EffectRange?.let { binding.colorBlockView.setLockRange(it) }
                            viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)
                            viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                            viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                            binding.layoutRunStyle.visibility = View.VISIBLE
                        } else {
                            viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)
                            viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.rightColorList)
                            binding.layoutRunStyle.visibility = View.GONE
                        }
                    }

                    Pixel12EffectType.SingleColorMoving -> {
                        // pixel12EffectRange is never null for SingleColorMoving, so these blocks
                        // always run. One-way gives [L, B, B, B] with lock (1, 3); two-way gives
                        // [L, B, B, R] with lock (1, 2).
                        if (viewModel.currentPixel12Model.runWay == 0) {
                            pixel12EffectRange?.let {
                                binding.colorBlockView.setLockRange(it)
                                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                            }
                        } else {
                            pixel12EffectRange?.let {
                                binding.colorBlockView.setLockRange(it)
                                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.rightColorList)
                            }
                        }
                    }

                    else -> {}
                }

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                binding.bgBrightnessSeekBar.progress = viewModel.currentPixel12Model.brightnessBg

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                // Each two-choice setting sets its label and both toggles from one field. Anything
                // other than 0 counts as the second choice.
                binding.tvRunWay.text = getString(if (viewModel.currentPixel12Model.runWay == 0) R.string.pixel_effect_one_way else R.string.pixel_effect_two_way)
                binding.btnOneWay.isChecked = viewModel.currentPixel12Model.runWay == 0
                binding.btnTwoWay.isChecked = viewModel.currentPixel12Model.runWay != 0

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.tvRunStyle.text = getString(if (viewModel.currentPixel12Model.runStyle == 0) R.string.pixel_effect_rebound else R.string.pixel_effect_through)
                binding.btnRebound.isChecked = viewModel.currentPixel12Model.runStyle == 0
                binding.btnThrough.isChecked = viewModel.currentPixel12Model.runStyle != 0

                // The display colors come from arrColorEdit in the same order, one int per entry.
                val list: ArrayList<Int> = switchPixelEffectColor().deepCopy()

                // For two-way TwoColorMoving the lock is hidden and the display becomes [L0, L1,
                // R0, R1, 0, B]: a 0 entry, then the background. SingleColorMoving in two-way mode
                // keeps its lock.
                if (viewModel.currentPixel12Model.runWay == 1) {
                    if (viewModel.currentPixel12ModelType == Pixel12EffectType.TwoColorMoving) {
                        binding.colorBlockView.isShowLock = false
                        list.add(0)
                        list.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                    } else {
                        binding.colorBlockView.isShowLock = true
                    }
                }

                binding.colorBlockView.colorList = list
            }

            // ThreeColorMoving has no run way or style. arrColorEdit becomes the left colors, and
            // the display list adds two 0 entries and then the background.
            Pixel12EffectType.ThreeColorMoving -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.VISIBLE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.GONE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false
                viewModel.currentPixel12Model.arrColorEdit.clear()

                binding.colorBlockHint.visibility = View.GONE
                binding.colorBlockView.isDrawText = true

                if (viewModel.isGroup) {
                    binding.colorBlockView.setMirrorMode(viewModel.isGroupAllAP600C)
                } else {
                    binding.colorBlockView.setMirrorMode(viewModel.isAP600C)
                }

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                binding.bgBrightnessSeekBar.progress = viewModel.currentPixel12Model.brightnessBg

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                // Clearing above and refilling here means arrColorEdit equals leftColorList after
                // every redraw, for example [A, B, C]. The display is then [A, B, C, 0, 0, Bg].
                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)

                val list: ArrayList<Int> = switchPixelEffectColor().deepCopy()
                list.add(0)
                list.add(0)
                list.add(switchColor(viewModel.currentPixel12Model.backgroundColor))

                binding.colorBlockView.colorList = list

            }

            // ColorStacking keeps arrColorEdit as it is and shows it with the background appended
            // as the last block. lastBlockTriple is set for that block.
            Pixel12EffectType.ColorStacking -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.VISIBLE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.GONE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = true

                binding.colorBlockHint.visibility = View.GONE
                binding.colorBlockView.isDrawText = true

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                binding.bgBrightnessSeekBar.progress = viewModel.currentPixel12Model.brightnessBg

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                val list: ArrayList<Int> = switchPixelEffectColor().deepCopy()
                list.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                binding.colorBlockView.colorList = list

            }

            // PixelInterval shows its colors, a 0 entry and the background, with lastBlockTriple
            // set like ColorStacking.
            Pixel12EffectType.PixelInterval -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.VISIBLE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.GONE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = true

                binding.colorBlockHint.visibility = View.GONE
                binding.colorBlockView.isDrawText = true

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                binding.bgBrightnessSeekBar.progress = viewModel.currentPixel12Model.brightnessBg

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()

                // Passing 2 keeps only the first two colors unless the isAP600C or
                // isGroupAllAP600C flag is set. Four colors with the flag off show [c0, c1, 0,
                // Bg]; with the flag on they show [c0, c1, c2, c3, 0, Bg].
                val list: ArrayList<Int> = switchPixelEffectRemoveLengthColor(2).deepCopy()
                list.add(0)
                list.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                binding.colorBlockView.colorList = list

            }

            // The types from here on keep their colors only in arrColorEdit and have no background
            // block. The color number bar and its label show the length of arrColorEdit.
            Pixel12EffectType.ColorReplacement -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }

            // ColorAlternate also shows run curve and section type. In segmentation mode the color
            // count is hidden and the list is filled to 8. In all-segment mode the count is shown
            // and direction is hidden.
            Pixel12EffectType.ColorAlternate -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.VISIBLE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.VISIBLE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                if (viewModel.currentPixel12Model.sectionType == 1) {
                    binding.layoutColorNumber.visibility = View.GONE
                    // Segmented mode always uses 8 colors, padded from the default list
                    val arrColorEdit = viewModel.currentPixel12Model.arrColorEdit ?: ArrayList<PixelEffectColor>()
                    if (arrColorEdit.size < 8) {
                        val size = arrColorEdit.size
                        val missing = 8 - arrColorEdit.size
                        // drop and take continue the defaults from where the list ends. With 5
                        // colors, drop(5).take(3) appends defaults [5], [6] and [7], giving 8.
                        arrColorEdit.addAll(Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST.drop(size).take(missing))
                    }
                    viewModel.currentPixel12Model.arrColorEdit = arrColorEdit
                } else {
                    binding.layoutColorNumber.visibility = View.VISIBLE
                    binding.layoutDirection.visibility = View.GONE
                }

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.tvRunCurve.text = getString(if (viewModel.currentPixel12Model.runCurve == 0) R.string.pixel_effect_smooth else R.string.pixel_effect_quick)
                binding.btnSmooth.isChecked = viewModel.currentPixel12Model.runCurve == 0
                binding.btnQuick.isChecked = viewModel.currentPixel12Model.runCurve != 0

                binding.tvSectionType.text = getString(if (viewModel.currentPixel12Model.sectionType == 0) R.string.pixel_effect_all_segment else R.string.pixel_effect_segmentation)
                binding.btnAllSegment.isChecked = viewModel.currentPixel12Model.sectionType == 0
                binding.btnSegmentation.isChecked = viewModel.currentPixel12Model.sectionType != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }

            // Colorful shows the same controls as ColorReplacement: brightness, color count, speed
            // and direction.
            Pixel12EffectType.Colorful -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }

            // Fire has no color blocks. It shows a two-thumb brightness range, a background
            // brightness, the fire direction toggle and two swatches, one for the fire color and
            // one for the background color.
            Pixel12EffectType.Fire -> {
                binding.layoutFireBrightness.visibility = View.VISIBLE
                binding.layoutColorBrightness.visibility = View.GONE
                binding.layoutBgBrightness.visibility = View.VISIBLE
                binding.layoutColorBlock.visibility = View.GONE
                binding.layoutFireColor.visibility = View.VISIBLE
                binding.layoutColorNumber.visibility = View.GONE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.GONE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.VISIBLE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                binding.tvFireBrightness.text = getString(R.string.control_fire_brightness,
                        String.format("%d", viewModel.currentPixel12Model.fireBrightness[0]),
                        String.format("%d", viewModel.currentPixel12Model.fireBrightness[1]))
                // Both thumbs are set together from the stored pair, e.g. [20, 80].
                binding.fireBrightnessSeekBar.setProgress(viewModel.currentPixel12Model.fireBrightness[0].toFloat(), viewModel.currentPixel12Model.fireBrightness[1].toFloat())

                binding.tvBgBrightness.text = getString(R.string.control_background_brightness, String.format("%d", viewModel.currentPixel12Model.brightnessBg))
                binding.bgBrightnessSeekBar.progress = viewModel.currentPixel12Model.brightnessBg

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvFireDirection.text = getString(if (viewModel.currentPixel12Model.fireDirection == 0) R.string.pixel_effect_horizontal else R.string.pixel_effect_vertical)
                binding.btnHorizontal.isChecked = viewModel.currentPixel12Model.fireDirection == 0
                binding.btnVertical.isChecked = viewModel.currentPixel12Model.fireDirection != 0

                // The swatch tint follows the color's mode, the same as switchColor. Mode 0 uses
                // the color temperature with cct scaled by 100 (56 becomes 5600), mode 1 uses hue
                // and saturation, and mode 2 uses a fixed color. Any other mode leaves the tint
                // unchanged.
                when (viewModel.currentPixel12Model.fireColor.mode) {
                    0 -> binding.fireColorView.backgroundTintList = ColorStateList.valueOf(ColorTemperature.CCTToColor(viewModel.currentPixel12Model.fireColor.cct * 100))
                    1 -> binding.fireColorView.backgroundTintList = ColorStateList.valueOf(ColorTemperature.HSVToColor(viewModel.currentPixel12Model.fireColor.hue, viewModel.currentPixel12Model.fireColor.saturation))
                    2 -> binding.fireColorView.backgroundTintList = ColorStateList.valueOf(-0x1000000)
                }

                when (viewModel.currentPixel12Model.backgroundColor.mode) {
                    0 -> binding.fireBgColorView.backgroundTintList = ColorStateList.valueOf(ColorTemperature.CCTToColor(viewModel.currentPixel12Model.backgroundColor.cct * 100))
                    1 -> binding.fireBgColorView.backgroundTintList = ColorStateList.valueOf(ColorTemperature.HSVToColor(viewModel.currentPixel12Model.backgroundColor.hue, viewModel.currentPixel12Model.backgroundColor.saturation))
                    2 -> binding.fireBgColorView.backgroundTintList = ColorStateList.valueOf(-0x1000000)
                }
            }

            // ColorGradient follows ColorAlternate's section handling, including filling to 8
            // colors in segmentation mode, but has no run curve setting.
            Pixel12EffectType.ColorGradient -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.VISIBLE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                if (viewModel.currentPixel12Model.sectionType == 1) {
                    binding.layoutColorNumber.visibility = View.GONE
                    // Segmented mode always uses 8 colors, padded from the default list
                    val arrColorEdit = viewModel.currentPixel12Model.arrColorEdit ?: ArrayList<PixelEffectColor>()
                    if (arrColorEdit.size < 8) {
                        val size = arrColorEdit.size
                        val missing = 8 - arrColorEdit.size
                        arrColorEdit.addAll(Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST.drop(size).take(missing))
                    }
                    viewModel.currentPixel12Model.arrColorEdit = arrColorEdit
                } else {
                    binding.layoutColorNumber.visibility = View.VISIBLE
                    binding.layoutDirection.visibility = View.GONE
                }

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.tvSectionType.text = getString(if (viewModel.currentPixel12Model.sectionType == 0) R.string.pixel_effect_all_segment else R.string.pixel_effect_segmentation)
                binding.btnAllSegment.isChecked = viewModel.currentPixel12Model.sectionType == 0
                binding.btnSegmentation.isChecked = viewModel.currentPixel12Model.sectionType != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }

            // ColorTailing adds the intensity or saturation choice to the usual color-count
            // controls.
            Pixel12EffectType.ColorTailing -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.VISIBLE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.tvBrightnessSat.text = getString(if (viewModel.currentPixel12Model.brightnessSatType == 0) R.string.control_int else R.string.saturation)
                binding.btnIntensity.isChecked = viewModel.currentPixel12Model.brightnessSatType == 0
                binding.btnSaturation.isChecked = viewModel.currentPixel12Model.brightnessSatType != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }

            // ColorGradient2 shows only brightness, color count, speed and direction.
            Pixel12EffectType.ColorGradient2 -> {
                binding.layoutFireBrightness.visibility = View.GONE
                binding.layoutColorBrightness.visibility = View.VISIBLE
                binding.layoutBgBrightness.visibility = View.GONE
                binding.layoutColorBlock.visibility = View.VISIBLE
                binding.layoutFireColor.visibility = View.GONE
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutRunWay.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutDirection.visibility = View.VISIBLE
                binding.layoutRunCurve.visibility = View.GONE
                binding.layoutRunStyle.visibility = View.GONE
                binding.layoutFireDirection.visibility = View.GONE
                binding.layoutSectionType.visibility = View.GONE
                binding.layoutBrightnessSat.visibility = View.GONE

                binding.colorBlockView.isShowLock = false
                binding.colorBlockView.lastBlockTriple = false

                binding.tvColorBrightness.text = getString(R.string.control_color_brightness, String.format("%d", viewModel.currentPixel12Model.brightness))
                binding.brightnessSeekBar.progress = viewModel.currentPixel12Model.brightness

                binding.tvColorNumber.text = getString(R.string.control_replacement_number, String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size))
                binding.colorNumberSeekBar.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.tvSpeed.text = getString(R.string.control_movement_speed, String.format("%d", viewModel.currentPixel12Model.speed))
                binding.speedSeekBar.progress = viewModel.currentPixel12Model.speed

                binding.tvDirection.text = getString(if (viewModel.currentPixel12Model.direction == 0) R.string.pixel_effect_left else R.string.pixel_effect_right)
                binding.btnLeft.isChecked = viewModel.currentPixel12Model.direction == 0
                binding.btnRight.isChecked = viewModel.currentPixel12Model.direction != 0

                binding.colorBlockView.colorList = switchPixelEffectColor()
            }
        }

        // openState 0 offers only start. States 1 and 2 offer pause and stop. Any other value
        // leaves the buttons as they were.
        if (viewModel.currentPixel12Model.openState == 0) {
            binding.btnStart.visibility = View.VISIBLE
            binding.btnPause.visibility = View.GONE
            binding.btnStop.visibility = View.GONE
        } else if (viewModel.currentPixel12Model.openState == 1) {
            binding.btnStart.visibility = View.GONE
            binding.btnPause.visibility = View.VISIBLE
            binding.btnStop.visibility = View.VISIBLE
        } else if (viewModel.currentPixel12Model.openState == 2) {
            binding.btnStart.visibility = View.GONE
            binding.btnPause.visibility = View.VISIBLE
            binding.btnStop.visibility = View.VISIBLE
        }

        if (isSendDelay) {
            // The delayed send runs in lifecycleScope and checks isPageSelect and visible again
            // after 50 ms. A page that was hidden during the wait therefore does not send.
            lifecycleScope.launch {
                delay(50)
                if (viewModel != null) {
                    if (!isPageSelect) {
                        if (visible) {
                            viewModel.sendBleData()
                        }
                    }
                }
            }
        } else {
            // The immediate path applies the same conditions: no send on a page change and none
            // while hidden.
            if (viewModel != null) {
                if (!isPageSelect) {
                    if (visible) {
                        viewModel.sendBleData()
                    }
                }
            }
        }
    }

    /**
     * The flag is set before the type check, so the view model can tell this change came from the
     * folding dialog and not from a swipe.
     */
    private fun changeTypeByPosition(position: Int, isFromFoldingChoose: Boolean) {
        PixelChooseState.isChooseFromDialog = true

        viewModel.checkCurrentPixelType(position)

    }

    /**
     * The mask covers the controls while the light, or the group, is powered off.
     */
    private fun changeUiByLightState(isLight: Boolean) {
        if (isLight) {
            binding.powerOffMask.visibility = View.GONE
        } else {
            binding.powerOffMask.visibility = View.VISIBLE
        }

    }

    /**
     * Lock range given to the color-block view and the dialog, over the type's background
     * blocks; null means none. Only SingleColorMoving, and TwoColorMoving in one-way mode, have one.
     */
    val pixel12EffectRange: Range<Int>?
        get() = when (viewModel.currentPixel12ModelType) {
            // These ranges index the moving layouts built in switchUIAndData. One-way [L, B, B, B]
            // locks 1 to 3, two-way [L, B, B, R] locks 1 to 2, and TwoColorMoving one-way [L0, L1,
            // B, B] locks 2 to 3.
            Pixel12EffectType.SingleColorMoving -> if (viewModel.currentPixel12Model.runWay == 0) Range(1, 3) else Range(1, 2)

            Pixel12EffectType.TwoColorMoving -> if (viewModel.currentPixel12Model.runWay == 0) Range(2, 3) else null

            else -> null
        }

    /**
     * A power change from the host updates the mask only while this page is visible.
     * onFragmentResume sets it again when the page comes back.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        if (visible) {
            binding.powerOffMask.visibility = if (isOpen) View.GONE else View.VISIBLE
        }

    }

    /**
     * On becoming visible, the page shows the mask from the current power state: the device's
     * isSwitchPower for a single light, or DataSyncUtils2's state for the group chosen by
     * RgbMainContrlFragment.groupHeaderPosition. With no device or no group the mask stays as it
     * was.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()

        visible = true

        if (!viewModel.isGroup) {
            val rgbDiviceCurrent: SoldafenDevice? = RgbMainContrlFragment.currentDev

            if (rgbDiviceCurrent != null) {
                val isOpen = rgbDiviceCurrent.isSwitchPower
                changeUiByLightState(isOpen)
            }
        } else {
            val lightGroup: LightGroup? = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (lightGroup != null) {
                val group_id: Int = lightGroup.groupId
                changeUiByLightState(DataSyncUtils2.getGroupLightPowerState(group_id))
            }
        }
    }

    /**
     * Clearing visible stops switchUIAndData sending and stops onSwitchClick changing the mask
     * until the next resume.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
    }

    /**
     * Turns a stored color into a display int. Mode 0 scales cct by 100 before the temperature
     * conversion, mode 1 converts hue and saturation, and any other mode gives a fixed color.
     */
    fun switchColor(data: PixelEffectColor): Int {
        when (data.mode) {
            0 -> return ColorTemperature.CCTToColor(data.cct * 100)
            1 -> return ColorTemperature.HSVToColor(data.hue, data.saturation)
            else -> return -0x1000000
        }
    }

    /**
     * One display color per arrColorEdit entry, in order; a null entry makes the !! throw.
     */
    fun switchPixelEffectColor(): ArrayList<Int> {
        val list: ArrayList<Int> = ArrayList<Int>()
        for (color in viewModel.currentPixel12Model.arrColorEdit) {
            list.add(switchColor(color!!))
        }
        return list
    }

    /**
     * Keeps only the first removeLength entries unless isGroupAllAP600C (for a group) or isAP600C
     * (for a single light) is true, and then keeps all of them. With removeLength 2 and five
     * colors the result has 2 entries with the flag off and 5 with it on.
     */
    fun switchPixelEffectRemoveLengthColor(removeLength: Int): ArrayList<Int> {
        val list: ArrayList<Int> = ArrayList<Int>()
        for (index in viewModel.currentPixel12Model.arrColorEdit.indices) {
            if (viewModel.isGroup) {
                if (!viewModel.isGroupAllAP600C) {
                    if (index < removeLength) {
                        list.add(switchColor(viewModel.currentPixel12Model.arrColorEdit[index]))
                    }
                } else {
                    list.add(switchColor(viewModel.currentPixel12Model.arrColorEdit[index]))
                }
            } else {
                if (!viewModel.isAP600C) {
                    if (index < removeLength) {
                        list.add(switchColor(viewModel.currentPixel12Model.arrColorEdit[index]))
                    }
                } else {
                    list.add(switchColor(viewModel.currentPixel12Model.arrColorEdit[index]))
                }
            }
        }
        return list
    }

    override fun onNotifyCallback() {

    }

    override fun onNotifyDate(data: ByteArray?) {

    }


    /**
     * When the page becomes visible to the user, every slot is stopped, the current effect is
     * marked running and recorded in prevRunIdx, pause and stop are shown, and the data is sent at
     * once. This path does not check the visible flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (viewModel != null) {
            if (isVisibleToUser) {
                for (pixelChild in viewModel.currentPixelEffectJsonModel.pixelModelArray) {
                    pixelChild.openState = 0
                }
                viewModel.currentPixel12Model.openState = 1
                viewModel.currentPixelEffectJsonModel.prevRunIdx = viewModel.currentPixel12ModelType.type - 1

                binding.btnStart.visibility = View.GONE
                binding.btnPause.visibility = View.VISIBLE
                binding.btnStop.visibility = View.VISIBLE

                viewModel.sendBleData()
            }
        }
    }

    /**
     * Puts the pager back on the stored slot. safeSetCurrentItem waits 100 ms so the pager's
     * adapter can be ready.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            binding.viewPager.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
        }
    }

    /**
     * Moves the pager to the stored slot of the current effect set, then redraws and sends.
     */
    override fun onEffectBtnOne() {
        if (viewModel != null) {
            viewModel.pixelEffectJsonOne
            binding.viewPager.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }
    }

    /**
     * Does the same as onEffectBtnOne, for the second effect set.
     */
    override fun onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.pixelEffectJsonTwo
            binding.viewPager.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
            switchUIAndData(isSendDelay = false,isPageSelect = false)
        }
    }

    /**
     * Saves the current effect only while the page is visible. The name comes from calling
     * getEffectUsefulName with 25 and then again with that first result.
     */
    override fun onFavoriteBtnClick(groupName: String?) {
        if (visible && viewModel != null) {
            val useful = DataSyncUtils2.getEffectUsefulName(25)
            val name = DataSyncUtils2.getEffectUsefulName(useful)
            viewModel.saveEffect(name)
        }
    }
}
