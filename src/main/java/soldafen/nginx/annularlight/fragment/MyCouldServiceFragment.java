/*
 * Account and cloud-sync settings screen. initViewObservable maps each view-model LiveData flag to
 * a dialog, and each dialog's buttons call back into the view model to log out, open the cloud
 * service, sync, log in or retry. Each onFragmentResume recomputes the device count, the update
 * red dot and the cloud switch state from the App singleton and the view model. It then sets a
 * switch listener that writes any change to both places. The update path either opens a store page
 * or a web page, or sends the user to unknown-sources settings, after which onActivityResult
 * installs the downloaded package. Two dialog instances are kept in fields and reused so that
 * repeated events do not stack copies.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MyCouldServiceModel;

import unnamed.AppUpdateDialog;
import unnamed.CommonDialog;
import unnamed.CloudServiceFirstTipDialog;
import unnamed.DataSyncFinishDialog;
import unnamed.DataSyncingDialog;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import kotlin.jvm.functions.Function1;
import unnamed.LocaleUtils;
import unnamed.LogoutWithoutCloudServiceDialog;
import unnamed.MyCouldServiceBinding;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.Unit;

public class MyCouldServiceFragment extends LazyLoadingFragment<MyCouldServiceBinding, MyCouldServiceModel> {
    /**
     * Matched in onActivityResult to recognise the return from the unknown-app-sources settings
     * screen.
     */
    private static final int REQUEST_CODE_PACKAGE_INSTALL = 1;

    /**
     * One instance for the fragment's life, so showAppUpdateDialog can tell whether it is already
     * up.
     */
    private final AppUpdateDialog mAppUpdateDialog = new AppUpdateDialog();
    /**
     * Reused instance: show checks whether it is already attached, and the finish and fail
     * handlers close this same object.
     */
    private final DataSyncingDialog mDataSyncingDialog = new DataSyncingDialog();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_could_service;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        // isLogin is the inverse of guest mode; both values are read once here, not on later
        // resumes.
        binding.setUser(App.getInstance().user);
        binding.setIsLogin(!App.getInstance().user.isGuestMode());
    }

    @Override
    @SuppressLint("ResourceType")
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        //开关注销
        viewModel.uc.pSwitchEvent.observe(this, (obj) -> {
            // Guest users get a "login first" toast instead of the logout confirmation.
            if (!App.getInstance().user.isGuestMode()) {
                showLogoutDialog();
            } else {
                ToastUtils.showShort(getString(R.string.login_first));
            }
        });

        // Every observer below acts only on true; a false value does nothing and never dismisses
        // an open dialog.
        viewModel.mShowAppUpdateDialog.observe(this, (shouldShow) -> {
            if (shouldShow) {
                showAppUpdateDialog();
            }
        });

        viewModel.mShowManualSyncGuestModeDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showManualSyncGuestModeDialog();
            }
        });

        viewModel.mShowManualSyncCloudServiceDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showManualSyncCloudServiceDialog();
            }
        });

        viewModel.mShowDataSyncingDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showDataSyncingDialog();
            }
        });

        // The progress dialog is closed before the result dialog opens, so the two never appear
        // together; the fail handler below follows the same order.
        viewModel.mShowDataSyncFinishDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                dismissDataSyncingDialog();
                showDataSyncFinishDialog();
            }
        });

        viewModel.mShowManualSyncNoNetworkDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showManualSyncNoNetworkDialog();
            }
        });

        viewModel.mShowNoNetworkDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showNoNetworkDialog();
            }
        });

        viewModel.mShowSyncFailDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                dismissDataSyncingDialog();
                showSyncFailDialog();
            }
        });

        viewModel.mShowLogoutCloudServiceDialog.observe(this, shouldShow -> {
            if (shouldShow) {
                showLogoutWithoutCloudServiceDialog();
            }
        });

        viewModel.mShowPackageInstallPermissionDialog.observe(this, shouldShowDialog -> {
            if (shouldShowDialog) {
                showPackageInstallPermissionDialog();
            }
        });
    }

    private void showLogoutDialog() {
        CommonDialog logoutDialog = new CommonDialog();
        logoutDialog.setTitle(getString(R.string.log_out_dialog_title));
        logoutDialog.setMessageText(getString(R.string.log_out_dialog_message));
        logoutDialog.setMessageTextSize(12);
        logoutDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        // Quit calls logoutWithCloudServiceCheck rather than logging out directly; the cancel
        // button gets no action.
        logoutDialog.setOnPositiveButtonListener(getString(R.string.quit), () -> viewModel.logoutWithCloudServiceCheck());

        logoutDialog.show(getParentFragmentManager(), "LogoutDialog");
    }

    private void showLogoutWithoutCloudServiceDialog() {
        LogoutWithoutCloudServiceDialog logoutWithoutCloudServiceDialog = new LogoutWithoutCloudServiceDialog();
        logoutWithoutCloudServiceDialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        logoutWithoutCloudServiceDialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_logout_message));
        logoutWithoutCloudServiceDialog.setMessageTextSize(12);
        // Three choices: enable cloud service then log out with a data sync, log out locally
        // without syncing, or cancel.
        logoutWithoutCloudServiceDialog.setOnFirstClickListener(getString(R.string.open_immediately), () -> {
            // openCloudService runs before logoutWithDataSync, so the logout sync starts with the
            // service already switched on.
            viewModel.openCloudService();
            viewModel.logoutWithDataSync();
        });

        logoutWithoutCloudServiceDialog.setOnSecondClickListener(getString(R.string.logout), () -> viewModel.localLogout());

        logoutWithoutCloudServiceDialog.setOnThirdClickListener(getString(R.string.cancel), null);

        logoutWithoutCloudServiceDialog.show(getParentFragmentManager(), "LogoutWithoutCloudServiceDialog");
    }

    private void showNoNetworkDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.no_network_dialog_title));
        commonDialog.setMessageText(getString(R.string.no_network_dialog_message));
        commonDialog.setSingleButton(true);
        commonDialog.setOnPositiveButtonListener(getString(R.string.sure), null);

        commonDialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    /**
     * Differs from showNoNetworkDialog only in its message and shares the same fragment tag.
     */
    private void showManualSyncNoNetworkDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.no_network_dialog_title));
        commonDialog.setMessageText(getString(R.string.no_network_dialog_message_manual_sync));
        commonDialog.setSingleButton(true);
        commonDialog.setOnPositiveButtonListener(getString(R.string.sure), null);

        commonDialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    private void showManualSyncCloudServiceDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        commonDialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_tips));
        commonDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        commonDialog.setOnPositiveButtonListener(getString(R.string.sure), () -> {
            // When cloud service is unsupported, confirming returns without touching the switch or
            // starting a sync.
            if (!viewModel.isCloudServiceSupported()) {
                return;
            }
            // The switch is ticked before the service is opened and the sync from outside is
            // started, so the UI already shows the on state.
            binding.cloudServiceSwitch.setChecked(true);
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });

        commonDialog.show(getParentFragmentManager(), "ManualSyncCloudServiceDialog");
    }

    private void showManualSyncGuestModeDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.sync_fail));
        commonDialog.setMessageText(getString(R.string.manual_sync_guest_mode_tips));
        commonDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        // Confirming sends a guest user to login, since a manual sync failed in guest mode.
        commonDialog.setOnPositiveButtonListener(getString(R.string.sure), () -> viewModel.login());

        commonDialog.show(getParentFragmentManager(), "ManualSyncGuestModeDialog");
    }

    private void showSyncFailDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.sync_fail));
        commonDialog.setMessageText(getString(R.string.sync_fail_message));
        // Retry re-executes the onClickManualSync command.
        commonDialog.setOnPositiveButtonListener(getString(R.string.retry), () -> viewModel.onClickManualSync.execute());
        commonDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);

        commonDialog.show(getParentFragmentManager(), "SyncFailDialog");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showPackageInstallPermissionDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.install_apk_title));
        commonDialog.setMessageText(getString(R.string.install_apk_message));
        commonDialog.setOnPositiveButtonListener(getString(R.string.go_setting), () -> {
            // A package: URI with this app's package name opens the unknown-sources setting for
            // this app only; on return, onActivityResult sees REQUEST_CODE_PACKAGE_INSTALL.
            final Uri packageUri = Uri.parse("package:" + AppUtils.getAppPackageName());
            final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            startActivityForResult(intent, REQUEST_CODE_PACKAGE_INSTALL);
        });
        commonDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);

        commonDialog.show(getParentFragmentManager(), "InstallPackagePermissionDialog");
    }

    private void showCloudServiceFirstTipDialog() {
        CloudServiceFirstTipDialog cloudServiceFirstTipsDialog = new CloudServiceFirstTipDialog();
        // The sync starts only if the dialog reports isOpen when it is dismissed; any other
        // dismissal leaves the cloud service untouched.
        cloudServiceFirstTipsDialog.setOnDismissListener(() -> {
            if (cloudServiceFirstTipsDialog.isOpen()) {
                viewModel.openCloudService();
                viewModel.executeDataSyncFromOutside();
            }
        });

        cloudServiceFirstTipsDialog.show(getParentFragmentManager(), CloudServiceFirstTipDialog.class.getSimpleName());
    }

    private void showCloudServiceNormalTipsDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(R.string.cloud_service_is_not_enabled));
        commonDialog.setMessageText(getString(R.string.cloud_service_is_not_enabled_introduce_tips));
        // Agree opens the cloud service and then starts a data sync.
        commonDialog.setOnPositiveButtonListener(getString(R.string.agree), () -> {
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });
        commonDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);

        commonDialog.show(getParentFragmentManager(), "CloudServiceNormalTipsDialog");
    }

    private void showDataSyncingDialog() {
        // Skips show when this same instance is already attached, because adding one
        // DialogFragment twice would fail.
        if (!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)) {
            mDataSyncingDialog.show(getParentFragmentManager(), DataSyncingDialog.class.getSimpleName());
        }
    }

    private void dismissDataSyncingDialog() {
        // Guarded so that a finish or fail event arriving with no syncing dialog up does nothing
        // here.
        if (mDataSyncingDialog.isShowing()) {
            mDataSyncingDialog.dismiss();
        }
    }

    private void showDataSyncFinishDialog() {
        DataSyncFinishDialog dataSyncFinishDialog = new DataSyncFinishDialog();
        dataSyncFinishDialog.show(getParentFragmentManager(), DataSyncFinishDialog.class.getSimpleName());
    }

    private void showAppUpdateDialog() {
        if (DialogUtils.isDialogFragmentShowing(mAppUpdateDialog) || mAppUpdateDialog.isShowing()) {
            // 避免重复弹出对话框
            return;
        }

        // The title is the server version string, and the message is the view model's update text
        // passed through LocaleUtils.
        mAppUpdateDialog.setUpdateTitle(App.getInstance().appVersionFromServer);
        mAppUpdateDialog.setUpdateMessage(LocaleUtils.getAppUpdateString(viewModel.getUpdateMessage()));
        mAppUpdateDialog.setOnClickListener((v) -> {
            // When the running package name equals the fixed id, the store detail page opens; any
            // other package name opens the fixed web page in launchApp.
            if (getActivity().getPackageName().equals("soldafen.nginx.annularlight")) {
                launchAppDetail();
            } else {
                launchApp();
            }
        });

        mAppUpdateDialog.show(getParentFragmentManager(), AppUpdateDialog.class.getSimpleName());
    }

    //打开 Google Play 中的应用详情页
    public void launchAppDetail() {
        try {
            String apkName = "soldafen.nginx.annularlight";
            Uri uri = Uri.parse("market://details?id=" + apkName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to the store app. If it is absent, startActivity
            // throws, the catch below handles it and the user sees the submint_fail toast.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.submint_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a fixed https URL with ACTION_VIEW in whatever app handles it; unlike launchAppDetail,
     * there is no try/catch here.
     */
    public void launchApp(){
        Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=soldafen.light&info=ABDEC57D347D2F85719F1081F7D58904");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PACKAGE_INSTALL) {
            // 不是期望的请求码
            return;
        }

        // The permission is read directly from the PackageManager after returning, whatever
        // resultCode says.
        final boolean hasInstallPermission = requireActivity()
                .getPackageManager()
                .canRequestPackageInstalls();
        if (hasInstallPermission) {
            // Installs from the path the view model holds; if permission is still denied, nothing
            // happens.
            AppUtils.installApp(viewModel.getInstallPackageFilePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onFragmentResume() {
        //云服务设备数量
        int localNum = DataSyncUtils2.getAllDevice().size();
        // The displayed device count is the size of DataSyncUtils2's full device list, refreshed
        // on every resume.
        viewModel.deviceNum.set(localNum);

        //检查更新
        if (App.getInstance().appVersionFromServer == null) {
            // When the server version is not fetched yet, only the request is made and the red dot
            // is left as it is.
            viewModel.getAppVersionFromServer();
        } else {
            // hasUpdate compares the server version with the fixed "5.8.1" string; true shows the
            // red dot and false hides it.
            if (viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.8.1")) {
                viewModel.updateRedIcon.set(View.VISIBLE);
            } else {
                viewModel.updateRedIcon.set(View.GONE);
            }
        }

        // 校准手机号码登录状态和是否支持云同步
        if (viewModel != null) {
            // Runs before the enabled state is computed, so the result below reflects any change
            // this call makes.
            viewModel.ensureCloudServiceDisabledForPhoneLogin();
            // All three must hold: a non-guest user, cloud service supported, and the App flag on.
            // For example, a guest with the flag on still gets false.
            final boolean cloudServiceEnabled = !App.getInstance().user.isGuestMode() && viewModel.isCloudServiceSupported() && App.getInstance().isOpenCloudService();
            viewModel.mCloudServiceStatus.set(cloudServiceEnabled);
        }

        // Read once after the phone-login adjustment and used for every enabled and alpha setting
        // below.
        final boolean cloudServiceSupported = viewModel.isCloudServiceSupported();

        //是否开启云服务
        binding.cloudServiceSwitch.setChecked(Boolean.TRUE.equals(viewModel.mCloudServiceStatus.get()));
        // When unsupported, the switch, label and container are disabled, and the switch and label
        // are dimmed to 0.45 alpha; supported means full opacity.
        binding.cloudServiceSwitch.setEnabled(cloudServiceSupported);
        binding.cloudServiceSwitch.setAlpha(cloudServiceSupported ? 1F : 0.45F);
        binding.cloudServiceLabel.setEnabled(cloudServiceSupported);
        binding.cloudServiceLabel.setAlpha(cloudServiceSupported ? 1F : 0.45F);
        binding.cloudServiceContainer.setEnabled(cloudServiceSupported);
        // The icon follows the switch state just set, not the App flag directly.
        if (binding.cloudServiceSwitch.isChecked()) {
            binding.cloudServiceIcon.setImageResource(R.mipmap.icon_my_cloud_open);
        } else {
            binding.cloudServiceIcon.setImageResource(R.mipmap.icon_my_cloud_close);
        }

        // Set again on every resume with a fresh listener that captures the current viewModel and
        // binding.
        binding.cloudServiceSwitch.setOnCheckedListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isChecked) {
                // When unsupported, any toggle is forced back off with the closed icon, and
                // neither mCloudServiceStatus nor the App flag is written.
                if (!viewModel.isCloudServiceSupported()) {
                    binding.cloudServiceSwitch.setChecked(false);
                    binding.cloudServiceIcon.setImageResource(R.mipmap.icon_my_cloud_close);
                    return null;
                }
                if (isChecked) {
                    // Writes both the view-model status and the App flag, so the next resume's
                    // computation reads the same value.
                    viewModel.mCloudServiceStatus.set(true);
                    App.getInstance().setOpenCloudService(true);
                    binding.cloudServiceIcon.setImageResource(R.mipmap.icon_my_cloud_open);
                } else {
                    viewModel.mCloudServiceStatus.set(false);
                    App.getInstance().setOpenCloudService(false);
                    binding.cloudServiceIcon.setImageResource(R.mipmap.icon_my_cloud_close);
                }
                // The Unit return only satisfies the function type; every path returns null.
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same update-check branch as onFragmentResume, run again on the platform's onResume.
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            if (viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.8.1")) {
                viewModel.updateRedIcon.set(View.VISIBLE);
            } else {
                viewModel.updateRedIcon.set(View.GONE);
            }
        }
    }
}
