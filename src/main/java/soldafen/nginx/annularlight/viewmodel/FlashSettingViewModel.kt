/*
 * Keeps one flash device's settings in step with the device over BLE and writes its 2.4G
 * parameters back. read subscribes to a notify characteristic on flashBleDevice. Each incoming
 * packet is tested against the ProjectorCommands checks in a fixed order, and the first match
 * copies bytes at fixed offsets into currentFlashLightDevice. After any packet, whether matched or
 * not, mRefreshEvent fires so the screen can redraw. flashBleDevice and currentFlashLightDevice
 * must be assigned before either method runs, or the access throws.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.LogUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.AppRepository
import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.ByteArrayUtils
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2
import unnamed.ProjectorCommands
import unnamed.SingleLiveEvent

class FlashSettingViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var deviceName = ObservableField<String>()
    var currentMac: String? = null
    /**
     * Serves as both the notify source for read and the write target for send24GParameterData.
     */
    lateinit var flashBleDevice: BleDevice
    var triggerMethod = ObservableField<Int>(0)
    /**
     * Fires once per notification packet and carries no payload, so observers must reread
     * currentFlashLightDevice.
     */
    var mRefreshEvent = SingleLiveEvent<Void>()
    var mStartflashMode = 0
    lateinit var currentFlashLightDevice: FlashLightDevice
    var mServerVersion: FirmwareVersion? = null
    var mDeviceVersion: FirmwareVersion? = null
    var mFirmwareJsonObject: FirmwareJsonObject? = null

    // Listens for device notifications and copies the reported settings into currentFlashLightDevice
    fun read() {
        // Passes the service UUID first and the notify characteristic UUID second.
        BleManager.getInstance().notify(
            flashBleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99", object : BleNotifyCallback() {
                // Subscription success and failure are not acted on; only changed-characteristic
                // packets update state.
                override fun onNotifySuccess() {

                }

                override fun onNotifyFailure(exception: BleException) {

                }

                // Every branch reads its fields from index 3 onward, and each packet's hex dump is
                // logged at error level.
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.e("onCharacteristicChanged:${DensityUtils2.bytes2HexString(data)}")
                    if (ProjectorCommands.instance.isBurstModeCommand(data)) {
                        // A byte 3 of exactly 1 turns burst mode on; any other value, including 0,
                        // turns it off.
                        val mode = data[3]
                        currentFlashLightDevice.setBurstMode(mode.toInt() == 1)
                    } else if (ProjectorCommands.instance.isTimeLapseCommand(data)) {
                        val mode = data[3]
                        // Bytes 4 and 5 are combined into the delay by
                        // ByteArrayUtils.byte2Array2Int, while byte 3 is the on/off flag.
                        val delay=ByteArrayUtils.byte2Array2Int(data[4],data[5])
                        currentFlashLightDevice.setTimeLapse(mode.toInt() == 1)
                        currentFlashLightDevice.setTimeLapseDelay(delay)
                    } else if (ProjectorCommands.instance.isCCTModeCommand(data)) {
                        val mode = data[3]
                        currentFlashLightDevice.setCCTMode(mode.toInt() == 1)
                    } else if (ProjectorCommands.instance.isMOTIFModeCommand(data)){
                        val mode = data[3]
                        // Unlike the flags above, the MOTIF mode keeps the whole byte value rather
                        // than a test against 1.
                        currentFlashLightDevice.setMOTIFMode(mode.toInt())
                    } else if (ProjectorCommands.instance.is24GModeCommand(data)){

                        // Bytes 3, 4 and 5 hold channel, group and id, the same three values
                        // send24GParameterData writes out. Byte.toInt() is signed, so a byte above
                        // 127 becomes negative; for example, 0xC8 gives -56.
                        val ch = data[3]
                        val grp = data[4]
                        val id = data[5]

                        currentFlashLightDevice.setCh(ch.toInt())
                        currentFlashLightDevice.setGrp(grp.toInt())
                        currentFlashLightDevice.setId(id.toInt())
                    } else if (ProjectorCommands.instance.isTriggerModeCommand(data)){
                        val tMode = data[3]

                        currentFlashLightDevice.setTriggerMethod(tMode.toInt())
                    }else if (ProjectorCommands.instance.isAdvancedSettingCommand(data)){
                        // Bytes 3 and 4 are flags that are on only for the value 1. Bytes 5 to 8
                        // are stored as signed ints, so this branch reads up to index 8 and needs
                        // at least 9 bytes.
                        val callBack = data[3].toInt() == 1
                        val operation = data[4].toInt()==1
                        val standbyTime = data[5]
                        val powerStep = data[6]
                        val powerDisplay = data[7]
                        val standbyScreenTime = data[8]

                        currentFlashLightDevice.setCallBackPrompt(callBack)
                        currentFlashLightDevice.setOperationPrompt(operation)
                        currentFlashLightDevice.setStandbyTime(standbyTime.toInt())
                        currentFlashLightDevice.setPowerStep(powerStep.toInt())
                        currentFlashLightDevice.setPowerDisplayMode(powerDisplay.toInt())
                        currentFlashLightDevice.setScreenStandbyTime(standbyScreenTime.toInt())
                    }
                    // This sits outside every branch, so unrecognised packets also trigger a
                    // refresh.
                    mRefreshEvent.call()
                }
            })
    }

    /**
     * Writes whatever ch, grp and id currentFlashLightDevice holds now, including values just
     * copied in by read. It targets only flashBleDevice, unlike the channel-sync view model's loop
     * over several devices.
     */
    fun send24GParameterData() {
        BleDeviceControl.getInstance().write(ProjectorCommands.instance.set24GParameter(currentFlashLightDevice.getCh(),
            currentFlashLightDevice.getGrp(),currentFlashLightDevice.getId()), flashBleDevice)
    }
}
