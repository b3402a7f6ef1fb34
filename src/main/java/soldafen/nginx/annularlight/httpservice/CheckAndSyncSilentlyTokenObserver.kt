/*
 * Handles the token-check reply for a silent sync. A valid reply starts the current sync types. An
 * invalid one posts AccountOfflineEvent and runs the offline callback, unless the user is in guest
 * mode. Replies for a session that is no longer current are closed without being read.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.event.AccountOfflineEvent
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus as EventPoster

class CheckAndSyncSilentlyTokenObserver(
    private val session: SyncAccountSession
) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(responseBody: ResponseBody) {
        if (!session.isCurrent()) {
            responseBody.close()
            return
        }
        try {
            val tokenValidObject =
                GsonUtils.fromJson(responseBody.string(), TokenValidObject::class.java)
            // Valid means the body parsed, its code is exactly the string "200" and isResultStatus
            // is true. Anything else counts as offline, including a body that parses to null.
            if (tokenValidObject == null ||
                "200" != tokenValidObject.code ||
                !tokenValidObject.isResultStatus
            ) {
                if (!App.getInstance().user.isGuestMode) {
                    EventPoster.getDefault().post(AccountOfflineEvent())
                    DataSyncUtils.offlineCallback?.invoke()
                }
                return
            }
            DataSyncUtils.startCurrentSyncTypes(session)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
