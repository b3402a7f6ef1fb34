/*
 * Shows a device's run settings (direction, angle, loop count, mode and a duration picked on hour,
 * minute and second wheels) and switches between an editing layout and a running layout with a
 * progress view, pause and stop. Device data comes in through the public update and sync methods.
 * They write into viewModel.mGM16RealtimeBean and redraw through changeUIByRunningStatus. User
 * edits go the other way: wheels, dialogs and direction toggles call view model setters.
 * syncFromDevice sets viewModel.needSend to false while it writes a bean into the widgets, and
 * back to true afterward. Moving wheels queue short vibrations on a single background thread.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel

import unnamed.AngleDialog
import unnamed.BindingBase
import unnamed.LoopTimesDialog
import unnamed.OnPositiveButtonListener
import unnamed.TimeUtils
import unnamed.TrackParamLoader
import unnamed.Effect

/**
 * 实时
 */
class GMRealtimeFragment : PortraitBaseFragment<BindingBase, GMRealtimeViewModel>() {

    /**
     * Kept so the value can be handed to the view model later, because setParentViewModel may run
     * before the view model exists.
     */
    private var parentViewModel: GMMainViewModel? = null

    /**
     * True while any wheel is moving, false once a wheel reports it has stopped; the vibration
     * runnable checks it when it runs, so queued runs that start after the wheel stops do nothing.
     */
    private var needVibrator: Boolean = false
    private var canVibrator: Boolean = false
    private var mVibrator: Vibrator? = null
    /**
     * Main-thread handler for the delayed picker re-selection and the delayed syncData call.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by initWheelPickerData; each value equals its index, so a picker position is read
     * directly as hours, minutes or seconds.
     */
    private val mHourList = mutableListOf<Int>()
    private val mMinuteList = mutableListOf<Int>()
    private val mSecondList = mutableListOf<Int>()

    /**
     * One thread, so queued vibration runs happen one after another off the main thread; shut down
     * in onDestroy.
     */
    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Vibrates once for 10 ms at default amplitude, only when both flags are true and the device
     * reports a vibrator.
     */
    private val mVibratorRunnable: Runnable = Runnable {
        if (needVibrator && canVibrator) {
            if (mVibrator!!.hasVibrator()) {
                val mVibratorEffect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
                mVibrator!!.vibrate(mVibratorEffect)
            }
        }
    }

    /**
     * Shared by all three wheels; every item change while scrolling queues one vibration run.
     */
    private val mOnItemChangeListener = WheelPicker.OnItemChangeListener { _, _ ->
        mExecutorService.execute(mVibratorRunnable)
    }

    private val mOnWheelChangeListener = object : WheelPicker.OnWheelChangeListener {

        override fun onWheelScrolled(offset: Int) {
        }

        override fun onWheelScrollStateChanged(state: Int) {
            // 1 and 2: the wheel is moving, 0: the wheel has stopped
            if (state == 1 || state == 2) {
                needVibrator = true
            } else if (state == 0) {
                if (!mExecutorService.isTerminated) {
                    needVibrator = false
                }
            }
        }

        override fun onWheelSelected(position: Int) {
        }
    }

