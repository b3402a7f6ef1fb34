/*
 * Collects the current scene through the view model. Only when that reports success does it launch
 * a main-thread job that syncs scenes silently and then shows a success dialog.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.MessageDialog

suspend fun SceneFragment.collectSceneAndShow(lifecycleScope: CoroutineScope) {
    if ((viewModel as SceneViewModel).collectScene()) {
        // The dialog follows the sync call inside the given scope, so cancelling that scope before
        // the job runs skips both.
        lifecycleScope.launch(Dispatchers.Main) {
            DataSyncUtils.syncSceneSilently()
            MessageDialog.Builder.message(R.string.menu_collect_success).show(requireFragmentManager())
        }
    }
}
