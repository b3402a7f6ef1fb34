/*
 * Suspending variant that picks the device by its index in the view model's device list, after
 * reloading devices and groups. It then applies the switch to that device and refreshes the scene
 * info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

suspend fun SceneFragment.applyDeviceLightSwitchAt(position: Int, isChecked: Boolean) {
    (viewModel as SceneViewModel).loadDevice()
    (viewModel as SceneViewModel).loadGroup()
    (viewModel as SceneViewModel).currentDevice = getCurrentDevice((viewModel as SceneViewModel).deviceList[position].deviceMac)
    LogUtils.e((viewModel as SceneViewModel).currentDevice!!.deviceNickName,(viewModel as SceneViewModel).currentDevice!!.modifiedName,position,isChecked)
    (viewModel as SceneViewModel).changeDeviceLightSwitch((viewModel as SceneViewModel).currentDevice!!, isChecked,true)
    updateSceneInfo()
}
