/*
 * A fragment for editing and running DIY lighting effects. There are eight effect types, and each
 * one's settings live in a model at `viewModel.currentJson.diyModelArray[diyIdx]`. `initData`
 * reads the launch arguments into the view model and builds the chooser list. `initViewObservable`
 * then wires sliders, step buttons, colour dialogs and run controls, and finally draws the screen
 * through `updateUIByType`. Every edit writes straight into the current model, refreshes its
 * label, and then calls `dealWithCurrentRunningByChangeParams`, which restarts a playing effect or
 * stops a paused one. The run buttons follow the view model's `currentState`, and `isChangeMode`
 * keeps UI updates from re-triggering the power listener.
 */
package soldafen.nginx.annularlight.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.DIYDefaultParams
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson
import soldafen.nginx.annularlight.entity.datasync.DIYModel
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.BeanJsonConverter
import unnamed.ColorEditDialog
import unnamed.ColorEditListener
import unnamed.DataSyncUtils2 as DataSyncUtils
import unnamed.DiyLightingEffectBinding
import unnamed.Effect
import unnamed.EffectSwitchListener
import unnamed.FirstTipsDialog
import unnamed.FoldingChooseDialog
import unnamed.ItemData
import unnamed.OnRangeChangedListener
import unnamed.UserLightFavorites
import unnamed.SpUtils

/**
 * Besides being a lazy-loading page, it receives light-switch, favourite and scene callbacks
 * through `EffectSwitchListener`, and it registers itself for notifications with
 * `RgbMainContrlViewModel` on resume.
 */
