/*
 * Shows the editing page for one family of pixel lighting effects and pushes every change to the
 * selected device or group. initData copies the fragment arguments into the view model and builds
 * the list of effect types. initViewObservable wires every control and observes the view model's
 * events. Each user action first writes its value into the view model, sets ClickUtils.canClick,
 * then posts MSG_SEND_DATA. mHandler sends only when that flag is set, the page is visible and the
 * parent page is not hidden. The handler clears the flag, rebuilds the page JSON and sends it, but
 * outside demo scenes the first eligible send is swallowed.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils as g
import com.google.gson.reflect.TypeToken
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.viewmodel.PixelEffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import soldafen.nginx.image_compound_button.ImageCompoundButton
import unnamed.BeanJsonConverter
import unnamed.ClickUtils
import unnamed.PixelEffectDialogFragment
import unnamed.ColorEditListener2
import unnamed.DataSyncUtils2
import unnamed.DialogUtils
import unnamed.Effect
import unnamed.EffectSwitchListener
import unnamed.FoldingChooseDialog
import unnamed.FragmentPixelEffectBinding
import unnamed.ItemData
import unnamed.UserLightFavorites
import unnamed.OnRangeChangedListener

/**
 * Acts both as the notify target registered with RgbMainContrlViewModel on resume and as the
 * listener for the scene and favourite buttons, so those callbacks arrive here and route through
 * the same handler-based send path as the on-page controls.
 */
