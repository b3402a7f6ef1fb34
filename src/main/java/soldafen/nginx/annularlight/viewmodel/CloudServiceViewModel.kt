/*
 * Backs a cloud-service settings view by mirroring the app-wide cloud-service flag and guest mode
 * into observable fields, and by turning a manual-sync tap into a chain of checks. The tap checks
 * guest mode first, then the cloud-service flag, then network availability on an IO thread, then
 * token validity unless the session is a phone login. Only after every check passes does it start
 * DataSyncUtils and raise a flag. ManualSyncEvent results from EventBus are acted on only while
 * that flag is set, and they drive the syncing, finished and failure dialogs through
 * SingleLiveEvents. Toggling mCloudServiceStatus saves the app flag and broadcasts a status event,
 * but only between addCallback and removeCallback.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.activity.LoginActivity
import soldafen.nginx.annularlight.event.AccountOfflineEvent
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import org.greenrobot.eventbus.EventBus
import unnamed.RxBus
import unnamed.SingleLiveEvent

class CloudServiceViewModel : BaseViewModel<AppRepository> {
    /**
     * Created in the constructor and attached to mCloudServiceStatus only by addCallback;
     * removeCallback must get this same instance to detach it.
     */
    private val mPropertyChangedCallback: OnPropertyChangedCallback
    /**
     * True only from executeManualSync until handleManualSyncEvent sees a finish or a failure, so
     * sync events not started here are ignored.
     */
    private var handleManualSyncStatus = false
    /**
     * Two-way state of the cloud-service toggle; it is set from App before the callback is
     * attached, so that initial read broadcasts nothing.
     */
    var mCloudServiceStatus = ObservableField(false)
    var mGuestMode = ObservableField(false)
    /**
     * Each SingleLiveEvent below is a one-shot signal telling the view to show or hide a dialog;
     * this class only sets them and never reads them.
     */
    var mShowManualSyncGuestModeDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowManualSyncCloudServiceDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowDataSyncingDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowDataSyncFinishDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowManualSyncNoNetworkDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowSyncFailDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 点击返回按钮
     */
    var onBackClick: BindingCommand<*>

    /**
     * 点击手动同步
     */
    var onClickManualSync: BindingCommand<*>

    /**
     * 点击登录
     */
    var onLoginClick: BindingCommand<*>

    /**
     * 构造方法
     */
    constructor(application: Application) : super(application) {
        // Fires on each change of mCloudServiceStatus while attached; ObservableField.set notifies
        // only when the value differs, so setting the same value again posts nothing.
        mPropertyChangedCallback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (!isCloudServiceSupported()) {
                    ensureCloudServiceDisabledForPhoneLogin()
                    return
                }
                // Persists the new state app-wide, then announces it on both RxBus and EventBus so
                // subscribers of either bus learn of it.
                App.getInstance().setOpenCloudService(mCloudServiceStatus.get() == true)
                RxBus.getDefault().post(CloudServiceStatusChangeEvent(mCloudServiceStatus.get() == true))
                EventBus.getDefault().post(CloudServiceStatusChangeEvent(mCloudServiceStatus.get() == true))
            }
        }
        onBackClick = BindingCommand<Any?>(BindingAction { finish() })
        ensureCloudServiceDisabledForPhoneLogin()
        // Checks run in order: a guest user gets the guest dialog, a closed cloud service gets the
        // cloud-service dialog, and otherwise network and token are checked before syncing.
        onClickManualSync = BindingCommand<Any?>(BindingAction {
            if (!isCloudServiceSupported()) {
                ensureCloudServiceDisabledForPhoneLogin()
                return@BindingAction
            }
            if (!App.getInstance().user.isGuestMode) {
                if (App.getInstance().isOpenCloudService()) {
                    // Hand-built Observable so that NetworkUtils.isAvailable runs on an IO thread
                    // and its answer is delivered on the main thread, where the LiveData values
                    // are set.
                    object : Observable<Boolean>() {
                        override fun subscribeActual(observer: Observer<in Boolean>) {
                            val hasNetWork = NetworkUtils.isAvailable()
                            // The value is emitted before the terminal signal, so onNext handles
                            // both outcomes; the bare Throwable sent when offline lands in the
                            // empty onError below.
                            observer.onNext(hasNetWork)
                            if (hasNetWork) {
                                observer.onComplete()
                            } else {
                                observer.onError(Throwable())
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Boolean> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                            override fun onNext(hasNetWork: Boolean) {
                                if (hasNetWork) {
                                    // Phone-login sessions skip the token check and start syncing
                                    // at once.
                                    if (App.getInstance().isPhoneLoginSession()) {
                                        mShowDataSyncingDialog.value = true
                                        executeManualSync()
                                        return
                                    }
                                    //校验Token
                                    AccountNetControl.isTokenValid(App.getInstance().user.email,
                                        object : Observer<ResponseBody> {
                                            override fun onSubscribe(d: Disposable) {}
                                            override fun onError(e: Throwable) {
                                                LogUtils.e(e.message)
                                                mShowSyncFailDialog.value = true
                                            }
                                            override fun onComplete() {}
                                            override fun onNext(responseBody: ResponseBody) {
                                                try {
                                                    val modelObject = GsonUtils.fromJson(responseBody.
                                                        string(),
                                                        TokenValidObject::class.java
                                                    )
                                                    // Syncing starts only if the body parses, its code
                                                    // is the string "200" and resultStatus is true; for
                                                    // example, code "200" with resultStatus false falls
                                                    // through to the offline event.
                                                    if (null != modelObject) {
                                                        if ("200" == modelObject.code) {
                                                            if (modelObject.isResultStatus) {
                                                                mShowDataSyncingDialog.value = true
                                                                executeManualSync()
                                                                return
                                                            }
                                                        }
                                                    }
                                                    // Any other response is treated as the account going
                                                    // offline, unless the user is now a guest.
                                                    if (!App.getInstance().user.isGuestMode) {
                                                        EventBus.getDefault().post(AccountOfflineEvent())
                                                    }
                                                } catch (e: Exception) {
                                                    LogUtils.e(e.message)
                                                    mShowSyncFailDialog.value = true
                                                }
                                            }
                                        })
                                } else {
                                    // Reached when isAvailable returned false.
                                    mShowManualSyncNoNetworkDialog.value = true
                                }
                            }
                        })
                } else {
                    mShowManualSyncCloudServiceDialog.value = true
                }
            } else {
                mShowManualSyncGuestModeDialog.value = true
            }
        })
        // Initial values are read from App once; this class does not update mGuestMode again.
        mCloudServiceStatus.set(App.getInstance().isOpenCloudService())
        mGuestMode.set(App.getInstance().user.isGuestMode)
        onLoginClick = BindingCommand<Any?>(BindingAction {
            val bundle = Bundle()
            bundle.putBoolean("BUNDLE_KEY_OPEN_CLOUD_SERVICE", true)
            startActivity(LoginActivity::class.java, bundle)
        })
    }

    /**
     * 打开云服务
     */
    fun openCloudService() {
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin()
            return
        }
        // The field is set before the App flag; if the callback is attached and the value changed,
        // the callback also writes the flag and posts the status events, so the next line writes
        // the same value again.
        mCloudServiceStatus.set(true)
        App.getInstance().setOpenCloudService(true)
    }

    fun isCloudServiceSupported(): Boolean {
        return true
    }

    fun ensureCloudServiceDisabledForPhoneLogin() {
    }

    private fun executeManualSync() {
        // The flag is raised before the sync starts, so a ManualSyncEvent that is delivered at
        // once is still handled.
        handleManualSyncStatus = true
        DataSyncUtils.startDataSync()
    }

    /**
     * Subscribes this object to EventBus so that handleManualSyncEvent receives ManualSyncEvent on
     * the main thread; removeRxBus undoes it.
     */
    override fun registerRxBus() {
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 手动同步状态处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleManualSyncEvent(event: ManualSyncEvent) {
        LogUtils.e("是否处理手动同步状态 $handleManualSyncStatus")
        // A success or a failure ends the manual sync and resets the flag.
        if (handleManualSyncStatus) {
            LogUtils.e(event.complete, event.success)
            // complete=true with success=true closes the syncing dialog and opens the finished
            // one; complete=false with success=true changes nothing and keeps waiting.
            if (event.complete && event.success) {
                mShowDataSyncingDialog.value = false
                mShowDataSyncFinishDialog.value = true
                handleManualSyncStatus = false
            }
            // Any event with success=false shows the failure dialog whether or not complete is
            // set, and this branch leaves the syncing dialog value unchanged.
            if (!event.success) {
                mShowSyncFailDialog.value = true
                LogUtils.e("失败")
                handleManualSyncStatus = false
            }
        }
    }


    /**
     * 增加callback
     */
    fun addCallback() {
        // Until this is called, toggling mCloudServiceStatus neither saves to App nor posts status
        // events.
        mCloudServiceStatus.addOnPropertyChangedCallback(mPropertyChangedCallback)
    }

    /**
     * 移除callback
     */
    fun removeCallback() {
        mCloudServiceStatus.removeOnPropertyChangedCallback(mPropertyChangedCallback)
    }
}