    /**
     * Layout resource id that the base class uses for this screen.
     */
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gm_realtime
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Fills the value lists that initWheelPicker later gives to the pickers. It also passes on a
     * parentViewModel that setParentViewModel stored earlier; a view model that already has one
     * keeps it.
     */
    override fun initData() {
        super.initData()
        initWheelPickerData()
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    /**
     * Wires widgets first, then the view model observers that update them.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    /**
     * After shutdown no new vibration runs are accepted; already queued ones still execute.
     */
    override fun onDestroy() {
        super.onDestroy()
        mExecutorService.shutdown()
    }

    private fun initView() {
        initAngleView()
        initDirectionView()
        initLoopTimesView()
        initWheelPicker()
    }

    private fun initEvent() {
        // The event value is unwrapped with !!, so a null status throws.
        viewModel.mRunningStatusEvent.observe(this) { t: Int? ->
            changeUIByRunningStatus(t!!)
        }
        // Shows the loading spinner in place of the pause label and locks the button; only
        // changeUIByRunningStatus for an active state restores them.
        viewModel.mPauseEvent.observe(this) {
            binding.tvPause.setVisibility(View.GONE)
            binding.pauseLoading.setVisibility(View.VISIBLE)
            binding.pauseButton.setEnabled(false)
        }
        // Same for stop; the STOP branch of changeUIByRunningStatus restores the label and
        // re-enables the button.
        viewModel.mStopEvent.observe(this) {
            binding.tvStop.setVisibility(View.GONE)
            binding.stopLoading.setVisibility(View.VISIBLE)
            binding.stopButton.setEnabled(false)
        }
    }

    /**
     * Only status 4 triggers a redraw, and it uses the bean's current runState; any other value is
     * only logged.
     */
    fun updateSlowStatus(status: Int) {
        LogUtils.e(status)
        if (status == 4) {
            val runState = viewModel.mGM16RealtimeBean.runState
            changeUIByRunningStatus(runState)
        }
    }

    /**
     * Acts only when running is false; true is ignored. A PAUSE state keeps the running layout and
     * CONTINUE is rewritten to PLAY first, so the screen stays in running mode. Any other state
     * switches to the STOP layout.
     */
    fun updateRunningStatus(running: Boolean) {
        viewModel?.let {
            if (!running) {
                if (viewModel.mGM16RealtimeBean.runState == RunningStatus.PAUSE.status
                    || viewModel.mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {
                    if (viewModel.mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {
                        viewModel.mGM16RealtimeBean.runState = RunningStatus.PLAY.status
                    }
                    changeUIByRunningStatus(viewModel.mGM16RealtimeBean.runState)
                } else {
                    changeUIByRunningStatus(RunningStatus.STOP.status)
                }
            }
        }
    }

    /**
     * Remaining seconds are the current loop's h:m:s plus countDown.loopTimes further loops of
     * bean.time each. Example: time 60, loopTimes 2 and 0:00:30 give d = 30 + 120 = 150. Pause and
     * stop are enabled only while d is above 3.
     */
    fun updateCountDown(countDown: GM16RealtimeCountDown) {
        val d = (countDown.hour * 60 * 60 + countDown.minute * 60 + countDown.second + countDown.loopTimes * viewModel.mGM16RealtimeBean.time).toLong()
        if (d > 3) {
            binding.stopButton.setEnabled(true)
            binding.tvPause.setEnabled(true)
        } else {
            binding.stopButton.setEnabled(false)
            binding.tvPause.setEnabled(false)
        }
        LogUtils.e("倒计时 $countDown")
        // whole days are cut off, only the rest of the seconds is shown
        val dayHours = ConvertUtils.millis2TimeSpan(d * 1000, 86400000) * 24
        // millis2TimeSpan with a one-day unit returns whole days, so d = 90000 gives 1 day, 24
        // hours and time = 90000 − 86400 = 3600.
        val time = d - dayHours * 60 * 60
        // Total is every loop of bean.time; with the example above 3 × 60 = 180, and current
        // progress is 180 − 150 = 30 seconds done.
        binding.progressView.totalProgress = (countDown.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
        binding.progressView.currentProgress = binding.progressView.totalProgress - time.toInt()
        binding.progressView.textContent = TimeUtils.getSafeTime(time.toInt())
    }

    /**
     * Widgets are updated at once. syncData runs 50 ms later on the main thread, before the 100 ms
     * picker re-selection that syncFromDevice queued.
     */
    fun syncFromCache(bean: GM16RealtimeBean) {
        // 同步设备参数
        syncFromDevice(bean)
        if (viewModel == null) {
            return
        }
        mHandler.postDelayed({
            viewModel.syncData(bean)
        }, 50)
    }

    /**
     * Sets the bean to STOP when a view model exists, then shows the editing layout either way.
     */
    fun forceStop() {
        if (viewModel != null) {
            viewModel.mGM16RealtimeBean.runState = RunningStatus.STOP.status
        }
        changeUIByRunningStatus(RunningStatus.STOP.status)
    }

    /**
     * Stores the current settings locally, then starts a silent sync of the EFFECT type.
     */
    fun collect() {
        saveEffect()
        DataSyncUtils.syncSilently(DataSyncUtils.SyncType.EFFECT)
    }

    fun syncCorrectParam(bean: GM16RealtimeBean) {
        LogUtils.e("同步矫正参数 $bean")
        syncFromDevice(bean)
    }

    /**
     * Checking a direction button runs its listener from initDirectionView at once. That listener
     * calls turnLeft or turnRight while needSend is still false. Direction 0 selects left, and any
     * other value selects right.
     */
    fun syncFromDevice(bean: GM16RealtimeBean) {
        if (viewModel != null) {
            viewModel.needSend = false
            viewModel.mGM16RealtimeBean = bean
        }
        if (bean.direction == 0) {
            binding.leftButton.setChecked(true)
            binding.rightButton.setChecked(false)
        } else {
            binding.leftButton.setChecked(false)
            binding.rightButton.setChecked(true)
        }
        binding.angleText.setText(bean.angle.toString())
        binding.loopTimesText.setText(bean.loopTimes.toString())
        // Mode 0 is shown as constant; any other value is shown as slow and clears isConstantMode.
        if (bean.mode == 0) {
            binding.tvRunningModeValue.setText(R.string.er1_constant)
            if (viewModel != null) {
                viewModel.isConstantMode.set(true)
            }
        } else {
            binding.tvRunningModeValue.setText(R.string.er1_slow)
            if (viewModel != null) {
                viewModel.isConstantMode.set(false)
            }
        }
        // 更新参数
        val hour = bean.time / 60 / 60
        val minute = bean.time / 60 % 60
        val second = bean.time % 60
        binding.hourPicker.setSelectedItemPosition(hour, true)
        binding.minutePicker.setSelectedItemPosition(minute, true)
        binding.secondPicker.setSelectedItemPosition(second, true)
        // The same positions are applied again 100 ms later through mHandler.
        mHandler.postDelayed({
            binding.hourPicker.setSelectedItemPosition(hour, true)
            binding.minutePicker.setSelectedItemPosition(minute, true)
            binding.secondPicker.setSelectedItemPosition(second, true)
        }, 100)
        changeUIByRunningStatus(bean.runState)
        // needSend is set back to true here, after the delayed re-selection has only been queued.
        viewModel?.needSend = true
    }

    /**
     * PLAY, PAUSE and CONTINUE hide the settings and show the running controls, and broadcast hide
     * intents for the other screen parts. STOP does the reverse with show intents. Any other value
     * changes nothing. requireContext throws if the fragment is not attached.
     */
    private fun changeUIByRunningStatus(runState: Int) {
        LogUtils.e(runState)
        if (runState == RunningStatus.PLAY.status
            || runState == RunningStatus.PAUSE.status
            || runState == RunningStatus.CONTINUE.status) {
            requireContext().sendBroadcast(Intent("ACTION_HIDE_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_COLLECTION_LAYOUT"))
            binding.directionLayout.setVisibility(View.GONE)
            binding.angleLayout.setVisibility(View.GONE)
            binding.loopTimesLayout.setVisibility(View.GONE)
            binding.modeLayout.setVisibility(View.GONE)
            binding.timeLayout.setVisibility(View.GONE)
            binding.runningLayout.setVisibility(View.VISIBLE)
            binding.progressView.setVisibility(View.VISIBLE)
            binding.stopButton.setVisibility(View.VISIBLE)
            binding.pauseButton.setVisibility(View.VISIBLE)
            // While paused, the same button is labelled as continue.
            if (runState == RunningStatus.PAUSE.status) {
                binding.tvPause.setText(R.string.favorites_action_continue)
            } else {
                binding.tvPause.setText(R.string.pause)
            }
            binding.tvPause.setVisibility(View.VISIBLE)
            binding.pauseLoading.setVisibility(View.GONE)
            binding.pauseButton.setEnabled(true)
        } else if (runState == RunningStatus.STOP.status) {
            requireContext().sendBroadcast(Intent("ACTION_SHOW_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_COLLECTION_LAYOUT"))
            binding.directionLayout.setVisibility(View.VISIBLE)
            binding.angleLayout.setVisibility(View.VISIBLE)
            binding.loopTimesLayout.setVisibility(View.VISIBLE)
            binding.modeLayout.setVisibility(View.VISIBLE)
            binding.timeLayout.setVisibility(View.VISIBLE)
            binding.runningLayout.setVisibility(View.GONE)
            binding.progressView.setVisibility(View.GONE)
            binding.stopButton.setVisibility(View.GONE)
            binding.pauseButton.setVisibility(View.GONE)
            binding.tvStop.setVisibility(View.VISIBLE)
            binding.stopLoading.setVisibility(View.GONE)
            binding.stopButton.setEnabled(true)
        }
    }

    private fun initAngleView() {
        binding.angleText.setOnClickListener {
            showAngleDialog()
        }
    }

    /**
     * The toggles act as a pair. Checking right calls turnRight and unchecks left. Left's listener
     * then sees false, skips its turn call and sets right to true, which is already checked, so
     * the chain stops.
     */
    private fun initDirectionView() {
        binding.leftButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.turnLeft()
            }
            binding.rightButton.setChecked(!isChecked)
        }
        binding.rightButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.turnRight()
            }
            binding.leftButton.setChecked(!isChecked)
        }
    }