class DIYEffectControlFragment :
    LazyLoadingFragment<DiyLightingEffectBinding, DIYEffectControlViewModel>(),
    RgbMainContrlViewModel.OnNotifyInterface, EffectSwitchListener {
    /**
     * Set true in `onFragmentResume` and false in `onFragmentPause`. The switch, favourite and
     * scene callbacks return without effect while it is false.
     */
    var visible = false
    /**
     * Filled in `initData` with eight entries whose ids are 0 to 7. Both the effect pager and the
     * folding dialog use this list, so a position in it is used directly as `diyIdx`.
     */
    private val mChooseShowList = ArrayList<ItemData>()

    /**
     * Read from the arguments. A value of 2 makes the view model run `initSceneTwo`; any other
     * value runs `initSceneOne`.
     */
    private var sceneType = 1
    /**
     * `minCCT` and `maxCCT` are filled from the arguments in `initData`, falling back to 0 and
     * 10000 when the keys are absent.
     */
    private var minCCT = 0
    private var maxCCT = 10000

    /**
     * True only while `changeRunningStatusUI` runs. It makes the power button's checked-change
     * listener return early, so setting the checked state from code does not pause or resume
     * sending.
     */
    private var isChangeMode = false
    /**
     * Records which thumb of the range bar was released last. The delete and add buttons use it to
     * decide whether to step the lower or the upper bound. It starts false, so those buttons step
     * the upper bound until the left thumb has been used.
     */
    private var isIntLeft = false
    private var isFireBrightnessLeft = false
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_diy_lighting_effect
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Arguments are read only when a bundle is present. The chooser list is built either way. The
     * two DIY JSON objects are passed to the view model before `initSceneOne` or `initSceneTwo`
     * runs.
     */
    override fun initData() {
        super.initData()
        val bundle = getArguments()
        if (bundle != null) {
            viewModel.isGroup = bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // The `!!` makes a bundle without the device list throw a NullPointerException, so
            // callers must always supply `BUNDLE_KEY_CURRENT_DEVICES`.
            viewModel.setCurrentSelectDevices(
                bundle.getParcelableArrayList<BleDevice>(
                    "BUNDLE_KEY_CURRENT_DEVICES"
                )!!
            )
            // The channel defaults to -1 when the argument is missing.
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1))
            minCCT = bundle.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = bundle.getInt(KEY_CCT_MAX_VALUE, 10000)
            val dIYEffectJsonOne =
                bundle.getParcelable<DIYEffectJson>("BUNDLE_KEY_DIY_DATA_ONE")
            // When a DIY JSON argument is missing, the view model's existing object for that scene
            // is left unchanged.
            if (dIYEffectJsonOne != null) {
                viewModel.setDIYEffectJsonOne(dIYEffectJsonOne)
            }
            val dIYEffectJsonTwo =
                bundle.getParcelable<DIYEffectJson>("BUNDLE_KEY_DIY_DATA_TWO")
            if (dIYEffectJsonTwo != null) {
                viewModel.setDIYEffectJsonTwo(dIYEffectJsonTwo)
            }
            sceneType = bundle.getInt("BUNDLE_KEY_SCENE_TYPE", 1)
            if (sceneType == 2) {
                viewModel.initSceneTwo()
            } else {
                viewModel.initSceneOne()
            }
        }
        // Entry i pairs the i-th title with the i-th image and uses i as its id. This keeps
        // chooser positions aligned with the effect indices that `updateUIByType` branches on.
        mChooseShowList.add(ItemData(0, DIY_TITLE_NAME[0], DIY_IMAGES[0]))
        mChooseShowList.add(ItemData(1, DIY_TITLE_NAME[1], DIY_IMAGES[1]))
        mChooseShowList.add(ItemData(2, DIY_TITLE_NAME[2], DIY_IMAGES[2]))
        mChooseShowList.add(ItemData(3, DIY_TITLE_NAME[3], DIY_IMAGES[3]))
        mChooseShowList.add(ItemData(4, DIY_TITLE_NAME[4], DIY_IMAGES[4]))
        mChooseShowList.add(ItemData(5, DIY_TITLE_NAME[5], DIY_IMAGES[5]))
        mChooseShowList.add(ItemData(6, DIY_TITLE_NAME[6], DIY_IMAGES[6]))
        mChooseShowList.add(ItemData(7, DIY_TITLE_NAME[7], DIY_IMAGES[7]))
    }

    /**
     * Listeners are wired before `updateUIByType(true)`, which moves the pager to the stored
     * `diyIdx` and fills every control from the current model.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initViewAllClick()
        initViewPager()
        initSeekBarEvent()
        initOperatorButtonEvent()
        initColorEditEvent()
        initRunningStatusEvent()
        updateUIByType(true)
    }

    /**
     * 手风琴样式
     */
    private fun initViewAllClick() {
        binding.rightBar.setOnClickListener { showFoldingChooseDialog() }
    }

    /**
     * 效果切换
     */
    private fun initViewPager() {
        // A scroll to another effect first stops anything that is playing or paused, so the view
        // model is in STOP before `diyIdx` changes. `updateUIByType(false)` then redraws the
        // controls without moving the pager again.
        binding.effectPager.setOnScrollChangeListener { position ->
            Log.e(
                TAG,
                "initViewPager: position-->$position"
            )
            if (viewModel.currentState !== RunningStatus.STOP) {
                setStop()
            }
            viewModel.currentJson.diyIdx = position.toInt()
            updateUIByType(false)
        }
        binding.effectPager.clickLimit = 1
        binding.effectPager.setDataList(mChooseShowList)
        // The pager starts on item 0. The `updateUIByType(true)` call in `initViewObservable`
        // later moves it to the stored effect index.
        binding.effectPager.setCurrentItem(0)
    }

    /**
     * 进度条调整
     */
    private fun initSeekBarEvent() {
        // Only user drags are written to the model. The two values are stored in sorted order, so
        // `doubleBrightness[0]` never exceeds `doubleBrightness[1]` even when the thumbs cross.
        // For example, left 70.6 and right 30.2 are stored as [30, 70], with fractions dropped by
        // `toInt`.
        binding.rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float, rightValue: Float, isFromUser: Boolean
            ) {
                if (isFromUser) {
                    val currentIdx = viewModel.currentJson.diyIdx
                    val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
                    if (leftValue < rightValue) {
                        (currentModel.doubleBrightness)[0] = leftValue.toInt()
                        (currentModel.doubleBrightness)[1] = rightValue.toInt()
                    } else {
                        (currentModel.doubleBrightness)[0] = rightValue.toInt()
                        (currentModel.doubleBrightness)[1] = leftValue.toInt()
                    }
                    updateDoubleBrightnessUI(
                        (currentModel.doubleBrightness)[0],
                        (currentModel.doubleBrightness)[1]
                    )
                }
            }

            override fun onStartTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
            }

            // Sending is refreshed once, when a thumb is released, rather than on every progress
            // tick. The released thumb is also remembered for the step buttons.
            override fun onStopTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
                isIntLeft = isLeft
                dealWithCurrentRunningByChangeParams()
            }
        })
        // This bar's progress is stored unchanged as the model's `brightness`. `updateUIByType`
        // writes the same value back into it, noted as 0 to 100.
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentIdx = viewModel.currentJson.diyIdx
                    val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
                    currentModel.brightness = progress
                    updateBrightnessUI(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The running effect is refreshed only when the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dealWithCurrentRunningByChangeParams()
            }
        })
        // Progress maps to a colour count with a per-effect offset: effects 0 and 3 add 1, and
        // effects 1 and 2 add 2. On any other effect `colorNum` stays 0. The colour list is then
        // trimmed from its end, or padded with `DEFAULT_COLOR_LIST` entries at the same positions.
        // For example, on effect 1 with three colours, progress 3 gives 5 colours, so `differ` is
        // 2 and entries 3 and 4 of the default list are appended. Padding needs the default list
        // to be at least `colorNum` long.
        binding.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentIdx = viewModel.currentJson.diyIdx
                    val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
                    var colorNum = 0
                    when (currentIdx) {
                        0 -> {
                            colorNum = progress + 1
                        }

                        1, 2 -> {
                            colorNum = progress + 2
                        }

                        3 -> {
                            colorNum = progress + 1
                        }
                    }
                    updateColorNumUI(colorNum)
                    val differ = abs(currentModel.colorArray.size - colorNum)
                    if (colorNum < currentModel.colorArray.size) {
                        if (!currentModel.colorArray.isEmpty()) {
                            currentModel.colorArray.removeAll(
                                currentModel.colorArray.subList(
                                    currentModel.colorArray.size - differ,
                                    currentModel.colorArray.size
                                ).toSet()
                            )
                        }
                    } else if (colorNum > currentModel.colorArray.size) {
                        currentModel.colorArray.addAll(
                            DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                                currentModel.colorArray.size,
                                currentModel.colorArray.size + differ
                            )
                        )
                    }
                    // The colour blocks are redrawn from the edited list, so the preview tracks
                    // the drag before anything is sent.
                    binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }
        })
        // The model's `speed` is stored one above the progress, so progress 0 means speed 1. The
        // step buttons and `updateUIByType` use the same offset.
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentIdx = viewModel.currentJson.diyIdx
                    val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
                    currentModel.speed = progress + 1
                    updateSpeedUI(progress + 1)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }
        })
        // The flash count is also stored one above the progress, so progress 4 means 5 flashes.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentIdx = viewModel.currentJson.diyIdx
                    val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
                    currentModel.flashesCount = progress + 1
                    updateBlinkingNumUI(progress + 1)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }
        })
    }

    /**
     * 按钮事件
     */
    private fun initOperatorButtonEvent() {
        // This button raises one bound of the range by 1. The lower bound moves only while it is
        // below 100 and more than 5 below the upper bound, so the gap never drops under 5. For
        // example, [40, 46] becomes [41, 46], and then stops. The upper bound rises to at most
        // 100. The bar and the label are updated together with the model.
        binding.deleteButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            if (isIntLeft) {
                if (currentModel.doubleBrightness[0] < 100
                    && currentModel.doubleBrightness[0] < currentModel.doubleBrightness[1] - 5
                ) {
                    currentModel.doubleBrightness[0]++
                    binding.rangeSeekBar.setProgress(
                        currentModel.doubleBrightness[0].toFloat(),
                        currentModel.doubleBrightness[1].toFloat()
                    )
                    updateDoubleBrightnessUI(
                        currentModel.doubleBrightness[0],
                        currentModel.doubleBrightness[1]
                    )
                }
            } else {
                if (currentModel.doubleBrightness[1] < 100) {
                    currentModel.doubleBrightness[1]++
                    binding.rangeSeekBar.setProgress(
                        currentModel.doubleBrightness[0].toFloat(), currentModel.doubleBrightness[1].toFloat()
                    )
                    updateDoubleBrightnessUI(
                        currentModel.doubleBrightness[0],
                        currentModel.doubleBrightness[1]
                    )
                }
            }
        }
        // This button lowers one bound by 1. The lower bound stops at 0. The upper bound moves
        // only while it is above 0 and more than 5 above the lower bound; for example, [20, 26]
        // becomes [20, 25], and then stops.
        binding.addButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            if (isIntLeft) {
                if (currentModel.doubleBrightness[0] > 0) {
                    currentModel.doubleBrightness[0]--
                    binding.rangeSeekBar.setProgress(
                        currentModel.doubleBrightness[0].toFloat(),
                        currentModel.doubleBrightness[1].toFloat()
                    )
                    updateDoubleBrightnessUI(
                        currentModel.doubleBrightness[0],
                        currentModel.doubleBrightness[1]
                    )
                }
            } else {
                if (currentModel.doubleBrightness[1] > 0 && currentModel.doubleBrightness[0] < currentModel.doubleBrightness[1] - 5) {
                    currentModel.doubleBrightness[1]--
                    binding.rangeSeekBar.setProgress(
                        currentModel.doubleBrightness[0].toFloat(),
                        currentModel.doubleBrightness[1].toFloat()
                    )
                    updateDoubleBrightnessUI(
                        currentModel.doubleBrightness[0],
                        currentModel.doubleBrightness[1]
                    )
                }
            }
        }
        // This button lowers `brightness` by one within 1 to 100, so it stops at 0. The seek bar,
        // the label and the model are kept equal, and then the running effect is refreshed.
        binding.saveButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            var brightenessValue = viewModel.currentJson.diyModelArray[currentIdx].brightness
            if (brightenessValue in 1..100) {
                brightenessValue--
                binding.speedSeekBar.setProgress(brightenessValue)
                updateBrightnessUI(brightenessValue)
                viewModel.currentJson.diyModelArray[currentIdx].brightness =
                    brightenessValue
                dealWithCurrentRunningByChangeParams()
            }
        }
        // This button raises `brightness` by one within 0 to 99, so it stops at 100.
        binding.redoButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            var brightenessValue = viewModel.currentJson.diyModelArray[currentIdx].brightness
            if (brightenessValue in 0..99) {
                brightenessValue++
                binding.speedSeekBar.setProgress(brightenessValue)
                updateBrightnessUI(brightenessValue)
                viewModel.currentJson.diyModelArray[currentIdx].brightness =
                    brightenessValue
                dealWithCurrentRunningByChangeParams()
            }
        }
        // This button removes one colour, but only above a per-effect minimum. The minimum is 1
        // for effects 0 and 3, 2 for effects 1 and 2, and 8 for any other effect, so other effects
        // shrink only when they hold more than 8 colours. The seek bar is set back using the same
        // offsets as its listener. For example, on effect 2 with four colours the new count is 3
        // and the progress becomes 1.
        binding.playButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            var currentColor = currentModel.colorArray.size
            var tempMinColor = 8
            when (currentIdx) {
                0 -> {
                    tempMinColor = 1
                }

                1, 2 -> {
                    tempMinColor = 2
                }

                3 -> {
                    tempMinColor = 1
                }
            }
            // Returning here leaves the model, the UI and the running effect untouched.
            if (currentColor <= tempMinColor) return@setOnClickListener
            --currentColor
            when (currentIdx) {
                0 -> {
                    binding.progressSeekBar.setProgress(currentColor - 1)
                }

                1, 2 -> {
                    binding.progressSeekBar.setProgress(currentColor - 2)
                }

                3 -> {
                    binding.progressSeekBar.setProgress(currentColor - 1)
                }
            }
            updateColorNumUI(currentColor)
            // The new count is always one below the list size here, so only the trimming branch
            // can run.
            val differ = abs(currentModel.colorArray.size - currentColor)
            if (currentColor < currentModel.colorArray.size) {
                if (!currentModel.colorArray.isEmpty()) {
                    currentModel.colorArray.removeAll(
                        currentModel.colorArray.subList(
                            currentModel.colorArray.size - differ,
                            currentModel.colorArray.size
                        ).toSet()
                    )
                }
            } else if (currentColor > currentModel.colorArray.size) {
                currentModel.colorArray.addAll(
                    DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                        currentModel.colorArray.size,
                        currentModel.colorArray.size + differ
                    )
                )
            }
            binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
            dealWithCurrentRunningByChangeParams()
        }
        // This button adds one colour, up to 8. The new progress uses the old size: on effects 0
        // and 3 it equals the new count minus 1, and on effects 1 and 2 it equals the new count
        // minus 2. On other effects the bar is not moved, but the list still grows, with the new
        // colour taken from `DEFAULT_COLOR_LIST` at index `size`.
        binding.copyButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            val currentColor = currentModel.colorArray.size
            if (currentColor >= 8) return@setOnClickListener
            val copyColor = currentColor + 1
            when (currentIdx) {
                0 -> {
                    binding.progressSeekBar.setProgress(currentColor)
                }

                1, 2 -> {
                    binding.progressSeekBar.setProgress(currentColor - 1)
                }

                3 -> {
                    binding.progressSeekBar.setProgress(currentColor)
                }
            }
            updateColorNumUI(copyColor)
            val differ = abs(currentModel.colorArray.size - copyColor)
            if (copyColor < currentModel.colorArray.size) {
                if (!currentModel.colorArray.isEmpty()) {
                    currentModel.colorArray.removeAll(
                        currentModel.colorArray.subList(
                            currentModel.colorArray.size - differ,
                            currentModel.colorArray.size
                        ).toSet()
                    )
                }
            } else if (copyColor > currentModel.colorArray.size) {
                currentModel.colorArray.addAll(
                    DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                        currentModel.colorArray.size,
                        currentModel.colorArray.size + differ
                    )
                )
            }
            binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
            dealWithCurrentRunningByChangeParams()
        }
        // This button lowers speed by one within 2 to 10, so it stops at 1. The bar is set to the
        // new speed minus 1 to match its listener's offset.
        binding.optionButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            val currentSpeed = currentModel.speed
            if (currentSpeed in 2..10) {
                val paramsSpeed = currentSpeed - 1
                binding.volumeSeekBar.setProgress(paramsSpeed - 1)
                updateSpeedUI(paramsSpeed)
                viewModel.currentJson.diyModelArray[currentIdx].speed = paramsSpeed
                dealWithCurrentRunningByChangeParams()
            }
        }
        // This button raises speed by one within 1 to 9, so it stops at 10.
        binding.stopButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            val currentSpeed = currentModel.speed
            if (currentSpeed in 1..9) {
                val paramsSpeed = currentSpeed + 1
                binding.volumeSeekBar.setProgress(paramsSpeed - 1)
                updateSpeedUI(paramsSpeed)
                viewModel.currentJson.diyModelArray[currentIdx].speed = paramsSpeed
                dealWithCurrentRunningByChangeParams()
            }
        }
        // This button raises the flash count by one within 1 to 9, so it stops at 10. The bar is
        // set to the old count, which equals the new count minus 1.
        binding.backButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            val currentFause = currentModel.flashesCount
            if (currentFause in 1..9) {
                binding.brightnessSeekBar.setProgress(currentFause)
                updateBlinkingNumUI(currentFause + 1)
                viewModel.currentJson.diyModelArray[currentIdx].flashesCount =
                    currentFause + 1
                dealWithCurrentRunningByChangeParams()
            }
        }
        // This button lowers the flash count by one within 2 to 10, so it stops at 1. The bar is
        // set to the old count minus 2, which equals the new count minus 1.
        binding.undoButton.setOnClickListener {
            val currentIdx = viewModel.currentJson.diyIdx
            val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
            val currentFause = currentModel.flashesCount
            if (currentFause in 2..10) {
                binding.brightnessSeekBar.setProgress(currentFause - 2)
                updateBlinkingNumUI(currentFause - 1)
                viewModel.currentJson.diyModelArray[currentIdx].flashesCount =
                    currentFause - 1
                dealWithCurrentRunningByChangeParams()
            }
        }
    }

    /**
     * 编辑颜色
     */
    private fun initColorEditEvent() {
        // Tapping a colour block opens the multi-colour editor (type 0) at the tapped index. The
        // divider opens the single-colour editor (type 1), which needs no position and gets -1.
        binding.colorBlockView.setOnItemClickListener { index ->
            showColorEditDialog(
                0,
                index.toInt()
            )
        }
        binding.dividerView.setOnClickListener { showColorEditDialog(1, -1) }
    }

    /**
     * 运行事件
     */
    private fun initRunningStatusEvent() {
        // When stopped, this starts sending and switches the buttons to PLAY. In any other state
        // it stops sending and starts again after 100 ms, leaving the buttons as they are.
        // `lifecycleScope` cancels the delayed restart if the fragment's lifecycle is destroyed
        // first.
        binding.leftImage.setOnClickListener {
            if (viewModel.currentState === RunningStatus.STOP) {
                viewModel.startSendData()
                changeRunningStatusUI(RunningStatus.PLAY)
            } else {
                viewModel.stopSendData()
                lifecycleScope.launch {
                    delay(100)
                    viewModel.startSendData()
                }
            }
        }
        // Checked means paused and unchecked means playing. Changes made by
        // `changeRunningStatusUI` are ignored through `isChangeMode`, so only user taps reach the
        // view model.
        binding.powerCompoundButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChangeMode) return@setOnCheckedChangeListener
            val currentStatus =
                if (isChecked) RunningStatus.PAUSE else RunningStatus.PLAY
            if (isChecked) {
                viewModel.pauseSendData()
            } else {
                viewModel.continueSendData()
            }
            changeRunningStatusUI(currentStatus)
        }
        binding.rightImage.setOnClickListener { setStop() }
    }

    /**
     * 设置play按钮和power按钮显示隐藏
     *
     * @param currentStatus
     */
    private fun changeRunningStatusUI(currentStatus: RunningStatus) {
        // The guard is raised before `setChecked`, so the listener above sees it and returns
        // early. PLAY and PAUSE show the same views and differ only in the checked state. STOP
        // shows only the start image. The guard is lowered again after the `when` block.
        isChangeMode = true
        when (currentStatus) {
            RunningStatus.PLAY -> {
                binding.powerCompoundButton.setChecked(false)
                binding.leftImage.setVisibility(View.GONE)
                binding.powerCompoundButton.setVisibility(View.VISIBLE)
                binding.rightImage.setVisibility(View.VISIBLE)
            }

            RunningStatus.PAUSE -> {
                binding.powerCompoundButton.setChecked(true)
                binding.leftImage.setVisibility(View.GONE)
                binding.powerCompoundButton.setVisibility(View.VISIBLE)
                binding.rightImage.setVisibility(View.VISIBLE)
            }

            RunningStatus.STOP -> {
                binding.powerCompoundButton.setChecked(false)
                binding.leftImage.setVisibility(View.VISIBLE)
                binding.powerCompoundButton.setVisibility(View.GONE)
                binding.rightImage.setVisibility(View.GONE)
            }

            else -> {}
        }
        isChangeMode = false
    }

    /**
     * The tips flag is stored as false right after showing, so the check in `setUserVisibleHint`
     * does not show the dialog again.
     */
    private fun showFirstTipsDialog() {
        val dialog = FirstTipsDialog()
        dialog.show(getParentFragmentManager(), FirstTipsDialog::class.java.getSimpleName())
        SpUtils.getInstance().put("show_fs230c_diy_tips_key", false)
    }

    /**
     * 展开列表
     */
    private fun showFoldingChooseDialog() {
        // Picking an item always moves the pager. The effect is stopped and redrawn only when the
        // picked index differs from the current one, so choosing the current effect leaves it
        // running.
        val dialog = FoldingChooseDialog()
        dialog.setDataList(mChooseShowList)
        // The highlighted item comes from the scene JSON currently shown.
        dialog.setChooseItem(viewModel.currentJson.diyIdx)
        dialog.setOnItemClickListener { position: Int ->
            binding.effectPager.setCurrentItem(position)
            if (viewModel.currentJson.diyIdx != position) {
                if (viewModel.currentState !== RunningStatus.STOP) {
                    setStop()
                }
                viewModel.currentJson.diyIdx = position
                updateUIByType(false)
            }
        }
        dialog.show(requireFragmentManager(), FoldingChooseDialog::class.simpleName)
    }

    /**
     * 将收藏的DIY模型应用到当前页面并开始运行
     *
     * @param diyModel
     */
    fun initFavData(diyModel: DIYModel?) {
        // Returns when the view model or the model is null. Otherwise the favourite replaces the
        // model at its own index, which must lie in 0 to 7 for the array access. The pager is
        // moved and the controls are redrawn. The simulated start click then starts sending when
        // stopped, or restarts after 100 ms when playing or paused.
        if (viewModel == null || diyModel == null) return
        val diyIdx = diyModel.getIndex()
        viewModel.currentJson.diyModelArray[diyIdx] = diyModel
        binding.effectPager.setCurrentItem(diyIdx)
        updateUIByType(true)
        binding.leftImage.performClick()
    }

    /**
     * For a single device, this returns false only when the current device is known and its power
     * is off. For a group, it returns false only when the group at the header position exists and
     * its power state is off. A null device or group counts as allowed.
     */
    private fun checkForSendData(): Boolean {
        if (!viewModel.isGroup) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null && !currentDev.isSwitchPower()) {
                return false
            }
        } else {
            val group =
                App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (group != null && !DataSyncUtils.getGroupLightPowerState(group.groupId)) {
                return false
            }
        }
        return true
    }

    /**
     * 根据当前DIY类型刷新界面
     */
    private fun updateUIByType(isChange: Boolean) {
        // With `isChange` true the pager is also moved to `diyIdx`. Callers that react to the
        // pager or the dialog pass false, because the pager is already there. Each effect index
        // then shows its own panels and loads every visible control from the model. An index
        // outside 0 to 7 matches no branch and leaves the UI as it was.
        val currentIdx = viewModel.currentJson.diyIdx
        if (isChange) {
            binding.effectPager.setCurrentItem(currentIdx)
        }
        val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
        when (currentIdx) {
            0 -> {
                binding.colorPanel.setVisibility(View.GONE)
                binding.effectPanel.setVisibility(View.VISIBLE)
                updateBrightnessUI(currentModel.brightness)
                binding.speedSeekBar.setProgress(currentModel.brightness) //0-100
                binding.colorBlockView.setVisibility(View.VISIBLE)
                binding.dividerView.setVisibility(View.GONE)
                // The block view gets a minimum count per effect: 1 for effects 0 and 3, and 2 for
                // effects 1 and 2. This matches the limits used by the remove-colour button.
                binding.colorBlockView.MIN_COLOR_NUMBER = 1
                binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                binding.modePanel.setVisibility(View.VISIBLE)
                updateColorNumUI(currentModel.colorArray.size)
                // A max of 7 with progress equal to size minus 1 covers 1 to 8 colours; for
                // example, eight colours give progress 7.
                binding.progressSeekBar.setMax(7)
                binding.progressSeekBar.setProgress(currentModel.colorArray.size - 1)
                binding.wavePanel.setVisibility(View.VISIBLE)
                updateSpeedUI(currentModel.speed)
                binding.volumeSeekBar.setProgress(currentModel.speed - 1)
                binding.channelPanel.setVisibility(View.VISIBLE)
                // Only effect 0 shows the flash-count panel.
                updateBlinkingNumUI(currentModel.flashesCount)
                binding.brightnessSeekBar.setProgress(currentModel.flashesCount - 1)
            }

            1, 2 -> {
                binding.colorPanel.setVisibility(View.GONE)
                binding.effectPanel.setVisibility(View.VISIBLE)
                updateBrightnessUI(currentModel.brightness)
                binding.speedSeekBar.setProgress(currentModel.brightness) //0-100
                binding.colorBlockView.setVisibility(View.VISIBLE)
                binding.dividerView.setVisibility(View.GONE)
                binding.colorBlockView.MIN_COLOR_NUMBER = 2
                binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                binding.modePanel.setVisibility(View.VISIBLE)
                updateColorNumUI(currentModel.colorArray.size)
                // A max of 6 with progress equal to size minus 2 covers 2 to 8 colours for these
                // two effects.
                binding.progressSeekBar.setMax(6)
                binding.progressSeekBar.setProgress(currentModel.colorArray.size - 2)
                binding.wavePanel.setVisibility(View.VISIBLE)
                updateSpeedUI(currentModel.speed)
                binding.volumeSeekBar.setProgress(currentModel.speed - 1)
                binding.channelPanel.setVisibility(View.GONE)
            }

            3 -> {
                binding.colorPanel.setVisibility(View.VISIBLE)
                binding.effectPanel.setVisibility(View.GONE)
                // Only effect 3 uses the two-thumb range bar instead of the single brightness bar.
                binding.rangeSeekBar.setProgress(
                    currentModel.doubleBrightness[0].toFloat(), currentModel.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(
                    currentModel.doubleBrightness[0],
                    currentModel.doubleBrightness[1]
                )
                binding.colorBlockView.setVisibility(View.VISIBLE)
                binding.dividerView.setVisibility(View.GONE)
                binding.colorBlockView.MIN_COLOR_NUMBER = 1
                binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                binding.modePanel.setVisibility(View.VISIBLE)
                updateColorNumUI(currentModel.colorArray.size)
                binding.progressSeekBar.setMax(7)
                binding.progressSeekBar.setProgress(currentModel.colorArray.size - 1)
                binding.wavePanel.setVisibility(View.VISIBLE)
                updateSpeedUI(currentModel.speed)
                binding.volumeSeekBar.setProgress(currentModel.speed - 1)
                binding.channelPanel.setVisibility(View.GONE)
            }

            4 -> {
                binding.colorPanel.setVisibility(View.GONE)
                binding.effectPanel.setVisibility(View.VISIBLE)
                updateBrightnessUI(currentModel.brightness)
                binding.speedSeekBar.setProgress(currentModel.brightness) //0-100
                binding.colorBlockView.setVisibility(View.GONE)
                binding.dividerView.setVisibility(View.VISIBLE)
                // Single-colour effects need one colour at index 0, both for the divider tint and
                // for the single-colour dialog. An empty list is therefore seeded with a default,
                // and this changes the stored model.
                if (currentModel.colorArray.isEmpty()) {
                    currentModel.colorArray.add(
                        PixelEffectColor(
                            1,
                            null,
                            null,
                            220,
                            20,
                            0
                        )
                    )
                }
                val color = viewModel.parsePixelColorToColor(currentModel.colorArray.get(0))
                binding.dividerView.setBackgroundTintList(ColorStateList.valueOf(color))
                binding.modePanel.setVisibility(View.GONE)
                binding.wavePanel.setVisibility(View.GONE)
                binding.channelPanel.setVisibility(View.GONE)
            }

            5 -> {
                binding.colorPanel.setVisibility(View.GONE)
                binding.effectPanel.setVisibility(View.VISIBLE)
                updateBrightnessUI(currentModel.brightness)
                binding.speedSeekBar.setProgress(currentModel.brightness) //0-100
                binding.colorBlockView.setVisibility(View.VISIBLE)
                binding.dividerView.setVisibility(View.GONE)
                binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                // Effect 5 shows its colour blocks but hides the colour count, speed and flash
                // panels.
                binding.modePanel.setVisibility(View.GONE)
                binding.wavePanel.setVisibility(View.GONE)
                binding.channelPanel.setVisibility(View.GONE)
            }

            6, 7 -> {
                binding.colorPanel.setVisibility(View.GONE)
                binding.effectPanel.setVisibility(View.VISIBLE)
                updateBrightnessUI(currentModel.brightness)
                binding.speedSeekBar.setProgress(currentModel.brightness) //0-100
                binding.colorBlockView.setVisibility(View.GONE)
                binding.dividerView.setVisibility(View.VISIBLE)
                if (currentModel.colorArray.isEmpty()) {
                    // Effects 6 and 7 get different default colours when their list is empty.
                    if (currentIdx == 6) {
                        currentModel.colorArray.add(
                            PixelEffectColor(
                                1,
                                null,
                                null,
                                340,
                                60,
                                0
                            )
                        )
                    } else {
                        currentModel.colorArray.add(
                            PixelEffectColor(
                                1,
                                null,
                                null,
                                25,
                                100,
                                0
                            )
                        )
                    }
                }
                val color = viewModel.parsePixelColorToColor(currentModel.colorArray.get(0))
                binding.dividerView.setBackgroundTintList(ColorStateList.valueOf(color))
                binding.modePanel.setVisibility(View.GONE)
                binding.wavePanel.setVisibility(View.GONE)
                binding.channelPanel.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The percent sign is appended after formatting, so the format string takes only the number.
     */
    private fun updateBrightnessUI(currentBrightness: Int) {
        binding.nameText.setText(
            String.format(
                getString(R.string.control_color_brightness),
                currentBrightness.toString()
            ) + "%"
        )
    }

    /**
     * The number is formatted with the default locale before it goes into the string resource.
     */
    private fun updateSpeedUI(currentSpeed: Int) {
        binding.labelText.setText(
            getString(
                R.string.diy_run_speed,
                String.format(Locale.getDefault(), "%d", currentSpeed)
            )
        )
    }

    private fun updateBlinkingNumUI(currentFrequency: Int) {
        binding.titleText.setText(
            getString(
                R.string.diy_blinking_number,
                String.format(Locale.getDefault(), "%d", currentFrequency)
            )
        )
    }

    private fun updateColorNumUI(currentColor: Int) {
        binding.statusText.setText(
            getString(
                R.string.control_replacement_number,
                String.format(Locale.getDefault(), "%d", currentColor)
            )
        )
    }

    /**
     * The label reads as the formatted lower value, a dash, then the upper value with a percent
     * sign.
     */
    private fun updateDoubleBrightnessUI(
        doubleBrightness1: Int,
        doubleBrightness2: Int
    ) {
        val brightnessLeft = String.format(
            getString(R.string.control_int_three),
            doubleBrightness1.toString()
        )
        val brightnessRight = "$doubleBrightness2%"
        binding.valueText.setText("$brightnessLeft - $brightnessRight")
    }

    /**
     * 弹框编辑颜色
     */
    private fun showColorEditDialog(colorEditType: Int, position: Int) {
        // The dialog always edits copies. For type 1, the first colour is rebuilt field by field
        // into a new `PixelEffectColor`, which requires a non-empty list. For type 0, the whole
        // list is deep-cloned with a Gson `TypeToken`, and the `!!` asserts the clone is not null.
        // The model changes only when a confirm callback calls `setDIYModelColor`.
        val dialog = ColorEditDialog()
        dialog.dialogType = colorEditType
        //初始化弹框数据
        val currentIdx = viewModel.currentJson.diyIdx
        val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
        if (colorEditType == 1) {   //单色
            val singleColor = currentModel.colorArray.get(0)
            dialog.singleColor = (
                PixelEffectColor(
                    singleColor.mode,
                    singleColor.cct,
                    singleColor.gm,
                    singleColor.hue,
                    singleColor.saturation,
                    singleColor.index
                )
            )
        } else {
            dialog.normalSelectItem = position
            val multiColors: ArrayList<PixelEffectColor>? = CloneUtils.deepClone(
                currentModel.colorArray,
                object : TypeToken<ArrayList<PixelEffectColor>>() {}.getType()
            ) as ArrayList<PixelEffectColor>?
            dialog.multiColors = multiColors!!
        }
        dialog.show(requireFragmentManager(), "diycoloreditdialog")
        // The listener is attached after `show`. The callbacks use `currentModel` captured when
        // the dialog opened, while `setDIYModelColor` looks up the model by the `diyIdx` current
        // at confirm time.
        dialog.setOnColorEditListener(object : ColorEditListener {
            override fun onSureForSingleColor(singleColor: PixelEffectColor) {
                Log.e(
                    TAG,
                    "onSureForSingleColor: singleColor-->$singleColor"
                )
                // A single confirmed colour replaces the whole list with one element and updates
                // the divider tint.
                val tempSingleList: MutableList<PixelEffectColor> =
                    ArrayList()
                tempSingleList.add(singleColor)
                setDIYModelColor(tempSingleList)
                val color = viewModel.parsePixelColorToColor(singleColor)
                binding.dividerView.setBackgroundTintList(ColorStateList.valueOf(color))
                dealWithCurrentRunningByChangeParams()
            }

            override fun onSureForMultiColor(multiColors: List<PixelEffectColor>) {
                Log.e(
                    TAG,
                    "onSureForMultiColor: multiColor-->$multiColors"
                )
                setDIYModelColor(multiColors)
                binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                dealWithCurrentRunningByChangeParams()
            }

            // On cancel, the blocks for effects 0 to 5, or the divider tint for effects 6 and 7,
            // are redrawn from the stored model, which still holds its pre-dialog colours because
            // the dialog worked on copies.
            override fun onCancel() {
                val selectIdx = viewModel.currentJson.diyIdx
                when (selectIdx) {
                    0, 1, 2, 3, 4, 5 -> {
                        binding.colorBlockView.colorList = viewModel.parseNormalShowColor(currentModel.colorArray)
                    }

                    6, 7 -> {
                        val containerColor = viewModel.parsePixelColorToColor(
                            viewModel
                                .currentJson.diyModelArray[selectIdx].colorArray[0]
                        )
                        binding.dividerView.setBackgroundTintList(ColorStateList.valueOf(containerColor))
                    }
                }
            }
        })
    }

    /**
     * 设置color列表
     *
     * @param multiColors
     */
    fun setDIYModelColor(multiColors: List<PixelEffectColor>) {
        // The list is cleared and refilled in place, so the model keeps the same list object and
        // anything holding it sees the new colours.
        val currentIdx = viewModel.currentJson.diyIdx
        val currentModel = viewModel.currentJson.diyModelArray[currentIdx]
        currentModel.colorArray.clear()
        currentModel.colorArray.addAll(multiColors)
    }

    /**
     * 灯光开关切换
     *
     * @param isOpen
     */
    override fun onSwitchClick(isOpen: Boolean) {
        // The mask is hidden when the light is on and shown when it is off, but only while the
        // page is visible.
        if (visible) {
            binding.maskLayer.setVisibility(if (isOpen) View.GONE else View.VISIBLE)
        }
    }

    /**
     * 收藏
     */
    override fun onFavoriteBtnClick(groupName: String?) {
        // The collect name comes from two nested `getEffectUsefulName` calls. The effect is saved
        // under that name only while the page is visible.
        if (visible) {
            val localName: String =
                DataSyncUtils.getEffectUsefulName(DataSyncUtils.getEffectUsefulName(26))
            saveEffect(localName)
        }
    }

    /**
     * 切换到场景一
     */
    override fun onEffectBtnOne() {
        // This sets the scene flag, stops anything not already stopped, and redraws with the pager
        // moved to the current `diyIdx`. `onEffectBtnTwo` does the same with the flag false.
        val model = viewModel
        if (model == null || !visible) return
        viewModel.isSceneOne = true
        if (viewModel.currentState !== RunningStatus.STOP) {
            setStop()
        }
        updateUIByType(true)
    }

    /**
     * 切换到场景二
     */
    override fun onEffectBtnTwo() {
        val model = viewModel
        if (model == null || !visible) return
        viewModel.isSceneOne = false
        if (viewModel.currentState !== RunningStatus.STOP) {
            setStop()
        }
        updateUIByType(true)
    }

    /**
     * The buttons switch to STOP first, then the view model stops sending.
     */
    fun setStop() {
        changeRunningStatusUI(RunningStatus.STOP)
        viewModel.stopSendData()
    }

    private fun changeUiByLightState(isOn: Boolean) {
        if (isOn) {
            binding.maskLayer.setVisibility(View.GONE)
        } else {
            binding.maskLayer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 保存收藏的效果
     *
     * @param fileName
     */
    private fun saveEffect(fileName: String) {
        // Nothing is saved when no device is selected; the size and the JSON are logged instead.
        // Only the current effect's model is stored as JSON, with type 26, both timestamps set to
        // the current time, and the demo flag taken from the current scene.
        val size = viewModel.getCurrentSelectDevices().size
        if (size == 0) {
            LogUtils.e(size, viewModel.currentJson)
            return
        }
        val effect = Effect()
        effect.setCollectName(fileName)
        effect.setUserEmail(App.getInstance().user.email)
        effect.setType(26)
        effect.setDataTime(System.currentTimeMillis())
        val currentIdx = viewModel.currentJson.diyIdx
        effect.setEffectString(
            BeanJsonConverter.convertDiyModelToJson(
                viewModel.currentJson.diyModelArray[currentIdx]
            )
        )
        effect.setTopTime(System.currentTimeMillis())
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene())
        effect.save()
    }

    /**
     * 保存收藏的场景
     *
     * @param fileName
     */
    private fun saveFavorites(fileName: String) {
        // The size check guarantees at least one device, so removing the last character always
        // removes a trailing comma. For example, devices A and B give "A,B". Unlike `saveEffect`,
        // this stores the whole current DIY JSON.
        val size = viewModel.getCurrentSelectDevices().size
        if (size == 0) {
            LogUtils.e(size, viewModel.currentJson)
            return
        }
        val collection = UserLightFavorites()
        collection.setCollectName(fileName)
        collection.setUserEmail(App.getInstance().user.email)
        val macBuilder = StringBuilder()
        val nameBuilder = StringBuilder()
        for (device in viewModel.getCurrentSelectDevices()) {
            macBuilder.append(device.mac).append(",")
            nameBuilder.append(device.nickName).append(",")
        }
        macBuilder.delete(macBuilder.length - 1, macBuilder.length)
        nameBuilder.delete(nameBuilder.length - 1, nameBuilder.length)
        collection.setDevicesMac(macBuilder.toString())
        collection.setDevicesName(nameBuilder.toString())
        collection.setType(26)
        collection.countGroupType()
        collection.setDataTime(System.currentTimeMillis())
        val string = BeanJsonConverter.convertDiyBeanToJson(viewModel.currentJson)
        collection.setFavoriteString(string)
        collection.setTopTime(System.currentTimeMillis())
        collection.save()
    }

    /**
     * 参数变化后按当前运行状态重新发送或停止
     */
    private fun dealWithCurrentRunningByChangeParams() {
        // While playing, a change is applied by stopping and starting again after 100 ms. While
        // paused, the effect is stopped and the buttons show STOP. When already stopped, nothing
        // is sent, and the new values are used on the next start.
        if (viewModel.currentState === RunningStatus.PLAY) {
            // 保持状态
            viewModel.stopSendData()
            lifecycleScope.launch {
                delay(100)
                viewModel.startSendData()
            }
        } else if (viewModel.currentState === RunningStatus.PAUSE) {
            setStop()
        }
    }

    /**
     * Exposes the numeric `status` of the view model's current state.
     */
    val runningState: Int
        // 获取当前运行状态
        get() = viewModel.currentState.status
    /**
     * Both scene JSON getters return null instead of touching a missing view model.
     */
    val dIYEffectJsonOne: DIYEffectJson?
        get() {
            if (viewModel != null) {
                return viewModel.mDIYEffectJsonOne
            }
            return null
        }
    val dIYEffectJsonTwo: DIYEffectJson?
        get() {
            if (viewModel != null) {
                return viewModel.mDIYEffectJsonTwo
            }
            return null
        }

    fun aiControlData(json: DIYEffectJson) {
    }

    fun isViewModelNull(): Boolean {
        return viewModel == null
    }

    /**
     * Marks the page visible and registers this fragment with `RgbMainContrlViewModel`. It then
     * shows or hides the mask from the power state of the single device, or of the group at the
     * header position.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        LogUtils.e("回到页面")
        visible = true
        isFragmentResume = true
        //状态数据的恢复
        RgbMainContrlViewModel.setOnNotify(this)
        if (!viewModel.isGroup) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null) {
                changeUiByLightState(currentDev.isSwitchPower())
            }
        } else {
            val group =
                App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (group != null) {
                changeUiByLightState(DataSyncUtils.getGroupLightPowerState(group.groupId))
            }
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
    }

    override fun onNotifyDate(data: ByteArray?) {
    }

    override fun onNotifyCallback() {
    }

    /**
     * Runs only when the page becomes visible after a resume. After 200 ms it looks up the first
     * selected device by MAC, and shows the tips dialog only when the stored flag is still true
     * (its default) and that device's type equals 229.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume) {
            lifecycleScope.launch {
                delay(200)
                if (viewModel.mCurrentSelectDevices.size > 0) {
                    val mac: String? = viewModel.mCurrentSelectDevices.get(0).mac
                    val device = DataSyncUtils.getDeviceByMac(mac)
                    if (SpUtils.getInstance().getBoolean("show_fs230c_diy_tips_key", true)) {
                        if (device != null && device.deviceType == 229) {
                            showFirstTipsDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * `DIY_IMAGES` and `DIY_TITLE_NAME` are parallel arrays: entry i of each belongs to effect
     * index i, in the order `updateUIByType` branches on.
     */
    companion object {
        private const val TAG = "DIYEffectControlFragmen"
        const val KEY_CCT_MIN_VALUE: String = "KEY_CCT_MIN_VALUE"
        val DIY_IMAGES: IntArray = intArrayOf(
            R.drawable.selector_diy_color_blinking,
            R.drawable.selector_diy_color_alternation,
            R.drawable.selector_diy_color_gradient,
            R.drawable.selector_diy_color_breathe,
            R.drawable.selector_diy_color_lightning,
            R.drawable.selector_diy_color_fireworks,
            R.drawable.selector_diy_color_heartbeat,
            R.drawable.selector_diy_color_flame
        )
        val DIY_TITLE_NAME: IntArray = intArrayOf(
            R.string.diy_blinking,
            R.string.diy_alternation,
            R.string.diy_gradient,
            R.string.diy_breathe,
            R.string.control_scene_flash,
            R.string.control_scene_fireworks,
            R.string.diy_heartbeat,
            R.string.diy_flame
        )
        const val KEY_CCT_MAX_VALUE: String = "KEY_CCT_MAX_VALUE"
    }
}
