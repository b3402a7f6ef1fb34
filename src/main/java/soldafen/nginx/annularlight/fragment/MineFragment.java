/*
 * Drives the account and settings screen. initData calls initView, which fills the language list,
 * sets the device count and starts or reuses the server update check; it then shows the version
 * and cache size and wires a clear-cache confirmation. initViewObservable subscribes to the view
 * model's events and turns each into a dialog (logout, update, sync progress and result, network,
 * install permission), and the dialogs' buttons call back into the view model. Update state is
 * shared through viewModel.updateRedIcon: it is written in initView and onResume and read when the
 * update event fires. After a cache clear, the new cache size reaches the view through the
 * handler.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

import unnamed.AppLog;
import unnamed.AppUpdateDialog;
import unnamed.AutoDismissDialog;
import unnamed.CacheUtils;
import unnamed.CloudServiceFirstTipDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncFinishDialog;
import unnamed.DataSyncUtils2;
import unnamed.DataSyncingDialog;
import unnamed.DialogUtils;
import unnamed.LanguageUtils;
import unnamed.LocaleUtils;
import unnamed.LogoutWithoutCloudServiceDialog;
import unnamed.MineFragmentBinding;
import unnamed.PopupRequest;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.Unit;

public class MineFragment extends PortraitBaseFragment<MineFragmentBinding, MineViewModel> {

    public Resources resources;
    public Configuration config;
    public DisplayMetrics dm;

    /**
     * Request code passed to startActivityForResult by the install-permission dialog and matched
     * again in onActivityResult.
     */
    private static final int REQUEST_CODE_PACKAGE_INSTALL = 1;

    private String sta = "en-US";
    /**
     * A single instance is kept so showAppUpdateDialog can check whether this same dialog is
     * already up and avoid stacking a second copy.
     */
    private final AppUpdateDialog mAppUpdateDialog = new AppUpdateDialog();
    /**
     * Written by the auto-dismiss callback after a cache clear and read by the handler when
     * message 1 arrives.
     */
    private String totalCacheSize;
    /**
     * Filled by initView with name and tag pairs; getLanguageName scans it in insertion order.
     */
    private java.util.List<LanguageBean> list = new ArrayList<>();// 语言集合
    /**
     * One reused instance, so the show and dismiss helpers always act on the same dialog.
     */
    private final DataSyncingDialog mDataSyncingDialog = new DataSyncingDialog();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    /**
     * Applies the recalculated cache size to the label when message 1 arrives; any other message
     * code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                binding.tvCacheSize.setText(totalCacheSize);
            }
        }
    };

    @Override
    public void initData() {
        // initView runs first, so the language list and view-model fields are set before the
        // bindings and labels below use them.
        initView();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        binding.setUser(App.getInstance().user);
        binding.setIsLogin(!App.getInstance().user.isGuestMode());
        // The version label is the fixed text 5.8.1, the same literal that initView and onResume
        // compare against the server version.
        binding.tvVersion.setText(String.format(Locale.getDefault(), "%s", new StringBuilder().append("5.8.1")));

        // The cache size is read once here; if reading fails, only the stack trace is printed and
        // the label keeps its layout text.
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(getContext());
            binding.tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //点击清除缓存
        binding.clearCacheItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提示弹窗
                CommonCenterTipsDialog tipsDialog = new CommonCenterTipsDialog(getContext());
                tipsDialog.isShowRed(false);
                tipsDialog.setContent(getString(R.string.menu_confirm_clear_cache));
                tipsDialog.setTitle(getString(R.string.menu_clear_cache));
                tipsDialog.setCancel(getString(R.string.common_cancel));
                tipsDialog.setConfirm(getString(R.string.common_confirm));
                tipsDialog.setOnClickListener(new CommonCenterTipsDialog.ClickListener() {
                    @Override
                    public void clickCancel() {
                        tipsDialog.dismiss();
                    }

                    @Override
                    public void clickConfirm() {
                        //清除缓存
                        CacheUtils.clearAllCache(getContext());
                        // After the clear, a dialog stays up for 3000 ms, and the size is measured
                        // only when it dismisses, so the label changes after that wait.
                        AutoDismissDialog autoDismissDialog = new AutoDismissDialog();
                        autoDismissDialog.setOnDialogDismissListener(() -> {
                            // 当 Dialog 关闭时，会执行这里的代码
                            try {
                                // This assigns the field rather than a local, so the handler can
                                // read it; if reading fails, the previous value is kept and still
                                // posted.
                                totalCacheSize = CacheUtils.getTotalCacheSize(getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLog.e(e);
                            }
                            // Posting through the handler moves the label update into
                            // handleMessage instead of setting the binding inside the dismiss
                            // callback.
                            handler.sendEmptyMessage(1);
                            // The listener is a Kotlin function type, so the Java lambda must
                            // return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        });
                        autoDismissDialog.setTimeout(3000);
                        autoDismissDialog.show(getParentFragmentManager(), AutoDismissDialog.class.getSimpleName());
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                // Touching outside does not dismiss the popup, so the user must choose cancel or
                // confirm.
                new PopupRequest.PopupBuilder(getContext()).dismissOnTouchOutside(false)
                        .asCustom(tipsDialog).show();
            }
        });
    }

    private void initView() {
        // Order matters, because the first tag found inside the locale string wins in
        // getLanguageName.
        list.add(new LanguageBean("简体中文", "zh"));
        list.add(new LanguageBean("English", "en"));
        list.add(new LanguageBean("Français", "fr"));
        list.add(new LanguageBean("Nederlands", "nl"));
        list.add(new LanguageBean("Español", "es"));
        list.add(new LanguageBean("Italiano", "it"));
        list.add(new LanguageBean("日本語", "ja"));
        list.add(new LanguageBean("Deutsch", "de"));

        // The device count is the size of the list from DataSyncUtils2.getAllDevice, pushed into
        // the view model's observable field.
        int size = DataSyncUtils2.getAllDevice().size();
        viewModel.deviceNum.set(size);
        String appVersionFromServer = App.getInstance().appVersionFromServer;
        // A null server version means none has been fetched yet, so a fetch is requested;
        // otherwise the stored version is compared with 5.8.1, and updateRedIcon becomes 0 when an
        // update exists or 8 when not.
        if (appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            boolean hasUpdate = viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.8.1");
            if (hasUpdate) {
                //是否显示更新
                viewModel.updateRedIcon.set(0);
            } else {
                //是否显示更新
                viewModel.updateRedIcon.set(8);
            }
        }

        if (viewModel != null) {
            viewModel.ensureCloudServiceDisabledForPhoneLogin();
            // Cloud service shows as on only for a non-guest user when the service is supported
            // and App reports it open; it is computed after
            // ensureCloudServiceDisabledForPhoneLogin has run.
            viewModel.mCloudServiceStatus.set(!App.getInstance().user.isGuestMode() && viewModel.isCloudServiceSupported() && App.getInstance().isOpenCloudService());
        }
        binding.tvLanguage.setText(getLanguageName());
    }

    private String getLanguageName() {
        // Matching is by substring: a locale string zh-CN contains zh and gives 简体中文. A null
        // locale, or no tag found, falls back to English.
        String languageLocal = LanguageUtils.getLanguageLocal(getContext());
        Log.e("initLanguage", "sta--->22222--->" + languageLocal);
        if (languageLocal != null) {
            for (int i = 0; i < list.size(); i++) {
                if (languageLocal.contains(list.get(i).getTag())) {
                    return list.get(i).getName();
                }
            }
        }
        return "English";
    }

    private static final String PACKAGE_NAME = "soldafen.nginx.annularlight";

    /**
     * Opens the store listing through the market scheme, limited to the Google Play package; if
     * starting the activity throws, a failure toast is shown instead.
     */
    public void launchAppDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.submint_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a fixed web page for the app with a plain ACTION_VIEW intent; the system chooses which
     * app handles the link.
     */
    public void launchApp() {
        Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=soldafen.light&info=ABDEC57D347D2F85719F1081F7D58904");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void initViewObservable() {
        // Logout is offered only to logged-in users; guests get a toast asking them to log in
        // first.
        viewModel.uc.pSwitchEvent.observe(this, aBoolean -> {
            if (!App.getInstance().user.isGuestMode()) {
                showLogoutDialog();
            } else {
                ToastUtils.showShort(getString(R.string.login_first));
            }
        });
        viewModel.toShowUpdate.observe(this, aVoid -> {
            // A value of 0 here means initView or onResume found a newer server version; any other
            // value shows the newest-version toast.
            if (viewModel.updateRedIcon.get() == 0) {
                CommonDialog dialog = new CommonDialog();
                dialog.setTitle(getString(R.string.Updatable));
                dialog.setMessageText(getString(R.string.check_for_update));
                dialog.setOnNegativeButtonListener(getString(R.string.cancel), getResources().getColor(R.color.tv_color, null), null);
                // When the running package name equals PACKAGE_NAME, the dialog links to the Play
                // Store listing; any other package name links to the web page.
                if (getActivity().getPackageName().equals(PACKAGE_NAME)) {
                    dialog.setOnPositiveButtonListener("Google Play", getResources().getColor(R.color.soldafen_blue, null), () -> {
                        launchAppDetail();
                    });
                } else {
                    dialog.setOnPositiveButtonListener(getString(R.string.confirm), getResources().getColor(R.color.soldafen_blue, null), () -> {
                        launchApp();
                    });
                }
                dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.newest_version), Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.mShowAppUpdateDialog.observe(this, show -> {
            if (show) {
                showAppUpdateDialog();
            }
        });
        viewModel.mShowManualSyncGuestModeDialog.observe(this, show -> {
            if (show) {
                showManualSyncGuestModeDialog();
            }
        });
        viewModel.mShowDataSyncingDialog.observe(this, show -> {
            if (show) {
                showDataSyncingDialog();
            }
        });
        // Both the finish event and the fail event close the syncing dialog first, so it does not
        // stay open behind the result dialog.
        viewModel.mShowDataSyncFinishDialog.observe(this, show -> {
            if (show) {
                dismissDataSyncingDialog();
                showDataSyncFinishDialog();
            }
        });
        viewModel.mShowManualSyncNoNetworkDialog.observe(this, show -> {
            if (show) {
                showManualSyncNoNetworkDialog();
            }
        });
        viewModel.mShowNoNetworkDialog.observe(this, show -> {
            if (show) {
                showNoNetworkDialog();
            }
        });
        viewModel.mShowSyncFailDialog.observe(this, show -> {
            if (show) {
                dismissDataSyncingDialog();
                showSyncFailDialog();
            }
        });
        viewModel.mShowLogoutCloudServiceDialog.observe(this, show -> {
            if (show) {
                showLogoutWithoutCloudServiceDialog();
            }
        });
        viewModel.mShowPackageInstallPermissionDialog.observe(this, show -> {
            if (show) {
                showPackageInstallPermissionDialog();
            }
        });
        viewModel.toShowLoginEvent.observe(this, aVoid -> {
            showLoginDialog();
        });
    }

    private void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.log_out_dialog_title));
        dialog.setMessageText(getString(R.string.log_out_dialog_message));
        dialog.setMessageTextSize(12);
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        // Quitting turns off both start-dialog preference flags, then the view model chooses the
        // logout path according to the cloud service state.
        dialog.setOnPositiveButtonListener(getString(R.string.quit), () -> {
            SpUtils2.getInstance().put("show_start_dialog", false);
            SpUtils2.getInstance().put("show_start_dialog_key", false);
            viewModel.logoutWithCloudServiceCheck();
        });
        dialog.show(getParentFragmentManager(), "LogoutDialog");
    }

    private void showCloudServiceNormalTipsDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        dialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_introduce_tips));
        // Agreeing turns the cloud service on and then starts a sync, in that order.
        dialog.setOnPositiveButtonListener(getString(R.string.agree), () -> {
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "CloudServiceNormalTipsDialog");
    }

    private void showManualSyncCloudServiceDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        dialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_tips));
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.setOnPositiveButtonListener(getString(R.string.sure), () -> {
            // Does nothing when the cloud service is unsupported, so no sync is started.
            if (!viewModel.isCloudServiceSupported())
                return;
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });
        dialog.show(getParentFragmentManager(), "ManualSyncCloudServiceDialog");
    }

    private void showManualSyncGuestModeDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.sync_fail));
        dialog.setMessageText(getString(R.string.manual_sync_guest_mode_tips));
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.setOnPositiveButtonListener(getString(R.string.sure), () -> {
            viewModel.login();
        });
        dialog.show(getParentFragmentManager(), "ManualSyncGuestModeDialog");
    }

    private void showDataSyncingDialog() {
        // Because this check is made first, a repeated syncing event does not show the shared
        // instance a second time.
        if (!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)) {
            mDataSyncingDialog.show(getParentFragmentManager(), DataSyncingDialog.class.getSimpleName());
        }
    }

    private void dismissDataSyncingDialog() {
        // Guarded, so a finish or fail event that arrives with no syncing dialog up does nothing
        // here.
        if (mDataSyncingDialog.isShowing()) {
            mDataSyncingDialog.dismiss();
        }
    }

    private void showDataSyncFinishDialog() {
        DataSyncFinishDialog dataSyncFinishDialog = new DataSyncFinishDialog();
        dataSyncFinishDialog.show(getParentFragmentManager(), DataSyncFinishDialog.class.getSimpleName());
    }

    private void showLogoutWithoutCloudServiceDialog() {
        LogoutWithoutCloudServiceDialog dialog = new LogoutWithoutCloudServiceDialog();
        dialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        dialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_logout_message));
        dialog.setMessageTextSize(12);
        // Three choices: turn the service on and log out with a data sync, log out locally without
        // syncing, or cancel.
        dialog.setOnFirstClickListener(getString(R.string.open_immediately), () -> {
            viewModel.openCloudService();
            viewModel.logoutWithDataSync();
        });
        dialog.setOnSecondClickListener(getString(R.string.logout), () -> viewModel.localLogout());
        dialog.setOnThirdClickListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "LogoutWithoutCloudServiceDialog");
    }

    private void showManualSyncNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message_manual_sync));
        dialog.setSingleButton(true);
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setSingleButton(true);
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    private void showSyncFailDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.sync_fail));
        dialog.setMessageText(getString(R.string.sync_fail_message));
        // Retry runs the manual sync command again, which can emit the syncing, finish or fail
        // events once more.
        dialog.setOnPositiveButtonListener(getString(R.string.retry), () -> viewModel.onClickManualSync.execute());
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "SyncFailDialog");
    }

    /**
     * Opens the per-app unknown-sources settings page, an action from API 26; the result returns
     * to onActivityResult under REQUEST_CODE_PACKAGE_INSTALL.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showPackageInstallPermissionDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.install_apk_title));
        dialog.setMessageText(getString(R.string.install_apk_message));
        dialog.setOnPositiveButtonListener(getString(R.string.go_setting), () -> {
            Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            startActivityForResult(intent, REQUEST_CODE_PACKAGE_INSTALL);
        });
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "InstallPackagePermissionDialog");
    }

    private void showAppUpdateDialog() {
        // Two checks guard the shared instance. The title is the server version string, and the
        // message is the view model's update text passed through LocaleUtils.
        if (!DialogUtils.isDialogFragmentShowing(mAppUpdateDialog)) {
            if (!mAppUpdateDialog.isShowing()) {
                mAppUpdateDialog.setUpdateTitle(App.getInstance().appVersionFromServer);
                mAppUpdateDialog.setUpdateMessage(LocaleUtils.getAppUpdateString(viewModel.getUpdateMessage()));
                mAppUpdateDialog.setOnClickListener(v -> {
                    if (getActivity().getPackageName().equals(PACKAGE_NAME)) {
                        launchAppDetail();
                    } else {
                        launchApp();
                    }
                });
                mAppUpdateDialog.show(getParentFragmentManager(), AppUpdateDialog.class.getSimpleName());
            }
        }
    }

    private void showCloudServiceFirstTipDialog() {
        CloudServiceFirstTipDialog cloudServiceFirstTipDialog = new CloudServiceFirstTipDialog();
        cloudServiceFirstTipDialog.setOnDismissListener(() -> {
            // The choice is read when the dialog dismisses, so the service opens and a sync starts
            // only if isOpen reports true at that moment.
            if (cloudServiceFirstTipDialog.isOpen()) {
                viewModel.openCloudService();
                viewModel.executeDataSyncFromOutside();
            }
        });
        cloudServiceFirstTipDialog.show(getParentFragmentManager(), CloudServiceFirstTipDialog.class.getSimpleName());
    }

    private void showLoginDialog() {
        CommonDialog loginDialog = new CommonDialog();
        loginDialog.setTitle(getString(R.string.notifyTitle));
        loginDialog.setMessageText(getString(R.string.login_first));
        loginDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        loginDialog.setOnPositiveButtonListener(getString(R.string.sure), () -> viewModel.toLogin());
        loginDialog.show(getParentFragmentManager(), "LoginDialog");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install runs only if install permission is granted when the user returns from
        // settings; otherwise nothing happens.
        if (requestCode == REQUEST_CODE_PACKAGE_INSTALL) {
            if (requireActivity().getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApp(viewModel.getInstallPackageFilePath());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the update check from initView, so coming back to the screen refreshes
        // updateRedIcon against the latest fetched version.
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            boolean hasUpdate = viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.8.1");
            if (hasUpdate) {
                //是否显示更新
                viewModel.updateRedIcon.set(0);
            } else {
                //是否显示更新
                viewModel.updateRedIcon.set(8);
            }
        }
    }
}