    /**
     * The text and the button open the same dialog.
     */
    private fun initLoopTimesView() {
        binding.loopTimesText.setOnClickListener {
            showLoopTimesDialog()
        }
        binding.loopTimesButton.setOnClickListener {
            showLoopTimesDialog()
        }
    }

    /**
     * Each wheel's selection is combined with the other two wheels' current positions. The total
     * progress is then recomputed as (loopTimes + 1) × time, the same formula updateCountDown
     * uses.
     */
    private fun initWheelPicker() {
        binding.hourPicker.setData(mHourList)
        binding.hourPicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.hourPicker.setOnWheelChangeListener(mOnWheelChangeListener)
        binding.hourPicker.setOnItemSelectedListener { picker, data, position ->
            // 时
            val minuteSelectedItemPosition = binding.minutePicker.getCurrentItemPosition()
            val secondSelectedItemPosition = binding.secondPicker.getCurrentItemPosition()
            viewModel.setRunningTime(position, minuteSelectedItemPosition, secondSelectedItemPosition)
            // 更新进度条
            val totalProgress: Int =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            binding.progressView.totalProgress = totalProgress
            LogUtils.e("时 $data")
        }
        binding.minutePicker.setData(mMinuteList)
        binding.minutePicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.minutePicker.setOnWheelChangeListener(mOnWheelChangeListener)
        binding.minutePicker.setOnItemSelectedListener { picker, data, position ->
            // 分
            val hourSelectedItemPosition = binding.hourPicker.getCurrentItemPosition()
            val secondSelectedItemPosition = binding.secondPicker.getCurrentItemPosition()
            viewModel.setRunningTime(hourSelectedItemPosition, position, secondSelectedItemPosition)
            // 更新进度条
            val totalProgress: Int =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            binding.progressView.totalProgress = totalProgress
            LogUtils.e("分 $data")
        }
        binding.secondPicker.setData(mSecondList)
        binding.secondPicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.secondPicker.setOnWheelChangeListener(mOnWheelChangeListener)
        binding.secondPicker.setOnItemSelectedListener { picker, data, position ->
            // 秒
            val hourSelectedItemPosition = binding.hourPicker.getCurrentItemPosition()
            val minuteSelectedItemPosition = binding.minutePicker.getCurrentItemPosition()
            viewModel.setRunningTime(hourSelectedItemPosition, minuteSelectedItemPosition, position)
            // 更新进度条
            val totalProgress: Int =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            binding.progressView.totalProgress = totalProgress
            LogUtils.e("秒 $data")
        }
    }

