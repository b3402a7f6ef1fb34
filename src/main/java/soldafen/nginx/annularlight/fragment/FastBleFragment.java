/*
 * Runs a Bluetooth LE scan screen, first making sure Bluetooth, permissions and location are
 * ready. If the adapter is missing or off, a dialog sends the user to the system Bluetooth
 * settings. A broadcast receiver then re-runs the checks when Bluetooth reports it is on. On
 * Android 12 and later the path needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; below that it needs
 * fine location plus an enabled GPS provider, and each granted path ends in viewModel.startScan().
 * View-model LiveData events open the filter, progress, limit and store dialogs. onDestroyView
 * unregisters the receiver and cancels a scan that is still running.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

import unnamed.BaseFastBleBinding;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.CommonDialog;
import unnamed.DeviceChoiceDialog;
import unnamed.DialogUtils;
import unnamed.LimitDevicesDialog;
import androidx.lifecycle.Observer;
import unnamed.LoadingDialog3;
import unnamed.MarketJumpDialog;
import unnamed.MessageDialog;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Works through the binding and viewModel fields it inherits; the layout, the permission and
 * settings results, and the receiver all feed back into the same checkPermissions chain.
 */
public class FastBleFragment extends PortraitBaseFragment<BaseFastBleBinding, FastBleViewModel> {


    private static final String TAG = "FastBleFragment";
    /**
     * Passed to startActivityForResult for the location settings screen and matched again in
     * onActivityResult.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Shared by the Bluetooth and location runtime permission requests; onRequestPermissionsResult
     * tells them apart by SDK level.
     */
    private final static int REQUEST_CODE_PERMISSION = 2;


    /**
     * One loading dialog instance reused for every show and hide, so progress updates and dismiss
     * act on the dialog that is on screen.
     */
    private final LoadingDialog3 mFastBleDialog = new LoadingDialog3();

