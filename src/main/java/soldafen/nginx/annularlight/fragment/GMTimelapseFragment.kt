/*
 * Drives the settings and running screens for a timelapse shot. It shows the values held in the
 * view model's timelapse bean and lets the user change angle, direction, shutter speed, frame
 * time, shot count and fixed-point mode through dialogs and picker activities, passing each choice
 * to the view model. Outside callers push device state in through syncFromDevice, syncFromCache,
 * updateRunningStatus and the two updateCountDown overloads, which refresh the labels. The view
 * model's running-status event redraws the layout, and its stop event saves a history record and
 * may open the run-over screen, limited by a flag that updateStartActivityState reopens after 500
 * ms.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity
import soldafen.nginx.annularlight.activity.SingleFrameTimeActivity
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel
import unnamed.AngleDialog
import unnamed.FragmentGmTimelapseBinding
import unnamed.NumOfShotsDialog
import unnamed.StringUtils
import unnamed.TimeUtils
import unnamed.TrackParamLoader
import unnamed.Effect

class GMTimelapseFragment: PortraitBaseFragment<FragmentGmTimelapseBinding,GMTimelapseViewModel>() {

    /**
     * Kept here so it can be handed to the view model when that exists, because setParentViewModel
     * may be called before the view model is created.
     */
    private var parentViewModel: GMMainViewModel? = null

    /**
     * Play, pause and continue all count as running: the host is told by broadcasts to hide its
     * settings, tab and collection areas, and the running panel is shown. Stop restores them and
     * zeroes every countdown, progress and shot label. Any other status value leaves the screen
     * unchanged.
     */
    private fun changeUIByRunningStatus(status: Int) {
        if (status == RunningStatus.PLAY.status || status == RunningStatus.PAUSE.status || status == RunningStatus.CONTINUE.status) {
            requireContext().sendBroadcast(Intent("ACTION_HIDE_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_COLLECTION_LAYOUT"))
            binding.settingLayout.visibility = View.INVISIBLE
            binding.runningLayout.visibility = View.VISIBLE
            // Only the paused state offers "continue"; play and continue both offer pause.
            if (status == RunningStatus.PAUSE.status) {
                binding.pauseButton.setText(R.string.favorites_action_continue)
            } else {
                binding.pauseButton.setText(R.string.pause)
            }
            if (viewModel != null) {
                // The fixed-point countdown panel and the running switch follow the bean's flag
                // each time the running layout is drawn.
                if ((viewModel!!.mGM16TimelapseBean.fixedPoint)) {
                    binding.fixedPointCountDownLayout.visibility = View.VISIBLE
                    binding.fixedPointTitle.background =
                        resources.getDrawable(R.drawable.shape_gm16_timelapse_fixed_point_shot_title,null)
                    binding.fixedPointContent.visibility = View.VISIBLE
                    binding.runningFixedPointSwitch.isChecked = true
                } else {
                    binding.fixedPointCountDownLayout.visibility = View.INVISIBLE
                    binding.fixedPointTitle.background =
                        resources.getDrawable(R.drawable.shape_gm16_timelapse_fixed_point_shot_title_close,null)
                    binding.fixedPointContent.visibility = View.INVISIBLE
                    binding.runningFixedPointSwitch.isChecked = false
                }
            }
            binding.pauseButton.visibility = View.VISIBLE
            binding.idleLayout.visibility = View.GONE
            binding.controlButton.isEnabled = true
        } else if (status == RunningStatus.STOP.status) {
            requireContext().sendBroadcast(Intent("ACTION_SHOW_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_COLLECTION_LAYOUT"))
            binding.settingLayout.visibility = View.VISIBLE
            binding.runningLayout.visibility = View.INVISIBLE
            binding.startLayout.visibility = View.VISIBLE
            binding.countDownLayout.visibility = View.GONE
            // Enabled again here because updateCountDown disables it when 3 seconds or less
            // remain.
            binding.stopButton.isEnabled = true

            binding.fixedPointCountDownLayout.visibility = View.INVISIBLE
            binding.countDownDayText.text = StringUtils.getString(R.string.count_down_day, 0)
            binding.countDownTimeText.text = "00:00:00"
            binding.progressText.text = "0%"
            binding.shotsProgressText.text = "0/0"

            binding.fixedPointShotsText.text = "0"
            binding.shutterCountDownText.text = "00:00:00"
            binding.nextCountDownText.text = "00:00:00"
        }
    }

    private fun initAngleView() {
        binding.angleText.setOnClickListener {
            showAngleDialog()
        }
    }

    private fun initDirectionView() {
        // The two direction buttons act as a pair: checking one unchecks the other. Only a check
        // calls turnLeft or turnRight. When the partner is unchecked, its listener gets false,
        // makes no view model call and only sets this button to the checked state it already
        // holds.
        binding.leftDirectionButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.turnLeft()
            }
            binding.rightDirectionButton.isChecked = !isChecked
        }
        binding.rightDirectionButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.turnRight()
            }
            binding.leftDirectionButton.isChecked = !isChecked
        }
    }

    private fun initEvent() {
        // The fragment is the lifecycle owner, so these observers stop with it.
        viewModel.mRunningStatusEvent.observe(this,Observer(::changeUIByRunningStatus))
        // Every stop event, including one raised by updateCountDown when the countdown reaches
        // zero, writes a history record.
        viewModel.mStopEvent.observe(this,Observer { saveShootingHistory() })
    }

    private fun initFixedPointView() {
        // Both switches write the fixed-point flag and keep each other in step. Only the running
        // switch also shows or hides the fixed-point countdown panel.
        binding.fixedPointSwitch.onCheckedListener = { isChecked ->
            viewModel.setFixedPoint(isChecked)
            binding.runningFixedPointSwitch.isChecked = isChecked //同步 checkbox 状态
        }
        binding.runningFixedPointSwitch.onCheckedListener = { isChecked ->
            viewModel.setFixedPoint(isChecked)
            binding.fixedPointSwitch.isChecked = isChecked //同步 checkbox 状态

            if ((isChecked)) {
                binding.fixedPointCountDownLayout.visibility = View.VISIBLE
                binding.fixedPointTitle.background =
                    resources.getDrawable(R.drawable.shape_gm16_timelapse_fixed_point_shot_title,null)
                binding.fixedPointContent.visibility = View.VISIBLE
            } else {
                binding.fixedPointCountDownLayout.visibility = View.INVISIBLE
                binding.fixedPointTitle.background =
                    resources.getDrawable(R.drawable.shape_gm16_timelapse_fixed_point_shot_title_close,null)
                binding.fixedPointContent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Both the value text and its whole row open the same picker; the shutter speed and shot count
     * views follow the same pattern.
     */
    private fun initFrameTimeView() {
        binding.frameTimeText.setOnClickListener {
            jumpToFrameTimeActivity()
        }
        binding.frameTimeLayout.setOnClickListener {
            jumpToFrameTimeActivity()
        }
    }

    private fun initNumOfShotsView() {
        binding.numOfShotsText.setOnClickListener {
            showNumOfShotsDialog()
        }
        binding.numOfShotsLayout.setOnClickListener {
            showNumOfShotsDialog()
        }
    }

    private fun initShutterSpeedView() {
        binding.shutterSpeedText.setOnClickListener {
            jumpToShutterSpeedActivity()
        }
        binding.shutterSpeedLayout.setOnClickListener {
            jumpToShutterSpeedActivity()
        }
    }

    private fun initView() {
        initAngleView()
        initDirectionView()
        initShutterSpeedView()
        initFrameTimeView()
        initNumOfShotsView()
        initFixedPointView()
    }

    /**
     * Sends the current shutter speed, frame time and the view model's minimum frame time. Request
     * code 2 is handled in onActivityResult.
     */
    private fun jumpToFrameTimeActivity() {
        val intent = Intent(context, SingleFrameTimeActivity::class.java)
        intent.putExtra("KEY_SHUTTER_SPEED", viewModel.mGM16TimelapseBean.shutterSpeed)
        intent.putExtra("KEY_SINGLE_FRAME_TIME", viewModel.mGM16TimelapseBean.frameTime)
        intent.putExtra("KEY_MIN_SINGLE_FRAME_TIME", viewModel.minFrameTime)
        startActivityForResult(intent, 2)
    }

    private fun jumpToShutterSpeedActivity() {
        val intent = Intent(context, ShutterSpeedActivity::class.java)
        // A shutter speed of 1 or less is mode M, shown as "CAM". A larger value is B mode, and
        // that value is sent as the B time; for example, 30 opens the picker in B mode with
        // KEY_B_DOOR_TIME 30. Request code 1 is handled in onActivityResult.
        val shutterMode = if (viewModel.mGM16TimelapseBean.shutterSpeed <= 1) ShutterSpeedActivity.SHUTTER_SPEED_MODE_M else ShutterSpeedActivity.SHUTTER_SPEED_MODE_B
        intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterMode)
        if (shutterMode == ShutterSpeedActivity.SHUTTER_SPEED_MODE_B) {
            intent.putExtra("KEY_B_DOOR_TIME", viewModel.mGM16TimelapseBean.shutterSpeed) //B 门时间
        }
        intent.putExtra("KEY_INTERVAL_TYPE", ShutterSpeedActivity.INTERVAL_TYPE_2)
        startActivityForResult(intent, 1)
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gm_timelapse
    }

    override fun initData() {
        super.initData()
        // Fills the reference only when it is unset, so a value already given through
        // setParentViewModel is kept.
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    /**
     * The fixed id 23 must match the variable id that data binding generates for the layout's view
     * model.
     */
    override fun initVariableId(): Int {
        //数据绑定中 ViewModel 的变量 id
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //设置数据
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // Mode M stores shutter speed 1 and shows "CAM". Otherwise the B time is
                    // stored, and it defaults to 2 when the extra is missing.
                    val shutterSpeedMode = data!!.getIntExtra("KEY_SHUTTER_SPEED_MODE", ShutterSpeedActivity.SHUTTER_SPEED_MODE_M)
                    if (shutterSpeedMode == ShutterSpeedActivity.SHUTTER_SPEED_MODE_M) {
                        binding.shutterSpeedText.text = "CAM"
                        viewModel.setShutterSpeed(1)
                    } else {
                        val shutterSpeed = data.getIntExtra("KEY_B_DOOR_TIME", 2)
                        binding.shutterSpeedText.text = TimeUtils.getSafeTime(shutterSpeed)
                        viewModel.setShutterSpeed(shutterSpeed)
                    }
                }
                2 -> {
                    // Defaults to 5 when the extra is missing.
                    val frameTime = data!!.getIntExtra("KEY_SINGLE_FRAME_TIME", 5)
                    binding.frameTimeText.text = TimeUtils.getSafeTime(frameTime)
                    viewModel.setFrameTime(frameTime)
                }
            }
        }
    }

    /**
     * Saves the whole current bean as JSON in a type 32 record, tagged with the user's email, the
     * device MAC, a generated name and the current time. collect() calls this and then starts a
     * silent effect sync.
     */
    private fun saveEffect() {
        val effect = Effect()
        effect.userEmail = App.getInstance().user.email
        effect.collectName = TrackParamLoader.getTimelapseUsefulName()
        effect.dataTime = System.currentTimeMillis()
        effect.devicesMac = App.getInstance().mDevice.mac
        effect.effectString = GsonUtils.toJson(viewModel.mGM16TimelapseBean)
        effect.type = 32
        effect.save()
    }

    /**
     * Acts as a gate, so the run-over screen opens at most once until updateStartActivityState
     * runs the 500 ms timer that sets it back to true.
     */
    private var canShowOverActivity = true
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Runs a single 500 ms interval; only onFinish does anything.
     */
    private var mShowOverActivityCountDown = object : CountDownTimer(500, 500) {
        override fun onFinish() {
            canShowOverActivity = true
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Writes a type 33 history record with no effect string. The run-over screen opens only if the
     * save succeeds and the gate is open, and it receives the saved record's id. The gate then
     * closes.
     */
    private fun saveShootingHistory() {
        val effect = Effect()
        effect.userEmail = App.getInstance().user.email
        effect.dataTime = System.currentTimeMillis()
        effect.devicesMac = App.getInstance().mDevice.mac
        effect.collectName = TrackParamLoader.getTimelapseShootingHistoryUsefulName()
        effect.type = 33
        val success = effect.save()
        if (success && canShowOverActivity) {
            val intent = Intent(requireActivity(), TimelapseRunOverActivity::class.java)
            intent.putExtra("KEY_USER_LIGHT_EFFECT_ID", effect.id)
            startActivity(intent)
            canShowOverActivity = false
        }
    }

    private fun showAngleDialog() {
        val dialog = AngleDialog()
        dialog.setAngle(viewModel.mGM16TimelapseBean.angle)
        // The label and view model are updated only when the positive button is pressed.
        dialog.setOnPositiveButtonListener {
            val angle = dialog.getAngle()
            binding.angleText.text = angle.toString()
            viewModel.setAngle(angle)
        }
        val fragmentManager = requireFragmentManager()
        dialog.show(fragmentManager, AngleDialog::class.java.simpleName)
    }

    private fun showNumOfShotsDialog() {
        val dialog = NumOfShotsDialog()
        dialog.setNumberOfShots(viewModel.mGM16TimelapseBean.numOfShots)
        // Works like the angle dialog: the shot count is applied only on the positive button.
        dialog.setOnPositiveButtonListener {
            val numberOfShots = dialog.getNumberOfShots()
            binding.numOfShotsText.text = numberOfShots.toString()
            viewModel.setNumOfShots(numberOfShots)
        }
        val fragmentManager = requireFragmentManager()
        dialog.show(fragmentManager, NumOfShotsDialog::class.java.simpleName)
    }

    fun collect() {
        saveEffect()
        DataSyncUtils.syncSilently(DataSyncUtils.SyncType.EFFECT)
    }

    /**
     * Uses a safe call because the view model may not exist yet; initData copies the stored field
     * in once it does.
     */
    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        viewModel?.parentViewModel = parentViewModel
    }

    fun syncCorrectParam(bean: GM16TimelapseBean) {
        LogUtils.e("同步矫正参数 $bean")
        syncFromDevice(bean)
    }

    /**
     * Applies the bean to the screen at once. The view model's syncData gets it 50 ms later on the
     * main looper, and is skipped if there is no view model.
     */
    fun syncFromCache(bean: GM16TimelapseBean) {
        syncFromDevice(bean)
        if (viewModel != null) {
            mHandler.postDelayed({
                viewModel.syncData(bean)
            }, 50)
        }
    }

    fun syncFromDevice(bean: GM16TimelapseBean) {
        //同步数据
        if (viewModel != null) {
            // needSend stays false while the widgets below are set, so the listeners those changes
            // trigger do not send data. It is set back to true at the end.
            viewModel?.needSend = false //同步数据都在该方法中处理，因此接口中不能再发送数据
            viewModel?.mGM16TimelapseBean = bean
        }
        // Direction 0 means left; any other value means right.
        if (bean.direction == 0) {
            binding.leftDirectionButton.isChecked = true
            binding.rightDirectionButton.isChecked = false
        } else {
            binding.leftDirectionButton.isChecked = false
            binding.rightDirectionButton.isChecked = true
        }
        binding.angleText.text = bean.angle.toString()
        //快门速度
        if (bean.shutterSpeed <= 1) {
            binding.shutterSpeedText.text = "CAM"
        } else {
            binding.shutterSpeedText.text = TimeUtils.getSafeTime(bean.shutterSpeed)
        }
        binding.frameTimeText.text = TimeUtils.getSafeTime(bean.frameTime)
        binding.numOfShotsText.text = bean.numOfShots.toString()
        binding.fixedPointSwitch.isChecked = bean.fixedPoint
        //设置状态
        changeUIByRunningStatus(bean.runState)

        if (viewModel != null) {
            viewModel!!.needSend = true
        }
    }

    /**
     * Adds up the remaining time in seconds. More than 3 seconds enables stop and pause; 3 or less
     * disables both.
     */
    fun updateCountDown(countDown: GM16TimelapseCountDown) {
        LogUtils.e("倒计时 $countDown")

        //总时长
        val totalTime = countDown.hour * 3600 + countDown.minute * 60 + countDown.second
        if (totalTime > 3) {
            binding.stopButton.isEnabled = true
            binding.pauseButton.isEnabled = true
        } else {
            binding.stopButton.isEnabled = false
            binding.pauseButton.isEnabled = false
        }
        //天数
        val day = ConvertUtils.millis2TimeSpan(1000L * totalTime, 86400000)
        // millis2TimeSpan with a unit of 86400000 gives the number of whole days in the remaining
        // time.
        binding.countDownDayText.text = StringUtils.getString(R.string.count_down_day, day)
        // The remainder after whole days is shown as time of day. For example, 30 h 5 min gives
        // 108300 s, which is 1 day with 21900 s left.
        val time = totalTime.toLong() - day * 24 * 60 * 60 //时分秒数
        binding.countDownTimeText.text = TimeUtils.getSafeTime(time.toInt())
        //进度和已拍数量
        val progress = (countDown.numOfShots.toFloat() / viewModel.mGM16TimelapseBean.numOfShots * 100).toInt()
        binding.progressText.text = java.lang.String.format("%d%%", progress)
        binding.shotsProgressText.text = java.lang.String.format("%d/%d", countDown.numOfShots, viewModel.mGM16TimelapseBean.numOfShots)
        // At zero, the bean is marked stopped, STOP is posted so the layout redraws, and the stop
        // event fires so a history record is saved.
        if (countDown.hour == 0 && countDown.minute == 0 && countDown.second == 0) {  //倒计时结束时，设为停止状态
            viewModel.mGM16TimelapseBean.runState = RunningStatus.STOP.status
            viewModel.mRunningStatusEvent.value = RunningStatus.STOP.status
            viewModel.mStopEvent.call()
        }
    }

    fun updateRunningStatus(running: Boolean) {
        // Only a not-running report acts. A paused bean keeps the paused layout; anything else
        // switches to the stopped layout.
        if (viewModel != null && !running) {
            if (viewModel?.mGM16TimelapseBean?.runState == RunningStatus.PAUSE.status) {
                changeUIByRunningStatus(RunningStatus.PAUSE.status)
            } else {
                changeUIByRunningStatus(RunningStatus.STOP.status)
            }
        }
    }

    fun updateStartActivityState() {
        // Starts the 500 ms timer that reopens the run-over gate.
        mShowOverActivityCountDown.start()
    }

    fun updateTotalTime(totalTime: Int) {
        binding.totalTimeText.text = TimeUtils.getSafeTime(totalTime)
    }

    /**
     * Overload for fixed-point mode: shows the fixed-point shot count and the shutter and
     * next-shot countdowns, each formatted by getSafeTime.
     */
    fun updateCountDown(countDown: GM16TimelapseFixedPointCountDown) {
        LogUtils.e("倒计时 $countDown")
        binding.fixedPointShotsText.text = countDown.numOfShots.toString()
        binding.shutterCountDownText.text = TimeUtils.getSafeTime(countDown.shutterCountDown)
        binding.nextCountDownText.text = TimeUtils.getSafeTime(countDown.nextCountDown)
    }
}
