/*
 * Settings screen for one device, chosen by the MAC passed in the launch extras. It loads those
 * extras into the SettingViewModel, shows or hides rows by device type, and sends Bluetooth
 * commands for firmware info, DMX, booster, double-light mode, scheduled tasks and restoring
 * defaults. initData fills the view model, wires the booster and double-light controls, and loads
 * the device list last; initViewObservable wires the other clicks and observes view-model events.
 * Timed steps go through mUiHandler, whose messages chain commands with fixed delays and can end
 * the screen by returning to FusionMainActivity. Rename, temperature unit and delete change the
 * stored device records and then start a silent scene sync.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.DeviceWifiStateFragment;
import soldafen.nginx.annularlight.fragment.NodeListFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.WifiConnectFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

import unnamed.BaseSettingBinding;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleWriteCallback;
import unnamed.CommonDialog;
import unnamed.ConfirmDialogFragment;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceEditUtil;
import unnamed.DialogUtils;
import unnamed.EditButtonDialog;
import unnamed.ERSettingTipDialog;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.ParamRepository;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The binding and viewModel fields used throughout come from BaseActivity, typed by the two
 * generic parameters.
 */
public class SettingActivity extends BaseActivity<BaseSettingBinding, SettingViewModel> {
    public static final String TAG = "TAG_SettingActivity";

    /**
     * Both dialogs are created once and reused. Their show paths first check whether the dialog is
     * already showing, so a repeated request does not add the same fragment twice.
     */
    private final CommonDialog mLocationDialog = new CommonDialog();
    private final ERSettingTipDialog mERSettingTipDialog = new ERSettingTipDialog();
    /**
     * Replaced with a new instance on every delete request, unlike the two reused dialogs above.
     */
    private ConfirmDialogFragment delDialog;
    /**
     * Every device record, loaded at the end of initData. Lookup by MAC, rename and
     * temperature-unit saving all search this list by exact MAC match.
     */
    private List<SoldafenDevice> soldafenDevices;

    /**
     * Message codes for mUiHandler. They are only compared with msg.what, so they just need
     * distinct values.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_UI_DELETE_DEVICE = 10001;
    private static final int UPDATE_UI_RENAME_SUCCESS = 10002;
    private static final int UPDATE_UI_DELETE_DEVICE_BACK = 10003;
    private static final int GET_DMX_GROUP_INFO = 10004;
    private static final int SET_DMX_SWITCH = 10005;
    private static final int SET_BSCK = 10006;
    private static final int TIME_OUT = 10007;
    private static final int GET_SCHEDULED_TASKS = 10008;

    /**
     * Request codes that connect requestPermissions and startActivityForResult to their result
     * callbacks further down.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_SCHEDULED_TASK = 2;
    /**
     * Extra keys a caller sets to turn optional rows on. initData reads each one with a false
     * default, so a missing key hides the feature.
     */
    public static final String KEY_SHOW_INSTRUCTIONS = "KEY_SHOW_INSTRUCTIONS";
    public static final String KEY_SUPPORT_DIRECTION = "KEY_SUPPORT_DIRECTION";
    public static final String KEY_FORWARD_DIRECTION = "KEY_FORWARD_DIRECTION";
    public static final String KEY_SUPPORT_SHOOT_HISTORY = "KEY_SUPPORT_SHOOT_HISTORY";

    /**
     * The batch-control list under KEY_BATCH_CONTROL_LIST is copied only when
     * KEY_SUPPORT_BATCH_CONTROL is true.
     */
    public static final String KEY_SUPPORT_BATCH_CONTROL = "KEY_SUPPORT_BATCH_CONTROL";
    public static final String KEY_OPEN_BATCH_CONTROL = "KEY_OPEN_BATCH_CONTROL";
    public static final String KEY_BATCH_CONTROL_LIST = "KEY_BATCH_CONTROL_LIST";

    /**
     * Preference file name and key that getHourlySystem reads to decide between 12-hour and
     * 24-hour display for scheduled tasks.
     */
    public static final String KEY_HOURLY_SYSTEM_SP = "KEY_HOURLY_SYSTEM_SP";
    public static final String LOCAL_PHONE = "LOCAL_PHONE_SP";
    /**
     * Both flags come from extras in initData: FROM_GL picks which of the Wi-Fi row and the node
     * row is shown, and WIFI_SATE sets the shared connected label.
     */
    boolean isFromGl;
    boolean isWifiConnected;
    /**
     * Set when a delete is confirmed, before the device is removed, and passed on to
     * FusionMainActivity as an extra. It is true only when the deleted device is the
     * connection-type-1 device whose MAC equals App.getInstance().mDevice.
     */
    private boolean shouldReconnectAfterDeviceDelete;

