/*
 * Switches a group's light. It reloads the groups, stores the group at position as the current
 * group, applies the change and refreshes the scene info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

fun SceneFragment.applyGroupLightSwitch(position: Int, checked: Boolean) {
    (viewModel as SceneViewModel).loadGroup()
    (viewModel as SceneViewModel).currentGroup = (viewModel as SceneViewModel).groupList[position]
    LogUtils.e((viewModel as SceneViewModel).groupList.size)
    (viewModel as SceneViewModel).changeGroupLightSwitch((viewModel as SceneViewModel).currentGroup!!, checked)
    updateSceneInfo()
}
