/*
 * A view model for a realtime light-control screen that keeps a GM16RealtimeBean in step with user
 * input and pushes each change to the hardware through GM16CommandCodec. Each setter or bound
 * command first changes the local bean or run state, then asks canSend() whether to transmit. When
 * the parent's pageStatus has openBatchControl set, the command goes to every device in its
 * deviceList; otherwise it goes only to App.getInstance().mDevice. Run-state changes are also
 * published to the view through SingleLiveEvents. Directions are inverted on the way out whenever
 * pageStatus.forwardDirection is false.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.GM16CommandCodec
import unnamed.SingleLiveEvent

class GMRealtimeViewModel(application: Application) : BaseViewModel<AppRepository>(application) {

    /**是否需要发送控制指令*/
    var needSend = false

    /**
     * Supplies pageStatus (batch flag, device list, forwardDirection); it must be set before
     * canSend() can return true, because every send path dereferences it with !!.
     */
    var parentViewModel: GMMainViewModel? = null

    /**
     * Local mirror of the realtime settings; setters update it even when nothing is sent, so the
     * screen state survives while sending is off.
     */
    var mGM16RealtimeBean = GM16RealtimeBean()

    var isConstantMode = ObservableField(true)//是否为常亮模式

    var mRunningStatusEvent = SingleLiveEvent<Int>()//运行状态事件

    var mPauseEvent = SingleLiveEvent<Void>()//暂停事件

    var mStopEvent = SingleLiveEvent<Void>()//结束事件

    /**
     * Stores the angle, then sends the same value unchanged.
     */
    fun setAngle(angle: Int) {
        mGM16RealtimeBean.angle = angle
        if (canSend()) {
            // In batch mode each listed device gets its own command; a null entry in deviceList
            // throws at the !! below.
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeAngle(angle,bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeAngle(angle, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * Same store-then-send pattern as setAngle, applied to loopTimes.
     */
    fun setLoopTimes(loopTimes: Int) {
        mGM16RealtimeBean.loopTimes = loopTimes
        if (canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeLoopTimes(loopTimes, bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeLoopTimes(loopTimes, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * The bean keeps a total in seconds, e.g. 1h 2m 3s becomes 3600 + 120 + 3 = 3723, while the
     * codec still receives the three parts separately.
     */
    fun setRunningTime(hour: Int, minute: Int, second: Int) {
        mGM16RealtimeBean.time = hour * 3600 + minute * 60 + second
        if (canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeTime(hour, minute, second, bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeTime(hour, minute, second, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * The passed bean itself becomes the local state, so later setters here also change the
     * caller's object; only the copy is altered for sending.
     */
    fun syncData(bean: GM16RealtimeBean) {
        mGM16RealtimeBean = bean
        //创建临时bean提供源数据，防止源数据被修改
        val tempBean = bean.copy()
        if (canSend()) {
            if (!parentViewModel!!.pageStatus!!.forwardDirection) {
                // Maps 0 to 1 and 1 to 0, so the device turns the opposite way when the front end
                // is not facing forward.
                tempBean.direction = (bean.direction + 1) % 2//前端左转=》传给灯 右转
            }
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.syncRealtime(tempBean, bleDevice!!)
                }
            }else{
                GM16CommandCodec.syncRealtime(tempBean, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * Unlike the setters, the local direction is only updated when a send is allowed; the bean
     * keeps front-end terms (0) while the device gets 1 if forwardDirection is false.
     */
    fun turnLeft() {
        if (canSend()) {
            mGM16RealtimeBean.direction = 0
            val direction = if (parentViewModel!!.pageStatus!!.forwardDirection) 0 else 1
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeDirection(direction, bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeDirection(direction, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * Mirror of turnLeft: the bean stores 1, and the device gets 0 when forwardDirection is false.
     */
    fun turnRight() {
        if (canSend()) {
            mGM16RealtimeBean.direction = 1
            val direction = if (parentViewModel!!.pageStatus!!.forwardDirection) 1 else 0
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeDirection(direction, bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeDirection(direction, App.getInstance().mDevice!!)
            }
        }
    }

    /**
     * Toggles the flag and the bean mode together, constant (true, mode 0) versus manual (false,
     * mode 1), then sends the new mode; the flag starts as true, so the first tap selects manual.
     */
    var onChangeRunMode = BindingCommand<Void>(
        BindingAction {
            if (isConstantMode.get()!!) {
                isConstantMode.set(false)
                mGM16RealtimeBean.mode = 1//手控模式
            } else {
                isConstantMode.set(true)
                mGM16RealtimeBean.mode = 0//常亮模式
            }
            if (canSend()) {
                if(parentViewModel!!.pageStatus!!.openBatchControl){
                    for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                        GM16CommandCodec.setRealtimeRunningMode(mGM16RealtimeBean.mode, bleDevice!!)
                    }
                }else{
                    GM16CommandCodec.setRealtimeRunningMode(mGM16RealtimeBean.mode, App.getInstance().mDevice!!)
                }
            }
        }
    )

    /**
     * Starts running from any state and always publishes PLAY to the view, whatever the mode.
     */
    var onRunning = BindingCommand<Void>(BindingAction {
        mGM16RealtimeBean.runState = RunningStatus.PLAY.status
        mRunningStatusEvent.value = RunningStatus.PLAY.status
        if (canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeRunningStatus(RunningStatus.PLAY.status, bleDevice!!)
                }
            }else{

                GM16CommandCodec.setRealtimeRunningStatus(
                    RunningStatus.PLAY.status,
                    App.getInstance().mDevice!!
                )
            }
        }
    })

    /**
     * Works as a pause/resume toggle: PLAY or CONTINUE goes to PAUSE, PAUSE goes to CONTINUE, and
     * any other state such as STOP does nothing, with no event and no send.
     */
    var onPause = BindingCommand<Void>(BindingAction {
        if (mGM16RealtimeBean.runState == RunningStatus.PLAY.status || mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {
            mGM16RealtimeBean.runState = RunningStatus.PAUSE.status
            // In constant mode the pause goes out as a status value; in manual mode the separate
            // mPauseEvent fires instead.
            if (mGM16RealtimeBean.mode == 0) {
                mRunningStatusEvent.value = RunningStatus.PAUSE.status
            } else {
                mPauseEvent.call()
            }
            if (canSend()) {
                if(parentViewModel!!.pageStatus!!.openBatchControl){
                    for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                        GM16CommandCodec.setRealtimeRunningStatus(RunningStatus.PAUSE.status, bleDevice!!)
                    }
                }else{
                    GM16CommandCodec.setRealtimeRunningStatus(
                        RunningStatus.PAUSE.status,
                        App.getInstance().mDevice!!
                    )
                }

            }
        } else if (mGM16RealtimeBean.runState == RunningStatus.PAUSE.status) {
            // Resuming always uses mRunningStatusEvent, in either mode.
            mGM16RealtimeBean.runState = RunningStatus.CONTINUE.status
            mRunningStatusEvent.value = RunningStatus.CONTINUE.status
            if (canSend()) {
                if(parentViewModel!!.pageStatus!!.openBatchControl){
                    for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                        GM16CommandCodec.setRealtimeRunningStatus(RunningStatus.CONTINUE.status, bleDevice!!)
                    }
                }else{
                    GM16CommandCodec.setRealtimeRunningStatus(
                        RunningStatus.CONTINUE.status,
                        App.getInstance().mDevice!!
                    )
                }
            }

        }
    })

    /**
     * Stops from any state; as with pause, constant mode reports through the status event and
     * manual mode through mStopEvent.
     */
    var onStop = BindingCommand<Void>(BindingAction {
        mGM16RealtimeBean.runState = RunningStatus.STOP.status
        if (mGM16RealtimeBean.mode == 0) {
            mRunningStatusEvent.value = RunningStatus.STOP.status
        }else{
            mStopEvent.call()
        }
        if (canSend()) {
            if(parentViewModel!!.pageStatus!!.openBatchControl){
                for(bleDevice : BleDevice? in parentViewModel!!.pageStatus!!.deviceList){
                    GM16CommandCodec.setRealtimeRunningStatus(RunningStatus.STOP.status, bleDevice!!)
                }
            }else{
                GM16CommandCodec.setRealtimeRunningStatus(
                    RunningStatus.STOP.status,
                    App.getInstance().mDevice!!
                )
            }
        }
    })

    /**
     * Both conditions are needed: with needSend false the state still changes locally but nothing
     * is transmitted, and even batch mode needs mDevice to be non-null before it sends to
     * deviceList.
     */
    private fun canSend(): Boolean {
        return App.getInstance().mDevice != null && needSend
    }
}
