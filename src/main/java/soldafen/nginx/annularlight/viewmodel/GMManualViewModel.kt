/*
 * Keeps the manual-mode state of a GM16 device in a GM16ManualBean and sends mode, speed,
 * direction and full-sync commands through GM16CommandCodec. Every command goes to each device in
 * the parent's pageStatus.deviceList when openBatchControl is on, and otherwise only to App's
 * mDevice. parentViewModel and its pageStatus must be set before any command runs, because both
 * are dereferenced with !!. When forwardDirection is off, left and right are swapped and the
 * synced direction is inverted.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.LogUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean

import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.GM16CommandCodec

/**
 * 手动模式
 */
class GMManualViewModel(application: Application): BaseViewModel<AppRepository>(application) {
    /**
     * Supplies the batch flag, the device list and forwardDirection for every send.
     */
    var parentViewModel : GMMainViewModel? = null
    var mGM16ManualBean = GM16ManualBean()
    var isConstantMode = ObservableField<Boolean>(true)
    /**
     * Together with a non-null mDevice, this gates setSpeed, syncData, turnLeft and turnRight;
     * onChangeRunMode does not check it.
     */
    var needSend = false

    /**
     * Toggles the mode: a constant mode of true becomes false with mode 1, and false becomes true
     * with mode 0.
     */
    var onChangeRunMode = BindingCommand<Void>(BindingAction {
        val mode : Int
        if(isConstantMode.get()!!){
            isConstantMode.set(false)
            mode = 1
            mGM16ManualBean.mode = 1
        }else{
            isConstantMode.set(true)
            mode = 0
            mGM16ManualBean.mode = 0
        }
        // There is no canSend check here, so in single-device mode a null mDevice throws on the !!
        // below.
        if(parentViewModel!!.pageStatus!!.openBatchControl){
            for (device in parentViewModel!!.pageStatus!!.deviceList){
                GM16CommandCodec.setManualRunningMode(mGM16ManualBean.mode, device)
            }
        }else{
            GM16CommandCodec.setManualRunningMode(mode, App.getInstance().mDevice!!)
        }
    })



    private fun canSend() : Boolean {
        return  App.getInstance().mDevice != null && needSend
    }

    fun setSpeed (speed : Int) {
        // The speed is stored before the gate, so a later syncData still carries it even if
        // nothing is sent now.
        mGM16ManualBean.speed = speed
        if (!canSend()) {
            return
        }
        if(parentViewModel!!.pageStatus!!.openBatchControl){
            for (device in parentViewModel!!.pageStatus!!.deviceList){
                GM16CommandCodec.setManualSpeed(speed, device)
            }
        }else{
            GM16CommandCodec.setManualSpeed(speed, App.getInstance().mDevice!!)
        }

    }

    fun syncData (bean : GM16ManualBean) {
        // The incoming bean is stored before the gate, and a copy is sent, so inverting the
        // direction never alters the stored state.
        mGM16ManualBean = bean
        val bean2 = bean.copy()
        if (!canSend()) {
            return
        }
        LogUtils.e(parentViewModel!!.pageStatus!!)
        if(!parentViewModel!!.pageStatus!!.forwardDirection){
            // Flips the direction between 0 and 1: a stored 0 is sent as 1, and a stored 1 is sent
            // as 0.
            bean2.direction = (bean.direction + 1) % 2
        }
        LogUtils.e(mGM16ManualBean, bean2)
        if(parentViewModel!!.pageStatus!!.openBatchControl){
            for (device in parentViewModel!!.pageStatus!!.deviceList){
                GM16CommandCodec.syncManual(bean2, device)
            }
        }else{
            GM16CommandCodec.syncManual(bean2, App.getInstance().mDevice!!)
        }
    }

    fun turnLeft(isPressed: Boolean){
        if (!canSend()) {
            return
        }
        // The logical direction is recorded as 0 even when reversal makes the device receive a
        // right command.
        mGM16ManualBean.direction = 0;
        val forward = parentViewModel!!.pageStatus!!.forwardDirection ;
        mGM16ManualBean.running = isPressed;
        if(parentViewModel!!.pageStatus!!.openBatchControl){
            for (device in parentViewModel!!.pageStatus!!.deviceList){
                // With forwardDirection off, a left press sends setManualRight to each device.
                if(forward){
                    GM16CommandCodec.setManualLeft(isPressed, device)
                }else{
                    GM16CommandCodec.setManualRight(isPressed, device)
                }
            }
        }else{
            if(forward){
                GM16CommandCodec.setManualLeft(isPressed, App.getInstance().mDevice!!)
            }else{
                GM16CommandCodec.setManualRight(isPressed, App.getInstance().mDevice!!)
            }
        }
    }

    fun turnRight(isPressed: Boolean){
        if (!canSend()) {
            return
        }
        // Mirrors turnLeft: the logical direction is 1, and reversal sends setManualLeft instead.
        mGM16ManualBean.direction = 1;
        val forward = parentViewModel!!.pageStatus!!.forwardDirection ;
        mGM16ManualBean.running = isPressed;

        if(parentViewModel!!.pageStatus!!.openBatchControl){
            for (device in parentViewModel!!.pageStatus!!.deviceList){
                if(forward){
                    GM16CommandCodec.setManualRight(isPressed, device)
                }else{
                    GM16CommandCodec.setManualLeft(isPressed, device)
                }
            }
        }else{
            if(forward){
                GM16CommandCodec.setManualRight(isPressed, App.getInstance().mDevice!!)
            }else{
                GM16CommandCodec.setManualLeft(isPressed, App.getInstance().mDevice!!)
            }
        }

    }


}
