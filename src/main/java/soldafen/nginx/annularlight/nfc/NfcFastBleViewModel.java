/*
 * Finds one Bluetooth LE device by the MAC in nfcMac, connects to it, and adds it to the current
 * scene. startScan keeps restarting scans until a device is seen or a timeout passes. A matching
 * result is put in the infinity or the normal list, and connectProcess then opens the connection.
 * Connection results come back as RxBus events, which only reach this model after registerRxBus
 * has run. Those events update the shared counters and call saveDevices, which writes the database
 * row and sends the first device commands. For an infinity batch, the number of added devices
 * comes back through callback(i), and that number is merged into the same counters.
 */
package soldafen.nginx.annularlight.nfc;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleScanCallback;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceChoiceDialog;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceEditUtil;
import unnamed.DeviceTable;
import unnamed.DeviceVisibilityUtils;
import unnamed.DisposableManager2;
import unnamed.SoldafenDevice;
import unnamed.ProjectorCommands;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.LightModelCatalog;

public class NfcFastBleViewModel extends BaseViewModel implements BleDeviceControl.BleCallback {
    /**
     * Non-infinity devices waiting to be connected; each one is connected directly and is counted
     * in getTotalConnectNum.
     */
    public ObservableList<BleDevice> normalDevices = new ObservableArrayList<>();
    /**
     * Every scan match that passes the checks is collected here, but only element 0 is moved into
     * a connect list.
     */
    public ObservableList<BleDevice> scannedDevices = new ObservableArrayList<>();
    /**
     * Infinity devices waiting to be added; they are sent as a batch through the first device in
     * the user's infinity device list.
     */
    public ObservableList<BleDevice> infinityDevices = new ObservableArrayList<>();
    /**
     * Filled only when an infinity device reports failure (10003); the 10003 handler uses it to
     * pick the next infinity device that has not failed yet.
     */
    public List<BleDevice> connectedInfinityDevices = new ArrayList<>();
    public SingleLiveEvent<Void> dialogEvent = new SingleLiveEvent<>();
    /**
     * Substrings used by choiceDevice; a name matches when it contains any one of them.
     */
    public List<String> keywords = new ArrayList<>();
    public ObservableField<Boolean> scanning = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> connectStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateEvent = new SingleLiveEvent<>();
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    /**
     * Set when an infinity device reports success; callback() then adds i - 1 instead of i, so
     * that device is not counted twice.
     */
    private boolean infinityConnected = false;
    public SingleLiveEvent<Void> guestLimitEvent = new SingleLiveEvent<>();
    public String nfcMac = "";
    /**
     * Set by scanTimeoutTask 7 s after startScan; once true, onScanStarted stops restarting the
     * scan.
     */
    private boolean scanTimedOut = false;
    private Disposable connectDisposable, deviceEventDisposable;
    public DeviceChoiceDialog deviceChoiceDialog;
    private int connectSuccessNum, connectFailNum;
    /**
     * Counts non-infinity successes and all failures; when it reaches the total of both lists, the
     * loading view is hidden and the count goes back to 0.
     */
    private int responseCount;