    /**
     * CLEAR_TOP with SINGLE_TOP closes every activity above an existing FusionMainActivity and
     * hands the intent to that instance instead of creating a second one. finish then also closes
     * this screen if it is still open.
     */
    private void backToFusionMainActivity() {
        final Intent intent = new Intent(SettingActivity.this, FusionMainActivity.class);
        // The extra tells the main screen whether to show reconnect loading after the master
        // device was deleted.
        intent.putExtra("extra_show_device_delete_reconnect_loading",
                shouldReconnectAfterDeviceDelete);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds the denied list from scratch on each call, so a permission granted in system
     * settings since the last check drops out. Permission counts as granted only when the list
     * ends up empty.
     */
    private void checkLocationPermission() {
        BaseViewModel baseViewModel = viewModel;
        ((SettingViewModel) baseViewModel).getPermissionDeniedList().clear();
        // Fine location is the only permission checked; the Wi-Fi connect page needs it.
        String needRequestPermissionList[] = new String[]{  Manifest.permission.ACCESS_FINE_LOCATION};
        String permission = needRequestPermissionList[0];
        if (ContextCompat.checkSelfPermission(SettingActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            ((SettingViewModel) baseViewModel).getPermissionDeniedList().add(permission);
        }
        ((SettingViewModel) baseViewModel).setPermissionGranted(((SettingViewModel) baseViewModel).getPermissionDeniedList().isEmpty());
    }

    /**
     * The lookup is an exact, case-sensitive match, and the first match wins. Returns null when
     * nothing matches. soldafenDevices is assigned only at the end of initData and is null before
     * then.
     */
    private SoldafenDevice getDeviceForMac(String mac) {
        if (soldafenDevices.size() > 0) {
            for (SoldafenDevice soldafenDevice : soldafenDevices) {
                if (soldafenDevice.getDeviceMac().equals(mac)) {
                    return soldafenDevice;
                }
            }
        }
        return null;
    }

    /**
     * Finds the live BleDevice for currentMac, asks the view model for firmware info, then sends a
     * device-info query. Returns quietly when the view model, the stored record or a live
     * connection is missing.
     */
    private void getFirmwareUpdateInfo() {
        if (viewModel == null) return;
        SoldafenDevice deviceByMac1 = DataSyncUtils2.getDeviceByMac(viewModel.currentMac);
        if (deviceByMac1 == null) return;
        // Connection type 1 devices are looked up in the app-wide mInfinityDeviceList; every other
        // type is looked up among BleManager's connected devices. Both lookups compare MACs
        // ignoring case.
        int connectionType = DeviceConfigHelper.getConnectionType(deviceByMac1.getDeviceType());
        BleDevice bleDevice = null;
        if (connectionType == 1) {
            for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                if (device.getMac().equalsIgnoreCase(deviceByMac1.getDeviceMac())) {
                    bleDevice = device;
                    break;
                }
            }
        } else {
            List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
            for (BleDevice device : allConnectedDevice) {
                if (device.getMac().equalsIgnoreCase(deviceByMac1.getDeviceMac())) {
                    bleDevice = device;
                    break;
                }
            }
        }
        LogUtils.e(bleDevice);
        if (bleDevice != null) {
            viewModel.getFirmwareInfo(bleDevice);
            byte[] deviceInfo;
            // For connection type 1 the query is built for currentMac and sent through the first
            // entry of mInfinityDeviceList. Other devices get the plain device-info query, written
            // to the device that was found.
            if (DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1) {
                deviceInfo = BleDeviceControl.getInstance().getDeviceInfoByMac(viewModel.currentMac);
                bleDevice = App.getInstance().user.mInfinityDeviceList.get(0);
            } else {
                deviceInfo = BleDeviceControl.getInstance().getDeviceInfo();
            }
            final byte[] finalBytes = deviceInfo;
            final BleDevice finalBleDevice = bleDevice;
            // The write runs 200 ms after getFirmwareInfo and leaves the current call right away.
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(finalBytes, finalBleDevice), 200);

            // Each call adds another observer. When a device version is known it is shown as three
            // dot-separated numbers; for example codes 1, 4 and 2 display as "1.4.2".
            viewModel.mCanUpdateEvent.observe(this, aBoolean -> {
                BaseViewModel baseViewModel = viewModel;
                if (((SettingViewModel) baseViewModel).mDeviceVersion != null) {
                    binding.tvSettingVersionNum.setText(String.format("%d.%d.%d",
                            ((SettingViewModel) baseViewModel).mDeviceVersion.getFirstVersionCode(),
                            viewModel.mDeviceVersion.getSecondVersionCode(),
                            viewModel.mDeviceVersion.getThirdVersionCode()));
                }

            });
        }
    }

