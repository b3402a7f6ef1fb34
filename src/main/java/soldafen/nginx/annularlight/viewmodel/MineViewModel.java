/*
 * Backs the account ("mine") screen: it checks the server for a newer app build, downloads and
 * installs the package, runs manual cloud data sync, and logs the user out. The view reads the
 * observable fields and reacts to the SingleLiveEvent flags, each of which asks it to show one
 * dialog. Sync results arrive as EventBus events, and the private flags set before a sync starts
 * decide what the result means. For example, logoutWithDataSync sets logoutAfterDataSync, so a
 * later ManualSyncEvent ends in a local logout instead of a finish dialog. The update download
 * needs the response saved by getAppVersionFromServer, so that call must come first.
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
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.PermissonSettingActivity;
import soldafen.nginx.annularlight.activity.SetLanguageActivity;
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

import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.SpUtils2;
import unnamed.ActivityRouter;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;

/**
 * Screen state and commands for the account page; every user action is a BindingCommand or a
 * public method the view calls.
 */
public class MineViewModel extends BaseViewModel {

    private static final String TAG = "MineViewModel";
    /**
     * Holds the event that asks the view to confirm logout for a signed-in user (see
     * onClickLogOut).
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<Integer> deviceNum = new ObservableField<>(0);
    /**
     * Holds an android View visibility constant for the update badge; it starts at 8, the value of
     * View.GONE, and getAppVersionFromServer sets it to VISIBLE or GONE.
     */
    public ObservableField<Integer> updateRedIcon = new ObservableField<>(8);
    public SingleLiveEvent toShowUpdate = new SingleLiveEvent<>();
    public SingleLiveEvent toShowLoginEvent = new SingleLiveEvent<>();
    // 显示新版本下载对话框
    public SingleLiveEvent<Boolean> mShowAppUpdateDialog = new SingleLiveEvent<>();
    // 手动同步访客模式
    public SingleLiveEvent<Boolean> mShowManualSyncGuestModeDialog = new SingleLiveEvent<>();
    // 手动同步未开启云服务
    public SingleLiveEvent<Boolean> mShowManualSyncCloudServiceDialog = new SingleLiveEvent<>();
    // 显示数据同步弹窗
    public SingleLiveEvent<Boolean> mShowDataSyncingDialog = new SingleLiveEvent<>();
    // 显示数据同步完成弹窗
    public SingleLiveEvent<Boolean> mShowDataSyncFinishDialog = new SingleLiveEvent<>();
    // 手动同步-没有网络
    public SingleLiveEvent<Boolean> mShowManualSyncNoNetworkDialog = new SingleLiveEvent<>();
    // 同步失败
    public SingleLiveEvent<Boolean> mShowSyncFailDialog = new SingleLiveEvent<>();
    // 无网络
    public SingleLiveEvent<Boolean> mShowNoNetworkDialog = new SingleLiveEvent<>();
    // 登出-云服务未开启
    public SingleLiveEvent<Boolean> mShowLogoutCloudServiceDialog = new SingleLiveEvent<>();
    // 手机没有安装权限
    public SingleLiveEvent<Boolean> mShowPackageInstallPermissionDialog = new SingleLiveEvent<>();
    // 用户手动点击登出时的数据同步状态
    private boolean logoutAfterDataSync = false;
    /**
     * True when a sync was started through executeDataSyncFromOutside, so a successful result also
     * posts DataSyncRefreshEvent; logoutWithDataSync clears it so a logout sync never does.
     */
    private boolean syncFromOutside = false;
    // 云服务状态
    public ObservableField<Boolean> mCloudServiceStatus = new ObservableField<>(false);

    /**
     * Last parsed update response; downloadApkAndInstall and createFilePath read it and fail if it
     * is still null.
     */
    private AppUpdateObject mAppUpdateObject;
    private String updateMessage;
    private String downloadUrl;
    /**
     * Absolute path of the package inside the app's external files directory, or null when
     * createFilePath rejects the name.
     */
    private String installPackageFilePath;

    /**
     * The cloud switch starts on only for a non-guest user when support is reported and the
     * app-wide setting is open; a guest always sees it off.
     */
    public MineViewModel(@NonNull Application application) {
        super(application);
        ensureCloudServiceDisabledForPhoneLogin();
        mCloudServiceStatus.set(!App.getInstance().user.isGuestMode() && isCloudServiceSupported() && App.getInstance().isOpenCloudService());
    }

