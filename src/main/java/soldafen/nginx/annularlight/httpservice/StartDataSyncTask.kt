/*
 * Waits in the background for the silent sync thread to end. If the session is still current, it
 * then either starts a full sync together with the effect pull thread, or reports a failed manual
 * sync.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.ThreadUtils

import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession

import org.greenrobot.eventbus.EventBus as EventPoster

class StartDataSyncTask(
    private val session: SyncAccountSession
) : ThreadUtils.Task<Boolean>() {
    override fun doInBackground(): Boolean = DataSyncUtils.awaitSilentThreadEnd()

    override fun onSuccess(result: Boolean) {
        if (!session.isCurrent()) {
            return
        }
        // needCheckStatus is raised before branching and lowered again only on the false path.
        // Failure and cancellation leave it unchanged.
        DataSyncUtils.needCheckStatus = true
        if (result) {
            DataSyncUtils.resetStatus()
            DataSyncUtils.startFullySync(session)
            //启动Effect拉取线程
            DataSyncUtils.startEffectPullThread(session)
        } else {
            EventPoster.getDefault().post(ManualSyncEvent(false, false))
            DataSyncUtils.needCheckStatus = false
        }
    }

    override fun onFail(t: Throwable?) {
    }

    override fun onCancel() {
    }
}
