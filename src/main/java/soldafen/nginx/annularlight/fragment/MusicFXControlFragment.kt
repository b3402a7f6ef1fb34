/*
 * Runs a sound-reactive lighting screen for one device or a group. initData copies the fragment
 * arguments into MusicFXControlViewModel, reads device capabilities, builds a MusicFxMapBean and
 * draws its preview strip, then wires observers and controls. Playback is toggled only through
 * onMusicFxPlayClick, which needs RECORD_AUDIO and hands isPlaying plus the current bean to
 * btnPlayOnClick. Stop requests arrive from light-off, hiding, back press, BLE disconnect and
 * destroy. BPM, sensitivity and color-map choices are written into the view model's mMusicFxJson.
 * initData must run before any click handler, because mMusicFxMapBean and mMusicfxColorMapDialog
 * are lateinit and are first assigned in setMusicFxData.
 */
package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.CommonDialog
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.DialogUtils
import unnamed.EffectSwitchListener
import unnamed.FragmentMusicfxControlBinding
import unnamed.MusicFxDialog
import unnamed.MusicFxListener
import unnamed.BaseDialogFragment

class MusicFXControlFragment : LazyLoadingFragment<FragmentMusicfxControlBinding?, MusicFXControlViewModel?>(), EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * Index into MusicFXControlViewModel.mBpmArray, not a BPM value; initData replaces the default
     * with the saved index or with the highest index.
     */
    var mBpmProgress = 12
    /**
     * Flipped only in onMusicFxPlayClick and onRequestPermissionsResult; the stop paths read it to
     * decide whether a toggle is needed.
     */
    var isPlaying = false
    var mContext: Context? = null
    /**
     * Must match the code passed in requestRecordAudioPermissions, or onRequestPermissionsResult
     * ignores the reply.
     */
    private val REQUEST_PERMISSION_CODE = 3
    /**
     * Set after a permission request so a later grant starts playback; it is cleared only after a
     * grant has been handled.
     */
    var isPlayRequestPermission = false
    private val mRequestAudioDialog = CommonDialog()
    /**
     * Returns null until the base class has created the view model.
     */
    fun getMusicFxJson(): MusicFxJson? {
        return if (viewModel != null) {
            (viewModel as MusicFXControlViewModel).getMusicFxJson()
        } else null
    }

    /**
     * Level 1 to 3; the same level is written to mMusicFxJson.sensitivity when the user changes
     * it.
     */
    private var sensitivity = 2

    /**
     * True between onFragmentResume and onFragmentPause; onSwitchClick ignores power changes while
     * it is false.
     */
    var visible = false
    /**
     * Assigned in setMusicFxData and replaced when the color-map dialog is confirmed;
     * setColorMapUI and playback always use the latest instance.
     */
    lateinit var mMusicFxMapBean: MusicFxMapBean
    /**
     * Built once in setMusicFxData around the first bean; edits come back through onSure.
     */
    private lateinit var mMusicfxColorMapDialog: MusicFxDialog //音乐律动色卡对话框
    /**
     * Both capability flags are set in initData before setMusicFxData reads them.
     */
    var haveGM = false
    var haveHsi = false
    /**
     * Device or group CCT range; setColorMapUI dereferences it with !!, so initData must have
     * produced a non-null range.
     */
    var mDevCCTRange: Range<Int>? = null
    /**
     * Mirrors the last setUserVisibleHint value and gates the BLE-disconnect handler and
     * changeGradient.
     */
    private var isVisibleToUser = false
    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        // Passes !visible, so the parent's bottom buttons are re-enabled once this page is paused.
        if (viewModel != null && (viewModel as MusicFXControlViewModel).mainFragment != null) {
            (viewModel as MusicFXControlViewModel).mainFragment!!.setBottomBtnEnabled(!visible)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        visible = true
        // On resume the parent's bottom buttons are disabled while this page is shown.
        if (viewModel != null && (viewModel as MusicFXControlViewModel).mainFragment != null) {
            (viewModel as MusicFXControlViewModel).mainFragment!!.setBottomBtnEnabled(!visible)
        }
        // Re-syncs the mask with the light's power state: a single device reads the shared
        // currentDev, a group asks DataSyncUtils2 by group id.
        if (!viewModel!!.isGroup) {
            val dev = RgbMainContrlFragment.currentDev
            if (dev != null) {
                changeUiByLightState(dev.isSwitchPower)
            }
        } else {
            // The group is looked up by the parent's current header position in the app-wide group
            // list.
            val ft = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition)
            if (ft != null) {
                changeUiByLightState(DataSyncUtils2.getGroupLightPowerState(ft.getGroupId()))
            }
        }
    }

    /**
     * Light on hides the mask. Light off shows it and, if music is playing, stops playback through
     * the normal toggle so the icons and view model stay consistent.
     */
    private fun changeUiByLightState(isLight: Boolean) {
        if (isLight) {
            binding!!.maskLayer.setVisibility(View.GONE)
        } else {
            binding!!.maskLayer.setVisibility(View.VISIBLE)
            if (isPlaying && viewModel != null) {
                onMusicFxPlayClick()
            }
        }
    }

    /**
     * Toggles playback. Stopping restores the play icon and re-enables the color-map button.
     * Starting first checks RECORD_AUDIO; without it the permission dialog is shown and nothing
     * changes. Otherwise the color-map button is dimmed to 0.4 alpha and disabled so the mapping
     * cannot change during playback. In both branches isPlaying flips before btnPlayOnClick
     * receives the new state.
     */
    fun onMusicFxPlayClick() {
        if (isPlaying) { //如果歌在播放则点击按钮关闭
            binding!!.iconFifth.setImageDrawable(getResources().getDrawable(R.mipmap.icon_musicfx_play))
            binding!!.iconFourth.setImageDrawable(getResources().getDrawable(R.drawable.shape_gray_point))
            binding!!.iconFirst.setAlpha(1f)
            binding!!.iconFirst.setEnabled(true)
            isPlaying = !isPlaying
            viewModel!!.btnPlayOnClick((isPlaying), mMusicFxMapBean)
        } else { //如果歌不在播放则点击按钮开启
            // mContext is set in initData; before that a start request is ignored.
            if (mContext == null) return
            val recordPermission = ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.RECORD_AUDIO
            )
            if (recordPermission != PackageManager.PERMISSION_GRANTED) {
                showRequestAudioDialog()
                return
            }

            binding!!.iconFifth.setImageDrawable(getResources().getDrawable(R.mipmap.icon_musicfx_pause))
            binding!!.iconFourth.setImageDrawable(getResources().getDrawable(R.drawable.shape_version_updatable_point))
            binding!!.iconFirst.setAlpha(0.4f)
            binding!!.iconFirst.setEnabled(false)
            isPlaying = !isPlaying
            viewModel!!.btnPlayOnClick((isPlaying), mMusicFxMapBean)
        }
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_musicfx_control
    }

    override fun initData() {
        super.initData()
        //初始化数据
        mContext = this.requireActivity()
        // Keeps the display awake while the page is in use; setUserVisibleHint clears the flag
        // when the page is hidden.
        if (activity != null) {
            val window = activity!!.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The parent must be an RgbMainContrlFragment or null, otherwise this cast throws.
        viewModel!!.mainFragment = parentFragment as RgbMainContrlFragment?
        if (arguments != null) {
            viewModel!!.isGroup = arguments!!.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // When arguments exist they must carry the device list, because the !! throws if it is
            // absent.
            viewModel!!.setCurrentSelectDevices(
                arguments!!.getParcelableArrayList(
                    "BUNDLE_KEY_CURRENT_DEVICES"
                )!!
            )
            // -1 is stored when no channel was passed.
            viewModel!!.setCurrentCH(arguments!!.getInt("BUNDLE_KEY_CURRENT_CH", -1))
            val data = arguments!!.getParcelable<MusicFxJson>("BUNDLE_KEY_MUSICFX_DATA")
            if (data != null) viewModel!!.setMusicFxJson(data)
        }
        // Runs after the arguments are copied so the view model initialises with them.
        viewModel!!.initData()
        if (viewModel!!.isGroup) {
            // A group counts as having GM only when the reported state equals 2.
            haveGM =
                DeviceConfigHelper.getGroupGMState(viewModel!!.mainFragment!!.groupId) == 2
            mDevCCTRange =
                DeviceConfigHelper.getGroupCCTRange(viewModel!!.mainFragment!!.groupId)
            haveHsi = DeviceConfigHelper.getGroupSupportHSI(viewModel!!.mainFragment!!.groupId)
        } else {
            haveGM = DeviceConfigHelper.haveGM(viewModel!!.mainFragment!!.deviceMac)
            mDevCCTRange =
                DeviceConfigHelper.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac())
            haveHsi = DeviceConfigHelper.supportHSI(viewModel!!.mainFragment!!.deviceMac)
        }
        // Must follow the capability lookups, because the mode, GM and hue defaults depend on
        // haveHsi, haveGM and mDevCCTRange.
        setMusicFxData()
        (viewModel as MusicFXControlViewModel).mVolumeDb.observe(
            this,
            Observer { db: Int ->
                binding!!.decibelGrid.setCurrentDB(db)
                // A zero level turns off the visualizer's playing state; the next FFT frame turns
                // it back on.
                if (db == 0) {
                    binding!!.visualizer.setPlayingAudio(false)
                }
            })
        (viewModel as MusicFXControlViewModel).mFftData.observe(
            this,
            Observer { fftData: IntArray ->
                binding!!.visualizer.setPlayingAudio(true)
                // Frames of one value or fewer still mark the visualizer as playing but are not
                // drawn.
                if (fftData.size > 1) {
                    binding!!.visualizer.onFftDataCapture(fftData)
                }
            })
        (viewModel as MusicFXControlViewModel).mBleDisConnect.observe(
            this,
            Observer { state: MusicFxBleConnectStateEvent ->
                if (isVisibleToUser) {
                    // Setting isPlaying to true forces the toggle into its stop branch, so a lost
                    // BLE link always resets the UI to stopped and sends btnPlayOnClick(false).
                    if (!state.isBleState) {
                        isPlaying = true
                        onMusicFxPlayClick()
                    }
                }
            })
        (viewModel as MusicFXControlViewModel).mDBData.observe(
            this,
            Observer { db: Int -> binding!!.labelB.text = (db.toString() + " + min = " + viewModel!!.minSensitivity + " + max = " + viewModel!!.maxSensitivity) })
        (viewModel as MusicFXControlViewModel).mDBLightData.observe(
            this,
            Observer { light: Int-> binding!!.labelC.text = light.toString() })
        // Skips show when the dialog is already up, which would otherwise throw on a second show
        // of the same fragment.
        binding!!.iconFirst.setOnClickListener { v: View? ->
            if (!DialogUtils.isDialogFragmentShowing(mMusicfxColorMapDialog)) {
                mMusicfxColorMapDialog.show(requireFragmentManager(), "MusicfxColorMapDialog")
            }
        }
        binding!!.iconFifth.setOnClickListener { v: View? -> onMusicFxPlayClick() }
        // Max is the last array index, so every seek-bar position is a valid mBpmArray index.
        binding!!.speedSeekBar.setMax(viewModel!!.mCurBpmArraySize - 1)

        // -1 表示未保存节拍，取最大档位
        if ((viewModel as MusicFXControlViewModel).mMusicFxJson.beatPerMinute == -1) {
            mBpmProgress = viewModel!!.mCurBpmArraySize - 1
        } else {
            mBpmProgress = (viewModel as MusicFXControlViewModel).mMusicFxJson.beatPerMinute
        }
        // Delay in ms per beat is 60000 / BPM; for example 120 BPM gives 500 ms. mBpmArray entries
        // must be nonzero.
        binding!!.speedSeekBar.setProgress(mBpmProgress)
        (viewModel as MusicFXControlViewModel).BPM_NUM =
            MusicFXControlViewModel.Companion.mBpmArray[mBpmProgress]
        (viewModel as MusicFXControlViewModel).mCurrBpmDelay = 60000L / viewModel!!.BPM_NUM
        setBpmText()
        // onProgressChanged also fires for the programmatic setProgress calls made by the step
        // buttons, so those values are written twice.
        binding!!.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mBpmProgress = progress
                (viewModel as MusicFXControlViewModel).BPM_NUM =
                    MusicFXControlViewModel.Companion.mBpmArray[mBpmProgress]
                (viewModel as MusicFXControlViewModel).mCurrBpmDelay =
                    60000L / (viewModel as MusicFXControlViewModel).BPM_NUM
                setBpmText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The bounds check keeps the decrement at index 0 or above; at progress 0 the tap does
        // nothing.
        binding!!.firstButton.setOnClickListener { v: View? ->
            if (1 <= mBpmProgress && mBpmProgress <= viewModel!!.mCurBpmArraySize - 1) {
                mBpmProgress--
                viewModel!!.BPM_NUM = MusicFXControlViewModel.Companion.mBpmArray[mBpmProgress]
                viewModel!!.mCurrBpmDelay = 60000L / viewModel!!.BPM_NUM
                binding!!.speedSeekBar.setProgress(mBpmProgress)
                setBpmText()
            }
        }
        // Increments only while below the last index, so the index never runs past mBpmArray.
        binding!!.secondButton.setOnClickListener { v: View? ->
            if (mBpmProgress >= 0 && mBpmProgress < viewModel!!.mCurBpmArraySize - 1) {
                mBpmProgress++
                viewModel!!.BPM_NUM = MusicFXControlViewModel.Companion.mBpmArray[mBpmProgress]
                viewModel!!.mCurrBpmDelay = 60000L / viewModel!!.BPM_NUM
                binding!!.speedSeekBar.setProgress(mBpmProgress)
                setBpmText()
            }
        }
        // Passes the current visibility, which is false until setUserVisibleHint has reported
        // true.
        viewModel!!.changeGradient(isVisibleToUser)
        sensitivity = (viewModel as MusicFXControlViewModel).mMusicFxJson.sensitivity
        // Restores the saved level: 1 maps to 50..95, 2 to 40..85, 3 to 30..75, so a higher level
        // lowers both thresholds. Any other value checks no radio and leaves the view model
        // thresholds unchanged. These checks run before the listener below is attached, so they do
        // not pass through it.
        when (sensitivity) {
            1 -> {
                binding!!.radioSecond.setChecked(true)
                viewModel!!.minSensitivity = 50
                viewModel!!.maxSensitivity = 95
                sensitivity = 1
            }
            2 -> {
                binding!!.radioThird.setChecked(true)
                viewModel!!.minSensitivity = 40
                viewModel!!.maxSensitivity = 85
                sensitivity = 2
            }
            3 -> {
                binding!!.radioFirst.setChecked(true)
                viewModel!!.minSensitivity = 30
                viewModel!!.maxSensitivity = 75
                sensitivity = 3
            }
        }
        // Applies the same level-to-threshold table as the restore block and also writes the level
        // into mMusicFxJson.
        binding!!.modeGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.btnLow) {
                viewModel!!.minSensitivity = 50
                viewModel!!.maxSensitivity = 95
                sensitivity = 1
                viewModel!!.mMusicFxJson.sensitivity = 1
            } else if (checkedId == R.id.btnMid) {
                viewModel!!.minSensitivity = 40
                viewModel!!.maxSensitivity = 85
                sensitivity = 2
                viewModel!!.mMusicFxJson.sensitivity = 2
            } else if (checkedId == R.id.btnHigh) {
                viewModel!!.minSensitivity = 30
                viewModel!!.maxSensitivity = 75
                sensitivity = 3
                viewModel!!.mMusicFxJson.sensitivity = 3
            }
        }
    }

    /**
     * beatPerMinute stores the seek-bar index, not the BPM shown in the title; initData reads it
     * back as a progress value.
     */
    private fun setBpmText() {
        binding!!.titleText.text =
            getString(R.string.musicfx_bpm) + ": " + viewModel!!.BPM_NUM
        (viewModel as MusicFXControlViewModel).mMusicFxJson.beatPerMinute = mBpmProgress
    }

    /**
     * The dialog instance is reused and reconfigured only when it is not already showing; its
     * positive button starts the permission request.
     */
    private fun showRequestAudioDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mRequestAudioDialog as BaseDialogFragment?)) {
            mRequestAudioDialog.setTitleTextColor(Color.WHITE)
            mRequestAudioDialog.setMessageText(R.string.request_permission_tips)
            mRequestAudioDialog.setSingleButton(false)
            mRequestAudioDialog.setNegativeNeedDismiss(true)
            mRequestAudioDialog.setPositiveNeedDismiss(true)
            mRequestAudioDialog.setImgTipVisibile(true)
            mRequestAudioDialog.setOnPositiveButtonListener(
                R.string.go_to
            ) { requestRecordAudioPermissions() }
            mRequestAudioDialog.setOnNegativeButtonListener(
                R.string.cancel
            ) { }
            mRequestAudioDialog.show(childFragmentManager, "RequsetPermissionDialog")
        }
    }

    /**
     * For each granted entry this repeats the start half of onMusicFxPlayClick, but only when a
     * request from this screen is pending. The flag is then cleared, so later entries cannot
     * toggle playback again. On denial the flag stays set.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (isPlayRequestPermission) {
                        //  播放按钮
                        binding!!.iconFifth.setImageDrawable(
                            getResources().getDrawable(
                                R.mipmap.icon_musicfx_pause
                            )
                        )
                        binding!!.iconFourth.setImageDrawable(
                            getResources().getDrawable(
                                R.drawable.shape_version_updatable_point
                            )
                        )
                        binding!!.iconFirst.setAlpha(0.4f)
                        binding!!.iconFirst.setEnabled(false)
                        isPlaying = !isPlaying
                        viewModel!!.btnPlayOnClick(
                            (isPlaying),
                            mMusicFxMapBean
                        )
                        isPlayRequestPermission = false
                    }
                }
            }
        }
    }

    /**
     * Stops playback before the back press is handled.
     */
    fun onKeyBackPressed() {
        if (isPlaying) onMusicFxPlayClick()
    }

    /**
     * The flag is set right after the request is made, so onRequestPermissionsResult can tell that
     * the reply belongs to a play attempt.
     */
    fun requestRecordAudioPermissions() {
        requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_PERMISSION_CODE
        )
        isPlayRequestPermission = true
    }

    /**
     * selectCCT == 0 chooses CCT. Any other value chooses HSI when the device supports it and
     * falls back to CCT when it does not. selectSinglePoint == 0 then picks single mode, and any
     * other value picks range mode.
     */
    fun setMusicFxData() {
        var mode = MusicFxMapBean.CCT_SINGLE_MODE
        if (viewModel!!.getMusicFxJson()!!.selectCCT == 0) {
            mode =
                if (viewModel!!.getMusicFxJson()!!.selectSinglePoint == 0) MusicFxMapBean.CCT_SINGLE_MODE else MusicFxMapBean.CCT_RANGE_MODE
            binding!!.labelA.setText(R.string.sound_to_cct)
        } else if (haveHsi) {
            mode =
                if (viewModel!!.getMusicFxJson()!!.selectSinglePoint == 0) MusicFxMapBean.HSI_SINGLE_MODE else MusicFxMapBean.HSI_RANGE_MODE
            binding!!.labelA.setText(R.string.sound_to_hsi)
        } else {
            mode =
                if (viewModel!!.getMusicFxJson()!!.selectSinglePoint == 0) MusicFxMapBean.CCT_SINGLE_MODE else MusicFxMapBean.CCT_RANGE_MODE
            binding!!.labelA.setText(R.string.sound_to_cct)
        }
        val freMinAndMAX = intArrayOf(
            viewModel!!.getMusicFxJson()!!.minFrequency,
            viewModel!!.getMusicFxJson()!!.maxFrequency
        )
        val devCCTRange = mDevCCTRange
        val cctMinAndMAX =
            intArrayOf(viewModel!!.getMusicFxJson()!!.minCCT, viewModel!!.getMusicFxJson()!!.maxCCT)
        val huesMinAndMAX =
            intArrayOf(viewModel!!.getMusicFxJson()!!.minHue, viewModel!!.getMusicFxJson()!!.maxHue)
        val hue = viewModel!!.getMusicFxJson()!!.singleHue
        val CCT = viewModel!!.getMusicFxJson()!!.singleCCT
        // -1 marks GM as unused when the device has no GM.
        var GM = -1
        if (haveGM) GM = viewModel!!.getMusicFxJson()!!.singleGM
        val minMaxSaturation = viewModel!!.getMusicFxJson()!!.rangeSaturation
        mMusicFxMapBean = MusicFxMapBean(
            mode,
            freMinAndMAX,
            devCCTRange,
            cctMinAndMAX,
            huesMinAndMAX,
            hue,
            CCT,
            GM,
            minMaxSaturation
        )
        // Fills unset values with defaults: GM becomes 50, and hue becomes 210 when HSI is
        // available. Without HSI the hue is forced to -1 whatever was saved.
        if (haveGM && mMusicFxMapBean.GM_NUM == -1) {
            mMusicFxMapBean.GM_NUM = 50
        }
        if (haveHsi && mMusicFxMapBean.HUE_NUM == -1) {
            mMusicFxMapBean.HUE_NUM = 210
        }
        if (!haveHsi) {
            mMusicFxMapBean.HUE_NUM = -1
        }
        // onSure swaps in the edited bean and redraws; a cancel leaves the current bean untouched.
        mMusicfxColorMapDialog = MusicFxDialog(mMusicFxMapBean)
        mMusicfxColorMapDialog.setOnMusicFxListener(object : MusicFxListener {
            override fun onSure(data: MusicFxMapBean) {
                mMusicFxMapBean = data
                setColorMapUI()
            }

            override fun onCancel() {}
        })
        setColorMapUI()
    }

    /**
     * Pushes the bean to the view model, then draws the preview. Frequencies are divided by 2000
     * to get fractions of the bar; for example 200..1000 gives 0.1..0.5.
     */
    fun setColorMapUI() {
        viewModel!!.setMusicFxMapBean(mMusicFxMapBean)
        val start = mMusicFxMapBean.freMinAndMAX[0] / 2000f
        val end = mMusicFxMapBean.freMinAndMAX[1] / 2000f
        // A device with a fixed CCT (lower == upper) is forced into CCT single mode; for example
        // 5600 gives CCT_NUM 56, drawn as 5600 K.
        if (mDevCCTRange!!.getUpper() == mDevCCTRange!!.getLower()) {
            mMusicFxMapBean.mControlMode = MusicFxMapBean.CCT_SINGLE_MODE
            mMusicFxMapBean.CCT_NUM = mDevCCTRange!!.getUpper() / 100
        }
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
            val cct = ColorTemperature.CCTToColor(mMusicFxMapBean.CCT_NUM * 100)
            // Width in pixels is maxFrequency minus minFrequency, for example 800. maxFrequency
            // must exceed minFrequency, because Bitmap.createBitmap rejects a width of zero or
            // less.
            val bcbg =
                Bitmap.createBitmap(((end - start) * 2000).toInt(),mContext!!.getResources().getDimension(R.dimen.dp_18).toInt(), Bitmap.Config.ARGB_8888)
            bcbg.eraseColor(cct)
            // Copies the whole solid strip into the frequency window of an equally wide
            // transparent bitmap; with width 800 and 0.1..0.5 that window covers x 80..400.
            val d = createBitmap(bcbg, 0f, 1f, start, end)
            binding!!.iconSecond.setImageBitmap(d)
            binding!!.labelA.setText(R.string.sound_to_cct)
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            if (mDevCCTRange != null) {
                // Works in hundreds of kelvin, the unit of cctMinAndMAX. For a 2700..6500 device
                // del is 38, so a minimum of 32 gives (32 - 27) / 38 ≈ 0.13 along the
                // color_temperature image.
                val del =
                    (mDevCCTRange!!.getUpper() - mDevCCTRange!!.getLower()) / 100f
                val start2 =
                    (mMusicFxMapBean.cctMinAndMAX[0] - mDevCCTRange!!.getLower() / 100) / del
                val end2 =
                    (mMusicFxMapBean.cctMinAndMAX[1] - mDevCCTRange!!.getLower() / 100) / del
                val img = BitmapFactory.decodeResource(getResources(), R.mipmap.color_temperature)
                val d = createBitmap(img, start2, end2, start, end)
                binding!!.iconSecond.setImageBitmap(d)
                binding!!.labelA.setText(R.string.sound_to_cct)
            }
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
            // Draws a single hue at full saturation and value.
            val color =
                ColorTemperature.HSVToColor(mMusicFxMapBean.HUE_NUM, 100, 100)
            val bcbg =
                Bitmap.createBitmap(((end - start) * 2000).toInt(),mContext!!.getResources().getDimension(R.dimen.dp_18).toInt(), Bitmap.Config.ARGB_8888)
            bcbg.eraseColor(color)
            val d = createBitmap(bcbg, 0f, 1f, start, end)
            binding!!.iconSecond.setImageBitmap(d)
            binding!!.labelA.setText(R.string.sound_to_hsi)
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            // Hues are fractions of 360; for example 90..270 picks 0.25..0.75 of color_bar_hue.
            val start2 = mMusicFxMapBean.huesMinAndMAX[0] / 360f
            val end2 = mMusicFxMapBean.huesMinAndMAX[1] / 360f
            val img = BitmapFactory.decodeResource(getResources(), R.mipmap.color_bar_hue)
            val d = createBitmap(img, start2, end2, start, end)
            binding!!.iconSecond.setImageBitmap(d)
            binding!!.labelA.setText(R.string.sound_to_hsi)
        }
    }

    /**
     * Copies the horizontal slice [start, end] of src, given as fractions of its width and
     * covering the full height, into [start2, end2] of a new transparent bitmap of the same size.
     * drawBitmap scales the slice to fit the target. A null src yields null.
     */
    private fun createBitmap(
        src: Bitmap?,
        start: Float,
        end: Float,
        start2: Float,
        end2: Float
    ): Bitmap? {
        if (src == null) {
            return null
        }
        val w = src.width // 得到图片的宽，高
        val h = src.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        //src的复制区域
        val srcFrame = Rect(
            (start * w).toInt(),
            0,
            (end * w).toInt(),
            h
        )
        // des的目标区域
        val desFrame = Rect(
            (start2 * w).toInt(),
            0,
            (end2 * w).toInt(),
            h
        )
        //根据尺寸拷贝
        val canvas = Canvas(bmp)
        canvas.drawBitmap(src, srcFrame, desFrame, null)
        canvas.save()
        canvas.restore()
        return bmp
    }

    /**
     * Stops playback on destroy so the view model is not left in the playing state.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isPlaying) {
            onMusicFxPlayClick()
        }
    }

    /**
     * Keeps the screen on only while the page is visible, and stops playback when the page is
     * hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        val m = activity
        if (isVisibleToUser) {
            if (m != null) {
                val win = m.window
                win?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            if (m != null) {
                val win = m.window
                win?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        if (viewModel != null) {
            viewModel!!.changeGradient(isVisibleToUser)
        }
        // Stops only when hiding; becoming visible never starts playback.
        if (isPlaying && viewModel != null && !isVisibleToUser) {
            onMusicFxPlayClick()
        }
    }

    override fun onNotifyCallback() {}

    override fun onNotifyDate(data: ByteArray?) {}

    /**
     * 特效开关回调
     */
    override fun onSwitchClick(isOpen: Boolean) {
        // Power changes are applied only while the page is resumed; onFragmentResume re-reads the
        // state otherwise.
        if (visible) {
            changeUiByLightState(isOpen)
        }
    }

    override fun onEffectBtnOne() {}
    override fun onEffectBtnTwo() {}
    override fun onFavoriteBtnClick(groupName: String?) {}
}
