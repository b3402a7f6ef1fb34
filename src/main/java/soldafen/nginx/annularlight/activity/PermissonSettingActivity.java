/*
 * Builds the permission page on the mvvmhabit base activity. initData sets up the top bar and
 * points every row at the same settings intent, and onResume refreshes each row's text from the
 * live grants. No permission is requested here; grants change only on the system page.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PermissonViewModel;

import unnamed.PermissionActivityBinding;
import unnamed.StatusBarInsets;

/**
 * 权限设置：shows whether Bluetooth, photos, camera and microphone are allowed; a tap on a row
 * opens the app's page in the system settings, where they are granted or taken back.
 */
public class PermissonSettingActivity extends BaseActivity<PermissionActivityBinding, PermissonViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_permission_setting;
    }

    @Override
    public int initVariableId() {
        // The binding variable id for the view model; 23 matches BR.viewModel but is written as a
        // literal.
        return 23;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.topBar, 10f, App.getInstance().mApplication);
        binding.topBar.setOnBackClickListener(v -> finish());
        binding.llBlu.setOnClickListener(v -> openAppSettings());
        // Tapping the switch opens settings too; whatever it toggles to is replaced by the real
        // state in onResume.
        binding.switchStatus.setOnClickListener(v -> openAppSettings());
        binding.tllPhoto.setOnClickListener(v -> openAppSettings());
        binding.llCamera.setOnClickListener(v -> openAppSettings());
        binding.llMaiKeFeng.setOnClickListener(v -> openAppSettings());
    }

    /** Read again on every return, since the settings page may have changed them. */
    @Override
    protected void onResume() {
        super.onResume();
        // Above Android 11 (R), Bluetooth needs both the connect and the scan runtime permissions.
        // Before that, BLE scanning depends on fine location, so that grant stands for the
        // Bluetooth state. isGranted is true only when every listed permission is held.
        boolean bluetooth = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                ? PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                : PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        binding.switchStatus.setChecked(bluetooth);
        showState(binding.tvStatus, bluetooth);
        // Android 13 (TIRAMISU) moved image reading to READ_MEDIA_IMAGES, so earlier versions
        // check READ_EXTERNAL_STORAGE instead.
        showState(binding.tvPhoto, PermissionUtils.isGranted(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE));
        showState(binding.tvCamera, PermissionUtils.isGranted(Manifest.permission.CAMERA));
        showState(binding.tvMaiKeFeng, PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO));
    }

    private void showState(TextView view, boolean granted) {
        view.setText(granted ? R.string.open : R.string.go_setting);
    }

    private void openAppSettings() {
        // The package: URI built from this app's own package name opens its details page in system
        // settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
