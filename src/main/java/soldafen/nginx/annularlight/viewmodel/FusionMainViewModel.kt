/*
 * Main-screen view model that chooses which scene page to show, checks the session before a data
 * sync and reacts to offline, login and sync-finished events from EventBus and RxBus.
 * startDataSync goes one of three ways: with no network it fires mDataSyncNoNetworkEvent; a
 * phone-login session starts the sync at once; any other session first asks the server whether the
 * token is valid. goToScene restores the last opened scene saved as JSON for the current mode, and
 * falls back to the first normal scene, creating a default scene if there is none. registerRxBus
 * and removeRxBus must be called as a pair, because they attach and detach the event subscriptions
 * and the in-flight token check held in tokenValidDisposable.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.AccountOfflineEvent
import soldafen.nginx.annularlight.event.DomesticSessionInvalidEvent
import soldafen.nginx.annularlight.event.FinishFusionMainEvent
import soldafen.nginx.annularlight.event.GoToLoginEvent
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityRouter
import unnamed.AppRepository
import unnamed.DataSyncUtils2
import unnamed.DisposableManager2
import org.greenrobot.eventbus.EventBus
import unnamed.RxBus
import unnamed.SingleLiveEvent
import unnamed.SpUtils
import unnamed.StringUtils

class FusionMainViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    private val tag = "FusionMainViewModel"
    /**
     * Fired by forceAccountOffline once a non-guest session, or a guest holding a non-blank token,
     * has to be dropped.
     */
    var mAccountOfflineEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Fired right before DataSyncUtils.startDataSync on both the phone-login path and the
     * token-validated path.
     */
    var mShowDataSyncingDialogEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var onNotifyPager: OnNotifyPager? = null
    var finishSelfSubscription: Disposable? = null
    /**
     * The pending token-validation request, kept so that forceAccountOffline, removeRxBus or a new
     * startDataSync can cancel it before its callbacks run.
     */
    private var tokenValidDisposable: Disposable? = null
    /**
     * Fired when there is no network, and also when token validation errors or its response cannot
     * be parsed.
     */
    var mDataSyncNoNetworkEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    //刷新当前场景页面
    var refreshSceneEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Receives the scene that jumpToScene has just made current and saved.
     */
    var showScenePageEvent: SingleLiveEvent<SoldafenScene> = SingleLiveEvent()

    interface OnNotifyPager {
        fun onSetInemPosion(page: String)
    }

    /**
     * A guest with a null or blank token returns early, so neither the cancel nor the offline
     * event happens.
     */
    fun forceAccountOffline() {
        if (App.getInstance().user.isGuestMode()) {
            val token = App.getInstance().token
            if (token.isNullOrBlank()) {
                return
            }
        }

        // Cancelling the pending token check stops its onNext from starting a sync or firing the
        // offline event a second time after the account is dropped.
        tokenValidDisposable?.dispose()
        tokenValidDisposable = null
        mAccountOfflineEvent.call()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToLogin(event: GoToLoginEvent) {
        // Local data is deleted first, while the user is still logged in, and only then is the
        // login screen opened and this screen finished.
        logOut()
        startActivity(ActivityRouter.loginEntryActivityClass())
        finish()
    }

    fun goToScene() {
        // Guest and logged-in modes keep separate keys, so each mode reopens its own last scene.
        val recentScene = if (App.getInstance().user.isGuestMode()) {
            SpUtils.getInstance().getString("recent_scene_guestmode")
        } else {
            SpUtils.getInstance().getString("recent_scene_loginmode")
        }
        if (StringUtils.isEmptyString(recentScene)) {
            toFirstNormalScene()
            return
        }
        try {
            val scene: SoldafenScene = GsonUtils.fromJson(recentScene, SoldafenScene::class.java)
            // A logged-in user whose saved scene has a nonzero serverId is matched by server id;
            // otherwise the lookup uses the local sceneId. For example, a guest scene with
            // serverId 7 is still looked up by sceneId.
            val savedScene = if (!App.getInstance().user.isGuestMode() && scene.serverId != 0) {
                DataSyncUtils2.getSceneByServerId(scene.serverId)
            } else {
                DataSyncUtils2.getSceneBySceneId(scene.sceneId)
            }
            if (savedScene == null) {
                toFirstNormalScene()
                return
            }
            jumpToScene(savedScene)
        } catch (e: Exception) {
            toFirstNormalScene()
        }
    }

    private fun createScene() {
        // The default scene name is passed through getSceneUsefulName; a null result fails at the
        // !! below.
        var time = DataSyncUtils2.getSceneUsefulName(StringUtils.getString(R.string.scene_default_scene_name))
        val account = App.getInstance().user.getEmail()
        val soldafenScene = SoldafenScene(account, time!!)
        soldafenScene.save()
        // The jump goes through toFirstNormalScene again rather than straight to jumpToScene, so
        // the page shown is whichever normal scene comes first in getNormalScene.
        DataSyncUtils.syncSceneSilently()
        toFirstNormalScene()//跳转场景page
    }

    private fun fallbackToSceneWithoutSync() {
        mDataSyncNoNetworkEvent.call()
    }

    /**
     * jump to scene page
     */
    private fun jumpToScene(soldafenScene: SoldafenScene) {
        // Sets the current scene and stores it as JSON under the key for the current mode, which
        // is what goToScene reads back next time, before the page event is posted.
        App.getInstance().currentScene = soldafenScene
        SpUtils.getInstance().put(
            if (App.getInstance().user.isGuestMode()) {
                "recent_scene_guestmode"
            } else {
                "recent_scene_loginmode"
            }, GsonUtils.toJson(soldafenScene)
        )
        showScenePageEvent.value = soldafenScene
    }

    /**
     * 跳转至第一个普通场景，没有则新建场景
     */
    private fun toFirstNormalScene() {
        val sceneList = DataSyncUtils2.getNormalScene() as ArrayList<SoldafenScene>
        if (sceneList.isNotEmpty()) {
            jumpToScene(sceneList[0])
            return
        }
        createScene()
    }

    fun logOut() {
        // The local data is deleted using the email read before App.logout runs, and networkId is
        // then reset to 0 and saved, unlike the -1 set for guest mode.
        DataSyncUtils2.deleteLocalDataByAccount(App.getInstance().user.getEmail())
        App.getInstance().logout()
        App.getInstance().user.mInfinityDeviceList.clear()
        App.getInstance().networkId = 0
        App.getInstance().saveNetworkId()
    }

    fun setOnNotify(onNotify: OnNotifyPager?) {
        onNotifyPager = onNotify
    }

    //游客模式连接的设备networkId都是-1
    fun guestMode() {
        App.getInstance().networkId = -1
        App.getInstance().saveNetworkId()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleAccountOffline(event: AccountOfflineEvent) {
        forceAccountOffline()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDomesticSessionInvalid(event: DomesticSessionInvalidEvent) {
        forceAccountOffline()
    }

    /**
     * A finished sync only asks the scene page to refresh; it does not choose a different scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSyncEvent(event: ManualSyncEvent) {
        Log.e(tag, "接收到--数据同步完成的事件传递--")
        refreshSceneEvent.call()
    }

    /**
     * 标记通知已读
     */
    fun markMessageRead(notificationId: String) {
        // Blank ids are rejected before any request, and guests never reach the server.
        if (notificationId.isBlank()) {
            Log.e(tag, "markMessageRead: notificationId is blank")
            return
        }
        if (App.getInstance().user.isGuestMode()) {
            return
        }

        // The response body is only logged; neither success nor failure changes any state here.
        CommunityNetControl.markMessageRead(notificationId, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Log.e(tag, "markMessageRead: request failed", e)
            }

            override fun onComplete() {
            }

            override fun onNext(value: ResponseBody) {
                try {
                    val message = value.string()
                    Log.e(tag, "markMessageRead: response json -> $message")
                } catch (e: Exception) {
                    Log.e(tag, "markMessageRead: parse response failed", e)
                }
            }
        })
    }

    /**
     * 打开云服务
     */
    fun openCloudService() {
        App.getInstance().setOpenCloudService(true)
    }

    override fun registerRxBus() {
        // The RxBus FinishFusionMainEvent subscription closes this screen.
        var observable: Observable<FinishFusionMainEvent> =
                RxBus.getDefault().toObservable(FinishFusionMainEvent::class.java)
        finishSelfSubscription = observable.subscribe(Consumer {
            Log.e(tag, "registerRxBus: receive logout event from FusionMineViewModel")
            finish()
        })
        // Clearing DisposableManager2 first leaves only this subscription tracked there.
        DisposableManager2.clear()
        DisposableManager2.add(finishSelfSubscription)
        // EventBus throws if the same object registers twice, so this must not run again before
        // removeRxBus has unregistered.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        DisposableManager2.remove(finishSelfSubscription)
        tokenValidDisposable?.dispose()
        tokenValidDisposable = null
        EventBus.getDefault().unregister(this)
    }

    fun startDataSync() {
        // Cancels any earlier check so that only one validation is ever in flight; the field is
        // reassigned in onSubscribe below.
        tokenValidDisposable?.dispose()

        if (!NetworkUtils.isConnected()) {
            fallbackToSceneWithoutSync()
            return
        }

        // Phone-login sessions skip token validation entirely.
        if (App.getInstance().isPhoneLoginSession()) {
            Log.i(tag, "startDataSync: phone login session, use domestic v2 cloud sync")
            mShowDataSyncingDialogEvent.call()
            DataSyncUtils.startDataSync()
            return
        }

        AccountNetControl.isTokenValid(App.getInstance().user.getEmail(), object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                tokenValidDisposable = d
            }

            override fun onError(e: Throwable) {
                Log.e(tag, "startDataSync: token validation failed", e)
                fallbackToSceneWithoutSync()
            }

            override fun onComplete() {
            }

            override fun onNext(value: ResponseBody) {
                try {
                    val tokenValidObject: TokenValidObject? = GsonUtils.fromJson(
                        value.string(),
                        TokenValidObject::class.java
                    )
                    // Sync starts only if the body parses, code is the string "200" and
                    // isResultStatus is true. Any other answer, such as code "401", forces a
                    // logged-in user offline, while a guest gets neither a sync nor the no-network
                    // event.
                    if (tokenValidObject != null && "200" == tokenValidObject.code && tokenValidObject.isResultStatus()) {
                        mShowDataSyncingDialogEvent.call()
                        DataSyncUtils.startDataSync()
                    } else if (!App.getInstance().user.isGuestMode()) {
                        forceAccountOffline()
                    }
                } catch (e: Exception) {
                    // A body that cannot be parsed is treated the same way as a missing network.
                    Log.e(tag, "startDataSync: parse token validation failed", e)
                    fallbackToSceneWithoutSync()
                }
            }
        })
    }
}