    /**
     * Clears first, so repeated calls do not duplicate entries; hours get 0 to 2, and minutes and
     * seconds 0 to 59.
     */
    private fun initWheelPickerData() {
        mHourList.clear()
        mMinuteList.clear()
        mSecondList.clear()
        for (i in 0 until 60) {
            if (i < 3) {
                mHourList.add(i)
            }
            mMinuteList.add(i)
            mSecondList.add(i)
        }
    }

    /**
     * The dialog starts at the bean's angle; on confirm the text and the view model both get the
     * new value.
     */
    private fun showAngleDialog() {
        val dialog = AngleDialog()
        dialog.setAngle(viewModel.mGM16RealtimeBean.angle)
        dialog.setOnPositiveButtonListener() {
            val angle = dialog.getAngle()
            binding.angleText.setText(angle.toString())
            viewModel.setAngle(angle)
        }
        dialog.show(requireFragmentManager(), AngleDialog::class.java.simpleName)
    }

    /**
     * The dialog starts at the bean's loop count; on confirm the text and the view model both get
     * the chosen count.
     */
    private fun showLoopTimesDialog() {
        val dialog = LoopTimesDialog()
        dialog.loopTimes = viewModel.mGM16RealtimeBean.loopTimes
        dialog.onPositiveButtonListener = OnPositiveButtonListener {
            val loopTimes = dialog.loopTimes
            binding.loopTimesText.setText(loopTimes.toString())
            viewModel.setLoopTimes(loopTimes)
        }
        dialog.show(requireFragmentManager(), LoopTimesDialog::class.java.simpleName)
    }

    /**
     * Works before or after the view model exists; initData hands the stored value over in the
     * first case.
     */
    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        if (this.viewModel != null) {
            this.viewModel.parentViewModel = parentViewModel
        }
    }

    /**
     * Records the whole current bean as JSON, with the user's email, the collect name, the current
     * time in milliseconds, the device MAC and type 31, then calls save.
     */
    private fun saveEffect() {
        val effect = Effect()
        effect.setUserEmail(App.getInstance().user.email)
        effect.setCollectName(TrackParamLoader.getRealtimeUsefulName())
        effect.setDataTime(System.currentTimeMillis())
        effect.setDevicesMac(App.getInstance().mDevice.mac)
        effect.setEffectString(GsonUtils.toJson(viewModel.mGM16RealtimeBean))
        effect.setType(31)
        effect.save()
    }
}
