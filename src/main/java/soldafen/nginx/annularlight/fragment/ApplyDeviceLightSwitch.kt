package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.SoldafenDevice

/**
 * The caller's device supplies only its MAC; the switch goes to the looked-up instance.
 */
fun SceneFragment.applyDeviceLightSwitch(device: SoldafenDevice, isChecked: Boolean) {
    sceneViewModel.loadDevice()
    sceneViewModel.loadGroup()
    sceneViewModel.currentDevice = getCurrentDevice(device.deviceMac)
    LogUtils.e(sceneViewModel.currentDevice!!.deviceNickName,sceneViewModel.currentDevice!!.modifiedName,isChecked)
    // Same MAC lookup again, asserted non-null.
    val dt = getCurrentDevice(sceneViewModel.currentDevice!!.deviceMac)
    sceneViewModel.changeDeviceLightSwitch(dt!!, isChecked,true)
    updateSceneInfo()
}