    public NfcFastBleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True when the current user already has a row with this MAC in a different scene whose status
     * is not DELETED.
     */
    private boolean belongToOtherScene(BleDevice bleDevice) {
        return SQLite.select().from(SoldafenDevice.class).
                where(DeviceTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.eq(bleDevice.getMac()))
                .and(DeviceTable.sceneId.notEq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode())).querySingle() != null;
    }

    /**
     * An infinity device whose network id is 0, -1 or the app's own id passes without a database
     * query; every other device passes only if it is not held by another scene.
     */
    private boolean canShowForThisScene(BleDevice bleDevice) {
        if (isInfinity(bleDevice)) {
            if ((bleDevice.getDeviceNetworkId() == App.getInstance().networkId) || bleDevice.getDeviceNetworkId() == 0 || bleDevice.getDeviceNetworkId() == -1) {
                return true;
            } else {
                return !belongToOtherScene(bleDevice);
            }
        }
        return !belongToOtherScene(bleDevice);
    }

    /**
     * Returns true on the first keyword found inside str; with keywords ["RGB"], "RGB1" returns
     * true, and an empty keyword list always returns false.
     */
    private boolean choiceDevice(String str) {
        for (String s : keywords) {
            if (str.contains(s)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Loads every stored device and compares MACs exactly, stopping at the first match.
     */
    private boolean isAddRGB1(BleDevice scanDevice) {
        List<SoldafenDevice> deviceList = DataSyncUtils2.getAllDevice();
        boolean added = false;
        for (SoldafenDevice lightItem : deviceList) {
            if (scanDevice.getMac().equals(lightItem.getDeviceMac())) {
                added = true;
                break;
            }
        }
        LogUtils.e(added);
        return added;
    }

    /**
     * Merges the count i returned by an infinity batch into the counters. Example: 1 normal + 2
     * infinity (total 3), success is already 1 from the infinity 10000 event, infinityConnected is
     * true and i = 2, so success = 1 + 2 - 1 = 2 and fail = 3 - 2 = 1.
     */
    @Override
    public void callback(int i) {
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 number=" + i);
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 connectSuccessNum=" + connectSuccessNum);
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 connectFailNum=" + connectFailNum);
        // When there are no infinity devices, it returns at once and the loading view is left as
        // it is.
        if (infinityDevices.isEmpty()) {
            return;
        }
        loadingVisibility.set(View.GONE);
        if (i > 0) {
            if (infinityConnected) {
                connectSuccessNum = connectSuccessNum + i - 1;
            } else {
                connectSuccessNum += i;
            }
        }

        // Caps success at the total so the fail count computed below cannot go negative.
        if (connectSuccessNum >= getTotalConnectNum()) {
            connectSuccessNum = getTotalConnectNum();
        }


        // Fail is only recomputed when success falls short; if success equals the total, the
        // earlier fail value stays.
        if (connectSuccessNum != getTotalConnectNum()) {
            connectFailNum = getTotalConnectNum() - connectSuccessNum;
        }
        handler.postDelayed(() -> updateEvent.call(), 1000);
    }

    /**
     * Clears the flag so that the next callback counts every device in i.
     */
    public void connectNfcSoldafenDevice() {
        infinityConnected = false;
        connectProcess();
    }

    /**
     * In guest mode, the scene's devices plus both pending lists may not exceed 50; for example 49
     * + 1 + 1 = 51 fires guestLimitEvent and connects nothing.
     */
    public void connectProcess() {

        if (App.getInstance().user.isGuestMode()) {
            if (DataSyncUtils2.getDeviceNumByScene(App.getInstance().currentScene) + infinityDevices.size() + normalDevices.size() > 50) {
                guestLimitEvent.call();
                return;
            }

        }
        // Stops any running scan before new connections are opened.
        BleManager.getInstance().cancelScan();
        loadingVisibility.set(View.VISIBLE);
        // If the first stored infinity device is already connected, the pending infinity list is
        // sent through it after 500 ms; otherwise the first pending infinity device is connected
        // directly.
        if (!infinityDevices.isEmpty()) {
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                    if (infinityDevices.size() > 0) {
                        BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), NfcFastBleViewModel.this);
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            bleDeviceControl.sendRGB1CHDataAndLightAdd(infinityDevices, DataSyncUtils2.getCurrentChannelNum(), 0);
                        }, 500);
                    }
                } else {
                    BleManager.getInstance().connect(infinityDevices.get(0),  App.getInstance().mBleGattCallback);
                }
            } else {
                BleManager.getInstance().connect(infinityDevices.get(0),  App.getInstance().mBleGattCallback);
            }

        }

        if (!normalDevices.isEmpty()) {
            for (BleDevice bleDevice : normalDevices) {
                BleManager.getInstance().connect(bleDevice,  App.getInstance().mBleGattCallback);
            }
        }
        // Emitted even when both lists are empty.
        connectStateEvent.setValue(true);
    }

    public int getConnectFailNum() {
        return connectFailNum;
    }

    public int getConnectSuccessNum() {
        return connectSuccessNum;
    }

    public int getTotalConnectNum() {
        return normalDevices.size() + infinityDevices.size();
    }

    /**
     * A device counts as infinity when its light type maps to connection type 1.
     */
    public boolean isInfinity(BleDevice bleDevice) {
        return DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1;
    }


    @Override
    public void onNotify(BleDevice bleDevice, byte[] data) {
        Log.e("NfcFastBleViewModel", "onNotify: " + ConvertUtils.bytes2HexString(data));
    }

    /**
     * Creates or updates the stored row for a device that has just connected, then sends its first
     * commands. A new row gets the user's email, name, MAC, type and current scene. An existing
     * row is moved into the current scene. Both paths start a silent scene sync.
     */
    private void saveDevices(BleDevice bleDevice) {
        SoldafenDevice savedDevice = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
        if (savedDevice == null) {
            SoldafenDevice soldafenDevice = new SoldafenDevice(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            soldafenDevice.setSceneId(App.getInstance().currentScene.getSceneId());
            soldafenDevice.setServerSceneId(App.getInstance().currentScene.getServerId());

            // In a demo scene the style comes from the project name; otherwise it comes from the
            // device style.
            if (App.getInstance().currentScene.isDemoScene()) {
                //演示场景
                soldafenDevice.setDeviceStyle(bleDevice.getProjectName());
            } else {
                soldafenDevice.setDeviceStyle(bleDevice.getDeviceStyle());
            }
            soldafenDevice.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            soldafenDevice.setCollect(true);
            soldafenDevice.setFanMode(DeviceConfigHelper.supportFanMode(bleDevice.getLightType()) ? 1 : 0);
            // Temperature unit is 1 when the locale country is "US", otherwise 0.
            soldafenDevice.setTempUnitType(getApplication().getResources().getConfiguration().locale.getCountry().equals("US") ? 1 : 0);
            boolean isSave = soldafenDevice.save();
            DataSyncUtils.INSTANCE.syncSceneSilently();
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 = " + isSave);

        } else {
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 =111 " + savedDevice.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
            savedDevice.setSceneId(App.getInstance().currentScene.getSceneId());
            savedDevice.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                savedDevice.setDeviceStyle(bleDevice.getProjectName());
            } else {
                savedDevice.setDeviceStyle(bleDevice.getDeviceStyle());
            }
            savedDevice.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            savedDevice.setCollect(true);
            // A row still marked ADD keeps that status; any other status becomes EDIT.
            if (savedDevice.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                savedDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 =222 " + savedDevice.toString());
            savedDevice.update();
            DataSyncUtils.INSTANCE.syncSceneSilently();
        }

        // Stored infinity devices and pending ones are merged and deduplicated. The full list is
        // then sent after 2 s through element 0 of the user's infinity list, which the 10000
        // handler filled before this runs.
        if (isInfinity(bleDevice)) {
            ObservableList<BleDevice> shouldSaveList = new ObservableArrayList<>();
            shouldSaveList.addAll(DataSyncUtils2.getAllInfinityDevice());
            shouldSaveList.addAll(infinityDevices);
            DeviceEditUtil.removeRepeatedDevice(shouldSaveList);
            if (shouldSaveList.size() >= 1) {
                BleDeviceControl control = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), NfcFastBleViewModel.this);
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    LogUtils.e("发送子设备9F-->" + bleDevice.getMac());

                    control.sendRGB1CHDataAndLightAdd(shouldSaveList, DataSyncUtils2.getCurrentChannelNum(), 0);
                }, 2000);

            }

        } else {
            // A non-infinity device is sent one query after 100 ms, chosen by its classify value:
            // 6 sends a standby status request, 7 sends a battery info request, and any other
            // value sends a power state query.
            BleDeviceControl control = new BleDeviceControl(bleDevice, null);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 6) {
                    //发送 standBy
                    byte[] data = ProjectorCommands.Companion.getInstance().getStandbyStatus();
                    control.write(data, bleDevice);
                } else if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 7) {
                    //获取电池信息
                    byte[] data = control.getBatteryBaseInfo();
                    control.write(data, bleDevice);
                } else {
                    //发送电源状态
                    control.queryLightState(bleDevice);
                }

            }, 100);
            // For a device that supports DMX, its DMX mode is queried at 200 ms, after the 100 ms
            // state query.
            if (DeviceConfigHelper.supportDmxMode(bleDevice.getLightType())) {
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    control.queryLightDmxMode(bleDevice, 0);

                }, 200);
            }


        }


    }


    @Override
    public void registerRxBus() {
        // A true event shows loading and reports a connecting state, but only while some device is
        // pending.
        connectDisposable = RxBus.getDefault().toObservable(Boolean.class).subscribe(connect -> {
            if (connect) {
                if (!normalDevices.isEmpty() || !infinityDevices.isEmpty()) {
                    loadingVisibility.set(View.VISIBLE);
                    connectStateEvent.setValue(true);
                }

            }
        });

        // Event maps hold a status code as key and a device as value. Events for devices that are
        // in neither pending list are ignored; the list check uses BleDevice equality.
        deviceEventDisposable = RxBus.getDefault().toObservable(HashMap.class).subscribe(e -> {
            // 只处理事件中的第一项
            if (e.entrySet().iterator().hasNext()) {
                Map.Entry<Integer, BleDevice> entry = (Map.Entry<Integer, BleDevice>) e.entrySet().iterator().next();
                if ((!normalDevices.isEmpty() || !infinityDevices.isEmpty())
                        && (normalDevices.contains(entry.getValue()) || infinityDevices.contains(entry.getValue()))) {
                    // 连接成功
                    if (entry.getKey() == 10000) {
                        connectSuccessNum++;
                        App.getInstance().mDevice = entry.getValue();


                        if (isInfinity(entry.getValue())) {
                            infinityConnected = true;
                            // Inserted at the front so that the get(0) calls in connectProcess and
                            // saveDevices use this device.
                            App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                            // With exactly one infinity device, its power status is requested 200
                            // ms later through the shared control instance.
                            if (infinityDevices.size() == 1) {
                                handler.postDelayed(() -> {
                                    byte[] data = BleDeviceControl.getInstance().getInfinityPowerStatus(entry.getValue().getMac());
                                    BleDeviceControl.getInstance().write(data, entry.getValue());

                                }, 200);

                            }

                        } else {
                            // Only non-infinity successes count here; infinity results are counted
                            // through callback().
                            responseCount++;
                            if (responseCount == (normalDevices.size() + infinityDevices.size())) {
                                loadingVisibility.set(View.GONE);
                                responseCount = 0;

                            }


                            // A device with no stored row and light type 44, 45, 46 or 87 is sent
                            // a find-light command.
                            if (DataSyncUtils2.getDeviceByMac(entry.getValue().getMac()) == null && (entry.getValue().getLightType() == 44 || entry.getValue().getLightType() == 45 || entry.getValue().getLightType() == 46 || entry.getValue().getLightType() == 87)) {
                                //发送查找灯
                                BleDeviceControl.getInstance().sendFindLight(entry.getValue());

                            }

                        }

                        updateEvent.call();
                        // Posted with zero delay, so the save runs after this event handler
                        // returns on the looper.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            saveDevices(entry.getValue());

                        }, 0);

                    // 连接失败
                    } else if (entry.getKey() == 10003) {
                        responseCount++;
                        connectFailNum++;
                        if (isInfinity(entry.getValue())) {
                            connectedInfinityDevices.add(entry.getValue());
                            if (infinityDevices.size() - connectedInfinityDevices.size() >= 1) {
                                List<BleDevice> tempList = new ArrayList<>(infinityDevices);
                                tempList.removeAll(connectedInfinityDevices);
                                BleManager.getInstance().connect(tempList.get(0),  App.getInstance().mBleGattCallback);
                            } else if (responseCount == (normalDevices.size() + infinityDevices.size())) {
                                loadingVisibility.set(View.GONE);
                                responseCount = 0;
                            }

                        } else {
                            if (responseCount == (normalDevices.size() + infinityDevices.size())) {
                                loadingVisibility.set(View.GONE);
                                responseCount = 0;

                            }
                        }

                        updateEvent.call();
                    } else if (entry.getKey() == 10004) {
                        connectStateEvent.setValue(false);
                    }

                }
            }

        });

        // The manager is cleared before these two subscriptions are added, so only they stay
        // registered there.
        DisposableManager2.clear();
        DisposableManager2.add(connectDisposable);
        DisposableManager2.add(deviceEventDisposable);

    }

    /**
     * Bound to the looper of the thread that builds this model; it runs the scan timeout, the scan
     * restarts and the delayed update event.
     */
    private Handler handler = new Handler(Looper.myLooper());


    /**
     * Removes both subscriptions from the manager so their events stop reaching this model.
     */
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(connectDisposable);
        DisposableManager2.remove(deviceEventDisposable);
    }


    /**
     * Only sets the flag; the actual stop happens in the onScanStarted check.
     */
    private Runnable scanTimeoutTask = () -> {
        scanTimedOut = true;

    };


    @Override
    public void sendOver() {

    }

    /**
     * Stays true until the first scan result arrives; while it is true, the 2 s restart loop keeps
     * going.
     */
    boolean scanRunning = true;

    /**
     * Does nothing in a demo scene. Otherwise it resets and re-arms the 7 s timeout, cancels any
     * active scan, and starts a new scan after 500 ms.
     */
    public void startScan() {
        Log.e("NfcFastBleViewModel", "----startScan----" + BleManager.getInstance().getScanSate());
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        scanTimedOut = false;
        handler.postDelayed(scanTimeoutTask, 7000);


        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scan(new BleScanCallback() {


                    @Override
                    public void onLeScan(BleDevice bleDevice) {
                        super.onLeScan(bleDevice);

                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // The scanning indicator is cleared at scan end only if some device was
                        // seen.
                        if (!scanRunning) {
                            scanning.set(false);
                        }

                    }

                    @Override
                    public void onScanStarted(boolean success) {
                        scanning.set(true);
                        scanRunning = true;
                        handler.postDelayed(() -> {
                            if (scanRunning && !scanTimedOut) {
                                startScan();
                            }

                        }, 2000);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        // Any result, even one that does not match, ends the restart loop.
                        scanRunning = false;

                        LogUtils.e("onScanning: 搜索到的设备Name = " + bleDevice.getName() + "-----" + bleDevice.getMac());

                        // Only an exact match with nfcMac goes on; the scan is cancelled as soon
                        // as that device is found.
                        if (bleDevice.getMac().equals(nfcMac)) {
                            Log.e("NfcFastBleViewModel", "onScanning: 扫描到 nfc 设备 停止扫描 " + bleDevice.getMac());
                            BleManager.getInstance().cancelScan();
                            LogUtils.e(bleDevice.getLightType(), DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false));
                            // An infinity device must be visible and allowed in this scene. If it
                            // is already stored, it is kept only when its network id is 0; if it
                            // is new, it is kept when its id is the app's id, 0 or -1.
                            if (isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false) && canShowForThisScene(bleDevice)) {
                                if (isAddRGB1(bleDevice)) {
                                    if (bleDevice.getDeviceNetworkId() == 0) {
                                        scannedDevices.add(bleDevice);

                                    }
                                } else {
                                    LogUtils.e("onScanning: 搜索到的设备MAC = " + bleDevice.getMac() + " NetworkID---->" + bleDevice.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                                    if ((bleDevice.getDeviceNetworkId() == App.getInstance().networkId) || bleDevice.getDeviceNetworkId() == 0 || bleDevice.getDeviceNetworkId() == -1) {
                                        scannedDevices.add(bleDevice);

                                    }
                                }

                            }
                            // A visible non-infinity device is kept without any scene check.
                            if (!isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false)) {
                                scannedDevices.add(bleDevice);
                            }
                            if (scannedDevices.isEmpty()) {
                                return;
                            }
                            // The first kept device is queued by its type, and the connection
                            // starts at once.
                            if (isInfinity(scannedDevices.get(0))) {
                                infinityDevices.add(scannedDevices.get(0));
                            } else {
                                normalDevices.add(scannedDevices.get(0));
                            }
                            connectNfcSoldafenDevice();

                        }

                    }
                });
            }
        }, 500);


    }


}
