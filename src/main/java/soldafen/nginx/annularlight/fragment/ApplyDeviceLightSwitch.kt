/*
 * Switches one device's light on or off. It reloads the device and group lists, resolves the
 * device by MAC into the view model's current device, sends the change, and then refreshes the
 * scene info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.SoldafenDevice

fun SceneFragment.applyDeviceLightSwitch(device: SoldafenDevice, isChecked: Boolean) {
    (viewModel as SceneViewModel).loadDevice()
    (viewModel as SceneViewModel).loadGroup()
    (viewModel as SceneViewModel).currentDevice = getCurrentDevice(device.deviceMac)
    LogUtils.e((viewModel as SceneViewModel).currentDevice!!.deviceNickName,(viewModel as SceneViewModel).currentDevice!!.modifiedName,isChecked)
    // The device is looked up a second time by the current device's MAC; if nothing matches, the
    // !! on the next line throws.
    val dt = getCurrentDevice((viewModel as SceneViewModel).currentDevice!!.deviceMac)
    (viewModel as SceneViewModel).changeDeviceLightSwitch(dt!!, isChecked,true)
    updateSceneInfo()
}
