/*
 * Holds a GM16 time-lapse setup and pushes each change to devices through GM16CommandCodec. Every
 * setter and run command first updates mGM16TimelapseBean, then sends the matching command only
 * when canSend holds. In batch mode the command goes to each device in the parent's
 * pageStatus.deviceList, otherwise to App's mDevice. Because the send paths dereference
 * parentViewModel and pageStatus with !!, both must be set before needSend is turned on. Run
 * commands also post the new state to mRunningStatusEvent, and stop fires mStopEvent last.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean

import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.GM16CommandCodec
import unnamed.SingleLiveEvent

/**
 * GM16延时拍摄界面数据
 */
class GMTimelapseViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Local copy of the settings; the setters write it even when nothing is sent, so a change made
     * while canSend is false stays only here.
     */
    var mGM16TimelapseBean = GM16TimelapseBean()

    var minFrameTime = 3

    /**
     * Carries the RunningStatus code set by onRunning, onPause or onStop, posted before any
     * command is sent.
     */
    var mRunningStatusEvent = SingleLiveEvent<Int>()

    /**
     * Called only at the end of onStop, after the stop command has gone out.
     */
    var mStopEvent = SingleLiveEvent<Void>()

    /**
     * Requires App's mDevice to be non-null even in batch mode, where the commands actually go to
     * deviceList.
     */
    private val canSend: Boolean
        get() = App.getInstance().mDevice != null && needSend

    /**
     * Must be non-null, with a non-null pageStatus, whenever canSend is true, or every send path
     * throws on !!.
     */
    var parentViewModel: GMMainViewModel? = null

    /**
     * While false, setters still update the bean and run commands still post their events, but no
     * command is sent.
     */
    var needSend: Boolean = false

    fun setAngle(angle: Int) {
        mGM16TimelapseBean.angle = angle
        if (canSend) {
            // With batch control on, the same command goes to every device in deviceList,
            // otherwise only to App's mDevice; each method below repeats this branch.
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseAngle(angle, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseAngle(angle, App.getInstance().mDevice)
            }
        }
    }

    fun setFixedPoint(fixedPoint: Boolean) {
        mGM16TimelapseBean.fixedPoint = fixedPoint
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseFixedPointShoot(fixedPoint, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseFixedPointShoot(fixedPoint, App.getInstance().mDevice)
            }
        }
    }

    fun setFrameTime(frameTime: Int) {
        mGM16TimelapseBean.frameTime = frameTime
        // Splits a total of seconds into hours, minutes and seconds; for example 3725 gives 1, 2
        // and 5.
        val fHour = (frameTime / 60) / 60
        val fMinute = (frameTime / 60) % 60
        val fSecond = frameTime % 60
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseSingleFrameTime(fHour, fMinute, fSecond, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseSingleFrameTime(fHour, fMinute, fSecond, App.getInstance().mDevice)
            }
        }
    }

    fun setNumOfShots(numOfShots: Int) {
        mGM16TimelapseBean.numOfShots = numOfShots
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseNumOfShots(numOfShots, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseNumOfShots(numOfShots, App.getInstance().mDevice)
            }
        }
    }

    fun setShutterSpeed(shutterSpeed: Int) {
        mGM16TimelapseBean.shutterSpeed = shutterSpeed
        // Same split as setFrameTime; for example 90 gives 0 hours, 1 minute and 30 seconds.
        val hour = (shutterSpeed / 60) / 60
        val minute = (shutterSpeed / 60) % 60
        val second = shutterSpeed % 60
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseShutterTime(hour, minute, second, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseShutterTime(hour, minute, second, App.getInstance().mDevice)
            }
        }
    }

    /**
     * Stores the given bean by reference but sends a copy, so the direction flip below never
     * changes the stored value.
     */
    fun syncData(bean: GM16TimelapseBean) {
        mGM16TimelapseBean = bean
        val send = bean.copy()
        if (canSend) {
            if (!parentViewModel!!.pageStatus!!.forwardDirection) {
                // When forwardDirection is false the sent direction is flipped: 0 becomes 1 and 1
                // becomes 0.
                send.direction = (bean.direction + 1) % 2
            }
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.syncTimelapse(send, bleDevice)
                }
            } else {
                GM16CommandCodec.syncTimelapse(send, App.getInstance().mDevice)
            }
        }
    }

    /**
     * Unlike the setters, the bean's direction changes only when canSend is true; the value sent
     * is 0, or 1 when forwardDirection is false.
     */
    fun turnLeft() {
        if (canSend) {
            mGM16TimelapseBean.direction = 0
            val direction = if (parentViewModel!!.pageStatus!!.forwardDirection) 0 else 1
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseDirection(direction, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseDirection(direction, App.getInstance().mDevice)
            }
        }
    }

    /**
     * Mirror of turnLeft: stores 1 and sends 1, or 0 when forwardDirection is false.
     */
    fun turnRight() {
        if (canSend) {
            mGM16TimelapseBean.direction = 1
            val direction = if (parentViewModel!!.pageStatus!!.forwardDirection) 1 else 0
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseDirection(direction, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseDirection(direction, App.getInstance().mDevice)
            }
        }
    }

    //开始
    var onRunning = BindingCommand<Void>(BindingAction {
        // PLAY is set and posted whatever the current state, before the send check.
        mGM16TimelapseBean.runState = RunningStatus.PLAY.status
        mRunningStatusEvent.value = RunningStatus.PLAY.status
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, App.getInstance().mDevice)
            }
        }
    })

    //暂停
    var onPause = BindingCommand<Void>(BindingAction {
        // Only PAUSE resumes to CONTINUE. PLAY or CONTINUE becomes PAUSE; any other state is ignored.
        if (mGM16TimelapseBean.runState != RunningStatus.PAUSE.status &&
            mGM16TimelapseBean.runState != RunningStatus.PLAY.status &&
            mGM16TimelapseBean.runState != RunningStatus.CONTINUE.status
        ) {
            return@BindingAction
        }
        if (mGM16TimelapseBean.runState == RunningStatus.PAUSE.status) {
            mGM16TimelapseBean.runState = RunningStatus.CONTINUE.status
            mRunningStatusEvent.value = RunningStatus.CONTINUE.status
        } else {
            mGM16TimelapseBean.runState = RunningStatus.PAUSE.status
            mRunningStatusEvent.value = RunningStatus.PAUSE.status
        }
        // Sends the state just chosen, so the device receives either CONTINUE or PAUSE.
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, App.getInstance().mDevice)
            }
        }
    })

    //停止
    var onStop = BindingCommand<Void>(BindingAction {
        // STOP is applied from any state, unlike onPause, which ignores states outside PLAY, PAUSE
        // and CONTINUE.
        mGM16TimelapseBean.runState = RunningStatus.STOP.status
        mRunningStatusEvent.value = RunningStatus.STOP.status
        if (canSend) {
            if (parentViewModel!!.pageStatus!!.openBatchControl) {
                for (bleDevice in parentViewModel!!.pageStatus!!.deviceList) {
                    GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, bleDevice)
                }
            } else {
                GM16CommandCodec.setTimelapseRunningStatus(mGM16TimelapseBean.runState, App.getInstance().mDevice)
            }
        }
        // Fires even when canSend was false and no stop command was sent.
        mStopEvent.call()
    })
}