    /**
     * With cloud service open, logout first uploads data; with it closed, the view is asked to
     * warn the user before anything is cleared.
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

    public boolean isCloudServiceSupported() {
        return true;
    }

    public void ensureCloudServiceDisabledForPhoneLogin() {
    }

    /**
     * Turns the switch on both in the bound field and in the App-wide setting, so other screens
     * reading App see the same value.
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
     * Fetches the update record, saves it for the download step, and drives the badge and the
     * update dialog from a version comparison.
     */
    public void getAppVersionFromServer() {
        Log.e(TAG, "getAppVersionFromServer: 开始从服务器获取 app版本");
        AppUpdateControl.INSTANCE.getAppUpdate(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // ResponseBody.string() reads the whole body and can be called only once, so
                    // the text is kept in a local.
                    String result = responseBody.string();
                    mAppUpdateObject = GsonUtils.fromJson(result, AppUpdateObject.class);
                    LogUtils.d(mAppUpdateObject);
                    // A record with a false status leaves the badge and the saved version as they
                    // were.
                    if (mAppUpdateObject != null && mAppUpdateObject.isResultStatus()) {
                        App.getInstance().appVersionFromServer = mAppUpdateObject.getResultData().getVersionCode();
                        updateMessage = mAppUpdateObject.getResultData().getUpdateLog();
                        // The server version is compared with the fixed string "5.8.1" as the
                        // installed version; a bad version string makes parseInt throw, which the
                        // catch below only logs.
                        if (hasUpdate(App.getInstance().appVersionFromServer, "5.8.1")) {
                            updateRedIcon.set(View.VISIBLE);
                            // The dialog event carries true only when the server's menu field
                            // equals the strong-tips string resource, and false otherwise, so the
                            // view can tell a required update from an optional one.
                            mShowAppUpdateDialog.setValue(StringUtils.getString(R.string.app_update_strong_tips).equals(mAppUpdateObject.getResultData().getSellitemmenu()));
                        } else {
                            updateRedIcon.set(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * Returns true only when the first dotted version is newer than the second, comparing each
     * part as an integer, so "5.10" beats "5.9". Either empty string gives false.
     */
    public boolean hasUpdate(String onLineVersionName, String curVersion) {
        if (TextUtils.equals(onLineVersionName, "") || TextUtils.equals(curVersion, "")) {
            return false;
        }

        // Splitting on an escaped dot, since split takes a regex and a bare dot would match every
        // character.
        String[] temps = onLineVersionName.split("\\.");
        String[] netTemps = curVersion.split("\\.");

        // Equal part counts: the first differing part decides, and all parts equal means no
        // update, e.g. "5.8.2" against "5.8.1" returns true at the third part.
        if (temps.length == netTemps.length) {
            for (int i = 0; i < temps.length; i++) {
                if (Integer.parseInt(temps[i]) > Integer.parseInt(netTemps[i])) {
                    return true;
                } else if (Integer.parseInt(temps[i]) < Integer.parseInt(netTemps[i])) {
                    return false;
                } else if (Integer.parseInt(temps[i]) == Integer.parseInt(netTemps[i])) {
                    continue;
                }
            }
            return false;
        } else if (temps.length > netTemps.length) {
            for (int i = 0; i < netTemps.length; i++) {
                if (Integer.parseInt(temps[i]) > Integer.parseInt(netTemps[i])) {
                    return true;
                } else if (Integer.parseInt(temps[i]) < Integer.parseInt(netTemps[i])) {
                    return false;
                } else if ((Integer.parseInt(temps[i]) == Integer.parseInt(netTemps[i])) && (netTemps.length != 1)
                        && (i == netTemps.length - 1)) {
                    // Scans only the parts past the shared length; the first non-zero part returns
                    // true and reaching the last part with all zeros returns false.
                    for (int j = i + 1; j < temps.length; j++) {
                        if (Integer.parseInt(temps[j]) != 0) {
                            return true;
                        } else if (j == temps.length - 1) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        } else {
            // The server version has fewer parts: matching all its parts is not an update, so
            // "5.8" against "5.8.1" returns false, while "5.9" returns true at the second part.
            for (int i = 0; i < temps.length; i++) {
                if (Integer.parseInt(temps[i]) > Integer.parseInt(netTemps[i])) {
                    return true;
                } else if (Integer.parseInt(temps[i]) < Integer.parseInt(netTemps[i])) {
                    return false;
                } else if ((Integer.parseInt(temps[i]) == Integer.parseInt(netTemps[i])) && (temps.length != 1)
                        && (i == temps.length - 1)) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Must run after getAppVersionFromServer has saved a record, since it reads mAppUpdateObject
     * without a null check. It returns silently on a blank URL or a rejected file name.
     */
    public void downloadApkAndInstall() {
        downloadUrl = mAppUpdateObject.getResultData().getDownloadUrl();
        if (StringUtils.isTrimEmpty(downloadUrl)) {
            return;
        }
        // Sets installPackageFilePath from the URL; a null result means the file would fall
        // outside the app's files directory, so nothing is downloaded.
        createFilePath();
        if (installPackageFilePath == null) {
            return;
        }
        // The lambda writes the body to disk and returns whether it succeeded; that boolean is
        // then passed to the observer below.
        AppUpdateControl.INSTANCE.downloadFile(downloadUrl, response -> {
            LogUtils.d(response.contentLength(), response.contentType(), installPackageFilePath, Thread.currentThread().toString());
            // Any file left from an earlier download is deleted first, so the copy never appends
            // to old bytes.
            FileUtils.createFileByDeleteOldFile(installPackageFilePath);
            FileOutputStream fileOutputStream = null;
            try {
                InputStream inputStream = response.byteStream();
                File file = new File(installPackageFilePath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
                LogUtils.d("写入完成，开始检查文件...");
            } catch (Exception e) {
                LogUtils.d("下载文件出错 " + e.getMessage());
                // The finally block still closes the response and the stream before this false
                // reaches the observer.
                return false;
            } finally {
                // Closes the response in every case, including a failed write, so the connection
                // is released.
                response.close();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Only a full copy with no exception reports true, which is the only case that leads
            // to installation.
            return true;
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull Boolean aBoolean) {
                // A false result ends the flow quietly; the download error was already logged
                // inside the lambda.
                if (aBoolean) {
                    checkForInstall();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the target from the URL's last path segment, URL-decoded, e.g. ".../app%20v2.apk"
     * gives "app v2.apk". new File(name).getName() drops any directory parts the decoded name
     * still holds.
     */
    private void createFilePath() {
        String fileName = URLDecoder.decode(mAppUpdateObject.getResultData().getDownloadUrl().substring(mAppUpdateObject.getResultData().getDownloadUrl().lastIndexOf("/") + 1));
        File baseDir = getApplication().getExternalFilesDir(null);
        // The name is resolved under getExternalFilesDir(null), the app's own external storage,
        // which needs no storage permission.
        File target = new File(baseDir, new File(fileName).getName());
        installPackageFilePath = isInsideDir(baseDir, target) ? target.getAbsolutePath() : null;
    }

    /**
     * Compares canonical paths so ".." segments and symlinks are resolved before the prefix test;
     * an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // Appending the separator stops a sibling such as "files2" from passing as inside
            // "files".
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    public String getInstallPackageFilePath() {
        return installPackageFilePath;
    }

    /**
     * Removing any pending run first means several quick calls lead to one install attempt, 500 ms
     * after the last call.
     */
    private void checkForInstall() {
        mHandler.removeCallbacks(mInstallRunnable);
        mHandler.postDelayed(mInstallRunnable, 500);
    }


    /**
     * Bound to the main looper, so the install runnable and the LiveData setValue inside it run on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Installs only when the system allows this app to request package installs; otherwise the
     * view is asked to send the user to that permission.
     */
    private final Runnable mInstallRunnable = new Runnable() {
        @Override
        public void run() {
            if (getApplication().getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApp(installPackageFilePath);
            } else {
                mShowPackageInstallPermissionDialog.setValue(true);
            }
        }
    };


    /**
     * Logout path for guests: it clears the offline network id and the cached device list before
     * showing the login entry and closing this screen.
     */
    public void toLogin() {
        // 登出清空网络的离线状态id
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();

        App.getInstance().user.mInfinityDeviceList.clear();
        startActivity(ActivityRouter.loginEntryActivityClass());
        finish();
    }

    public void login() {
        startActivity(ActivityRouter.loginEntryActivityClass());
    }


    /**
     * A guest tapping the portrait goes to login and this screen closes; a signed-in user opens
     * the profile page.
     */
    public BindingCommand onClickPortrait = new BindingCommand<>(() -> {
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        } else {
            startActivity(ActivityRouter.loginEntryActivityClass());
            finish();
        }
    });
    public BindingCommand onClickReport = new BindingCommand<>(() -> startContainerActivity(ReportFragment.class.getCanonicalName()));
    public BindingCommand onClickProduct = new BindingCommand<>(() -> startContainerActivity(ProductFragment.class.getCanonicalName()));
    public BindingCommand onBackClick = new BindingCommand<>(() -> {
        finish();
    });

    // 手动同步标识
    private boolean handleManualSyncStatus = false;
    /**
     * Manual sync runs its checks in order: guest mode, then the cloud switch, then network, then
     * the login token. Each failed check shows its own dialog and stops.
     */
    public BindingCommand onClickManualSync = new BindingCommand<>(() -> {
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin();
            return;
        }
        if (!App.getInstance().user.isGuestMode()) {
            if (App.getInstance().isOpenCloudService()) {
                // The network probe runs on an io thread because it can block, and the result
                // comes back on the main thread for the dialog events.
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        observer.onNext(NetworkUtils.isAvailable());
                        observer.onComplete();
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Phone-login sessions skip the email token check and start
                                    // syncing at once.
                                    if (App.getInstance().isPhoneLoginSession()) {
                                        mShowDataSyncingDialog.setValue(true);
                                        executeManualSync();
                                        return;
                                    }
                                    // The token is checked by the user's email; a sync starts only
                                    // if the server answers code "200" with a true status.
                                    AccountNetControl.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(ResponseBody s) {
                                            try {
                                                String result = s.string();
                                                TokenValidObject t = GsonUtils.fromJson(result, TokenValidObject.class);
                                                if (t != null && "200".equals(t.getCode()) && t.isResultStatus()) {
                                                    mShowDataSyncingDialog.setValue(true);
                                                    executeManualSync();
                                                } else {
                                                    // An invalid token posts AccountOfflineEvent for
                                                    // other screens to handle; no dialog is shown here.
                                                    if (!App.getInstance().user.isGuestMode()) {
                                                        EventBus.getDefault().post(new AccountOfflineEvent());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e(e.getMessage());
                                                // An unreadable reply or a request error shows the
                                                // sync failure dialog instead of starting a sync.
                                                mShowSyncFailDialog.setValue(true);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mShowSyncFailDialog.setValue(true);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else {
                                    // With no network the no-network dialog is shown and no
                                    // request is made.
                                    mShowManualSyncNoNetworkDialog.setValue(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                mShowManualSyncCloudServiceDialog.setValue(true);
            }
        } else {
            mShowManualSyncGuestModeDialog.setValue(true);
        }
    });

    /**
     * Sets the flag before running the same checks as the sync button, so a success also posts
     * DataSyncRefreshEvent; if a check fails the flag stays set until a later sync succeeds.
     */
    public void executeDataSyncFromOutside() {
        syncFromOutside = true;
        onClickManualSync.execute();
    }

    /**
     * The flag must be set before the sync starts so its ManualSyncEvent is handled; events that
     * arrive while it is false are ignored here.
     */
    private void executeManualSync() {
        handleManualSyncStatus = true;
        DataSyncUtils.INSTANCE.startDataSync();
    }

    public BindingCommand onClickCloudService = new BindingCommand<>(() -> startContainerActivity(MyCouldServiceFragment.class.getCanonicalName()));
    public BindingCommand onClickPwd = new BindingCommand<>(() -> {
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(AccountSettingFragment.class.getCanonicalName());
        } else {
            toShowLoginEvent.call();
        }
    });
    public BindingCommand onClickLang = new BindingCommand<>(() -> startActivity(SetLanguageActivity.class));
    public BindingCommand onClickPermissionSetting = new BindingCommand<>(() -> startActivity(PermissonSettingActivity.class));
    public BindingCommand onClickAbout = new BindingCommand<>(() -> startContainerActivity(AboutUsFragment.class.getCanonicalName()));
    public BindingCommand onClickVersion = new BindingCommand<>(() -> {
        toShowUpdate.call();
    });
    /**
     * A guest goes straight to login; a signed-in user triggers pSwitchEvent so the view can
     * handle the logout choice.
     */
    public BindingCommand onClickLogOut = new BindingCommand<>(() -> {
        if (App.getInstance().user.isGuestMode()) {
            toLogin();
        } else {
            uc.pSwitchEvent.call();
        }
    });

    @Override
    public void registerRxBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dialog events can use setValue directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleManualSyncEvent(ManualSyncEvent event) {
        LogUtils.e("是否处理手动同步状态 " + handleManualSyncStatus);
        if (handleManualSyncStatus) {
            LogUtils.e(event.getComplete(), event.getSuccess());
            boolean complete = event.getComplete();
            boolean success = event.getSuccess();
            // LogoutSyncRules.decide maps the logout flag and the event's complete and success
            // values to one action.
            LogoutSyncRules.Action action = LogoutSyncRules.decide(logoutAfterDataSync, complete, success);
            switch (action) {
                case COMPLETE_LOGOUT:
                    logoutAfterDataSync = false;
                    handleManualSyncStatus = false;
                    // Local data for the account is deleted only after a successful upload; a
                    // failed or partial sync still logs out but keeps it.
                    if (success) {
                        DataSyncUtils2.deleteLocalDataByAccount(App.getInstance().user.getEmail());
                    }
                    localLogout();
                    return;
                case SHOW_SYNC_SUCCESS:
                    mShowDataSyncFinishDialog.setValue(true);
                    LogUtils.e("完成");
                    handleManualSyncStatus = false;
                    // Only syncs started through executeDataSyncFromOutside post the refresh
                    // event, and the flag is cleared so the next sync does not.
                    if (syncFromOutside) {
                        EventBus.getDefault().post(new DataSyncRefreshEvent());
                        syncFromOutside = false;
                    }
                    break;
                case SHOW_SYNC_FAILURE:
                    mShowSyncFailDialog.setValue(true);
                    LogUtils.e("失败");
                    handleManualSyncStatus = false;
                    return;
                // Any other action leaves both flags set, so a later ManualSyncEvent from the same
                // sync is still handled.
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the bound switch in step with changes made on other screens, such as the cloud service
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloudServiceStatus(CloudServiceStatusChangeEvent event) {
        if (!isCloudServiceSupported()) {
            ensureCloudServiceDisabledForPhoneLogin();
            return;
        }
        mCloudServiceStatus.set(event.getCloudServiceStatus());
    }

    /**
     * Checks the network off the main thread; with a connection, data is synced first and
     * handleManualSyncEvent finishes the logout.
     */
    public void logoutWithDataSync() {
        new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                observer.onNext(NetworkUtils.isAvailable());
                observer.onComplete();
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // logoutAfterDataSync is set before the sync starts so the result event is
                        // read as part of a logout.
                        if (aBoolean) {
                            mShowDataSyncingDialog.setValue(true);
                            logoutAfterDataSync = true;
                            syncFromOutside = false;
                            executeManualSync();
                        } else {
                            // No network, or a failed check in onError below, logs out at once
                            // without syncing.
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
     * Groups view-only events; the view observes pSwitchEvent to run the logout choice for a
     * signed-in user.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    /**
     * Full logout: it resets the saved offline network id, calls App.logout, opens the login
     * entry, and closes this screen.
     */
    public void localLogout() {
        // 登出清空网络的离线状态id
        App.getInstance().networkId = 0;
        // Writes the cleared id straight into the "net" preferences under "networkId", where
        // toLogin uses App.saveNetworkId instead.
        SpUtils2.getInstance("net").put("networkId", App.getInstance().networkId);
        App.getInstance().logout();
        startActivity(ActivityRouter.loginEntryActivityClass());
        finish();
        // Posted last, after finish, so any other main screen listening on RxBus also closes.
        RxBus.getDefault().post(new FinishFusionMainEvent());
    }

}
