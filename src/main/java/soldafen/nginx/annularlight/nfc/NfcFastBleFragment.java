/*
 * Finds and connects to a Bluetooth LE device whose address comes in as the "nfcMac" argument. It
 * walks the user through turning the adapter on, granting runtime permissions and, on older
 * Android, enabling GPS, and only then calls the view model's startScan. A broadcast receiver
 * registered in initParam restarts the permission check once the adapter reports STATE_ON, and
 * onDestroyView unregisters it and cancels any running scan. View-model events open a device
 * filter dialog, drive the loading state, finish the host activity once the target address is
 * connected, and show a device-limit dialog.
 */
package soldafen.nginx.annularlight.nfc;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.ConfirmDialog;
import unnamed.DeviceChoiceDialog;
import unnamed.FragmentNfcFastbleBinding;
import unnamed.LimitDevicesDialog;
import com.blankj.utilcode.util.ToastUtils;

public class NfcFastBleFragment extends PortraitBaseFragment<FragmentNfcFastbleBinding, NfcFastBleViewModel> {


    /**
     * Kept in a field so onDestroyView can unregister the same instance, and set back to null
     * there so a second teardown does not unregister it again.
     */
    private BluetoothStateReceiver mReceive;
    private static final String TAG = "FastBleFragment";


    /**
     * The two request codes keep apart the return from the location settings screen in
     * onActivityResult and the permission prompt result in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION = 2;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nfc_fastble;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
        BleDeviceControl control = BleDeviceControl.getInstance();
        control.setScanRule(300);
        registerBluetoothReceiver();
    }

    @Override
    public void initData() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // requireArguments throws if the fragment has no arguments. The stored address is later
        // compared against BleManager's connection state in the updateEvent observer.
        viewModel.nfcMac = requireArguments().getString("nfcMac");
        // A null adapter (no Bluetooth hardware) and a disabled adapter both lead to the enable
        // prompt. In that case the flow resumes only through the state receiver, which calls
        // checkPermissions on STATE_ON.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            openBleSwitch();
        } else {
            checkPermissions();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.dialogEvent.observe(this, aVoid -> {
            viewModel.deviceChoiceDialog = new DeviceChoiceDialog(getActivity(), "\u8bbe\u5907\u7b5b\u9009");
            // The keyword list picked in the dialog replaces the one on the view model; the dialog
            // object itself is also kept there.
            viewModel.deviceChoiceDialog.setOnItemClickListener(list -> viewModel.keywords = list);
            viewModel.deviceChoiceDialog.show();
        });
        viewModel.connectStateEvent.observe(this, isLoading -> {
            if (isLoading) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        viewModel.updateEvent.observe(this, aVoid -> {
            // An update only closes the screen when the target address reports connected;
            // otherwise it is ignored.
            if (BleManager.getInstance().isConnected(viewModel.nfcMac)) {
                getActivity().finish();
            }
        });
        viewModel.guestLimitEvent.observe(this, aVoid -> {
            new LimitDevicesDialog().show(this.requireActivity().getSupportFragmentManager(), "limit_thirty_devices_dialog");
        });
    }

    private void showLoadingDialog() {
    }

    /**
     * Each time connectStateEvent emits false, a silent scene sync runs through DataSyncUtils.
     */
    private void hideLoadingDialog() {
        DataSyncUtils.INSTANCE.syncSceneSilently();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the location settings screen is handled. GPS is checked again
        // because the user may come back without turning it on.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (checkGPSIsOpen()) {
                viewModel.startScan();
            } else {
                ToastUtils.showShort(R.string.please_open_gps);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
        // A scan is only cancelled while Bluetooth is on, GPS is on and the scan state is
        // STATE_SCANNING; in any other case teardown leaves BleManager alone.
        if (BleManager.getInstance().isBlueEnable() && checkGPSIsOpen()) {
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING)
                BleManager.getInstance().cancelScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Each granted entry is passed to onPermissionGranted on its own. Denied entries are
            // dropped, so a refusal ends the flow with no scan and no new prompt.
            if (grantResults.length > 0) {
                for (int index = 0; index < grantResults.length; index++) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[index]);
                    }
                }
            }
        }
    }

    private void checkPermissions() {
        // From Android 12 (S), scanning needs the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions. Earlier releases need fine location instead, plus an enabled GPS provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }

    }

    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
        };
        // Only the missing permissions are collected, so the prompt asks just for those. When both
        // are already held, passing BLUETOOTH_SCAN reaches the Bluetooth branch of
        // onPermissionGranted and starts the scan.
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (!deniedList.isEmpty()) {
            openBluetoothPermission(deniedList);
        } else {
            onPermissionGranted(permissions[0]);
        }
    }

    private void checkLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        List<String> deniedList = new ArrayList<>();
        // With one permission, deniedList holds either nothing (already granted, scan path taken)
        // or that single entry (prompt shown).
        String permission = permissions[0];

        int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permission);
        } else {
            deniedList.add(permission);
        }
        if (!deniedList.isEmpty()) {
            openLocationPermission(deniedList);
        }
    }

    private void onPermissionGranted(String permission) {
        // Fine location also needs the GPS provider. If GPS is off, the settings dialog and
        // onActivityResult take over instead of scanning. Both Bluetooth permissions break out to
        // the shared startScan call with no GPS check. Any other string does nothing.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                    return;
                }
                viewModel.startScan();
                return;
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
                break;
            default:
                return;

        }
        viewModel.startScan();
    }

    private void openBleSwitch() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(R.string.open_ble_switch);
        confirmDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        confirmDialog.setMessageText(R.string.open_ble_switch_describe);
        confirmDialog.setMessageTextColor(getResources().getColor(R.color.xuxian, null));
        confirmDialog.setOnNegativeButtonListener(R.string.cancel, null);
        confirmDialog.setOnPositiveButtonListener(R.string.go_setting,
                getResources().getColor(R.color.soldafen_blue, null),
                () -> startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)));
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }


    private void openLocationService() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(R.string.no_location_service);
        confirmDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        confirmDialog.setMessageText(R.string.no_location_service_message);
        confirmDialog.setOnNegativeButtonListener(R.string.cancel, null);
        confirmDialog.setOnPositiveButtonListener(R.string.go_setting,
                getResources().getColor(R.color.soldafen_blue, null),
                () -> {
                    // Started for a result so that on return, onActivityResult with
                    // REQUEST_CODE_OPEN_GPS checks GPS again and either scans or shows a toast.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_CODE_OPEN_GPS);

                });
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private void openLocationPermission(List<String> deniedList) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(R.string.no_location_permission);
        confirmDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        confirmDialog.setMessageText(R.string.no_location_permission_message);
        confirmDialog.setOnNegativeButtonListener(R.string.cancel, null);
        confirmDialog.setOnPositiveButtonListener(R.string.go_setting,
                getResources().getColor(R.color.soldafen_blue, null),
                () -> requestPermissions(deniedList.toArray(new String[]{}), REQUEST_CODE_PERMISSION));
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private void openBluetoothPermission(List<String> deniedList) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(R.string.no_bluetooth_permission);
        confirmDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        confirmDialog.setMessageText(R.string.no_bluetooth_permission_message);
        confirmDialog.setOnNegativeButtonListener(R.string.cancel, null);
        confirmDialog.setOnPositiveButtonListener(R.string.go_setting,
                getResources().getColor(R.color.soldafen_blue, null),
                () -> requestPermissions(deniedList.toArray(new String[]{}), REQUEST_CODE_PERMISSION));
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private boolean checkGPSIsOpen() {
        // A missing LocationManager counts as GPS off. Only the GPS provider is checked, so
        // network-only location still reads as closed.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Static entry point that the inner receiver calls with its outer fragment instance to rerun
     * the permission check.
     */
    static void onBluetoothEnabled(NfcFastBleFragment fragment) {
        fragment.checkPermissions();
    }


    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which matches no adapter state, so the
                    // broadcast has no effect.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            onBluetoothEnabled(NfcFastBleFragment.this);
                            break;
                        default:
                            break;
                    }
                // The ACTION_STATE_CHANGED case falls through into this default, which only
                // breaks, so the fall-through changes nothing.
                default:
                    break;
            }
        }
    }

    private void registerBluetoothReceiver() {
        // An existing instance is reused, but each call still registers it with the activity
        // again.
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the host activity, which is why onDestroyView unregisters through
        // getActivity() rather than through the fragment's context.
        getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
    }
}
