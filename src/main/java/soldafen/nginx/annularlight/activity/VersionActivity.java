/*
 * Shows a connected lamp's firmware version details and opens the firmware update dialog. initData
 * copies the device version, server version, battery level and firmware response from the intent
 * extras into the view model. It then looks up the matching BleDevice, either in the app's user
 * device list or among BleManager's connected devices, and subscribes to that device's
 * notifications. Notifications update the view model's battery level, charging flag and OTA type,
 * and also keep the app-wide device list and online status current. The update button builds a
 * Bundle from this shared view-model state for FirmwareUpdateDialog, asking for confirmation first
 * when the battery is low.
 */
package soldafen.nginx.annularlight.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EffectFileUtils;
import unnamed.ER1CommandUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.FirmwareUpdateDialog;
import unnamed.MaskDialogFragment;
import unnamed.SoldafenDevice;
import unnamed.ProductDescUtils;
import unnamed.Rl45bUpgradeDialog;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.StringUtils;
import unnamed.VersionBinding;

/**
 * 展示软件详情
 */
public class VersionActivity extends BaseActivity<VersionBinding, VersionViewModel> {
    private static final String TAG = "TAG_VersionActivity";
    /**
     * The handler is bound to the main looper, so every runnable posted to it (the update call and
     * the delayed OTA-type query) runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化view
     */
    private void initView() {
        //将assets中的zip目录复制到文件系统中
        String zipPath = getFilesDir().getPath() + "/zip";
        // The zip directory under the internal files dir is created first so the asset copy has a
        // destination.
        EffectFileUtils.makeRootDirectory(zipPath);
        EffectFileUtils.copyFilesFromAssets(this, "zip", zipPath);
        // Fixed firmware binary path on external storage, passed on to the update dialog as
        // KEY_FILE_PATH.
        viewModel.filePath     = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "SL90_V100.bin";

        initOnclickListener();
    }

