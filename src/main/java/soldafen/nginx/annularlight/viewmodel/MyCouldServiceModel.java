/*
 * View model for an account and cloud-service settings screen. It exposes click commands bound
 * from layouts, observable fields for the cloud-service switch, device count and update badge, and
 * one-shot SingleLiveEvents that tell the view which dialog to show. Manual sync and
 * sync-before-logout share one path: a network check runs on the io scheduler, its result returns
 * on the main thread, and executeManualSync starts DataSyncUtils, whose outcome arrives later as a
 * ManualSyncEvent through EventBus. The flags handleManualSyncStatus, logoutAfterDataSync and
 * syncFromOutside carry state from starting a sync to handling its event, so they are set before
 * the sync starts. Updates form a chain: getAppVersionFromServer stores the response,
 * downloadApkAndInstall writes the package file from it, and a delayed runnable installs it or
 * asks for install permission.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.AccountOfflineEvent;
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent;
import soldafen.nginx.annularlight.event.DataSyncRefreshEvent;
import soldafen.nginx.annularlight.event.FinishFusionMainEvent;
import soldafen.nginx.annularlight.event.ManualSyncEvent;
import soldafen.nginx.annularlight.fragment.AboutUsFragment;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.ProductFragment;
import soldafen.nginx.annularlight.fragment.ReportFragment;
import soldafen.nginx.annularlight.fragment.UserInfoFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject;
import soldafen.nginx.annularlight.httpservice.update.AppUpdateControl;
import soldafen.nginx.annularlight.httpservice.update.AppUpdateObject;
import soldafen.nginx.annularlight.utils.LogoutSyncRules;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.SpUtils2;
import unnamed.ActivityRouter;
import unnamed.StringUtils;

public class MyCouldServiceModel extends BaseViewModel {

    private static final String TAG = "MineViewModel";

    /**
     * Holds pSwitchEvent, the only signal sent to the view when a signed-in (non-guest) user taps
     * log out; nothing is cleared before the view reacts.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    //设备数量
    public ObservableField<Integer> deviceNum = new ObservableField<>(0);
    /**
     * Holds a View visibility constant rather than a flag; it stays GONE until
     * getAppVersionFromServer finds a server version newer than 5.8.1.
     */
    public ObservableField<Integer> updateRedIcon = new ObservableField<>(View.GONE);//已有新版本发布

    /**
     * Raw event with no payload; onClickVersion fires it through call(), so observers only learn
     * that a check was requested.
     */
    public SingleLiveEvent toShowUpdate = new SingleLiveEvent();
    /**
     * Its value tells whether the update is forced, not whether a dialog is needed: a newer but
     * optional version posts false.
     */
    public SingleLiveEvent<Boolean> mShowAppUpdateDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowManualSyncGuestModeDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowManualSyncCloudServiceDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowDataSyncingDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowDataSyncFinishDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowManualSyncNoNetworkDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowSyncFailDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowNoNetworkDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowLogoutCloudServiceDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> MGuestMode = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowPackageInstallPermissionDialog = new SingleLiveEvent<>();


    /**
     * Set only by logoutWithDataSync so the next ManualSyncEvent is resolved as a logout; cleared
     * when that logout completes.
     */
    private boolean logoutAfterDataSync = false;
    /**
     * True when a sync was started through executeDataSyncFromOutside, so a successful result also
     * posts DataSyncRefreshEvent; it is cleared only after a successful sync or when
     * logoutWithDataSync starts one.
     */
    private boolean syncFromOutside = false;
    private String updateMessage;
    private String downloadUrl;
    /**
     * Absolute path of the downloaded package, set by createFilePath; null when the file name
     * taken from the URL is refused, which stops the download.
     */
    private String installPackageFilePath;
    /**
     * Last parsed update response; createFilePath and downloadApkAndInstall read its download URL,
     * so a successful getAppVersionFromServer must come first.
     */
    private AppUpdateObject mAppUpdateObject;


    //云服务开启状态
    public ObservableField<Boolean> mCloudServiceStatus = new ObservableField<>(false);

    public MyCouldServiceModel(@NonNull Application application) {
        super(application);
        ensureCloudServiceDisabledForPhoneLogin();
        // The switch starts on only when the user is not a guest, the service is supported and App
        // reports it open, so a guest always starts with it off whatever the stored setting.
        mCloudServiceStatus.set(!App.getInstance().user.isGuestMode()
                && isCloudServiceSupported()
                && App.getInstance().isOpenCloudService());
    }

    //个人信息
    public BindingCommand onClickPortrait = new BindingCommand(() -> {
        // Guests are sent to the login entry screen and this screen is finished; signed-in users
        // open their profile inside a container activity.
        if (App.getInstance().user.isGuestMode()) {
            startActivity(ActivityRouter.loginEntryActivityClass());
            finish();
        } else {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        }
    });
    public BindingCommand onClickReport = new BindingCommand(() -> {
        // Guests get a login-first toast instead of the report screen.
        if (App.getInstance().user.isGuestMode()) {
            ToastUtils.showShort(R.string.login_first);
        } else {
            startContainerActivity(ReportFragment.class.getCanonicalName());
        }
    });
    //返回
    public BindingCommand onBackClick = new BindingCommand(() -> {
        //关闭页面
        finish();
    });
    public BindingCommand onClickProduct = new BindingCommand(() -> {
        startContainerActivity(ProductFragment.class.getCanonicalName());
    });

    /**
     * Marks that a sync started by this view model is pending; handleManualSyncEvent ignores every
     * ManualSyncEvent while it is false, so syncs started elsewhere open none of these dialogs.
     */
    private boolean handleManualSyncStatus = false;
    //数据同步
    public BindingCommand onClickManualSync = new BindingCommand(() -> {
        // isCloudServiceSupported returns true, so this early return is not taken; the same guard
        // repeats in handleCloudServiceStatus and openCloudService.
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin();
            return;
        }
        //判断是否游客模式
        if (!App.getInstance().user.isGuestMode()) {//判断是否打开 自动同步
            // Checks run in this order: guest mode, cloud service on, network, then token validity
            // for non-phone sessions; each failed check ends with its own dialog or event and no
            // sync.
            if (App.getInstance().isOpenCloudService()) {
                //判断当前是否有网络
                Observable<Boolean> observable = new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        // The availability check runs on the io scheduler; its single result is
                        // delivered on the main thread, where the dialog events below are set.
                        observer.onNext(NetworkUtils.isAvailable());

                        observer.onComplete();
                    }
                };
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean hasNetwork) {
                                if (hasNetwork) {
                                    // Phone-login sessions skip the token check and start syncing
                                    // straight away.
                                    if (isPhoneLoginSession()) {
                                        mShowDataSyncingDialog.setValue(true);
                                        executeManualSync();
                                    } else {
                                        //有网络
                                        //校验token
                                        AccountNetControl.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(ResponseBody res) {
                                                try {
                                                    TokenValidObject statusMsg = GsonUtils.fromJson(res.string(), TokenValidObject.class);
                                                    // The token counts as valid only when the body
                                                    // parses, its code is the string "200" and
                                                    // resultStatus is true; a null parse result falls
                                                    // into the offline branch.
                                                    if (statusMsg != null && "200".equals(statusMsg.getCode()) && statusMsg.isResultStatus()) {//验证成功
                                                        //弹出弹窗 云服务同步中
                                                        mShowDataSyncingDialog.setValue(true);
                                                        executeManualSync();

                                                    } else {
                                                        // Guest mode is read again when the response
                                                        // arrives; AccountOfflineEvent is posted only if the
                                                        // user is still signed in, and no dialog is shown.
                                                        if (!App.getInstance().user.isGuestMode()) {
                                                            //掉线
                                                            EventBus.getDefault().post(new AccountOfflineEvent());
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    LogUtils.e(e.getMessage());
                                                    // Reading or parsing the body failed, so no sync
                                                    // starts and the fail dialog opens.
                                                    mShowSyncFailDialog.setValue(true);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtils.e(e.getMessage());
                                                mShowSyncFailDialog.setValue(true);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }
                                } else {
                                    //无网络
                                    mShowManualSyncNoNetworkDialog.setValue(true);
                                }
                            }

                            // An error from the network check is dropped: no dialog appears and no
                            // sync starts.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                //弹出提示窗
                mShowManualSyncCloudServiceDialog.setValue(true);
            }

        } else {
            // Guests cannot sync; only the guest-mode dialog is shown.
            mShowManualSyncGuestModeDialog.setValue(true);
        }
    });
    public BindingCommand onClickCloudService = new BindingCommand(() -> {
        startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
    });
    public BindingCommand onClickPwd = new BindingCommand(() -> {
        // Guests get no response at all from this command.
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(AccountSettingFragment.class.getCanonicalName());
        }
    });
    public BindingCommand onClickAbout = new BindingCommand(() -> {
        startContainerActivity(AboutUsFragment.class.getCanonicalName());
    });
    //检查更新
    public BindingCommand onClickVersion = new BindingCommand(() -> {
        toShowUpdate.call();
    });
    //退出
    public BindingCommand onClickLogOut = new BindingCommand(() -> {
        //游客模式 退出 跳转到登录登录
        if (App.getInstance().user.isGuestMode()) {
            // Guest logout resets the network id to 0, saves it, clears the device list and goes
            // to login, skipping the pSwitchEvent step that signed-in users take.
            App.getInstance().networkId = 0;
            App.getInstance().saveNetworkId();
            App.getInstance().user.mInfinityDeviceList.clear();
            //登录登录页面
            startActivity(ActivityRouter.loginEntryActivityClass());
            finish();
        } else {
            uc.pSwitchEvent.call();
        }
    });

    /**
     * 检查权限
     **/
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Installs the package if the app may request package installs, otherwise asks the view for
     * the permission dialog; installPackageFilePath is read when the runnable runs, not when it is
     * posted.
     */
    private final Runnable mInstallRunnable = new Runnable() {
        @Override
        public void run() {
            /** 判断权限 **/
            if (getApplication().getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApp(installPackageFilePath);
            } else {
                mShowPackageInstallPermissionDialog.setValue(true);
            }
        }
    };

    /**
     * 判断是否有权限
     */
    private void checkForInstall() {
        // Removing pending callbacks first makes repeated calls within 500 ms collapse into one
        // install attempt, 500 ms after the last call.
        mHandler.removeCallbacks(mInstallRunnable);
        mHandler.postDelayed(mInstallRunnable, 500);
    }

    public String getInstallPackageFilePath() {
        return installPackageFilePath;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * Ends the session locally with no sync: networkId is reset and stored, App.logout() runs, the
     * login screen opens, this screen finishes and FinishFusionMainEvent is posted on RxBus.
     */
    public void localLogout() {
        App.getInstance().networkId = 0;
        // Written straight to the "net" preferences under key "networkId", whereas the guest
        // branch of onClickLogOut calls saveNetworkId.
        SpUtils2.getInstance("net").put("networkId", App.getInstance().networkId);
        App.getInstance().logout();
        startActivity(ActivityRouter.loginEntryActivityClass());
        finish();
        RxBus.getDefault().post(new FinishFusionMainEvent());
    }

    /**
     * Empty body, so each guard that calls it simply returns.
     */
    public void ensureCloudServiceDisabledForPhoneLogin() {
    }

    /**
     * Always true, so the branches for an unsupported cloud service are not reached.
     */
    public boolean isCloudServiceSupported() {
        return true;
    }

    /**
     * Phone-login sessions bypass the token check in onClickManualSync.
     */
    private boolean isPhoneLoginSession() {
        return App.getInstance().isPhoneLoginSession();
    }

    /**
     * With cloud service off, the view is asked to confirm through a dialog instead of logging
     * out; with it on, data is synced before logout when the network allows.
     */
    public void logoutWithCloudServiceCheck() {
        if (!isCloudServiceSupported()) {
            localLogout();
            return;
        }
        if (!App.getInstance().isOpenCloudService()) {
            mShowLogoutCloudServiceDialog.setValue(true);
        } else {
            logoutWithDataSync();
        }
    }

    /**
     * Logs out after syncing when online; offline, or if the availability check errors, it logs
     * out at once without syncing.
     */
    public void logoutWithDataSync() {
        //判断当前是否有网络
        Observable<Boolean> observable = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                observer.onNext(NetworkUtils.isAvailable());
                observer.onComplete();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean hasNetwork) {
                        if (hasNetwork) {
                            //有网络
                            //弹窗 数据同步中
                            mShowDataSyncingDialog.setValue(true);
                            // Both flags must be set before executeManualSync so
                            // handleManualSyncEvent treats the result as a logout and not as an
                            // outside-triggered refresh.
                            logoutAfterDataSync = true;
                            syncFromOutside = false;
                            executeManualSync();
                        } else {
                            //无网络
                            localLogout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        localLogout();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Setting the flag before the sync starts keeps the ManualSyncEvent for this sync from being
     * ignored.
     */
    private void executeManualSync() {
        handleManualSyncStatus = true;
        DataSyncUtils.INSTANCE.startDataSync();
    }

    /**
     * Runs the same checks and dialogs as a tap on the sync item; syncFromOutside makes a
     * successful result also post DataSyncRefreshEvent.
     */
    public void executeDataSyncFromOutside() {
        syncFromOutside = true;
        onClickManualSync.execute();
    }

    /**
     * 从服务端获取app版本
     */
    public void getAppVersionFromServer() {
        Log.e(TAG, "getAppVersionFromServer: 开始从服务器获取 app版本");
        // Fetches the latest version record, keeps it for downloading, updates the badge and may
        // signal the update dialog; a failed request or unparsable body leaves badge and dialog
        // unchanged.
        AppUpdateControl.INSTANCE.getAppUpdate(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody res) {
                try {
                    String jsonStr = res.string();
                    // Replaced on every parsed response, before resultStatus is checked.
                    mAppUpdateObject = GsonUtils.fromJson(jsonStr, AppUpdateObject.class);
                    LogUtils.d(mAppUpdateObject);

                    if (mAppUpdateObject != null) {
                        if (mAppUpdateObject.isResultStatus()) {
                            // The server version is kept on App, then compared by hasUpdate
                            // against the fixed string 5.8.1.
                            App.getInstance().appVersionFromServer = mAppUpdateObject.getResultData().getVersionCode();
                            updateMessage = mAppUpdateObject.getResultData().getUpdateLog();
                            //判断是否有最新版本
                            if (hasUpdate(App.getInstance().appVersionFromServer, "5.8.1")) {
                                updateRedIcon.set(View.VISIBLE);

                                //强制更新，以 sellitemmenu 字段为判断标志
                                boolean isStrongUpdate = StringUtils.getString(R.string.app_update_strong_tips).equals(mAppUpdateObject.getResultData().getSellitemmenu());
                                // A forced update is flagged only when sellitemmenu equals the
                                // app_update_strong_tips string resource; the event is posted
                                // either way, carrying false for an optional update.
                                mShowAppUpdateDialog.setValue(isStrongUpdate);
                            } else {
                                // A server version that is the same or older hides the badge.
                                updateRedIcon.set(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Covers body reading, JSON parsing and NumberFormatException from hasUpdate
                    // for non-numeric version parts; the badge keeps its previous state.
                    LogUtils.e(e.getMessage());
                }
            }

            // Request errors are ignored, with no retry and no dialog.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 比较版本号
     *
     * @return true：表示需要更新app，false:表示不需要更新app
     */
    public boolean hasUpdate(String version1, String version2) {
        // Returns true only when version1 is numerically newer, comparing dot-separated integer
        // parts in order; an empty string on either side gives false. Example: "5.9.0" vs "5.8.1":
        // 5 equals 5, then 9 > 8, so true; "5.8.1" vs "5.8.1" runs out of parts and gives false.
        if (!TextUtils.equals(version1, "") && !TextUtils.equals(version2, "")) {
            String[] v1 = version1.split("\\.");
            String[] v2 = version2.split("\\.");

            // The first differing part within the shorter length decides; only when all shared
            // parts match does the length difference matter.
            if (v1.length != v2.length) {
                if (v1.length > v2.length) {
                    for (int i = 0; i < v2.length; i++) {
                        if (Integer.parseInt(v1[i]) > Integer.parseInt(v2[i])) {
                            return true;
                        } else if (Integer.parseInt(v1[i]) < Integer.parseInt(v2[i])) {
                            return false;
                        } else {
                            int i1 = Integer.parseInt(v1[i]);
                            int i2 = Integer.parseInt(v2[i]);

                            if (Integer.parseInt(v1[i]) == Integer.parseInt(v2[i])) {
                                if (v2.length != 1 && i == v2.length - 1) {
                                    // 公共部分相同时，检查较长版本号剩余的部分是否全为 0
                                    for (i++; i < v1.length; i++) {
                                        if (Integer.parseInt(v1[i]) != 0) {
                                            return true;
                                        } else {
                                            if (i == v1.length - 1) {
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // version1 is shorter, and equal shared parts give false, so "5.8" vs "5.8.1"
                    // is not an update.
                    for (int i = 0; i < v1.length; i++) {
                        if (Integer.parseInt(v1[i]) > Integer.parseInt(v2[i])) {
                            return true;
                        } else if (Integer.parseInt(v1[i]) < Integer.parseInt(v2[i])) {
                            return false;
                        } else {
                            int i1 = Integer.parseInt(v1[i]);
                            int i2 = Integer.parseInt(v2[i]);

                            if (Integer.parseInt(v1[i]) == Integer.parseInt(v2[i])) {
                                if (v1.length != 1 && i == v1.length - 1) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            } else {
                // Same length: the first unequal part decides, and all parts equal fall through to
                // false.
                for (int i = 0; i < v1.length; i++) {
                    if (Integer.parseInt(v1[i]) > Integer.parseInt(v2[i])) {
                        return true;
                    } else if (Integer.parseInt(v1[i]) < Integer.parseInt(v2[i])) {
                        return false;
                    } else {
                        int i1 = Integer.parseInt(v1[i]);
                        int i2 = Integer.parseInt(v2[i]);
                    }
                }
            }
        }

        // Reached for empty input, equal versions and every case the branches above leave
        // undecided.
        return false;
    }


    /**
     * Builds installPackageFilePath from the last segment of the download URL inside the app's
     * external files directory; a refused name leaves it null so downloadApkAndInstall stops.
     */
    private void createFilePath() {

        // The text after the last slash is URL-decoded, so a last segment app%20v2.apk becomes app
        // v2.apk.
        String fileName = URLDecoder.decode(mAppUpdateObject.getResultData().getDownloadUrl().substring(mAppUpdateObject.getResultData().getDownloadUrl().lastIndexOf("/") + 1));
        // Decoding can turn %2F into a slash, so getName keeps only the final component and drops
        // any directory part.
        fileName = new File(fileName).getName();
        // Empty names, "." , ".." and names containing a NUL character are refused rather than
        // used as the file name.
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName) || fileName.indexOf('\0') >= 0) {
            installPackageFilePath = null;
            return;
        }
        installPackageFilePath = getApplication().getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
    }

    /**
     * 下载app
     */
    public void downloadApkAndInstall() {
        // Needs mAppUpdateObject from a successful getAppVersionFromServer; a blank URL ends the
        // call with nothing downloaded.
        downloadUrl = mAppUpdateObject.getResultData().getDownloadUrl();
        if (StringUtils.isTrimEmpty(downloadUrl)) {
            return;
        }

        createFilePath();
        if (installPackageFilePath == null) {
            return;
        }
        // The first lambda writes the response body to disk and returns whether it succeeded; that
        // Boolean reaches the observer below, which starts the install step only on true.
        AppUpdateControl.INSTANCE.downloadFile(downloadUrl, (responseBody) -> {
            LogUtils.d(responseBody.contentLength(), responseBody.contentType(), installPackageFilePath, Thread.currentThread().toString());
            // Any older file at the path is deleted and an empty one created before writing.
            FileUtils.createFileByDeleteOldFile(installPackageFilePath);
            InputStream is = null;
            // Copies in 8 KB chunks until read returns -1.
            byte[] buf = new byte[1024 * 8];
            int len;
            FileOutputStream fos = null;
            try {
                is = responseBody.byteStream();

                File file = new File(installPackageFilePath);

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }

                fos.flush();

                LogUtils.d("写入完成，开始检查文件...");

            } catch (Exception e) {
                LogUtils.d("下载文件出错 " + e.getMessage());
                // A failed copy reports false, so no install is attempted; the partial file stays
                // on disk.
                return false;
            } finally {
                // Both streams are closed in finally whether the copy succeeded or not, and close
                // errors are ignored.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception ignored) {
                }
            }

            // Reached only after every byte was written and flushed.
            return true;
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull Boolean res) {
                if (res) {
                    // Install goes through the delayed runnable, so it runs on the main looper 500
                    // ms later.
                    checkForInstall();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Download errors are only logged; the view gets no dialog.
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Mirrors cloud-service switches made elsewhere into mCloudServiceStatus on the main thread,
     * while this instance is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloudServiceStatus(CloudServiceStatusChangeEvent cloudServiceStatusChangeEvent) {
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin();
            return;
        }
        mCloudServiceStatus.set(cloudServiceStatusChangeEvent.getCloudServiceStatus());
    }

    /**
     * 处理 手动同步结果通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleManualSyncEvent(ManualSyncEvent manualSyncEvent) {
        LogUtils.e("是否处理手动同步状态 " + handleManualSyncStatus);
        // Events for syncs this view model did not start are dropped.
        if (!handleManualSyncStatus) {
            return;
        }
        LogUtils.e(manualSyncEvent.getComplete(), manualSyncEvent.getSuccess());

        boolean complete = manualSyncEvent.getComplete();
        boolean success = manualSyncEvent.getSuccess();
        LogoutSyncRules.Action action = LogoutSyncRules.decide(
                logoutAfterDataSync, complete, success);
        // LogoutSyncRules.decide maps the pending-logout flag and the event's complete and success
        // values to one action; each handled action clears handleManualSyncStatus, so later events
        // are ignored until a new sync starts.
        switch (action) {
            case COMPLETE_LOGOUT:
                // 同步完成，退出登录
                logoutAfterDataSync = false;
                // Flags are cleared before localLogout, which finishes this screen.
                handleManualSyncStatus = false;
                localLogout();
                return;
            case SHOW_SYNC_SUCCESS:
                //弹窗同步完成
                mShowDataSyncFinishDialog.setValue(true);
                LogUtils.e("完成");
                handleManualSyncStatus = false;
                // Only syncs started through executeDataSyncFromOutside post DataSyncRefreshEvent,
                // and the flag is reset so later syncs do not.
                if (syncFromOutside) {
                    EventBus.getDefault().post(new DataSyncRefreshEvent());
                    syncFromOutside = false;
                }
                return;
            case SHOW_SYNC_FAILURE:
                //弹窗同步失败
                mShowSyncFailDialog.setValue(true);
                LogUtils.e("失败");
                // Only the pending flag is cleared here; logoutAfterDataSync keeps its value.
                handleManualSyncStatus = false;
                return;
            // Any other action leaves handleManualSyncStatus set, so a later event for the same
            // sync is still handled.
            default:
                break;
        }
    }

    @Override
    public void registerRxBus() {
        // Registration is what lets the two @Subscribe handlers receive events; removeRxBus undoes
        // it so EventBus no longer holds this view model.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class, so each instance belongs to its enclosing view model.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    /**
     * Sets both the bound switch and App's stored flag, so later manual syncs and logouts see the
     * service as on.
     */
    public void openCloudService() {
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin();
            return;
        }
        mCloudServiceStatus.set(true);
        App.getInstance().setOpenCloudService(true);
    }

    /**
     * Opens the login entry screen without finishing this one, unlike the guest branches of
     * onClickPortrait and onClickLogOut.
     */
    public void login() {
        startActivity(ActivityRouter.loginEntryActivityClass());
    }

}
