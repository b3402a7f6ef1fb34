/*
 * Drives a lighting-gel control screen: it reads the selected devices, channel, two stored gel
 * presets and a scene type from the arguments into the view model, then turns slider drags, step
 * buttons, scene switches and a color-paper picker into brightness and color-paper changes on that
 * view model. Every change is sent by the view model's sendData, except in a demo scene, and
 * followed by updateString. Most sends go through mHandler, which drops a send unless
 * ClickUtils.canClick is true, the fragment is visible and the parent is not invisible, then
 * clears canClick. Favorite clicks persist the current gel state as both an Effect and a
 * UserLightFavorites record.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.Observable
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.ColorPaperSearchActivity
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.viewmodel.GELSControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.DataSyncUtils2
import unnamed.BeanJsonConverter
import unnamed.ClickUtils
import unnamed.DeviceConfigHelper
import unnamed.EffectSwitchListener
import unnamed.GelsControlBinding
import unnamed.Effect
import unnamed.UserLightFavorites

class GELSControlFragment : LazyLoadingFragment<GelsControlBinding, GELSControlViewModel>(),
    EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    companion object {
        /**
         * Request code for the color-paper search activity; onActivityResult acts only on this
         * code with RESULT_OK.
         */
        const val REQUEST_CODE_COLOR_PAPER = 1
        /**
         * Message code handled by mHandler to trigger one gated send of the current state.
         */
        const val MSG_SEND_DATA = 65536
        /**
         * Milliseconds between releasing a slider and the final ungated send in sendMsgWithDelay.
         */
        const val SEND_MSG_END_DELAY: Long = 80
    }

    /**
     * True between onFragmentResume and onFragmentPause; the handler and the listener callbacks do
     * nothing while it is false.
     */
    var visible = false

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gels_control
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * mainFragment is set before the argument check, and the isUnit1000 branch dereferences it
     * with !!, so this fragment must be hosted by a RgbMainContrlFragment.
     */
    override fun initData() {
        super.initData()
        val arguments = arguments
        viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
        if (arguments != null) {
            viewModel.isGroup = arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            if (viewModel.isGroup) {
                // For a group the flag comes from the group's int type; for a single device it is
                // true only when intType returns exactly 1.
                viewModel.isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
            } else {
                val intNum = DeviceConfigHelper.intType(viewModel.mainFragment!!.deviceMac)
                viewModel.isUnit1000 = intNum == 1
            }
            // Exactly one of the two layouts is shown, so the controls wired in initViewObservable
            // apply to whichever layout matches isUnit1000.
            if (!viewModel.isUnit1000) {
                binding!!.controlLayout.visibility = View.VISIBLE
                binding!!.contentLayout.visibility = View.GONE
            } else {
                binding!!.controlLayout.visibility = View.GONE
                binding!!.contentLayout.visibility = View.VISIBLE
            }
            viewModel.currentSelectDevices =
                arguments.getParcelableArrayList<BleDevice>("BUNDLE_KEY_CURRENT_DEVICES")!!
            viewModel.currentCH = arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1)
            val json1 = arguments.getParcelable<GELSJson>("BUNDLE_KEY_GELS_DATA_ONE")
            // A missing preset keeps whatever gelsJsonOne already holds in the view model.
            if (json1 != null) {
                viewModel.gelsJsonOne = json1
            }
            val json2 = arguments.getParcelable<GELSJson>("BUNDLE_KEY_GELS_DATA_TWO")
            if (json2 != null) {
                viewModel.gelsJsonTwo = json2
            }
            // Scene type 2 selects scene two; any other value, including a missing key (default
            // 1), selects scene one.
            if (arguments.getInt("BUNDLE_KEY_SCENE_TYPE", 1) == 2) {
                viewModel.initSceneTwo()
            } else {
                viewModel.initSceneOne()
            }
        }
    }

    /**
     * 初始化收藏中的亮度色卡
     */
    fun initFavData(json: GELSJson) {
        // Integer-only devices take just json.brightness; the other kind takes brightness plus its
        // tenth digit.
        viewModel?.apply {
            if (!isUnit1000) {
                setBrightness(json.brightness)
            } else {
                setDecimalBrightness(
                    json.brightness,
                    json.decimalBrightness
                )
            }
            loadColorPaperByNumber(json.number)

            // 延迟发送数据
            mHandler.postDelayed(Runnable {
                // Re-opening canClick right before the message ensures the gated handler lets this
                // restored favorite through once.
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 500)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding!!.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags send; programmatic progress updates are ignored so setBrightness
            // calls elsewhere do not loop back into sends.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setBrightness(progress)
                    mHandler.sendEmptyMessage(MSG_SEND_DATA)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            // The handler may have dropped the last progress message, so on release the final
            // value is sent directly after SEND_MSG_END_DELAY.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                sendMsgWithDelay()
            }
        })
        binding!!.decimalBrightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The slider counts tenths: progress 437 becomes brightness 43 and decimal 7.
                    viewModel.setDecimalBrightness(progress / 10, progress % 10)
                    mHandler.sendEmptyMessage(MSG_SEND_DATA)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickUtils.cancelTimer()
                ClickUtils.canClick = true
                sendMsgWithDelay()
            }
        })
        binding!!.playButton.setOnClickListener {
            val step = viewModel.brightness.get()!!
            // Lowers integer brightness by one and does nothing once it reaches the slider
            // minimum.
            if (step > binding!!.brightnessSeekBar.min && step <= binding!!.brightnessSeekBar.max) {
                viewModel.setBrightness(step - 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
        binding!!.prevButton.setOnClickListener {
            val step = viewModel.brightness.get()!!
            // Raises integer brightness by one, stopping at the slider maximum.
            if (step >= binding!!.brightnessSeekBar.min && step < binding!!.brightnessSeekBar.max) {
                viewModel.setBrightness(step + 1)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
        binding!!.resetButton.setOnClickListener {
            // Combines both parts into tenths and steps down by one tenth: 43 and 0 give 430, then
            // 429, which splits into 42 and 9.
            var step = viewModel.brightness.get()!! * 10
            step += viewModel.decimalBrightness.get()!!
            if (step > binding!!.decimalBrightnessSeekBar.min && step <= binding!!.decimalBrightnessSeekBar.max) {
                val finalStep = step - 1
                viewModel.setDecimalBrightness(finalStep / 10, finalStep % 10)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
        binding!!.nextButton.setOnClickListener {
            var step = viewModel.brightness.get()!! * 10
            step += viewModel.decimalBrightness.get()!!
            // Same tenths arithmetic stepping up: 42 and 9 give 429, then 430, which splits into
            // 43 and 0.
            if (step >= binding!!.decimalBrightnessSeekBar.min && step < binding!!.decimalBrightnessSeekBar.max) {
                val finalStep = step + 1
                viewModel.setDecimalBrightness(finalStep / 10, finalStep % 10)
                ClickUtils.canClick = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
        binding!!.doneButton.setOnClickListener {
            startActivityForResult(
                Intent(context, ColorPaperSearchActivity::class.java),
                REQUEST_CODE_COLOR_PAPER
            )
        }
        // The callback only fires on later changes, so the tint is also applied once directly
        // below for the initial color.
        viewModel.colorPaperColor.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                binding!!.doneButton.setBackgroundTintList(
                    ColorStateList.valueOf(
                        viewModel.colorPaperColor.get()!!
                    )
                )
            }
        })
        binding!!.doneButton.setBackgroundTintList(ColorStateList.valueOf(viewModel.colorPaperColor.get()!!))
    }

    // 判断灯是否开启，未开启则不发送数据
    private fun checkForSendData(): Boolean {
        // For a single device, sending is blocked only when a current device exists and its power
        // is off; a null device allows sending.
        if (!viewModel.isGroup) {
            val device = RgbMainContrlFragment.currentDev
            if (null != device && !device.isSwitchPower) {
                return false // 不进行发送数据，灯没开。
            }
        } else {
            // 判断当前选中的组别的电源是否打开
            val currentDevice = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (currentDevice != null && !DataSyncUtils2.getGroupLightPowerState(
                    currentDevice.groupId
                )
            ) {
                return false // 不进行发送数据，灯没开。
            }
        }
        return true
    }

    private fun saveEffect(saveFileName: String) {
        // With no selected devices nothing is saved and the count and current state are only
        // logged.
        if (viewModel.currentSelectDevices.isEmpty()) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentGELSJson())
            return
        }
        val effect = Effect()
        effect.collectName = saveFileName // 收藏名字
        effect.userEmail = App.getInstance().user.email
        effect.type = 6
        effect.dataTime = System.currentTimeMillis()
        val gelsJsonBean = viewModel.getCurrentGELSJson()
        val device = RgbMainContrlFragment.currentDev
        // The fan mode is taken from the current single device, or 0 when there is none, before
        // the bean is serialized.
        gelsJsonBean.fanMode = device?.fanMode ?: 0
        effect.effectString = BeanJsonConverter.convertGELSBeanToJson(gelsJsonBean)
        effect.topTime = System.currentTimeMillis()
        effect.fromDemo = App.getInstance().currentScene.isDemoScene()
        effect.save() // 持久化到数据库
    }

    private fun saveFavorites(saveFileName: String) {
        if (viewModel.currentSelectDevices.isEmpty()) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentGELSJson())
            return
        }
        val favorites = UserLightFavorites()
        favorites.collectName = saveFileName // 收藏名字
        favorites.userEmail = App.getInstance().user.email
        val sbMac = StringBuilder() // 设备的MAC地址
        val sbNickName = StringBuilder() // 设备昵称
        for (device in viewModel.currentSelectDevices) {
            sbMac.append(device.mac).append(",")
            sbNickName.append(device.nickName).append(",")
        }
        // Removes the trailing comma; devices A and B give "A,B," and then "A,B". The empty check
        // above guarantees at least one comma to remove.
        sbMac.delete(sbMac.length - 1, sbMac.length)
        sbNickName.delete(sbNickName.length - 1, sbNickName.length)
        favorites.devicesMac = sbMac.toString()
        favorites.devicesName = sbNickName.toString()
        favorites.type = 6
        favorites.countGroupType() // 统计群组属性
        favorites.dataTime = System.currentTimeMillis()
        val gelsJsonBean = viewModel.getCurrentGELSJson()
        val device = RgbMainContrlFragment.currentDev
        gelsJsonBean.fanMode = device?.fanMode ?: 0
        favorites.favoriteString = BeanJsonConverter.convertGELSBeanToJson(gelsJsonBean)
        favorites.topTime = System.currentTimeMillis()
        favorites.save() // 持久化到数据库
    }

    /**
     * 切换二级界面的UI，主灯未开启则不让操作子页面控制
     */
    private fun changeUiByLightState(isLight: Boolean) {
        if (isLight) {
            binding!!.maskLayer.visibility = View.GONE
        } else {
            binding!!.maskLayer.visibility = View.VISIBLE
        }
    }

    /**
     * Null-safe access so callers can read the presets even when the view model is not set.
     */
    fun getGELSJsonOne(): GELSJson? {
        return viewModel?.gelsJsonOne
    }

    fun getGELSJsonTwo(): GELSJson? {
        return viewModel?.gelsJsonTwo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COLOR_PAPER) {
            // Marks the parent view model as returning from another screen before the picked color
            // paper is applied.
            RgbMainContrlViewModel.isFromBack = true
            data?.let {
                val cctNumber = it.getStringExtra("key_color_paper_number")
                if (cctNumber != null) {
                    Log.e("GELSControlFragment", "onActivityResult: number==============>$cctNumber")
                    // The picked number is sent directly rather than through mHandler, so the
                    // canClick gate does not apply here.
                    viewModel.loadColorPaperByNumber(cctNumber)
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        viewModel.sendData()
                    }
                    viewModel.updateString()
                }
            }
        }
    }

    val currentGELSJson: GELSJson
        get() = viewModel.getCurrentGELSJson()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the page becomes visible while resumed and the light is on, the current state is
        // resent after 100 ms with the gate re-opened.
        if (isVisibleToUser && isFragmentResume) {
            if (checkForSendData()) {
                mHandler.postDelayed(Runnable {
                    ClickUtils.canClick = true
                    mHandler.sendEmptyMessage(MSG_SEND_DATA)
                }, 100)
            }
        }
    }

    private fun sendMsgWithDelay() {
        mHandler.postDelayed(Runnable {
            // This path sends unconditionally except in a demo scene, unlike the gated handler.
            if (!App.getInstance().currentScene.isDemoScene()) {
                viewModel.sendData()
            }
            viewModel.updateString()
        }, SEND_MSG_END_DELAY)
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SEND_DATA -> {
                    // canClick is cleared after each send, so further MSG_SEND_DATA messages are
                    // dropped until some caller sets it true again.
                    if (ClickUtils.canClick && visible && !RgbMainContrlFragment.isInvisible) {
                        ClickUtils.canClick = false
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            viewModel.sendData()
                        }
                        viewModel.updateString()
                    }
                }
            }
        }
    }

    override fun onSwitchClick(isOpen: Boolean) {
        // Ignores power switches while hidden; onFragmentResume re-reads the power state when the
        // page returns.
        if (!visible) {
            return
        }
        // The mask layer covers the controls while the light is off.
        changeUiByLightState(isOpen)
    }

    override fun onEffectBtnOne() {
        // The scene switch always updates the view model, but the change is sent only while this
        // page is visible.
        viewModel?.changeToSceneOne()
        if (visible) {
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    override fun onEffectBtnTwo() {
        viewModel?.changeToSceneTwo()
        if (visible) {
            ClickUtils.canClick = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    override fun onFavoriteBtnClick(groupName: String?) {
        if (!visible) return

        // 同时保存效果
        val fileName = DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(6))
        saveEffect(fileName)
        val saveFileName = DataSyncUtils2.getFavUsefulName(groupName)
        saveFavorites(saveFileName)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        // Stops any ClickUtils timer started by a drag that was interrupted by the pause.
        ClickUtils.cancelTimer()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        visible = true
        isFragmentResume = true // 标记当前fragment已经处于可见状态
        // Registers this fragment as the receiver of the parent view model's notify callbacks
        // while it is in front.
        RgbMainContrlViewModel.setOnNotify(this)
        // Mirrors checkForSendData: the mask follows the single device's power, or the stored
        // power state of the selected group.
        if (!viewModel.isGroup) {
            val device = RgbMainContrlFragment.currentDev
            if (device != null) {
                changeUiByLightState(device.isSwitchPower)
            }
        } else {
            // 判断当前选中的组别的电源是否打开
            val currentDevice = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (currentDevice != null) {
                changeUiByLightState(DataSyncUtils2.getGroupLightPowerState(currentDevice.groupId))
            }
        }
    }

    override fun onNotifyCallback() {
        if (visible) {
            ClickUtils.canClick = true
            // canClick is opened immediately but the send runs 300 ms later, and the handler still
            // checks visibility at that time.
            mHandler.postDelayed(Runnable { mHandler.sendEmptyMessage(MSG_SEND_DATA) }, 300)
        }
    }

    /**
     * Raw notify data is ignored; only onNotifyCallback triggers a resend.
     */
    override fun onNotifyDate(data: ByteArray?) {
        // 暂无处理
    }
}