    private void initOnclickListener() {
        binding.backButton.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.updateButton.setOnClickListener(view -> {
            // The warning dialog appears only when the battery is 25 or less and the device is not
            // charging. For example, 20 while charging goes straight to update, and 26 always
            // does.
            if (viewModel.currentBattery <= 25 && !viewModel.isCharging) {
                showBatteryTooLowDialog();
            } else {
                // A zero delay still queues update behind the current click handling instead of
                // calling it inline.
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       update();
                    }
                }, 0);
            }

        });
    }

    /**
     * Confirming this dialog calls update anyway, so a low battery warns the user but does not
     * block the update.
     */
    private void showBatteryTooLowDialog() {
        MaskDialogFragment maskDialog = new MaskDialogFragment();
        maskDialog.setOnPositiveButtonListener(this::update);
        maskDialog.show(getSupportFragmentManager(), MaskDialogFragment.class.getSimpleName());
    }

    /**
     * Version keys are added only when a server version exists. Download URL, size and type are
     * added only when the firmware response reports success, so otherwise the dialog receives none
     * of those keys. The battery checker is stopped once the dialog is shown.
     */
    private void update() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", viewModel.deviceMac);
        bundle.putString("KEY_NAME", viewModel.deviceName);
        bundle.putString("KEY_FILE_PATH", viewModel.filePath);
        bundle.putParcelable("KEY_DEVICE", viewModel.device);

        if (viewModel.mServerVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion.getThirdVersionCode());
        }
        if (viewModel.mFirmwareJsonObject != null && viewModel.mFirmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.mFirmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.mFirmwareJsonObject.getResultData().getPackageSize());
            bundle.putString("KEY_UPDATE_TYPE", viewModel.mFirmwareJsonObject.getResultData().getUpdateType());
        }

        FirmwareUpdateDialog pl = new FirmwareUpdateDialog();
        pl.setArguments(bundle);
        pl.show(getSupportFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());

        viewModel.stopBatteryChecker();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

    @Override

    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        Bundle bundleExtra = getIntent().getExtras();

        // Without extras, no versions or battery level are loaded and checkForUpdate is never
        // called.
        if (bundleExtra != null) {
            viewModel.deviceMac = bundleExtra.getString("device_mac");
            viewModel.deviceName = bundleExtra.getString("device_name");
            // getInt returns 0 when the key is absent, and 0 counts as low battery on update
            // unless a battery notification arrives first.
            viewModel.currentBattery = bundleExtra.getInt("KEY_BATTERY");
            viewModel.mDeviceVersion = bundleExtra.getParcelable(KEY_DEVICE_VERSION);
            if (viewModel.mDeviceVersion != null) {
                // The three codes are joined with dots; for example, codes 1, 2 and 3 show as
                // 1.2.3.
                binding.deviceVersionText.setText(String.format("%d.%d.%d", viewModel.mDeviceVersion.getFirstVersionCode(), viewModel.mDeviceVersion.getSecondVersionCode(), viewModel.mDeviceVersion.getThirdVersionCode()));
            }
            viewModel.mServerVersion = bundleExtra.getParcelable(KEY_SERVER_VERSION);
            viewModel.mFirmwareJsonObject = bundleExtra.getParcelable(KEY_SERVER_JSON);
            if (viewModel.mFirmwareJsonObject != null) {
                viewModel.showFirmwareInfo();
            }

            viewModel.checkForUpdate();
        }

        // A MAC that has no local record disables update and ends initData before any notification
        // subscription or OTA query.
        if (!StringUtils.isTrimEmpty(viewModel.deviceMac)) {
            LogUtils.e(viewModel.deviceMac);
            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac);
            if (deviceByMac == null) {
                LogUtils.e(TAG, "initData: no local device found for mac = " + viewModel.deviceMac);
                binding.updateButton.setEnabled(false);
                return;
            }
            // Connection type 1 searches the app's user device list; any other type searches only
            // the devices BleManager currently reports as connected.
            int device_type = DeviceConfigHelper.getConnectionType(deviceByMac.getDeviceType());
            BleDevice device = null;
            if (device_type == 1) {
                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                    if (viewModel.deviceMac.equals(bleDevice.getMac())) {
                        device = bleDevice;
                        break;
                    }
                }
            } else {
                for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
                    if (viewModel.deviceMac.equals(bleDevice.getMac())) {
                        device = bleDevice;
                        break;
                    }
                }
            }

            LogUtils.e(device, BleManager.getInstance().isConnected(device));

            if (device != null) {
                viewModel.device = device;
                viewModel.deviceDesc.set(ProductDescUtils.getProductDesc(this, device.getLightType()));

                setReadListener(device);
            } else {
                LogUtils.e(TAG, "initData: no connected ble device found for mac = " + viewModel.deviceMac);
            }

            // Because && binds tighter than ||, update stays enabled only when a device was found
            // and either its type is 1 or BleManager reports it connected.
            if (device == null || device_type != 1 && !BleManager.getInstance().isConnected(device)) {
                binding.updateButton.setEnabled(false);
            }
        }

        // Devices of classify 7, and devices whose project name contains one of the three listed
        // names, stop here, so they get no OTA-type query and no battery checker.
        if (viewModel.device != null && viewModel.device.getProjectName() != null &&
                (DeviceConfigHelper.getDeviceClassify(viewModel.device.getDeviceType()) == 7 ||
                viewModel.device.getProjectName().contains("DL200") ||
                viewModel.device.getProjectName().contains("DL300") ||
                viewModel.device.getProjectName().contains("DL400"))
                ) {
            return;
        }

        //先查询OTA类型，然后再获取电量
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac);
        // This point is also reached when deviceMac was blank and the block above was skipped. A
        // missing local record or a missing BleDevice disables update.
        if (deviceByMac == null || viewModel.device == null) {
            binding.updateButton.setEnabled(false);
            return;
        } else {
            // The OTA-type query is written 500 ms later. Its reply arrives through
            // setReadListener and sets the firmware response's update type.
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().checkOtaType(deviceByMac.getDeviceType()), viewModel.device), 500);
        }

        // Classify 6 devices never start the battery checker, so their battery level comes only
        // from the extra and any notifications.
        if (DeviceConfigHelper.getDeviceClassify(viewModel.device.getDeviceType()) != 6) {
            viewModel.startBatteryChecker();
        }
    }

    @Override
    public void initViewObservable() {
        // The assets are copied and the click listeners set here, before the observer is
        // registered.
        initView();
        viewModel.canUpdateEvent.observe(this, value -> {
            // The reminder dialog is shown only when the view model signals that an update is
            // possible and the device's project name contains the listed name.
            if (value
                    && viewModel.device != null && viewModel.device.getProjectName() != null
                    && viewModel.device.getProjectName().contains("RL45B")) {
                new Rl45bUpgradeDialog().show(getSupportFragmentManager(), "rl45b_upgrade_remind_dialog");
            }
        });
    }

    private void setReadListener(BleDevice bleDevice) {
        // onDestroy removes the callback by the same characteristic UUID, so the two strings must
        // change together.
        BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {

            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Each notification matches at most one branch, tested in order. Only this first
                // battery format sets isCharging; the later format leaves the previous charging
                // value in place.
                if (BleDeviceControl.getInstance().isDeviceBatteryCommand(data)) {
                    viewModel.currentBattery = BleDeviceControl.getInstance().parseBattery(data);
                    viewModel.isCharging = BleDeviceControl.getInstance().isCharging(data);
                    viewModel.isReceiveBattery = true;
                    LogUtils.d("当前电量 " + viewModel.currentBattery);
                } else if(BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                    // An online-status notification may concern a different MAC than this screen's
                    // device. Only MACs with a local record are processed.
                    String macAddress = BleDeviceControl.getDeviceOnlineStatusMac(data);
                    SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(macAddress);
                    if (soldafenDevice != null) {
                        boolean isOnline = BleDeviceControl.parseDeviceOnlineStatus(data);
                        OnlineStatus status;
                        if (isOnline) {
                            status = OnlineStatus.ONLINE;
                            soldafenDevice.setCollect(true);
                            soldafenDevice.setSwitchPower(true);
                            // The shared list gains at most one entry per MAC, built from the
                            // Bluetooth adapter's remote device for that address.
                            boolean addedAlready = false;
                            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (bleDevice.getMac().equals(macAddress)) {
                                    addedAlready = true;
                                    break;
                                }
                            }
                            if (!addedAlready) {
                                App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(macAddress)));
                            }
                            if (macAddress.equals(viewModel.deviceMac)) {
                                Toast.makeText(VersionActivity.this, getResources().getString(R.string.connect_suc), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            status = OnlineStatus.OFFLINE;
                            soldafenDevice.setCollect(false);
                            soldafenDevice.setSwitchPower(false);
                            // Going offline removes the first entry with that MAC; if no entry
                            // matches, the list is left unchanged.
                            BleDevice targetDevice = null;
                            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (bleDevice.getMac().equals(macAddress)) {
                                    targetDevice = bleDevice;
                                    break;
                                }
                            }
                            if (null != targetDevice) {
                                App.getInstance().user.mInfinityDeviceList.remove(targetDevice);
                            }
                            if (macAddress.equals(viewModel.deviceMac)) {
                                Toast.makeText(VersionActivity.this, getResources().getString(R.string.disconnected), Toast.LENGTH_SHORT).show();
                            }
                        }
                        soldafenDevice.update();
                        // The event is posted for every known MAC; only the toasts are limited to
                        // this screen's device.
                        EventBus.getDefault().post(new DeviceOnlineStatusEvent(status, soldafenDevice));
                    }
                }
                else if (ER1CommandUtil.Command.isBatteryCommand(data)) {
                    viewModel.currentBattery = ER1CommandUtil.Command.parseBattery(data);
                    viewModel.isReceiveBattery = true;
                    LogUtils.d("当前电量 " + viewModel.currentBattery);
                }else if (BleDeviceControl.getInstance().isOtaProCommand(data)) {
                    // The reply rewrites the update type that update() later passes to the dialog.
                    // Without a firmware response or result data, the reply is dropped.
                    if (viewModel.mFirmwareJsonObject != null) {
                        if (BleDeviceControl.getInstance().isOtaPro(data)) {
                            if (viewModel.mFirmwareJsonObject.getResultData() != null) {
                                viewModel.mFirmwareJsonObject.getResultData().setUpdateType("OTA_PRO");
                            }
                        } else if (viewModel.mFirmwareJsonObject.getResultData() != null) {
                            viewModel.mFirmwareJsonObject.getResultData().setUpdateType("OTA");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // viewModel.device is set only when initData found a device, which is the same case in
        // which setReadListener registered the callback.
        if (viewModel != null && viewModel.device != null) {
            BleManager.getInstance().removeNotifyCallback(viewModel.device, "69400003-B5A3-F393-E0A9-E50E24DCCA99");
        }
        super.onDestroy();
    }

    public static final String KEY_DEVICE_VERSION = "KEY_DEVICE_VERSION";
    public static final String KEY_SERVER_VERSION = "KEY_SERVER_VERSION";
    public static final String KEY_SERVER_JSON = "KEY_SERVER_JSON";
    public static final String KEY_BATTERY = "KEY_BATTERY";
}
