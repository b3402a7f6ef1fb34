/*
 * Shows the saved-device grid inside its parent home fragment and runs Bluetooth setup and
 * automatic reconnection for it. On first entry it checks that the adapter is on. It then walks a
 * permission chain whose granted end reaches startScan: Bluetooth runtime permissions on Android
 * 12 and later, fine location plus GPS below that. A finished scan matches results against saved
 * devices by MAC and connects the ones not yet connected, feeding counts to the view model so the
 * reconnect dialog can show progress. View-model LiveData events open and close dialogs, while
 * lifecycle callbacks set the isVisible and isGone flags that gate rescans and reconnects.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;

import org.jetbrains.annotations.NotNull;

import soldafen.clj.fastble.BleManager;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.ConfirmDialog;
import unnamed.DeviceConfigHelper;
import unnamed.SoldafenDevice;
import unnamed.DeviceEditUtil;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.ReconnectDialog;
import unnamed.GuideUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.BindingAction;
import unnamed.AppViewModelFactory;
import soldafen.clj.fastble.callback.BleScanCallback;
import unnamed.ByteUtils;
import unnamed.MyDevicesBinding;
import unnamed.BleCommander;
import unnamed.ItemSpaceDecoration;
import unnamed.Messenger;

public class MyDevicesFragment extends LazyLoadingFragment<MyDevicesBinding, RecyclerViewModel> implements HomeFragment.GuideGoneListener {

    /**
     * Request code for the location settings screen; onActivityResult rescans when that screen
     * returns with GPS on.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * One request code shared by the location and the Bluetooth runtime permission requests, both
     * handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    private static final String TAG = "MyDevicesFragment";
    /**
     * Set true in onResume, false in onStop, and overwritten by setUserVisibleHint; the Bluetooth
     * receiver rechecks permissions only while it is true.
     */
    private boolean isVisible = false; //当前界面是否可见

    /**
     * These dialog fields are reused across calls so the isDialogFragmentShowing guards can keep a
     * second copy from stacking; the one-off dialogs further down are built fresh each time.
     */
    private final ConfirmDialog mBluetoothDialog = new ConfirmDialog();
    private final ConfirmDialog mLocationDialog = new ConfirmDialog();
    private final ReconnectDialog mReconnectDialog = new ReconnectDialog();
    private final ConfirmDialog mSL90TipDialog = new ConfirmDialog();
    /**
     * Created lazily on first registration and set back to null after unregistering, so a second
     * unregister is skipped.
     */
    private BluetoothStateReceiver mReceive;


    /**
     * Becomes true only once onScanning delivers a result and false again in onScanFinished;
     * onPause cancels the scan only while it is set.
     */
    private boolean isScan;
    /**
     * Set in onPause and cleared in onResume; while set, a finished scan still connects the
     * pending view-model MAC but skips reconnecting saved devices.
     */
    private boolean isGone;
    /**
     * Keeps the second guide to a single showing per fragment instance.
     */
    private boolean isHasNewGuide = false;
    /**
     * Root of an item view waiting for the parent's first guide to disappear; null once the guide
     * has been shown.
     */
    private View guideRoot;

    /**
     * Called by the parent when its first guide is gone; shows the pending guide if an item root
     * was remembered.
     */
    @Override
    public void Guide1_gone() {
        if (guideRoot != null) {
            setNewGuide(guideRoot);
        }
    }

    /**
     * Shows the highlight guide on root only when the parent fragment, which must be a
     * HomeFragment, reports its first guide gone and this guide has not been shown yet; otherwise
     * it keeps root so Guide1_gone can retry. Each new item binding calls this, so guideRoot ends
     * up holding the most recently created item.
     */
    private void setNewGuide(View root) {
        if (((HomeFragment) getParentFragment()).mGuide1_isGone && !isHasNewGuide) {
            guideRoot = null;
            GuideUtils.with(this).setLabel("label4").addGuidePage(GuidePage.newInstance().addHighLight(root).setLayoutRes(R.layout.newguide_view2)).show();
            isHasNewGuide = true;
        } else {
            guideRoot = root;
        }
    }

    /**
     * When the adapter switches on while the screen is visible, restarts the permission chain,
     * which ends in a scan. EXTRA_STATE falls back to 0 when absent, which matches no state and
     * does nothing.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_ON) {
                        if (isVisible) {
                            checkPermissions();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Hooks item creation to place the guide and sets span sizes once the adapter is attached.
     */
    public class DeviceAdapter<T> extends BindingRecyclerViewAdapter<T> {
        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, viewGroup);
            // The add-button cell is excluded so the guide highlights a real device item.
            if (layoutId != R.layout.recycler_addbutton) {
                setNewGuide(binding.getRoot());
            }
            return binding;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Span sizes are set here because the layout manager is only reachable through the
            // attached RecyclerView.
            adjustSpanSize(recyclerView);
        }
    }

    //列表最后一项占满一整行
    private void adjustSpanSize(@NotNull RecyclerView recyclerView) {
        // Only a grid needs span sizes; other layout managers are left alone. The lookup reads the
        // adapter count on every call, so the full-width slot always follows the current last
        // item: with span count 3 and 5 items, positions 0 to 3 take one column each and position
        // 4 takes all 3.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return binding.recyclerView.getAdapter().getItemCount() - 1 == i ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载Fragment布局
        return R.layout.fragment_mydevices;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the "messenger_update_item" token; the handler only logs, and onDestroy
        // unregisters this fragment.
        Messenger.getDefault().register(this, "messenger_update_item", new BindingAction() {
            @Override
            public void call() {
                Log.e(TAG, "call: 收到通知");
            }
        });
    }

    @Override
    public void initData() {
        // dp2px converts the 9 dp spacing into pixels for the current screen density.
        ItemSpaceDecoration customDivider = new ItemSpaceDecoration(0, ByteUtils.dp2px(9.0F));
        binding.recyclerView.addItemDecoration(customDivider);

        // The adapter is an inner class so its item hooks can reach setNewGuide and this
        // fragment's binding.
        binding.setAdapter(new DeviceAdapter());

        // MainActivity's flag limits the adapter-on check and first permission chain to the first
        // build of this screen in that activity; later entries rely on onResume and the receiver.
        // The cast requires the host to be MainActivity.
        if (((MainActivity) getActivity()).isFristIn) {
            initBluetoothAdapter();
            ((MainActivity) getActivity()).isFristIn = false;
        }
        // Registered on the activity and removed in onDestroy.
        registerBluetoothReceiver();
        // initViewObservable uses this reference as a lifecycle owner, so it depends on this
        // assignment having happened.
        viewModel.homeFragment = (HomeFragment) getParentFragment();
    }

    @Override
    public void initViewObservable() {
        // Paired with unregisterLongLifecycleEvent in onDestroy.
        viewModel.registerLongLifecycleEvent();
        // Progress is drawn by the parent fragment and observed with the parent's lifecycle, not
        // this page's.
        viewModel.uc.initDialog.observe(viewModel.homeFragment, flag -> viewModel.homeFragment.showProgress(flag));

        // true shows the dialog and false hides it; each show resets the counters first.
        viewModel.mShowReconnectEvent.observe(this, flag -> {
            if (flag) {
                showReconnectDialog();
            } else {
                hideReconnectDialog();
            }
        });

        // Pushes the view model's success, fail and total counts into the dialog whenever progress
        // changes.
        viewModel.mReconnectProgressEvent.observe(this, unused -> {
            mReconnectDialog.setProgress(viewModel.getReconnectSuccessNum(), viewModel.getReconnectFailNum(), viewModel.getReconnectTotalNum());
        });

        // Reloads the device list after a data sync.
        viewModel.mDataSyncRefreshEvent.observe(this, unused -> {
            LogUtils.e();
            viewModel.initDeviceData(true);
        });

        // Lets the view model start the Bluetooth permission chain, which scans straight away when
        // both permissions are already held.
        viewModel.mBluetoothPermissionEvent.observe(this, unused -> {
            checkBluetoothPermission();
        });

        // Only a true value shows the tip; false is ignored.
        viewModel.mShowSL90TipEvent.observe(this, flag -> {
            if (flag) {
                showSL90TipDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads device data first; when canInitDeviceData reports false, the Bluetooth permission
        // check runs, which scans if the permissions are held and asks for them otherwise.
        viewModel.initDeviceData(false);
        if (!viewModel.canInitDeviceData()) {
            checkBluetoothPermission();
        }
        Log.e(TAG, "onResume: 在RecyclerViewModel中注册RxBus");
        // Registered again on every resume and removed only in onDestroy.
        viewModel.MyRegisterRxBus();
        isGone = false;
        isVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
        // This visibility signal overwrites isVisible independently of onResume and onStop.
        isVisible = isVisibleToUser;
        LogUtils.e();
        // viewModel can still be null when the hint arrives early, so the reload and bus
        // registration are skipped then.
        if (isVisibleToUser && viewModel != null) {
            viewModel.initDeviceData(true);

            viewModel.MyRegisterRxBus();

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running scan while paused; isGone makes any finish that still arrives skip the
        // saved-device reconnects.
        if (isScan) {
            BleManager.getInstance().cancelScan();
            isScan = false;
        }
        isGone = true;
        hideReconnectDialog();
        // Also clears the parent's progress view, which the view model may have turned on.
        viewModel.homeFragment.showProgress(false);
    }

    @Override
    public void onDestroy() {
        // Receiver and messenger are released first; viewModel is checked for null before its
        // subscriptions are removed.
        unregisterBluetoothReceiver();
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            viewModel.unregisterLongLifecycleEvent();
            viewModel.MyRemoveRxBus();
        }
        super.onDestroy();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        LogUtils.e();
        // Replaces the list with a fresh copy from DataSyncUtils2 only when it already holds
        // entries; an empty list is not reloaded here. The old list is cleared before the field is
        // reassigned.
        if (viewModel != null && viewModel.soldafenDevices.size() > 0) {
            viewModel.soldafenDevices.clear();
            viewModel.soldafenDevices = DataSyncUtils2.getAllDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the GPS settings return is handled; the result code is ignored and the GPS state is
        // read directly instead.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                if (checkGPSIsOpen()) {
                    startScan();
                } else {
                    ToastUtils.showShort(R.string.please_open_gps);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted entry is handled on its own, so when both Bluetooth permissions come back
        // granted, onPermissionGranted runs twice and the scan starts once per grant. Denied
        // entries are dropped silently, and an empty result array does nothing.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
    }

    private void checkPermissions() {
        // From Android 12 scanning needs the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions; earlier versions require fine location to receive BLE scan results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    private void checkLocationPermission() {
        // At most one permission ever ends up in this list.
        List<String> permissions = new ArrayList<>();
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permission);
        } else {
            permissions.add(permission);
        }
        if (!permissions.isEmpty()) {
            openLocationPermission(permissions);
        }
    }

    /**
     * Collects whichever of the two Bluetooth permissions are not yet held and asks for just those
     * through the explanation dialog; when none are missing it proceeds as if BLUETOOTH_SCAN had
     * just been granted.
     */
    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        List<String> permissionsRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            } else {
                permissionsRequest.add(permission);
            }
        }

        if (!permissionsRequest.isEmpty()) {
            openBluetoothPermission(permissionsRequest);
        } else {
            //权限都已授予，开始扫描附近设备
            onPermissionGranted(Manifest.permission.BLUETOOTH_SCAN);
        }
    }

    /**
     * Final step of the permission chain. A location grant still needs GPS: off opens the settings
     * prompt, on starts the scan. Either Bluetooth grant reloads device data and then scans,
     * falling through to the empty default; other permissions do nothing.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                } else {
                    startScan();
                }
                break;
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
                LogUtils.e();
                viewModel.initDeviceData(false);
                startScan();
            default:
                break;
        }
    }

    /**
     * A missing LocationManager counts as GPS off, so the caller shows the settings prompt instead
     * of scanning.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null)
            return false;

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The positive button opens the system location settings with REQUEST_CODE_OPEN_GPS so
     * onActivityResult can scan on return; cancel only closes the dialog.
     */
    private void openLocationService() {
        ConfirmDialog locationServiceDialog = new ConfirmDialog();
        locationServiceDialog.setTitle(R.string.no_location_service);
        locationServiceDialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
        locationServiceDialog.setMessageText(R.string.no_location_service_message);
        locationServiceDialog.setMessageTextColor(getResources().getColor(R.color.white, null));
        locationServiceDialog.setOnNegativeButtonListener(R.string.cancel, null);
        locationServiceDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
        });
        locationServiceDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    /**
     * Reuses the held receiver instance if there is one; RECEIVER_EXPORTED lets the system's
     * adapter-state broadcast be delivered.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
    }

    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            // requireActivity throws when the fragment is no longer attached to an activity.
            requireActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * A null default adapter means the device has no Bluetooth, and nothing happens. When the
     * adapter is off, the user is sent to settings and the receiver picks up the later switch-on
     * to continue the chain.
     */
    private void initBluetoothAdapter() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                openBleSwitch();
            } else {
                checkPermissions();
            }
        }
    }

    private void openBleSwitch() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(R.string.open_ble_switch);
        confirmDialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
        confirmDialog.setMessageText(R.string.open_ble_switch_new_describe);
        confirmDialog.setMessageTextSize(12f);
        confirmDialog.setMessageTextColor(getResources().getColor(R.color.white, null));
        confirmDialog.setOnNegativeButtonListener(R.string.cancel, null);
        // Opened without a result; the flow resumes through BluetoothStateReceiver once the
        // adapter reports on.
        confirmDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        });
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    private void openBluetoothPermission(List<String> permissions) {
        // Skipped while already showing, so repeated checks from onResume or the view-model event
        // do not stack the dialog. The button requests the list passed by the call that actually
        // showed it.
        if (!DialogUtils.isDialogFragmentShowing(mBluetoothDialog)) {
            mBluetoothDialog.setTitle(R.string.no_bluetooth_permission);
            mBluetoothDialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
            mBluetoothDialog.setMessageText(R.string.no_bluetooth_permission_message);
            mBluetoothDialog.setMessageTextColor(getResources().getColor(R.color.white, null));
            mBluetoothDialog.setOnNegativeButtonListener(R.string.cancel, null);
            mBluetoothDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            });
            mBluetoothDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    private void openLocationPermission(List<String> permissions) {
        // Same guard and reuse as the Bluetooth dialog, applied to the fine location request.
        if (!DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            mLocationDialog.setTitle(R.string.no_location_permission);
            mLocationDialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
            mLocationDialog.setMessageText(R.string.no_location_permission_message);
            mLocationDialog.setMessageTextColor(getResources().getColor(R.color.white, null));
            mLocationDialog.setOnNegativeButtonListener(R.string.cancel, null);
            mLocationDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            });
            mLocationDialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    private void showReconnectDialog() {
        // Both checks must pass before showing. The counters reset to zero so progress reflects
        // only this round, and dismissing the dialog sets the view model's needCheckSL90 flag.
        if (!DialogUtils.isDialogFragmentShowing(mReconnectDialog) && !mReconnectDialog.isShowing()) {
            viewModel.setReconnectSuccessNum(0);
            viewModel.setReconnectFailNum(0);
            viewModel.setReconnectTotalNum(0);
            mReconnectDialog.setOnDismissListener(() -> viewModel.setNeedCheckSL90(true));
            mReconnectDialog.show(getParentFragmentManager(), ReconnectDialog.class.getSimpleName());
        }
    }

    private void hideReconnectDialog() {
        // Dismisses only while showing, so pausing with no dialog open does nothing here.
        if (DialogUtils.isDialogFragmentShowing(mReconnectDialog)) {
            mReconnectDialog.dismiss();
        }
    }

    private void showSL90TipDialog() {
        // A single confirm button that only closes the dialog.
        if (!DialogUtils.isDialogFragmentShowing(mSL90TipDialog) && !mSL90TipDialog.isShowing()) {
            mSL90TipDialog.setTitle(R.string.title_for_update_tip);
            mSL90TipDialog.setMessageText(R.string.msg_for_sl90_update_tip);
            mSL90TipDialog.setSingleButton(true);
            mSL90TipDialog.setOnPositiveButtonListener(R.string.sure, null);
            mSL90TipDialog.show(getParentFragmentManager(), "SL90TipDialog");
        }
    }

    /**
     * 扫描附近设备，扫描结束后重连已保存且未连接的设备
     */
    private void startScan() {
        Log.e(TAG, "startScan: 开启蓝牙扫描");
        BleCommander.getInstance().setScanRule(5);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Opens the reconnect dialog only when saved devices exist; the success flag is
                // not checked.
                if (!DataSyncUtils2.getAllDevice().isEmpty()) {
                    showReconnectDialog();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Marks the scan active on the first result so onPause knows to cancel it.
                isScan = true;
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                isScan = false;
                // A MAC left in the view model is connected first and counted, then cleared so the
                // next scan does not connect it again; this runs even while paused.
                if (viewModel.mBleMac != null && !viewModel.mBleMac.equals("")) {
                    Log.e(TAG, "onScanFinished: 准备连接mac=" + viewModel.mBleMac);
                    viewModel.setReconnectTotalNum(viewModel.getReconnectTotalNum() + 1);
                    BleManager.getInstance().connect(viewModel.mBleMac, App.getInstance().mBleGattCallback);
                    viewModel.mBleMac = "";
                }
                if (!isGone) {
                    List<SoldafenDevice> entityList = DataSyncUtils2.getAllDevice();
                    // Each scan result is matched against every saved device by exact MAC string;
                    // an empty saved list or an empty scan skips the loop.
                    if (!entityList.isEmpty() && !scanResultList.isEmpty()) {
                        boolean needInfinityReconnect = false;
                        for (BleDevice device : scanResultList) {
                            Log.e(TAG, "onScanFinished: 扫描到的设备nickName=" + device.getNickName() + ",MAC->" + device.getMac());
                            for (SoldafenDevice deviceEntity : entityList) {
                                if (deviceEntity.getDeviceMac().equals(device.getMac())) {
                                    // Devices that are already connected are neither counted nor
                                    // reconnected.
                                    if (BleManager.getInstance().isConnected(device.getMac())) {
                                        continue;
                                    }
                                    Log.e(TAG, "onScanFinished: 符合判断的设备nickeName = " + device.getNickName() + ",MAC=" + device.getMac() + ",deviceNetworkId=" + device.getDeviceNetworkId());

                                    // 连接类型 1 为 2.4G 设备
                                    if (DeviceConfigHelper.getConnectionType(device.getLightType()) == 1) {
                                        // Example: saved 2.4G devices A and B plus Bluetooth
                                        // device C are all found and pass checkNetworkId. A counts
                                        // 1, joins mInfinityDeviceList, sets needInfinityReconnect
                                        // and is connected. B counts 2 and joins the list, but
                                        // continue skips its connect. C counts 3 and is connected
                                        // directly.
                                        if (DeviceEditUtil.checkNetworkId(device)) {
                                            LogUtils.e("重连2.4G设备 " + viewModel.getReconnectTotalNum());
                                            viewModel.setReconnectTotalNum(viewModel.getReconnectTotalNum() + 1);
                                            App.getInstance().user.mInfinityDeviceList.add(device);
                                        }
                                        // After the first 2.4G device, later ones are only counted
                                        // and listed; continue moves on to the next saved device
                                        // for the same scan result.
                                        if (needInfinityReconnect) {
                                            continue;
                                        }
                                    }

                                    // The first 2.4G device sets the flag whether or not its
                                    // network id passes, and is connected with auto mode only when
                                    // it passes.
                                    if (DeviceConfigHelper.getConnectionType(device.getLightType()) == 1) {
                                        needInfinityReconnect = true;
                                        if (DeviceEditUtil.checkNetworkId(device)) {
                                            App.getInstance().mBleGattCallback.setAuto(true);
                                            Log.e(TAG, "onScanFinished: 准备连接mac=" + deviceEntity.getDeviceMac());
                                            BleManager.getInstance().connect(deviceEntity.getDeviceMac(), App.getInstance().mBleGattCallback);
                                        }
                                    } else {
                                        // Ordinary Bluetooth devices are counted and connected one
                                        // by one through the shared GATT callback.
                                        LogUtils.e("重连蓝牙设备 " + viewModel.getReconnectTotalNum());
                                        viewModel.setReconnectTotalNum(viewModel.getReconnectTotalNum() + 1);
                                        App.getInstance().mBleGattCallback.setAuto(true);
                                        Log.e(TAG, "onScanFinished: 准备连接mac=" + deviceEntity.getDeviceMac());
                                        BleManager.getInstance().connect(deviceEntity.getDeviceMac(), App.getInstance().mBleGattCallback);
                                    }
                                }
                            }
                        }
                    }
                    // With nothing counted, the dialog receives success 0, fail 1, total 1, in the
                    // argument order used for progress updates, instead of a zero total.
                    if (viewModel.getReconnectTotalNum() == 0) {
                        mReconnectDialog.setProgress(0, 1, 1);
                    }
                }
            }
        });
    }

    /**
     * Created through the app's factory and scoped to this fragment, so the view model lives as
     * long as the fragment.
     */
    @Override
    public RecyclerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecyclerViewModel.class);
    }
}