class PixelEffectControlFragment : LazyLoadingFragment<FragmentPixelEffectBinding?, PixelEffectControlViewModel?>(), RgbMainContrlViewModel.OnNotifyInterface, EffectSwitchListener {
    /**
     * Effect types offered by the selector and the folding dialog. The code requires that list
     * position, PixelEffectType.values() index and type - 1 all coincide: changeTypeByPosition
     * reads the enum by position, while the observer and dialog convert type back with type - 1.
     */
    private val mChooseShowList = ArrayList<ItemData>()
    /**
     * True between onFragmentResume and onFragmentPause; the handler, onSwitchClick, the notify
     * callback and the scene callbacks all drop their work while it is false.
     */
    var visible: Boolean = false
    /**
     * False until the selector reports its first scroll after initViewPager, aiControlData or
     * initFavData, so that first callback reaches changePageByCache with fromUser = false; every
     * later scroll passes true.
     */
    private var invokeViewPager: Boolean = false
    /**
     * Which thumb of the fire brightness range the plus and minus buttons move: set from the thumb
     * last dragged, and flipped by those buttons when both ends are equal.
     */
    private var isFireBrightnessLeft: Boolean = false
    /**
     * Raised while changeRunningStatusUI checks or unchecks btnPause in code, so the pause
     * listener ignores that change instead of sending a second status command.
     */
    private var isChangeMode: Boolean = false
    /**
     * Read from the arguments; 2 selects the scene-two setup in initData, any other value the
     * scene-one setup, and it is passed on to changePageByCache on every type change.
     */
    private var sceneType: Int = 1
    /**
     * Colour temperature bounds in full units; the colour dialog receives them divided by 100.
     */
    private var minCCT: Int = 0
    private var maxCCT: Int = 10000
    /**
     * Cleared either by the handler, which swallows the first eligible send, or by
     * setUserVisibleHint just before its own send, so that send goes out.
     */
    private var isInitSendData: Boolean = true // 是否是第一次发送指令，如果是就不会发数据

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pixel_effect
    }

    /**
     * Without arguments the view model keeps its defaults and only the type list is built. The
     * order matters: the context and classify are set before initGridViewData runs, and classify
     * is set before the list below checks it.
     */
    override fun initData() {
        super.initData()
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            viewModel!!.setContext(getContext())
            viewModel!!.classify = bundle.getInt("BUNDLE_KEY_PIXEL_CLASSIFY", 1)
            viewModel!!.initGridViewData()
            viewModel!!.isGroup = bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // The device list is required whenever arguments exist; a missing key throws at the !!
            // here.
            viewModel!!.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES")!!)
            // -1 is passed when no channel argument is given.
            viewModel!!.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1))
            minCCT = bundle.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = bundle.getInt(KEY_CCT_MAX_VALUE, 10000)
            // Each stored effect JSON replaces the view model's value only when present, so a
            // missing key keeps whatever the view model already held.
            val pixelEffectJson = bundle.getParcelable<PixelEffectJson>("BUNDLE_KEY_PIXEL_DATA_ONE")
            if (pixelEffectJson != null) {
                viewModel!!.pixelEffectJsonOne = pixelEffectJson
            }
            val pixelEffectJson2 = bundle.getParcelable<PixelEffectJson>("BUNDLE_KEY_PIXEL_DATA_TWO")
            if (pixelEffectJson2 != null) {
                viewModel!!.pixelEffectJsonTwo = pixelEffectJson2
            }
            sceneType = bundle.getInt("BUNDLE_KEY_SCENE_TYPE", 1)
            if (sceneType == 2) {
                viewModel!!.initSceneTwo()
            } else {
                viewModel!!.initSceneOne()
            }
        }
        // The seven base types are always offered, in this order, which fixes their selector
        // positions 0 to 6.
        mChooseShowList.add(ItemData(PixelEffectType.ColorReplacement.type, R.string.control_pixel_color_replacement, R.drawable.selector_pixel_color_replacement))
        mChooseShowList.add(ItemData(PixelEffectType.ColorAlternate.type, R.string.control_pixel_color_alternate, R.drawable.selector_pixel_color_alternate))
        mChooseShowList.add(ItemData(PixelEffectType.SingleColorMoving.type, R.string.control_pixel_single_color_moving, R.drawable.selector_pixel_single_color_moving))
        mChooseShowList.add(ItemData(PixelEffectType.TwoColorMoving.type, R.string.control_pixel_two_color_moving, R.drawable.selector_pixel_two_color_moving))
        mChooseShowList.add(ItemData(PixelEffectType.ThreeColorMoving.type, R.string.control_pixel_three_color_moving, R.drawable.selector_pixel_three_color_moving))
        mChooseShowList.add(ItemData(PixelEffectType.Colorful.type, R.string.control_pixel_colorful, R.drawable.selector_pixel_colorful))
        mChooseShowList.add(ItemData(PixelEffectType.Fire.type, R.string.control_pixel_fire, R.drawable.selector_pixel_fire))
        // Only classify 3 adds the three extra types, giving ten positions (7 to 9 for these).
        if (viewModel!!.classify == 3) {
            mChooseShowList.add(ItemData(PixelEffectType.ColorGradient.type, R.string.control_pixel_10, R.drawable.selector_pixel_10))
            mChooseShowList.add(ItemData(PixelEffectType.Trail.type, R.string.control_pixel_11, R.drawable.selector_pixel_11))
            mChooseShowList.add(ItemData(PixelEffectType.ColorShift.type, R.string.control_pixel_12, R.drawable.selector_pixel_12))
        }
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Listeners are attached before the first visibility pass, and the observers are attached
     * last. This way an event the view model posts later finds the controls already wired.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initViewAllClick()
        initViewPager()
        initSpecialSeekBarDrawable()
        initSeekBarEvent()
        initOperatorButtonEvent()
        initSingleChooseEvent()
        initColorEditEvent()
        initRunningStatusEvent()

        // 界面切换时更新UI
        changeVisibilityByType(viewModel!!.currentType)
        viewModel!!.mEffectTypeEvent.observe(this) { pixelEffectType ->
            val pixelEffectIndex = pixelEffectType.type - 1
            binding!!.effectTypeSelector.setCurrentItem(pixelEffectIndex)
        }
        viewModel!!.mNormalColorEvent.observe(this) {
            LogUtils.d("更新颜色列表" + viewModel!!.mShowNormalColorList)
            binding!!.colorListView.colorList = viewModel!!.mShowNormalColorList
        }
        viewModel!!.mFireBrightnessEvent.observe(this) {
            // The range seek bar takes floats, so both integer ends of the stored Range are
            // converted.
            binding!!.seekBarFireBrightness.setProgress(viewModel!!.mFireBrightness.get()!!.lower.toFloat(), viewModel!!.mFireBrightness.get()!!.upper.toFloat())
        }
        viewModel!!.mFireColorEvent.observe(this) {
            val backgroundTintList = ColorStateList.valueOf(viewModel!!.mShowFireColorPair.first)
            binding!!.btnFireColor.setBackgroundTintList(backgroundTintList)
            val backgroundTintList2 = ColorStateList.valueOf(viewModel!!.mShowFireColorPair.second)
            binding!!.btnFireBackgroundColor.setBackgroundTintList(backgroundTintList2)
        }
        viewModel!!.mLockRangeEvent.observe(this) {
            binding!!.colorListView.lockMargin = g.dp2px(8f)
            binding!!.colorListView.lockLineWidth = g.dp2px(1f).toFloat()
            // The lock overlay is drawn only while the view model holds a lock range; margin and
            // line width are set on every event before it is shown.
            binding!!.colorListView.showLock = viewModel!!.mLockRange != null
            binding!!.colorListView.lockRange = viewModel!!.mLockRange
        }
        // A null status would throw at the !!.
        viewModel!!.mRunningStatusEvent.observe(this) { status -> changeRunningStatusUI(status!!) }
    }

    /**
     * Applies an externally supplied effect JSON. The data is shown first, then the panels,
     * selector, running type and lock range are brought in line with it. The send is delayed by
     * 500 ms, and nothing happens while there is no view model.
     */
    fun aiControlData(json: PixelEffectJson) {
        if (viewModel != null) {
            invokeViewPager = false
            // 先显示数据
            viewModel!!.setCurrentJson(json)
            viewModel!!.setJsonToPage(json)
            changeVisibilityByType(viewModel!!.currentType)
            viewModel!!.mEffectTypeEvent.value = viewModel!!.currentType
            // 重置运行状态
            viewModel!!.currentRunningType = viewModel!!.currentType
            // 更新限制范围
            viewModel!!.updateLockRange()
            // 延时调整真正发送
            mHandler.postDelayed({
                // canClick is granted inside the delayed block, so the handler still checks
                // visibility and the first-send flag at the moment the delay ends.
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 500)
        }
    }

    /**
     * Same sequence as aiControlData, except that the running status is first reset to its default
     * play state for the given JSON before the data is shown.
     */
    fun initFavData(json: PixelEffectJson) {
        if (viewModel != null) {
            invokeViewPager = false
            // 重置运行状态
            viewModel!!.makeDefaultRunningStatusPlay(json)
            // 先显示数据
            viewModel!!.setCurrentJson(json)
            viewModel!!.setJsonToPage(json)
            changeVisibilityByType(viewModel!!.currentType)
            viewModel!!.mEffectTypeEvent.value = viewModel!!.currentType
            viewModel!!.currentRunningType = viewModel!!.currentType
            // 更新限制范围
            viewModel!!.updateLockRange()
            // 延时调整真正发送
            mHandler.postDelayed({
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 500)
        }
    }

    /**
     * Returns null instead of throwing when no view model exists yet.
     */
    fun getPixelEffectJsonOne(): PixelEffectJson? {
        return if (viewModel != null) {
            viewModel!!.pixelEffectJsonOne
        } else null
    }

    fun getPixelEffectJsonTwo(): PixelEffectJson? {
        return if (viewModel != null) {
            viewModel!!.pixelEffectJsonTwo
        } else null
    }

    /**
     * Unlike the two getters above, this throws when the view model is absent.
     */
    val currentPixelEffectJson: PixelEffectJson
        get() = viewModel!!.currentJson

    /**
     * Registers this fragment for notifications on every resume and sets the lights-off overlay
     * from the current power state. For a single device the device's own switch is used, for a
     * group the group's stored power state; if either lookup gives null, the overlay is left as it
     * was.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        LogUtils.e("回到页面")
        visible = true
        isFragmentResume = true
        // 设置对外接口
        RgbMainContrlViewModel.setOnNotify(this)
        // 根据设备开关状态更新界面
        if (!viewModel!!.isGroup) {
            val device = RgbMainContrlFragment.currentDev
            if (device != null) {
                changeUiByLightState(device.isSwitchPower)
            }
        } else {
            // The group is chosen by the parent page's header position within the app's current
            // group list.
            val lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition)
            if (lightGroup != null) {
                changeUiByLightState(DataSyncUtils2.getGroupLightPowerState(lightGroup.getGroupId()))
            }
        }
    }

    /**
     * After visible turns false, any message still queued or posted later is dropped by the
     * handler, and the ClickUtils timer is stopped.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        // 暂停定时器
        ClickUtils.cancelTimer()
    }

    /**
     * Every branch sets all fourteen panels explicitly, so switching from any type leaves no panel
     * from the previous type showing. Speed is visible for every type. Only Fire hides the colour
     * list and direction and shows fire brightness, fire colours and orientation instead.
     */
    private fun changeVisibilityByType(type: PixelEffectType) {
        when (type) {
            PixelEffectType.Colorful -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            // The three moving types share one layout, adding background brightness, way and
            // operating mode to the common panels.
            PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving, PixelEffectType.SingleColorMoving -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                binding!!.layoutWay.setVisibility(View.VISIBLE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.VISIBLE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            PixelEffectType.ColorReplacement -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.VISIBLE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            PixelEffectType.ColorAlternate -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.VISIBLE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            PixelEffectType.Fire -> {
                binding!!.layoutFireBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutColorBrightness.setVisibility(View.GONE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutColorList.setVisibility(View.GONE)
                binding!!.layoutFireColor.setVisibility(View.VISIBLE)
                binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.GONE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.VISIBLE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            PixelEffectType.ColorGradient -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                // For ColorGradient the replacement count is shown only while sectionType is not
                // 1, the same rule the section type buttons apply when toggled.
                if (viewModel!!.currentPageCache.colorGradient.sectionType == 1) {
                    binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                } else {
                    binding!!.layoutReplacementNumber.setVisibility(View.VISIBLE)
                }
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.VISIBLE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }

            PixelEffectType.Trail -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.VISIBLE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.VISIBLE)
            }

            PixelEffectType.ColorShift -> {
                binding!!.layoutFireBrightness.setVisibility(View.GONE)
                binding!!.layoutColorBrightness.setVisibility(View.VISIBLE)
                binding!!.layoutBackgroundBrightness.setVisibility(View.GONE)
                binding!!.layoutColorList.setVisibility(View.VISIBLE)
                binding!!.layoutFireColor.setVisibility(View.GONE)
                binding!!.layoutReplacementNumber.setVisibility(View.VISIBLE)
                binding!!.layoutWay.setVisibility(View.GONE)
                binding!!.layoutSpeed.setVisibility(View.VISIBLE)
                binding!!.layoutDirection.setVisibility(View.VISIBLE)
                binding!!.layoutTransition.setVisibility(View.GONE)
                binding!!.layoutOperatingMode.setVisibility(View.GONE)
                binding!!.layoutOrientation.setVisibility(View.GONE)
                binding!!.layoutSectionType.setVisibility(View.GONE)
                binding!!.layoutMovement.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The lights-off overlay covers the controls while the light is off.
     */
    private fun changeUiByLightState(isLight: Boolean) {
        if (isLight) {
            binding!!.layoutLightOff.setVisibility(View.GONE)
        } else {
            binding!!.layoutLightOff.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The position is turned into an enum constant by index: position 0 gives the first
     * PixelEffectType constant. The cached page for that type is loaded, and the lock range is
     * recomputed for the new type. canClick is granted first so the send at the end passes the
     * handler's gate.
     */
    private fun changeTypeByPosition(position: Int, fromUser: Boolean) {
        ClickUtils.canClick = true
        // Equals Effect ID-1
        viewModel!!.currentType = PixelEffectType.values().get(position)
        changeVisibilityByType(viewModel!!.currentType)
        viewModel!!.changePageByCache(fromUser, sceneType)
        //更新类型后更新限制范围
        viewModel!!.updateLockRange()
        //发送指令
        mHandler.sendEmptyMessage(MSG_SEND_DATA)
    }

    /**
     * The text and the button both open the same folding chooser.
     */
    private fun initViewAllClick() {
        binding!!.tvViewAll.setOnClickListener({ v: View? ->
            showFoldingChooseDialog()
        })
        binding!!.btnViewAll.setOnClickListener({ v: View? ->
            showFoldingChooseDialog()
        })
    }

    /**
     * The scroll listener is attached before setCurrentItem(0). If that call triggers a callback,
     * it arrives with invokeViewPager still false and so counts as a non-user change; every
     * callback after that is treated as from the user.
     */
    private fun initViewPager() {
        binding!!.effectTypeSelector.setOnScrollChangeListener({ position: Int ->
            if (invokeViewPager) {
                changeTypeByPosition(position, true)
            } else {
                changeTypeByPosition(position, false)
            }
            invokeViewPager = true
        })
        binding!!.effectTypeSelector.clickLimit = 1
        binding!!.effectTypeSelector.setDataList(mChooseShowList)
        binding!!.effectTypeSelector.setCurrentItem(0)
    }

    private fun initSpecialSeekBarDrawable() {
        // The replacement count bar uses its own progress drawable instead of the layout's.
        binding!!.seekBarReplacementNumber.progressDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.control_color_number, null)
    }

    /**
     * Each bar follows the same pattern. Progress changes from the user only write into the view
     * model. Touch start restarts the ClickUtils timer. Release cancels it, grants canClick and
     * posts one send, so this listener itself sends only on release.
     */
    private fun initSeekBarEvent() {
        binding!!.seekBarFireBrightness.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (isFromUser) {
                    // Float thumb values are truncated, so 12.7 becomes 12.
                    viewModel!!.setFireBrightness(Range(leftValue.toInt(), rightValue.toInt()))
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 打开定时器
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 发送数据
                ClickUtils.canClick = true
                // Remembers the thumb released last, so the plus and minus buttons keep moving
                // that end.
                isFireBrightnessLeft = isLeft
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.seekBarColorBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel!!.setColorBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                //开启定时器
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 发送数据
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.seekBarBackgroundBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel!!.setBackgroundBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 打开定时器
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 发送数据
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.seekBarReplacementNumber.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel!!.setReplacementNumber(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 打开定时器
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 发送数据
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel!!.setSpeed(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 打开定时器
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 关闭定时器
                ClickUtils.cancelTimer()
                // 发送数据
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
    }

    /**
     * SeekBar.getMin, used in the bounds checks below, exists only from API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        // Moves the remembered end down by one, and equal ends flip the side first. With 20..50 on
        // the left side the result is 19..50. With 40..40 on the right side the flip makes it
        // left, giving 39..40. The lower end stops at 0, the upper end never passes below the
        // lower. A send is posted even when nothing changed.
        binding!!.btnFireBrightnessSub.setOnClickListener({ v: View? ->
            // 开始发送
            val fireBrightness = viewModel!!.mFireBrightness.get()
            if (fireBrightness!!.lower == fireBrightness.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }
            if (isFireBrightnessLeft) {
                if (fireBrightness.lower > 0) {
                    viewModel!!.setFireBrightness(Range<Int>(fireBrightness.lower - 1, fireBrightness.upper))
                }
            } else {
                if (fireBrightness.upper > fireBrightness.lower) {
                    viewModel!!.setFireBrightness(Range<Int>(fireBrightness.lower, fireBrightness.upper - 1))
                }
            }
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        // Moves the remembered end up by one, flipping sides on equal ends first. With 50..50 on
        // the left side the flip makes it right, giving 50..51. The lower end never passes the
        // upper, and the upper end stops at 100.
        binding!!.btnFireBrightnessAdd.setOnClickListener({ v: View? ->
            // 开始发送
            val fireBrightness = viewModel!!.mFireBrightness.get()
            if (fireBrightness!!.lower == fireBrightness.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }
            if (isFireBrightnessLeft) {
                if (fireBrightness.upper > fireBrightness.lower) {
                    viewModel!!.setFireBrightness(Range<Int>(fireBrightness.lower + 1, fireBrightness.upper))
                }
            } else {
                if (fireBrightness.upper < 100) {
                    viewModel!!.setFireBrightness(Range<Int>(fireBrightness.lower, fireBrightness.upper + 1))
                }
            }
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnColorBrightnessSub.setOnClickListener({ v: View? ->
            // 开始发送
            val colorBrightness = viewModel!!.mColorBrightness.get()!!
            // Strict lower bound: with min 0 a value of 0 stays put and nothing is sent, while 100
            // on a 0..100 bar becomes 99. A send is posted only when the value changes.
            if (binding!!.seekBarColorBrightness.getMin() < colorBrightness && colorBrightness <= binding!!.seekBarColorBrightness.getMax().toInt()) {
                viewModel!!.setColorBrightness(colorBrightness - 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.btnColorBrightnessAdd.setOnClickListener({ v: View? ->
            // 开始发送
            val colorBrightness = viewModel!!.mColorBrightness.get()!!
            // Strict upper bound: a value already at the bar's max is left unchanged and nothing
            // is sent.
            if (binding!!.seekBarColorBrightness.getMin() <= colorBrightness && colorBrightness < binding!!.seekBarColorBrightness.getMax().toInt()) {
                viewModel!!.setColorBrightness(colorBrightness + 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        // Background brightness uses the same bounded step as colour brightness, checked against
        // its own bar's limits.
        binding!!.btnBackgroundBrightnessSub.setOnClickListener({ v: View? ->
            // 开始发送
            val backgroundBrightness = viewModel!!.mBackgroundBrightness.get()!!
            if (binding!!.seekBarBackgroundBrightness.getMin() < backgroundBrightness && backgroundBrightness <= binding!!.seekBarBackgroundBrightness.getMax().toInt()) {
                viewModel!!.setBackgroundBrightness(backgroundBrightness - 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.btnBackgroundBrightnessAdd.setOnClickListener({ v: View? ->
            // 开始发送
            val backgroundBrightness = viewModel!!.mBackgroundBrightness.get()!!
            if (binding!!.seekBarBackgroundBrightness.getMin() <= backgroundBrightness && backgroundBrightness < binding!!.seekBarBackgroundBrightness.getMax().toInt()) {
                viewModel!!.setBackgroundBrightness(backgroundBrightness + 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        // The replacement count uses the same bounded step, limited by the replacement count bar.
        binding!!.btnReplacementNumberSub.setOnClickListener({ v: View? ->
            // 开始发送
            val replacementNumber = viewModel!!.mReplacementNumber.get()!!
            if (binding!!.seekBarReplacementNumber.getMin() < replacementNumber && replacementNumber <= binding!!.seekBarReplacementNumber.getMax().toInt()) {
                viewModel!!.setReplacementNumber(replacementNumber - 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.btnReplacementNumberAdd.setOnClickListener({ v: View? ->
            // 开始发送
            val replacementNumber = viewModel!!.mReplacementNumber.get()!!
            if (binding!!.seekBarReplacementNumber.getMin() <= replacementNumber && replacementNumber < binding!!.seekBarReplacementNumber.getMax().toInt()) {
                viewModel!!.setReplacementNumber(replacementNumber + 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        // Speed uses the same bounded step, limited by the speed bar.
        binding!!.btnSpeedSub.setOnClickListener({ v: View? ->
            // 开始发送
            val speed = viewModel!!.mSpeed.get()!!
            if (binding!!.seekBarSpeed.getMin() < speed && speed <= binding!!.seekBarSpeed.getMax().toInt()) {
                viewModel!!.setSpeed(speed - 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
        binding!!.btnSpeedAdd.setOnClickListener({ v: View? ->
            // 开始发送
            val speed = viewModel!!.mSpeed.get()!!
            if (binding!!.seekBarSpeed.getMin() <= speed && speed < binding!!.seekBarSpeed.getMax().toInt()) {
                viewModel!!.setSpeed(speed + 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        })
    }

    /**
     * Each option has an On and an Off button; the Off handler passes the negated checked state,
     * so checking either button stores the value its own button stands for. Every change stops the
     * timer, grants canClick and posts a send.
     */
    private fun initSingleChooseEvent() {
        // Changing the way also rebuilds the moving colour list and the lock range before the
        // send, so the saved JSON and the lock overlay follow the new way.
        binding!!.btnWayOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setWay(isChecked)
            // 需要更新颜色块的数据
            viewModel!!.updateMovingColorList()
            // 更新限制范围
            viewModel!!.updateLockRange()
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnWayOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setWay(!isChecked)
            // 需要更新颜色块的数据
            viewModel!!.updateMovingColorList()
            // 更新限制范围
            viewModel!!.updateLockRange()
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnDirectionOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setDirection(isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnDirectionOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setDirection(!isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnTransitionOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setTransition(isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnTransitionOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setTransition(!isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnMovementOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setMovement(isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnMovementOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setMovement(!isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnOrientationOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setOrientation(isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnOrientationOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setOrientation(!isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnSectionTypeOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setSectionType(isChecked)
            // Switching section type on for ColorGradient reveals the replacement count, matching
            // the rule in changeVisibilityByType.
            if (isChecked && viewModel!!.currentType == PixelEffectType.ColorGradient) {
                binding!!.layoutReplacementNumber.setVisibility(View.VISIBLE)
            }
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnSectionTypeOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setSectionType(!isChecked)
            // Switching it off for ColorGradient hides the count and sets it to the bar's maximum,
            // so the value sent while hidden is always that maximum.
            if (isChecked && viewModel!!.currentType == PixelEffectType.ColorGradient) {
                binding!!.layoutReplacementNumber.setVisibility(View.GONE)
                viewModel!!.setReplacementNumber(binding!!.seekBarReplacementNumber.getMax())
            }
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnOperatingModeOn.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setOperatingMode(isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
        binding!!.btnOperatingModeOff.setOnCheckedChangeListener({ v: ImageCompoundButton?, isChecked: Boolean ->
            // 开始发送
            viewModel!!.setOperatingMode(!isChecked)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
    }

    private fun initColorEditEvent() {
        // A tap on a colour block opens the editor with that block's index selected.
        binding!!.colorListView.setOnItemClickListener({ index: Int ->
            showColorEditDialogByNormal(index)
            Unit
        })
        // The two fire buttons open the same editor, flagged for the foreground (false) or
        // background (true) colour.
        binding!!.btnFireColor.setOnClickListener({ v: View? -> showColorEditDialogByFireColor(false) })
        binding!!.btnFireBackgroundColor.setOnClickListener({ v: View? -> showColorEditDialogByFireColor(true) })
    }

    /**
     * Play and stop are plain clicks with fixed statuses, while pause is a checkable button. Each
     * handler updates the view model and the buttons, then posts a send.
     */
    private fun initRunningStatusEvent() {
        binding!!.btnPlay.setOnClickListener(View.OnClickListener({ v: View? ->
            // 开始发送
            val runningStatus = RunningStatus.PLAY
            viewModel!!.setRunningStatus(runningStatus)
            changeRunningStatusUI(runningStatus)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }))
        binding!!.btnPause.setOnCheckedChangeListener(ImageCompoundButton.OnCheckedChangeListener({ v: ImageCompoundButton?, _isChecked: Boolean ->
            // 开始发送
            if (isChangeMode) {
                return@OnCheckedChangeListener
            }
            // Checked means pause, unchecked resumes play.
            val runningStatus = if (_isChecked) RunningStatus.PAUSE else RunningStatus.PLAY
            viewModel!!.setRunningStatus(runningStatus)
            changeRunningStatusUI(runningStatus)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }))
        binding!!.btnStop.setOnClickListener({ v: View? ->
            // 开始发送
            val runningStatus = RunningStatus.STOP
            viewModel!!.setRunningStatus(runningStatus)
            changeRunningStatusUI(runningStatus)
            ClickUtils.cancelTimer()
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        })
    }

    /**
     * Setting btnPause's checked state here would otherwise fire the pause listener, so
     * isChangeMode is raised for the whole update and lowered at the end. PLAY and PAUSE show
     * pause and stop; STOP shows only play.
     */
    private fun changeRunningStatusUI(status: RunningStatus) {
        isChangeMode = true
        when (status) {
            RunningStatus.PLAY -> {
                binding!!.btnPause.setChecked(false)
                binding!!.btnPlay.setVisibility(View.GONE)
                binding!!.btnPause.setVisibility(View.VISIBLE)
                binding!!.btnStop.setVisibility(View.VISIBLE)
            }

            RunningStatus.PAUSE -> {
                binding!!.btnPause.setChecked(true)
                binding!!.btnPlay.setVisibility(View.GONE)
                binding!!.btnPause.setVisibility(View.VISIBLE)
                binding!!.btnStop.setVisibility(View.VISIBLE)
            }

            RunningStatus.STOP -> {
                binding!!.btnPause.setChecked(false)
                binding!!.btnPlay.setVisibility(View.VISIBLE)
                binding!!.btnPause.setVisibility(View.GONE)
                binding!!.btnStop.setVisibility(View.GONE)
            }

            else -> {
            }
        }
        isChangeMode = false
    }

    /**
     * Power changes reported from outside update the overlay only while this page is visible.
     */
    override fun onSwitchClick(isOpen: Boolean) {
        if (visible) {
            binding!!.layoutLightOff.setVisibility(if (isOpen) View.GONE else View.VISIBLE)
        }
    }

    /**
     * When the page becomes visible after a resume and the light is on, the current JSON is
     * reapplied with the running status reset to its default play state. isInitSendData is cleared
     * here so that this send is not swallowed by the handler's first-send rule.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            val json = viewModel!!.currentJson
            // 重置运行状态
            viewModel!!.makeDefaultRunningStatusPlay(json)
            // 先显示数据
            viewModel!!.setCurrentJson(json)
            viewModel!!.setJsonToPage(json)
            viewModel!!.currentRunningType = viewModel!!.currentType
            ClickUtils.canClick = true
            isInitSendData = false
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    /**
     * canClick is granted now, but the message is posted only after 300 ms, and the handler checks
     * visibility again at that point.
     */
    override fun onNotifyCallback() {
        if (visible) {
            ClickUtils.canClick = true
            mHandler.postDelayed({ mHandler.sendEmptyMessage(MSG_SEND_DATA) }, 300)
        }
    }

    override fun onNotifyDate(data: ByteArray?) {
    }

    /**
     * The scene is switched even when hidden, but a send is posted only while visible.
     */
    override fun onEffectBtnOne() {
        if (viewModel != null) {
            viewModel!!.changeToSceneOne()
        }
        if (visible) {
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    override fun onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel!!.changeToSceneTwo()
        }
        if (visible) {
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    /**
     * Both records are stored only while this page is visible: an effect named through
     * DataSyncUtils2 from code 1007, and a favourite named after the group.
     */
    override fun onFavoriteBtnClick(groupName: String?) {
        if (visible) {
            val usefulName: String = DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(1007))
            saveEffect(usefulName)
            val usefulName2: String = DataSyncUtils2.getFavUsefulName(groupName)
            saveFavorites(usefulName2)
        }
    }

    /**
     * Nothing is stored when no device is selected. The record holds the current JSON, the user's
     * email, code 1007, whether the current scene is a demo scene, and the current time as both
     * its creation time and its top time.
     */
    private fun saveEffect(collectName: String) {
        if (viewModel!!.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel!!.getCurrentSelectDevices().size, viewModel!!.currentJson)
            return
        }
        val effect: Effect = Effect()
        effect.setCollectName(collectName)
        effect.setUserEmail(App.getInstance().user.email)
        effect.setType(1007)
        effect.setDataTime(System.currentTimeMillis())
        effect.setEffectString(BeanJsonConverter.convertPixelEffectBeanToJson(viewModel!!.currentJson))
        effect.setTopTime(System.currentTimeMillis())
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene())
        effect.save()
    }

    /**
     * Skips an empty selection, which also guarantees each builder holds at least one trailing
     * comma for the deletes below.
     */
    private fun saveFavorites(collectName: String) {
        if (viewModel!!.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel!!.getCurrentSelectDevices().size, viewModel!!.currentJson)
            return
        }
        val mData: UserLightFavorites = UserLightFavorites()
        mData.setCollectName(collectName)
        mData.setUserEmail(App.getInstance().user.email)

        //记录设备地址连接
        val macSb: StringBuilder = StringBuilder()
        val nameSb: StringBuilder = StringBuilder()
        for (device in viewModel!!.getCurrentSelectDevices()) {
            macSb.append(device.getMac()).append(",")
            nameSb.append(device.getNickName()).append(",")
        }
        // Drops the trailing comma: devices with MACs A and B give "A,B," and then "A,B".
        macSb.delete(macSb.length - 1, macSb.length)
        nameSb.delete(nameSb.length - 1, nameSb.length)
        mData.setDevicesMac(macSb.toString())
        mData.setDevicesName(nameSb.toString())
        mData.setType(1007)
        mData.countGroupType()
        mData.setDataTime(System.currentTimeMillis())
        mData.setFavoriteString(BeanJsonConverter.convertPixelEffectBeanToJson(viewModel!!.currentJson))
        mData.setTopTime(System.currentTimeMillis())
        mData.save()
    }

    /**
     * A new chooser is built on each open. It preselects the current type (type 1 gives item 0). A
     * pick moves the selector and applies the type as a user change.
     */
    private fun showFoldingChooseDialog() {
        val mFoldingChooseDialog = FoldingChooseDialog()
        mFoldingChooseDialog.setDataList(mChooseShowList)
        mFoldingChooseDialog.setChooseItem(viewModel!!.currentType.type - 1)
        mFoldingChooseDialog.setOnItemClickListener({ position: Int ->
            binding!!.effectTypeSelector.setCurrentItem(position)
            changeTypeByPosition(position, true)
        })
        mFoldingChooseDialog.show(requireFragmentManager(), FoldingChooseDialog::class.simpleName)
    }

    /**
     * Returns false only when the current device, or the current group, is known and switched off;
     * a null device or group allows the send.
     */
    private fun checkForSendData(): Boolean {
        if (!viewModel!!.isGroup) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null && !currentDev.isSwitchPower) {
                return false
            }
        } else {
            val mCurrentLightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition)
            if (mCurrentLightGroup != null && !DataSyncUtils2.getGroupLightPowerState(mCurrentLightGroup.getGroupId())) {
                return false
            }
        }
        return true
    }

    /**
     * The editor reports confirmed colours here: normal colours replace the view model's list, and
     * fire colours replace the pair. Each confirmation grants canClick and posts a send; a cancel
     * changes nothing.
     */
    private var mOnColorEditListener = object : ColorEditListener2 {
        override fun onSureForNormal(normalColorList: ArrayList<PixelEffectColor>, showNormalColorList: ArrayList<Int>) {
            viewModel!!.setMNormalColorList(normalColorList)
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        override fun onSureForFire(fireColorPair: Pair<PixelEffectColor, PixelEffectColor>, showFireColorPair: Pair<Int, Int>) {
            viewModel!!.mFireColorPair = fireColorPair
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        override fun onCancel() {
        }
    }

    /**
     * One editor instance is reused for both normal and fire colours, and each show path checks it
     * is not already showing before configuring it.
     */
    private var mColorEditDialog = PixelEffectDialogFragment()

    /**
     * The editor receives a deep copy of the colour list, so the view model's list changes only
     * through onSureForNormal.
     */
    private fun showColorEditDialogByNormal(index: Int) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            // 色温以百为单位传给对话框
            mColorEditDialog.minCCTValue = minCCT / 100
            mColorEditDialog.maxCCTValue = maxCCT / 100
            mColorEditDialog.type = viewModel!!.currentType
            val tempList = CloneUtils.deepClone<ArrayList<PixelEffectColor>>(viewModel!!.mNormalColorList, object : TypeToken<ArrayList<PixelEffectColor>?>() {}.getType())
            mColorEditDialog.normalColorList = tempList!!
            mColorEditDialog.normalSelectItem = index

            val type: PixelEffectType = viewModel!!.currentType
            when (type) {
                // Only the moving types pass their lock range to the editor; every other type
                // clears any range left from an earlier open, since the instance is reused.
                PixelEffectType.SingleColorMoving, PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving ->                     // 设置限制的范围
                    mColorEditDialog.lockRange = viewModel!!.mLockRange
                else -> mColorEditDialog.lockRange = null
            }
            mColorEditDialog.showLock = false
            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
            binding!!.colorListView.colorList = viewModel!!.mShowNormalColorList
            mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
        }
    }

    /**
     * The fire pair is deep-copied as well, so edits reach the view model only through
     * onSureForFire.
     */
    private fun showColorEditDialogByFireColor(selectFireBackground: Boolean) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            mColorEditDialog.type = viewModel!!.currentType
            mColorEditDialog.selectFireBackground = selectFireBackground
            val data: Pair<PixelEffectColor, PixelEffectColor> = CloneUtils.deepClone<Pair<PixelEffectColor, PixelEffectColor>>(viewModel!!.mFireColorPair, object : TypeToken<Pair<PixelEffectColor, PixelEffectColor>?>() {}.getType())
            mColorEditDialog.fireColorPair = data
            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
            mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
        }
    }

    /**
     * Runs on the main looper, the single place where sends happen. A message passes only if
     * canClick is set, the page is visible and the parent page is not hidden. canClick is then
     * cleared, so further messages are dropped until something grants it again.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SEND_DATA && ClickUtils.canClick && visible && !RgbMainContrlFragment.isInvisible) {
                ClickUtils.canClick = false
                // The page cache is saved before the JSON is rebuilt from the page, and both
                // happen even in demo scenes, where nothing is sent.
                viewModel!!.savePageCache()
                viewModel!!.savePageToJson()

                if (!App.getInstance().currentScene.isDemoScene()) {
                    // For a fresh fragment, the first eligible message only updates the JSON, and
                    // the next one sends. The flag is checked only outside demo scenes, so in a
                    // demo scene it stays set.
                    if (isInitSendData) {
                        // 初始化状态不发送
                        isInitSendData = false
                        return
                    }
                    viewModel!!.sendData()
                }
            }
        }
    }

    /**
     * Argument keys for the colour temperature bounds, and the single message code that mHandler
     * acts on.
     */
    companion object {
        const val KEY_CCT_MIN_VALUE: String = "KEY_CCT_MIN_VALUE"
        const val KEY_CCT_MAX_VALUE: String = "KEY_CCT_MAX_VALUE"
        const val MSG_SEND_DATA = 0x10000
    }
}
