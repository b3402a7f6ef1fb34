/*
 * Checks in the background whether the network is available, then starts syncing for the session's
 * account. A stale session or no network stops here. Phone-login sessions sync directly. Other
 * accounts first have their token checked, and CheckAndSyncSilentlyTokenObserver starts the sync
 * if the reply is valid.
 */
package soldafen.nginx.annularlight.httpservice

import android.util.Log

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession

/**
 * 后台检查网络是否可用，可用则开始当前账号的数据同步（非手机号登录时先校验token）。
 */
class CheckAndSyncSilentlyTask(
    private val session: SyncAccountSession
) : ThreadUtils.Task<Boolean?>() {
    override fun doInBackground(): Boolean? = NetworkUtils.isAvailable()

    override fun onSuccess(result: Boolean?) {
        // A null result counts as no network. The session check drops work for an account that
        // changed while the network check ran.
        if (!session.isCurrent() || result != true) {
            return
        }
        if (DataSyncUtils.isPhoneLoginSession()) {
            Log.i("DataSyncUtils", "checkAndSyncSilently: phone login session, use domestic v2 cloud sync")
            DataSyncUtils.startCurrentSyncTypes(session)
            return
        }
        val accountId = App.getInstance().user.email
        //校验token，有效则开始同步
        AccountNetControl.isTokenValid(accountId, CheckAndSyncSilentlyTokenObserver(session))
    }

    /**
     * Failures and cancellation are ignored, so no sync starts.
     */
    override fun onFail(t: Throwable?) = Unit

    override fun onCancel() = Unit
}
