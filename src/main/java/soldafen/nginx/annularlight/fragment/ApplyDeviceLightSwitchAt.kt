package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

/**
 * Lists are reloaded first, so position indexes the fresh deviceList.
 */
suspend fun SceneFragment.applyDeviceLightSwitchAt(position: Int, isChecked: Boolean) {
    sceneViewModel.loadDevice()
    sceneViewModel.loadGroup()
    sceneViewModel.currentDevice = getCurrentDevice(sceneViewModel.deviceList[position].deviceMac)
    // Fails here if getCurrentDevice finds no device for that MAC.
    LogUtils.e(sceneViewModel.currentDevice!!.deviceNickName,sceneViewModel.currentDevice!!.modifiedName,position,isChecked)
    sceneViewModel.changeDeviceLightSwitch(sceneViewModel.currentDevice!!, isChecked,true)
    updateSceneInfo()
}