    /**
     * Kept so onDestroyView can unregister it; set back to null once unregistered.
     */
    private BluetoothStateReceiver mReceive;



    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_fastble;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
        BleDeviceControl.getInstance().setScanRule(300);
        // Registered during setup so that turning Bluetooth on from the settings dialog restarts
        // the permission check without further user action.
        registerBluetoothReceiver();
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 30.0F, App.getInstance().mApplication);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter and a disabled one take the same path: only the settings dialog is shown,
        // and scanning waits for a STATE_ON broadcast.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            openBleSwitch();

        } else {
            checkPermissions();
        }

    }

    private void initView(){
        // Both views start hidden whenever observers are set up.
        binding.initiallyHiddenView.setVisibility(View.GONE);
        binding.secondInitiallyHiddenView.setVisibility(View.GONE);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Created once and captured by the observer, so each mShowDown event shows this same
        // dialog again.
        MarketJumpDialog marketJumpDialog = new MarketJumpDialog(getActivity());
        initView();

        viewModel.mShowDown.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (marketJumpDialog != null) {
                    marketJumpDialog.show();
                }

            }
        });


        /**
         * 设备筛选  选择器
         */

        viewModel.mBn_Choice.observe(this, (unused) -> {
            // A fresh dialog is built on every mBn_Choice event and stored on the view model,
            // replacing any earlier one.
            viewModel.mySingleSelDialog = new DeviceChoiceDialog(getActivity(), "设备筛选");
            viewModel.mySingleSelDialog.setOnItemClickListener((choiceList) -> {
                viewModel.choiceList = choiceList;
                Log.e("FastBleFragment", "initViewObservable: viewModel.choiceList = " + viewModel.choiceList.toString());

                // Only a single choice is persisted as the selected sub-name, and an empty choice
                // clears it to an empty string. Two or more choices leave the stored value as it
                // was, yet the refresh below runs in every case.
                if (viewModel.choiceList.size() == 1) {
                    SpUtils2.getInstance("config").put("factory_selected_device_sub_name", viewModel.choiceList.get(0));
                } else if (viewModel.choiceList.isEmpty()) {
                    SpUtils2.getInstance("config").put("factory_selected_device_sub_name", "");
                }

                viewModel.onRefresh.execute();
            });
            viewModel.mySingleSelDialog.show();
        });

        viewModel.showLoadingDialog.observe(this, show -> {
            if (show) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        viewModel.loadingProgressEvent.observe(this, unused -> {
            LogUtils.e(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());

            // Caps the fail count so success plus fail never exceeds the total while success is
            // within range. For example, with success 8, fail 5 and total 10, the sum 13 is over
            // 10, so fail becomes 2 and the dialog shows 8, 2, 10. If success alone exceeds the
            // total, no cap is applied.
            if (viewModel.getConnectSuccessNum() <= viewModel.getTotalConnectNum()
                    && viewModel.getConnectSuccessNum() + viewModel.getConnectFailNum() > viewModel.getTotalConnectNum()) {

                viewModel.setConnectFailNum(viewModel.getTotalConnectNum() - viewModel.getConnectSuccessNum());
            }

            mFastBleDialog.setProgress(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());
        });

        viewModel.limitDevicesNumEvent.observe(this, unused -> {
            // A new dialog is shown for each limit event, under a fixed tag on the activity's
            // fragment manager.
            LimitDevicesDialog dialog = new LimitDevicesDialog();
            dialog.show(requireActivity().getSupportFragmentManager(), "limit_thirty_devices_dialog");
        });

    }


    /**
     * Waits for no result: Cancel does nothing, and the positive button only opens Bluetooth
     * settings. The scan resumes later through BluetoothStateReceiver.
     */
    private void openBleSwitch() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.open_ble_switch);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.open_ble_switch_describe);
        commonDialog.setMessageTextColor(getResources().getColor(R.color.xuxian, null));
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Android 12 added dedicated Bluetooth permissions; older versions need location
        // permission to get BLE scan results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }

    }

    /**
     * Android12需要申请的蓝牙权限
     */
    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
        };

        // When both are already granted the scan starts at once and no dialog appears.
        if (hasBluetoothPermissions()) {
            viewModel.startScan();
            return;
        }

        // Reached only when at least one of the two is missing, so the list is never empty here
        // and the explanatory dialog is shown.
        List<String> unPermissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                unPermissionList.add(permission);
            }
        }

        if (!unPermissionList.isEmpty()) {
            openBluetoothPermission(unPermissionList);
        }
    }

    /**
     * 申请位置权限
     */
    private void checkLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        List<String> unPermissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                unPermissionList.add(permission);
            } else {
                // A permission already granted goes straight to the GPS check in
                // onPermissionGranted instead of being requested again.
                onPermissionGranted(permission);
            }
        }

        if (!unPermissionList.isEmpty()) {
            openLocationPermission(unPermissionList);
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
    private boolean hasBluetoothPermissions() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Explains the missing permission first; only the positive button triggers the system request,
     * and its answer arrives in onRequestPermissionsResult.
     */
    private void openBluetoothPermission(List<String> permissions) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setTitle(R.string.no_bluetooth_permission);
        messageDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        messageDialog.setMessageText(R.string.no_bluetooth_permission_message);
        messageDialog.setOnNegativeButtonListener(R.string.cancel, null);
        messageDialog.setOnPositiveButtonListener(R.string.common_confirm, getResources().getColor(R.color.soldafen_blue, null), () -> {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });
        messageDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * The button is labelled go_setting, but it issues a runtime permission request rather than
     * opening settings.
     */
    private void openLocationPermission(List<String> permissions) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.no_location_permission);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.no_location_permission_message);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });

        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private boolean checkGPSIsOpen() {
        // Returns false when no LocationManager is available, which callers treat the same as GPS
        // being off.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    private void openLocationService() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.no_location_service);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        commonDialog.setMessageText(R.string.no_location_service_message);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            // Started for a result, so onActivityResult can check again whether GPS was enabled on
            // return.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);

        });
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void onPermissionGranted(String permission) {
        // Only fine location leads to scanning, and only while GPS is on; any other permission
        // name is ignored.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                    break;
                }
                viewModel.startScan();
                break;

            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Re-checks both permissions instead of reading grantResults, so a partial grant
                // (scan but not connect) does not start scanning.
                if (hasBluetoothPermissions()) {
                    viewModel.startScan();
                }
            } else {
                if (grantResults.length > 0) {
                    // Below Android 12 each granted entry is routed on its own; denied entries do
                    // nothing and no dialog is shown again.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted(permissions[i]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                // After returning from location settings, scanning starts if GPS is now on;
                // otherwise a toast asks for it and nothing else happens.
                if (checkGPSIsOpen()) {
                    viewModel.startScan();
                    break;
                }
                ToastUtils.showShort(R.string.please_open_gps);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering only when non-null keeps a second onDestroyView call from unregistering an
        // already removed receiver.
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
        // A scan is cancelled only while one is running with Bluetooth on and, below Android 12,
        // GPS on.
        if (BleManager.getInstance().isBlueEnable() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || checkGPSIsOpen()) && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    private void registerBluetoothReceiver() {
        // An existing receiver instance is reused; the filter listens only for adapter state
        // changes.
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only the final STATE_ON value triggers the checks; turning on, turning off
                    // and off are ignored. The default of 0 is never treated as on.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
                        onBluetoothTurnedOn();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void onBluetoothTurnedOn() {
        // Starts the same SDK-dependent permission path as initData, so a scan can begin once
        // Bluetooth comes up.
        checkPermissions();
    }

    private void hideLoadingDialog() {
        // Hiding the progress dialog also starts a silent scene sync, so each hide event syncs
        // once.
        DataSyncUtils.INSTANCE.syncSceneSilently();
        mFastBleDialog.dismiss();
    }

    private void showLoadingDialog() {
        // Checked through both the helper and the dialog's own flag so a repeated show event
        // cannot add a second copy.
        if (!DialogUtils.isDialogFragmentShowing(mFastBleDialog)) {
            if (!mFastBleDialog.isShowing()) {
                mFastBleDialog.show(getParentFragmentManager(), LoadingDialog3.class.getSimpleName());

                // Seeds the dialog with the current counts right after showing it; later changes
                // arrive through loadingProgressEvent.
                mFastBleDialog.init(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());

                // The dialog's button ends the session: it stores show_start_dialog as true,
                // syncs, cancels the scan and leaves through the view model's back handling.
                mFastBleDialog.setOnClickListener(unused -> {
                    SpUtils2.getInstance().put("show_start_dialog", true);
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    BleManager.getInstance().cancelScan();
                    viewModel.onBackPressed();
                });

            }
        }
    }


    public void goToAppSettings() {
        // Opens this app's system details page, addressed by its package name, in a new task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