    /**
     * Returns the stored int under LOCAL_PHONE, or the given default when the key is absent or
     * reading throws. The scheduled-task click passes 1.
     */
    private int getHourlySystem(int defaultHourlySystem) {
        try {
            SharedPreferences sp = getSharedPreferences(KEY_HOURLY_SYSTEM_SP, Activity.MODE_PRIVATE);
            return sp.getInt(LOCAL_PHONE, defaultHourlySystem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultHourlySystem;
    }

    private void hideAdjustDialog() {
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    /**
     * Wires every click listener except those for the booster switch and the double-light buttons,
     * which initData sets up.
     */
    private void initOnClickListener() {
        // Four cases: DMX on and isDmxCome 1 finishes at once; DMX on otherwise goes through
        // SET_BSCK to the main screen; DMX off with isDmxCome 1 also goes through SET_BSCK to the
        // main screen; otherwise it notifies the control page and finishes.
        binding.ivSettingBack.setOnClickListener(v -> {
            if (viewModel.isDmx.get()) {
                if (viewModel.isDmxCome.get() == 1) {
                    finish();
                } else {
                    mUiHandler.sendEmptyMessage(SET_BSCK);
                }
                return;
            }
            if (viewModel.isDmxCome.get() == 1) {
                mUiHandler.sendEmptyMessage(SET_BSCK);
                return;
            }
            Messenger.getDefault().sendNoMsg("messenger_update_control_page_name");
            finish();
        });
        // Hands the cached device version, server version, firmware JSON and battery level to
        // VersionActivity, so that screen can work without querying the device again.
        binding.rlSettingVersion.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", viewModel.currentMac);
            bundle.putString("device_name", viewModel.deviceName.get());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject);
            bundle.putInt("KEY_BATTERY", viewModel.currentBattery);
            startActivity(VersionActivity.class, bundle);
        });
        binding.rlSetNode.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", viewModel.currentMac);
            bundle.putString("device_name", viewModel.deviceName.get());
            startContainerActivity(NodeListFragment.class.getCanonicalName(), bundle);
        });
        // Action 0 opens the dialog in rename mode, prefilled with the current name.
        binding.rlSettingDeviceName.setOnClickListener(v -> toShowDialogConnctStation(0, 0,
                getDeviceForMac(viewModel.currentMac)));
        // getDeviceForMac returns null when currentMac is not in the stored list.
        binding.tvSettingDelete.setOnClickListener(v -> showMultiDeleteDialog(getDeviceForMac(viewModel.currentMac)));
        // Does something only when the screen was opened with FROM_GL. The shared connected flag
        // picks between the Wi-Fi status page and the Wi-Fi connect page.
        binding.rlSettingWifiState.setOnClickListener(v -> {
            if (isFromGl && SettingViewModel.isConnectedBoolean.get()) {
                Bundle bundle = new Bundle();
                bundle.putString("current_mac", viewModel.currentMac);
                LogUtils.e();
                startContainerActivity(DeviceWifiStateFragment.class.getCanonicalName(), bundle);
            } else if (isFromGl && !SettingViewModel.isConnectedBoolean.get()) {
                // Without location permission this fires the request event, whose observer shows
                // the explanation dialog. The connect page then opens from onPermissionGranted
                // once the user grants it.
                if (!viewModel.isPermissionGranted()){
                    viewModel.getRequestPermissionEvent().setValue(null);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_GL", true);
                bundle.putString("current_mac", viewModel.currentMac);
                LogUtils.e();
                startContainerActivity(WifiConnectFragment.class.getCanonicalName(), bundle);
            }
        });
        // Sets isDmx at once, sends SET_DMX_SWITCH after 50 ms and arms TIME_OUT at 1500 ms. A
        // reply through mSwicthEvent removes TIME_OUT; without a reply TIME_OUT hides loadingView.
        binding.swDmx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("TAG_SettingActivity", "switchSettingDmx-------->" + isChecked);
                viewModel.isDmx.set(isChecked);
                if (isChecked) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                mUiHandler.sendEmptyMessageDelayed(SET_DMX_SWITCH, 50);
                mUiHandler.sendEmptyMessageDelayed(TIME_OUT, 1500);
            }
        });
        // Copies the 12/24-hour preference into the scheduled task bean before opening the editor,
        // and works out AM/PM for 12-hour mode.
        binding.rlScheduledTask.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", viewModel.currentMac);
            int hourlySystem = getHourlySystem(1);
            viewModel.scheduledTasksBean.setHourlySystem(hourlySystem);
            // Mode 0 is 12-hour. AM/PM is worked out from the stored time, and an empty time
            // leaves it at AM.
            if (hourlySystem == 0) {//1-24   0-12
                viewModel.scheduledTasksBean.setAmPm(0);// 0-AM  1-PM
                if (!viewModel.scheduledTasksBean.getTime().equals("")) {
                    // The first two characters are read as the hour of day. For example "14:30"
                    // gives 14, so PM (1); "09:05" gives 9, so AM (0).
                    int hourOfDay = Integer.valueOf(viewModel.scheduledTasksBean.getTime().substring(0, 2));
                    if (hourOfDay >= 12) {
                        viewModel.scheduledTasksBean.setAmPm(1);//0-AM  1-PM
                    } else {
                        viewModel.scheduledTasksBean.setAmPm(0);//0-AM  1-PM
                    }
                }
            }
            bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean);
            // Opened for a result so onActivityResult can query the tasks again when the editor
            // returns RESULT_OK.
            startActivityForResult(new Intent(this, ScheduledTasksActivity.class).putExtras(bundle),
                    REQUEST_CODE_SCHEDULED_TASK);
        });
        binding.tvDefault.setOnClickListener(this::sendRestoreDefaultCommand);
        binding.rlSettingBlueTest.setOnClickListener(this::openFactoryBlueTest);
    }

    /**
     * Reads the MAC, name and DMX-origin extras again, as initData does, then wires the click
     * listeners.
     */
    private void initView() {
        Bundle extras;
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            viewModel.deviceMac = extras.getString("device_mac");
            viewModel.currentMac = extras.getString("current_mac");
            viewModel.deviceName.set(extras.getString("device_name"));
            // isDmxCome defaults to 0. A value of 1 makes the back icon and SET_BSCK return to the
            // main screen.
            viewModel.isDmxCome.set(extras.getInt("is_dmx_come", 0));
            Log.e(TAG, viewModel.deviceMac + "--" + viewModel.currentMac + "---" + viewModel.deviceName);
        }
        initOnClickListener();
    }

    /**
     * True only when all of these hold: the record is non-null, its type uses connection type 1,
     * an app-level connected device exists, and that device's MAC equals the record's MAC exactly.
     */
    private boolean isDeletingInfinityMaster(SoldafenDevice deviceToDelete) {
        BleDevice connectedMasterDevice = App.getInstance().mDevice;
        return deviceToDelete != null
                && DeviceConfigHelper.getConnectionType(deviceToDelete.getDeviceType()) == 1
                && connectedMasterDevice != null
                && deviceToDelete.getDeviceMac().equals(connectedMasterDevice.getMac());
    }

    /**
     * 恢复默认设置
     */
    private void sendRestoreDefaultCommand(View view) {
        // The connection check uses currentMac, but the write goes to App.getInstance().mDevice on
        // a fixed service and characteristic UUID pair; the toast asks the user to connect or make
        // the device the master.
        if (BleManager.getInstance().isConnected(viewModel.currentMac)) {
            // The command bytes come from BleDeviceControl.setLightValue with fixed arguments; the
            // callback only logs them as hex on success.
            final byte[] restoreBytes = BleDeviceControl.getInstance().setLightValue(0xF5, 0x01, 0xCC);
            BleManager.getInstance().write(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400002-B5A3-F393-E0A9-E50E24DCCA99", restoreBytes, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] test) {
                    Log.e(TAG, "onWriteSuccess: 恢复默认设置指令-->" + ConvertUtils.bytes2HexString(restoreBytes) + " ,发送成功");
                }

                @Override
                public void onWriteFailure(BleException exception) {
                }
            });
        } else {
            Toast.makeText(SettingActivity.this, "请先连接设备 或 将设备切换为主设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 进入蓝牙指令测试页面
     */
    private void openFactoryBlueTest(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("device_mac", viewModel.currentMac);
        startActivity(FactoryBlueTestActivity.class, bundle);
    }

    /**
     * Called for each permission that comes back granted. Fine location opens the Wi-Fi connect
     * page with the same bundle as the Wi-Fi row click.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_GL", true);
                bundle.putString("current_mac", viewModel.currentMac);
                startContainerActivity(WifiConnectFragment.class.getCanonicalName(), bundle);
                break;
            }
        }
    }

    /**
     * Returns early if the dialog is already showing. Otherwise it explains that location
     * permission is missing; its positive button requests the denied permissions under
     * REQUEST_CODE_PERMISSION, and cancel only closes the dialog.
     */
    private void openLocationPermission(List<String> deniedPermissionList) {
        if (DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            return;
        }

        mLocationDialog.setTitle(R.string.no_location_permission);
        mLocationDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
        mLocationDialog.setMessageText(R.string.no_location_permission_message);
        mLocationDialog.setOnNegativeButtonListener(R.string.cancel, null);

        mLocationDialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            requestPermissions(deniedPermissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });

        mLocationDialog.show(getSupportFragmentManager(), CommonDialog.class.getSimpleName());

    }

    /**
     * Removes the per-device entry, keyed by MAC, from the battery screen's tip preferences, so a
     * device added again later starts with default tip behaviour. Failures are only printed.
     */
    private void removeSetting(String deviceMac) {
        try {
            SharedPreferences sp = getSharedPreferences(BatteryMainContrlFragment.SHOW_TIPS_NEXT_TIME_SP, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(deviceMac);
            editor.apply();//提交
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改设备名称
     */
    private void renameDevice(String deviceMac, String deviceName) {
        // An empty name only shows a toast. Otherwise the first record with an exactly matching
        // MAC gets the new display name and is saved and synced.
        if (deviceName.length() > 0) {
            for (SoldafenDevice soldafenDevice : soldafenDevices) {
                if (soldafenDevice.getDeviceMac().equals(deviceMac)) {
                    soldafenDevice.setModifiedName(deviceName);
                    // A record still marked ADD keeps that status so the sync still sends it as an
                    // addition; any other record is marked EDIT.
                    if (soldafenDevice.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        soldafenDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    soldafenDevice.update();
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    break;
                }
            }
        } else {
            ToastUtils.showShort(R.string.input_devices_name);
        }
        // Sent whether or not a name was saved.
        mUiHandler.sendEmptyMessage(UPDATE_UI_RENAME_SUCCESS);
    }

    /*存储设备温度单位*/
    private void saveDeviceTempUnit(String deviceMac, int isCelsiusTempUnit) {
        //0 摄氏度
        //1 华氏度
        if(isCelsiusTempUnit<2) {
            // Values of 2 or more are ignored. For a matching record the unit is stored and the
            // sync status is updated as in renameDevice.
            for (SoldafenDevice soldafenDevice : soldafenDevices) {
                if (soldafenDevice.getDeviceMac().equals(deviceMac)) {
                    soldafenDevice.setTempUnitType(isCelsiusTempUnit);
                    if (soldafenDevice.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        soldafenDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    soldafenDevice.update();
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    break;
                }
            }
        }
    }

    /**
     * State 0 selects All, 1 Left and 2 Right; only the chosen row is selected and shows its tick.
     * Other values leave the views as they are.
     */
    private void setDoubleLightState(int mDoubleLightState, boolean isNeedSend) {
        switch (mDoubleLightState) {
            case 0:
                binding.rlDoubleLightAll.setSelected(true);
                binding.ivDoubleLightAll.setVisibility(View.VISIBLE);
                binding.rlDoubleLightLeft.setSelected(false);
                binding.ivDoubleLightLeft.setVisibility(View.GONE);
                binding.rlDoubleLightRight.setSelected(false);
                binding.ivDoubleLightRight.setVisibility(View.GONE);
                break;
            case 1:
                binding.rlDoubleLightAll.setSelected(false);
                binding.ivDoubleLightAll.setVisibility(View.GONE);
                binding.rlDoubleLightLeft.setSelected(true);
                binding.ivDoubleLightLeft.setVisibility(View.VISIBLE);
                binding.rlDoubleLightRight.setSelected(false);
                binding.ivDoubleLightRight.setVisibility(View.GONE);
                break;
            case 2:
                binding.rlDoubleLightAll.setSelected(false);
                binding.ivDoubleLightAll.setVisibility(View.GONE);
                binding.rlDoubleLightLeft.setSelected(false);
                binding.ivDoubleLightLeft.setVisibility(View.GONE);
                binding.rlDoubleLightRight.setSelected(true);
                binding.ivDoubleLightRight.setVisibility(View.VISIBLE);
                break;
        }
        // The command encodes the shared RgbMainContrlFragment.doubleLightState, not the
        // parameter. The click handlers in initData set that field to the same value first.
        if (isNeedSend) {
            // The BleDevice is built from the adapter's remote device for currentMac. The write is
            // delayed by 200 ms.
            BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.currentMac));
            mUiHandler.postDelayed(() -> {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance()
                        .setDoubleLightState(RgbMainContrlFragment.doubleLightState, viewModel.currentMac), bleDevice);
            }, 200);
        }
    }

    /*显示ER1调节进度弹窗*/
    private void showAdjustDialog() {
        // Shown and hidden by mER1ProgressEvent; returns early if the dialog is already on screen.
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            return;
        }

        mERSettingTipDialog.setMode(2);
        mERSettingTipDialog.show(getSupportFragmentManager(), ERSettingTipDialog.class.getSimpleName());

    }

    /**
     * On confirm the device is deleted locally, a sync is started and a loading view is shown.
     * After 2500 ms the device is disconnected and UPDATE_UI_DELETE_DEVICE returns to the main
     * screen.
     */
    private void showMultiDeleteDialog(SoldafenDevice soldafenDevice) {
        delDialog = new ConfirmDialogFragment();
        delDialog.setOnPositiveButtonListener(() -> {
            // Computed before the delete, while the record still describes the device.
            shouldReconnectAfterDeviceDelete = isDeletingInfinityMaster(soldafenDevice);
            // Connection type 1 devices go through the list-based delete with a one-element list.
            // Type 23 also removes its stored page status before the ordinary delete.
            if (DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                List<SoldafenDevice> soldafenDeviceList = new ArrayList<>();
                soldafenDeviceList.add(soldafenDevice);
                DeviceEditUtil.delete24GBleDeviceList(soldafenDeviceList);
            } else {
                if (soldafenDevice.getDeviceType() == 23) {
                    //删除页面状态
                    ParamRepository.deletePageStatusByMac(soldafenDevice.getDeviceMac());
                    DeviceEditUtil.delOldBleDevice(soldafenDevice);
                } else {
                    DeviceEditUtil.delOldBleDevice(soldafenDevice);
                }
            }
            DataSyncUtils.INSTANCE.syncSceneSilently();
            // When the sync goes offline, any queued UPDATE_UI_DELETE_DEVICE message is removed.
            DataSyncUtils.INSTANCE.setOfflineCallback(() -> {
                mUiHandler.removeMessages(UPDATE_UI_DELETE_DEVICE);
                return null;
            });
            // Clears the per-device battery tip preference.
            removeSetting(soldafenDevice.getDeviceMac());
            mUiHandler.postDelayed(() -> {
                // The disconnect runs only when BleManager still reports a connection for the
                // deleted MAC.
                if (BleManager.getInstance().isConnected(soldafenDevice.getDeviceMac())) {
                    BleManager.getInstance().disconnect(soldafenDevice.getDeviceMac());
                }
                mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
            }, 2500);
            binding.loadingView.setVisibility(View.VISIBLE);
        });
        delDialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Fires 1500 ms after a DMX toggle unless mSwicthEvent removed it first; only the
                // loading view is hidden.
                case TIME_OUT:
                    binding.loadingView.setVisibility(View.GONE);
                    break;
                case GET_SCHEDULED_TASKS:
                    // Uses the user's master device when one is set, and otherwise the app-level
                    // connected device. The request itself is built for currentMac.
                    final BleDevice connectedMasterDevice = (App.getInstance().user.getMasterDevice() != null) ? App.getInstance().user.getMasterDevice() : App.getInstance().mDevice;
                    BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().getScheduledTasks(viewModel.currentMac)
                            , connectedMasterDevice);
                    break;
                case UPDATE_UI_DELETE_DEVICE:
                    // Also used as the general "go back to the main screen" step by SET_BSCK, by
                    // isDmxStatus, and after deletes.
                    binding.loadingView.setVisibility(View.GONE);
                    Log.e(TAG, "UPDAT_UI_DELETE_DEVICE->");
                    backToFusionMainActivity();
                    break;
                case GET_DMX_GROUP_INFO:
                    Log.e(TAG, "GET_DMX_GROUP_INFO------>");
                    BleDeviceControl.getInstance().queryLightDmxMode(App.getInstance().mDevice, 0);
                    break;
                case SET_DMX_SWITCH:
                    // Sends the current isDmx value, then queries the DMX group 200 ms later. With
                    // the 50 ms delay from the switch, the query goes out about 250 ms after the
                    // toggle.
                    BleDeviceControl.getInstance().setLightDmxSwicth(App.getInstance().mDevice, viewModel.isDmx.get());
                    mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 200);
                    break;
                case SET_BSCK:
                    Log.e(TAG, "SET_BSCK----->");
                    // Returns to the main screen when DMX is on or the screen came from DMX;
                    // otherwise it sends a back press through the dispatcher.
                    if (viewModel.isDmx.get()) {
                        mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
                        return;
                    }
                    if (viewModel.isDmxCome.get() == 1) {
                        mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
                        return;
                    }
                    getOnBackPressedDispatcher().onBackPressed();
                    break;

            }

        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout used by the base activity for this screen.
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        /*
         * 沉浸式适配
         * */
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        // Pushes the title bar down by the status bar height, with a 10 dp margin value passed in.
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.rlTitle, 10.0F, App.getInstance().mApplication);
        // Everything inside the extras block is skipped when the screen starts without extras. The
        // booster, double-light wiring and device list load below always run.
        Bundle extras = getIntent().getExtras();
        if (getIntent().getExtras() != null) {
            viewModel.deviceMac = extras.getString("device_mac");
            viewModel.currentMac = extras.getString("current_mac");
            viewModel.deviceName.set(extras.getString("device_name"));
            viewModel.scheduledTasksBean = extras.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS");
            // The scheduled-task row is supported only when a task bean was passed in.
            viewModel.isSupportScheduledTask.set(viewModel.scheduledTasksBean != null);
            viewModel.mBatteryHealthInfo = extras.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO);
            viewModel.batteryStrategyByteArray = extras.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO);

            // isSecond is cleared only for a normal (non-DMX) entry. Otherwise it keeps the view
            // model's current value.
            if (extras.getInt("is_dmx_come", 0) == 0) {
                viewModel.isSecond = false;
            }
            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(viewModel.currentMac);
            viewModel.isFirst = true;
            // rlSettingVersion stays hidden for an unknown device or update mode 0. Type 14 also requires
            // isHasNewFunctionDevice.
            if (deviceByMac==null || DeviceConfigHelper.getFirmwareUpdateMode(deviceByMac.getDeviceType()) == 0) {
                binding.rlSettingVersion.setVisibility(View.GONE);
            }else {
                if (deviceByMac.getDeviceType() == 14 && !App.getInstance().isHasNewFunctionDevice()) {
                    binding.rlSettingVersion.setVisibility(View.GONE);
                } else {
                    binding.rlSettingVersion.setVisibility(View.VISIBLE);
                }
            }
            //BATCH_CONTROL_TAG
            viewModel.showInstructions.set(extras.getBoolean(SettingActivity.KEY_SHOW_INSTRUCTIONS));
            viewModel.supportDirection.set(extras.getBoolean(SettingActivity.KEY_SUPPORT_DIRECTION));
            viewModel.forwardDirection.set(extras.getBoolean(SettingActivity.KEY_FORWARD_DIRECTION));
            viewModel.supportShootHistory.set(extras.getBoolean(SettingActivity.KEY_SUPPORT_SHOOT_HISTORY));
            viewModel.supportBatchControl.set(extras.getBoolean(SettingActivity.KEY_SUPPORT_BATCH_CONTROL));
            viewModel.openBatchControl.set(extras.getBoolean(SettingActivity.KEY_OPEN_BATCH_CONTROL));
            // Boolean.TRUE.equals treats a null observable value as false.
            if (Boolean.TRUE.equals(viewModel.supportBatchControl.get())) {
                viewModel.batchControlList.clear();
                viewModel.batchControlList.addAll(extras.getParcelableArrayList(SettingActivity.KEY_BATCH_CONTROL_LIST));
            }

            // Chooses at most one branch by device type; each branch sets its own flags, and a
            // known type without a branch sets none of them. Only a missing record or an unlisted
            // type reaches the final else, which clears isCB200B.
            if (deviceByMac != null && deviceByMac.getDeviceType() == 23) {
                viewModel.showInstructions.set(true);
                int tagCode = extras.getInt("BUNDLE_KEY_TRACK_TAG_CODE", ERTrack.LENGTH_80.getTagCode());
                ERTrack[] ecerTracks = ERTrack.values();
                for (ERTrack ecerTrack : ecerTracks) {
                    if (ecerTrack.getTagCode() == tagCode) {
                        break;
                    }
                }

            } else if (deviceByMac != null && (deviceByMac.getDeviceType() == 28
                    || deviceByMac.getDeviceType() == 47 || deviceByMac.getDeviceType() == 80 || deviceByMac.getDeviceType() == 81 || deviceByMac.getDeviceType() == 99)) {
                // These types read settings from the device and take isBooster from the extras.
                viewModel.read();
                viewModel.isCB200B.set(true);
                viewModel.isBooster.set(extras.getBoolean("isBooster"));
            } else if (deviceByMac != null && (deviceByMac.getDeviceType() == 35 || deviceByMac.getDeviceType() == 41 || deviceByMac.getDeviceType() == 93)) {
                viewModel.showInstructions.set(true);
                viewModel.isDL200.set(true);
                // For these types the battery level comes from the extras and is later passed on
                // to VersionActivity.
                viewModel.currentBattery = extras.getInt("KEY_BATTERY");
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 48) {
                viewModel.showInstructions.set(true);
            }else if (deviceByMac != null && deviceByMac.getDeviceType() == 61) {
                viewModel.showInstructions.set(true);
                viewModel.isDoubleLight.set(true);
                // Shows the stored double-light mode without sending a command (isNeedSend is
                // false).
                setDoubleLightState(RgbMainContrlFragment.doubleLightState, false);
            }else if (deviceByMac != null && deviceByMac.getDeviceType() == 62) {
                viewModel.showInstructions.set(true);
            }else if (deviceByMac != null && deviceByMac.getDeviceType() == 73) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 98) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 216) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 83) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 94) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 100) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 101) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 102) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 260) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac != null && deviceByMac.getDeviceType() == 90) {
                viewModel.showInstructions.set(true);
            }else if (deviceByMac!= null && deviceByMac.getDeviceType() == 95) {
                viewModel.showInstructions.set(true);
            } else if (deviceByMac!= null && deviceByMac.getDeviceType() == 113) {
                viewModel.isSmartBattery.set(true);
            }else if (deviceByMac != null && deviceByMac.getDeviceType() == 237) {
                viewModel.isSmartBattery.set(true);
            }else if (deviceByMac != null && deviceByMac.getDeviceType() == 204) {
                viewModel.showInstructions.set(true);
            }
            else if (deviceByMac != null && deviceByMac.getDeviceType() == 209) {
                viewModel.showInstructions.set(true);
            }
            else if (deviceByMac != null && deviceByMac.getDeviceType() == 212) {
                viewModel.isSmartBattery.set(true);
            }
            else if (deviceByMac != null && deviceByMac.getDeviceType() == 213) {
                viewModel.isSmartBattery.set(true);
            } else {
                viewModel.isCB200B.set(false);
            }
            viewModel.mDeviceVersion = extras.getParcelable("KEY_DEVICE_VERSION");
            // A version passed in the extras forces rlSettingVersion visible, overriding the hide above. Without
            // one, the version is requested from the device.
            if (viewModel.mDeviceVersion != null) {
                binding.tvSettingVersionNum.setText(String.format("%d.%d.%d",
                        viewModel.mDeviceVersion.getFirstVersionCode(),
                        viewModel.mDeviceVersion.getSecondVersionCode(),
                        viewModel.mDeviceVersion.getThirdVersionCode()));
                binding.rlSettingVersion.setVisibility(View.VISIBLE);
            } else {
                LogUtils.d("发出请求");
                // No version in the extras, so the firmware info is requested from the device.
                getFirmwareUpdateInfo();
            }
            viewModel.mServerVersion = extras.getParcelable("KEY_SERVER_VERSION");
            viewModel.mFirmwareJsonObject = extras.getParcelable("KEY_SERVER_JSON");
            // Runs after the server version and firmware JSON are stored, so the update check can
            // use them.
            viewModel.checkForUpdate();
            Log.e(TAG, viewModel.deviceMac + "--" + viewModel.deviceName.get());
            // Fan-mode support also gates the temperature-unit sync in onResume.
            if (deviceByMac!=null && DeviceConfigHelper.supportFanMode(deviceByMac.getDeviceType())) {
                viewModel.isSupportFanMode.set(true);
            } else {
                viewModel.isSupportFanMode.set(false);
            }
            // FROM_GL decides which of rlSetNode and rlSettingWifiState is shown.
            isFromGl = extras.getBoolean("FROM_GL", false);
            isWifiConnected = extras.getBoolean("WIFI_SATE", false);
            Log.e(TAG, "initData: deviceMac = " + viewModel.currentMac + ",deviceName=" + viewModel.deviceName.get());
            if (isFromGl) {
                binding.rlSetNode.setVisibility(View.GONE);
                binding.rlSettingWifiState.setVisibility(View.VISIBLE);
            } else {
                binding.rlSetNode.setVisibility(View.VISIBLE);
                binding.rlSettingWifiState.setVisibility(View.GONE);
            }
            if (isWifiConnected) {
                // isConnectedString and isConnectedBoolean are static fields on SettingViewModel,
                // so the values are shared by every instance that reads them.
                SettingViewModel.isConnectedString.set(getResources().getString(R.string.activity_setting_wifi_connected));
                SettingViewModel.isConnectedBoolean.set(true);
            } else {
                SettingViewModel.isConnectedString.set(getResources().getString(R.string.activity_setting_wifi_disconnected));
                SettingViewModel.isConnectedBoolean.set(false);
            }
            // Types 96 and 208 show the DMX switch, take its starting state from the extras, and
            // query the DMX group 500 ms later.
            if (deviceByMac!=null &&  (deviceByMac.getDeviceType() == 96 || deviceByMac.getDeviceType() == 208)) {
                viewModel.isHaveDmx.set(true);
                viewModel.isDmx.set(extras.getBoolean("isHaveDmx"));
                mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 500);
            } else {
                viewModel.isHaveDmx.set(false);
            }

            viewModel.read();
            // Asks for the scheduled tasks 100 ms after the read request.
            mUiHandler.sendEmptyMessageDelayed(GET_SCHEDULED_TASKS, 100);
        }
        // The switch is set from the shared booster flag before its listener is attached, so this
        // first state sends no command.
        binding.swBooster.setChecked(RgbMainContrlFragment.isBooster);
        binding.swBooster.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The booster command is sent only when there is at least one device in
            // mInfinityDeviceList. It is built for currentMac and written 200 ms later through the
            // first device in that list.
            if (App.getInstance().user.mInfinityDeviceList.size()>0){
                mUiHandler.postDelayed(() -> {

                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBoosterDataByMac(viewModel.currentMac, isChecked)
                            , App.getInstance().user.mInfinityDeviceList.get(0));
                }, 200);
            }
        });
        binding.rlDoubleLightAll.setOnClickListener(v -> {
            // Each double-light button acts only when the mode changes. It stores the new mode in
            // the shared field, then updates the rows and sends the command.
            if (RgbMainContrlFragment.doubleLightState != 0) {
                RgbMainContrlFragment.doubleLightState = 0;
                setDoubleLightState(0, true);
            }
        });
        binding.rlDoubleLightLeft.setOnClickListener(v -> {
            if (RgbMainContrlFragment.doubleLightState != 1) {
                RgbMainContrlFragment.doubleLightState = 1;
                setDoubleLightState(1, true);
            }
        });
        binding.rlDoubleLightRight.setOnClickListener(v -> {
            if (RgbMainContrlFragment.doubleLightState != 2) {
                RgbMainContrlFragment.doubleLightState = 2;
                setDoubleLightState(2, true);
            }
        });
        // Assigned last, so any lookup in getDeviceForMac, renameDevice or saveDeviceTempUnit that
        // runs before this point sees null.
        soldafenDevices = DataSyncUtils2.getAllDevice();
    }

    @Override
    public void initViewObservable() {

        // Reads the extras again and wires the click listeners before the observers below are
        // registered.
        initView();
        viewModel.onLineStateEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                Toast.makeText(SettingActivity.this, getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SettingActivity.this, getResources().getString(R.string.disconnected), Toast.LENGTH_SHORT).show();
            }
        });
        // true shows the adjust progress dialog and false hides it; both paths do nothing if the
        // dialog is already in that state.
        viewModel.mER1ProgressEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showAdjustDialog();
            } else {
                hideAdjustDialog();
            }
        });
        // Sets the permission-granted flag once at startup. It is set again after every permission
        // result.
        checkLocationPermission();
        viewModel.getRequestPermissionEvent().observe(this, unused -> {
            openLocationPermission(viewModel.getPermissionDeniedList());
        });
        // The label shows ℃ for true and ℉ for false, and the choice is saved as 0 or 1 on the
        // current device's record.
        viewModel.mIsCelsiusTempUnitEvent.observe(this, isCelsiusTempUnit -> {
            if (isCelsiusTempUnit){
                binding.tvSettingTmepUnit.setText("℃");
            }else {
                binding.tvSettingTmepUnit.setText("℉");
            }
            saveDeviceTempUnit(viewModel.currentMac,isCelsiusTempUnit?0:1);
        });
        viewModel.mSwicthEvent.observe(this, aBoolean -> {
            Log.e(TAG, "mSwicthEvent------>" + aBoolean);
            // Removing TIME_OUT here keeps the late timeout from hiding a loading view that a
            // later toggle has shown again.
            mUiHandler.removeMessages(TIME_OUT);
            binding.loadingView.setVisibility(View.GONE);
            // setChecked calls the swDmx listener only when the checked state actually changes, so a
            // reply matching the current state sends no new switch command.
            binding.swDmx.setChecked(aBoolean);
        });
        // Any DMX status emission, true or false, returns to the main screen.
        viewModel.isDmxStatus.observe(this, aBoolean -> {
            mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCHEDULED_TASK && resultCode == RESULT_OK) {
            // A true isHasRead from the editor triggers a full read before the tasks are requested
            // again 100 ms later.
            if(data.getBooleanExtra("isHasRead", false)) {
                viewModel.read();
            }
            mUiHandler.sendEmptyMessageDelayed(GET_SCHEDULED_TASKS, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An enabled callback that does nothing consumes back presses sent through the dispatcher.
        // Leaving the screen goes through the back icon handler or a finish message.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Prevent going back.
            }
        });
        // Any sender of this message can close the screen; onDestroy unregisters it.
        Messenger.getDefault().register(this, "TagSettingActivityFinish", this::finish);
    }

    @Override
    protected void onDestroy() {
        /*这里采用的是全局事件分发，并不是严格意义的MVVM*/
        Messenger.getDefault().unregister(this);
        // Drops delayed commands and pending navigation so none of them touch the binding after
        // destroy.
        mUiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted entry is handled in turn; denied entries are only picked up by the recheck
        // that follows.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
        // Runs for any request code, so the granted flag always reflects the current permission
        // state.
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the device-type flags on every resume, so changes made on screens opened from
        // here are shown on return.
        SoldafenDevice deviceByMac1 = DataSyncUtils2.getDeviceByMac(viewModel.currentMac);
        if (deviceByMac1!=null && deviceByMac1.getDeviceType() == 23) {
            viewModel.isER1Device.set(true);
        } else {
            viewModel.isER1Device.set(false);
        }
        if (deviceByMac1!=null && DeviceConfigHelper.getConnectionType(deviceByMac1.getDeviceType()) == 1) {
            viewModel.isRGB1Device.set(true);
            // The node label reads master only when the Infinity list is non-empty, a master
            // device is set, and its MAC equals this device's MAC; otherwise it reads slave.
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0 && App.getInstance().user.getMasterDevice() != null
                    && deviceByMac1.getDeviceMac().equals(App.getInstance().user.getMasterDevice().getMac())) {
                viewModel.nodeStatus.set(getResources().getString(R.string.fragment_nodelist_master_node));
            } else {
                viewModel.nodeStatus.set(getResources().getString(R.string.fragment_nodelist_slave_device));
            }
            // The bottom bar is shown only for connection type 1 devices.
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            viewModel.isRGB1Device.set(false);
            binding.llBottom.setVisibility(View.GONE);
        }
        // 仅当支持设置温度单位功能才设置属性
        if(deviceByMac1!=null&&viewModel.isSupportFanMode.get()) {
            // Setting the value runs the temperature observer, which updates the label and writes
            // the same unit back to the record.
            viewModel.mIsCelsiusTempUnitEvent.setValue(deviceByMac1.getTempUnitType()==0);
        }
    }

    /**
     * Action 0 renames and action 1 deletes; the type argument goes straight to EditButtonDialog.
     * The device name row calls this with action 0.
     */
    public void toShowDialogConnctStation(int type, final int action, final SoldafenDevice deviceByMac) {
        EditButtonDialog dialog = new EditButtonDialog(this, type, 0);
        if (action == 0) {
            dialog.setTitle(getResources().getString(R.string.favorites_rename));
            dialog.setEditText(viewModel.deviceName.get());
        } else if (action == 1) {
            dialog.setCount(getResources().getString(R.string.favorites_progress_delete_title));
            dialog.setYex(getResources().getString(R.string.favorites_action_delete));
        }
        dialog.setYesOnclickListener(null, new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String name) {
                if (action == 0) {
                    viewModel.deviceName.set(name);
                    // The name is set on the view model first so the row updates even when
                    // renameDevice only shows its empty-name toast.
                    renameDevice(viewModel.currentMac, name);
                } else if (action == 1) {
                    // This delete path skips the disconnect and the preference cleanup done in
                    // showMultiDeleteDialog, and returns to the main screen after 2500 ms.
                    shouldReconnectAfterDeviceDelete = isDeletingInfinityMaster(deviceByMac);
                    if (DeviceConfigHelper.getConnectionType(deviceByMac.getDeviceType()) == 1) {
                        List<SoldafenDevice> soldafenDeviceList = new ArrayList<>();
                        soldafenDeviceList.add(deviceByMac);
                        DeviceEditUtil.delete24GBleDeviceList(soldafenDeviceList);
                    } else {
                        DeviceEditUtil.delOldBleDevice(deviceByMac);
                    }
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DELETE_DEVICE, 2500);
                }
                // The dialog closes after either action, even when the rename was rejected as
                // empty.
                dialog.dismiss();
            }

        });
        dialog.setNoOnclickListener(null, new EditButtonDialog.NoClickListener() {

            @Override
            public void onNoClick() {
                dialog.dismiss();
            }

        });
        dialog.show();
    }


}
