/*
 * Toggles the scene's light switch through the view model, then refreshes the scene info in a
 * main-thread coroutine on the given scope.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

fun SceneFragment.toggleSceneLightSwitch(lifecycleScope: CoroutineScope) {
    (viewModel as SceneViewModel).changeSceneLightSwitch()
    // The refresh is launched rather than called directly, so it is dispatched to the main thread
    // after this call.
    lifecycleScope.launch(Dispatchers.Main){
        updateSceneInfo()
    }
}
