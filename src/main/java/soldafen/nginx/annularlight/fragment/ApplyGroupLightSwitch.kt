package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

/**
 * Groups are reloaded before indexing, so position must match the refreshed groupList.
 */
fun SceneFragment.applyGroupLightSwitch(position: Int, checked: Boolean) {
    sceneViewModel.loadGroup()
    sceneViewModel.currentGroup = sceneViewModel.groupList[position]
    LogUtils.e(sceneViewModel.groupList.size)
    sceneViewModel.changeGroupLightSwitch(sceneViewModel.currentGroup!!, checked)
    updateSceneInfo()
}
