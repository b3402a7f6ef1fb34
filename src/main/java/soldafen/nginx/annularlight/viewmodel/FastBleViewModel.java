/*
 * Scans for Bluetooth lights, lets the user pick some, connects the picked lights and stores them
 * in the current scene. startScan fills observableList with FastBleItemViewModel rows that pass
 * the filter and scene checks. TotalConnect connects what addBleList and addInfinityList hold, and
 * those two lists are split by isInfinity. Connection reports arrive over RxBus as one-entry
 * HashMaps and are counted in connectNum, connectSuccessNum and connectFailNum; each success is
 * saved by saveDevices, which then queries the light. Lights of connection type 1 go through one
 * connected master, whose answers come back through callback and onNotify, because this view model
 * is passed to BleDeviceControl. In a demo scene no radio is used: fixed demo rows are listed and
 * saved as records instead.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.event.DownEvent;
import soldafen.nginx.annularlight.fragment.NoDeviceFoundExplainFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.DeviceChoiceDialog;
import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.DeviceTable;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import unnamed.BindingCommand;
import unnamed.DeviceConfigHelper;
import soldafen.clj.fastble.callback.BleScanCallback;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.ProjectorCommands;
import unnamed.SpUtils2;
import unnamed.DeviceEditUtil;
import unnamed.BleScanManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.DataSyncUtils2;
import unnamed.LightModelCatalog;
import unnamed.DeviceVisibilityUtils;
import unnamed.BleDeviceControl;

public class FastBleViewModel extends BaseViewModel implements BleDeviceControl.BleCallback {

    private static final String TAG ="FastBleViewModel" ;

    public ObservableList<FastBleItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Selected lights that are not of connection type 1. TotalConnect connects each one directly,
     * and the list size counts toward getTotalConnectNum.
     */
    public ObservableList<BleDevice> addBleList = new ObservableArrayList<>();
    /**
     * Selected lights of connection type 1. Only the first one, or the next one that has not
     * failed, is connected directly, and the whole list is sent through the master.
     */
    public ObservableList<BleDevice> addInfinityList = new ObservableArrayList<>();
    /**
     * Selected type-1 lights that reported key 10003 in this run. TotalConnect clears it, and it
     * is subtracted from addInfinityList to pick the next light to try.
     */
    public List<BleDevice> fail24GDeviceList = new ArrayList<>();
    public ItemBinding<FastBleItemViewModel> itemBinding = ItemBinding.of(23, R.layout.recycler_item_scan_device);
    public SingleLiveEvent<Void> mBn_Choice = new SingleLiveEvent<>();
    /**
     * Sub-styles chosen in the filter. While it is non-empty, onScanning lists only lights whose
     * LightModelCatalog sub-style equals one of them.
     */
    public List<String> choiceList = new ArrayList<>();
    /**
     * Toggles the selection of all unconnected rows. When nothing is selected, it selects every
     * row that is not yet connected; otherwise it clears both lists and unselects those rows. Rows
     * already connected are never touched.
     */
    public BindingCommand AddAll = new BindingCommand(() -> {
        if (addBleList.isEmpty() && addInfinityList.isEmpty()) {
            for (FastBleItemViewModel fastBleItemViewModel : observableList) {
                if (!fastBleItemViewModel.isConnect.get()) {
                    BleDevice device = fastBleItemViewModel.entity.get();
                    if (device != null) {
                        if (isInfinity(device)) {
                            addInfinityList.add(device);
                        } else {
                            addBleList.add(device);
                        }
                        // A light whose advertised name starts with "NH" is still put in a list,
                        // but its row stays unselected and a DownEvent is posted, which
                        // registerRxBus turns into mShowDown.
                        String advertisingName = fastBleItemViewModel.entity.get().getName();
                        if (advertisingName != null && advertisingName.startsWith("NH")) {
                            RxBus.getDefault().post(new DownEvent());
                            fastBleItemViewModel.isSelect.set(false);
                        } else {
                            fastBleItemViewModel.isSelect.set(true);
                        }
                    }
                }
            }
        } else {
            addBleList.clear();
            addInfinityList.clear();
            for (FastBleItemViewModel fastBleItemViewModel : observableList) {
                if (!fastBleItemViewModel.isConnect.get()) {
                    fastBleItemViewModel.isSelect.set(false);
                }
            }
        }

    });
    // 是否需要进行重新搜索
    private boolean isCanReScan = false;
    /**
     * Set when each scan starts and cleared by the first scanned device. While it stays true, the
     * 2 s watchdog in onScanStarted restarts the scan and onScanFinished keeps the progress shown.
     */
    boolean isNeedReScan = true;
    /**
     * Shared handler on the creating thread's looper; the delayed steps posted on it are the ones
     * onCleared can cancel.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Posted 7 s after startScan. Until it runs, onRefresh only clears the scan cache, so a pull
     * within 7 s of a scan does not restart it.
     */
    private Runnable mRunnable = () -> isCanReScan = true;
    public SoldafenScene currentScene;

    /**
     * Empties the rows and both selections before rescanning or clearing BleScanManager's stored
     * results, so the list is rebuilt from new scan callbacks only.
     */
    public BindingCommand onRefresh = new BindingCommand(() -> {
        addBleList.clear();
        addInfinityList.clear();
        observableList.clear();
        if (isCanReScan) {
            startScan();
        } else {
            BleScanManager.getInstance().clearScanDevice();
        }
    });

    public BindingCommand newChoiceDevice = new BindingCommand(() -> {
        // Clears the stored sub-style and the filter, then refreshes, so the next scan lists every
        // type again.
        SpUtils2.getInstance("config").put("factory_selected_device_sub_name", "");
        choiceList.clear();
        onRefresh.execute();

    });
    public BindingCommand choiceDevice = new BindingCommand(() -> mBn_Choice.call());

    public DeviceChoiceDialog mySingleSelDialog;
    public ObservableField<Boolean> isProgressVisible = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> showLoadingDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadingProgressEvent = new SingleLiveEvent<>();
    public BindingCommand noFindDevice = new BindingCommand(() -> {
        startContainerActivity(NoDeviceFoundExplainFragment.class.getCanonicalName());
    });

    /**
     * Visibility of the connecting indicator. TotalConnect sets it to VISIBLE, and it goes back to
     * GONE once connectNum reaches the number of selected lights or callback runs.
     */
    public ObservableInt isConnect = new ObservableInt(View.GONE);
    private Disposable showDown;
    private Disposable mSubscription;
    private Disposable mBleSubscription;
    public SingleLiveEvent<Boolean> mShowDown = new SingleLiveEvent<>();
    /**
     * True once a type-1 light has connected itself in this run. callback then subtracts one from
     * the master's count, because that light was already counted at key 10000.
     */
    private boolean hasInfinityMaster = false;
    public BindingCommand TotalConnect = new BindingCommand(() -> {

        // Only connectNum, the fail list and this flag are reset per run; connectSuccessNum and
        // connectFailNum keep earlier values unless changed through setConnectFailNum or the
        // handlers below.
        hasInfinityMaster = false;
        fail24GDeviceList.clear();
        connectNum = 0;

        // Demo scene: each selected row's device type is saved as a fixed record. After 2 s the
        // loading dialog is hidden, any running scan is cancelled and the screen finishes.
        if (App.getInstance().currentScene.isDemoScene()) {

            if (observableList.isEmpty()) {
                return;
            }
            showLoadingDialog.setValue(true);
            for (FastBleItemViewModel fastBleItemViewModel : observableList) {
                Log.e(TAG, "demo添加新蓝牙设备至NeewerDevices: 保存 = " + observableList.toString());
                if (fastBleItemViewModel.isSelect.get()) {
                    addDemoDate(App.getInstance().currentScene, fastBleItemViewModel.entity.get().getDeviceType());
                }
            }
            mHandler.postDelayed(() -> {
                showLoadingDialog.setValue(false);
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                finish();

            }, 2000);

        } else {

            // Guest users are capped at 50 devices per scene, counting both selections. Example:
            // 48 stored plus 2 type-1 and 1 other gives 51, so limitDevicesNumEvent fires and
            // nothing is connected.
            if (App.getInstance().user.isGuestMode()) {
                int currentDeviceCount = DataSyncUtils2.getDeviceNumByScene(
                        App.getInstance().currentScene);
                if (currentDeviceCount + addInfinityList.size() + addBleList.size() > 50) {
                    this.limitDevicesNumEvent.call();
                    return;
                }
            }
// 连接
            BleManager.getInstance().cancelScan();
            isConnect.set(View.VISIBLE);
            if (addInfinityList.isEmpty()) {

            } else {
                // If a master from an earlier run is still connected, the selected type-1 lights
                // are not connected at all; after 500 ms their list is sent through that master,
                // and the answers come to this view model's callback. Otherwise only the first
                // selected one is connected, and it becomes the master when key 10000 arrives for
                // it.
                if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                        if (addInfinityList.size() > 0) {
                            BleDeviceControl deviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);

                            new Handler(Looper.myLooper()).postDelayed(() -> {
                                deviceControl.sendRGB1CHDataAndLightAdd(addInfinityList, DataSyncUtils2.getCurrentChannelNum(), 0);
                            }, 500);

                        }
                    } else {
                        BleManager.getInstance().connect(addInfinityList.get(0), App.getInstance().mBleGattCallback);

                    }
                } else {

                    BleManager.getInstance().connect(addInfinityList.get(0), App.getInstance().mBleGattCallback);

                }
            }
            if (addBleList.isEmpty()) {
            } else {
                // Every other light is connected at once, and each one reports through the shared
                // GATT callback on its own.
                for (BleDevice device : addBleList) {
                    BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
                }
            }

            showLoadingDialog.setValue(true);

        }
    });
    public SingleLiveEvent<Void> limitDevicesNumEvent = new SingleLiveEvent<>();

    public BindingCommand onBack = new BindingCommand(() -> {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        finish();
    });


    public FastBleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A light counts as type-1 when DeviceConfigHelper maps its light type to connection type 1.
     * Both selection lists and every per-light branch below depend on this split.
     */
    public boolean isInfinity(BleDevice device) {
        int type = device.getLightType();
        int connectionType = DeviceConfigHelper.getConnectionType(type);
        return connectionType == 1;
    }

    /**
     * A type-1 light that advertises the app's network id, 0 or -1 is listed. Any other light,
     * including a type-1 light with a different id, is listed only when belongToOtherScene finds
     * no record.
     */
    private boolean canShowForThisScene(BleDevice device) {
        boolean canShow = false;
        if (isInfinity(device)) {
            if (device.getDeviceNetworkId() == App.getInstance().networkId
                    || device.getDeviceNetworkId() == 0
                    || device.getDeviceNetworkId() == -1) {
                canShow = true;
            } else {
                canShow = !belongToOtherScene(device);
            }
        } else {
            canShow = !belongToOtherScene(device);
        }
        return canShow;
    }

    /**
     * Looks for a record of this user with the same MAC, in a different scene, whose realStatus is
     * not DELETED. A deleted record therefore does not hide the light.
     */
    private boolean belongToOtherScene(BleDevice device) {
        SoldafenDevice soldafenDevice = SQLite.select()
                .from(SoldafenDevice.class)
                .where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.eq(device.getMac()))
                .and(DeviceTable.sceneId.notEq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .querySingle();
        return soldafenDevice != null;
    }

    /**
     * Reports whether any record from getAllDevice has this MAC. onScanning uses the answer to
     * decide which network ids a type-1 light may be listed with.
     */
    private boolean isAddRGB1(BleDevice device) {
        List<SoldafenDevice> allDevice = DataSyncUtils2.getAllDevice();
        boolean isHas = false;
        for (SoldafenDevice d : allDevice) {
            if (device.getMac().equals(d.getDeviceMac())) {
                isHas = true;
                break;
            }
        }
        LogUtils.e(isHas);
        return isHas;
    }

    @Override
    public void registerRxBus() {
        // A DownEvent, posted by AddAll, asks the view to show mShowDown.
        showDown = RxBus.getDefault().toObservable(DownEvent.class).subscribe(downEvent -> mShowDown.setValue(true));
        // A true Boolean shows the connecting indicator and the loading dialog again, but only
        // while something is selected. False, or an empty selection, is ignored.
        mSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe(aBoolean -> {
            if (aBoolean) {
                if (addBleList.isEmpty() && addInfinityList.isEmpty()) {
                } else {
                    isConnect.set(View.VISIBLE);
                    showLoadingDialog.setValue(true);
                }
            }

        });
        // Each connection report is a HashMap whose first entry maps a status key to the device.
        // Any further entries are ignored, and reports for lights in neither selection are
        // dropped.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(hashMap -> {
            if (!hashMap.entrySet().iterator().hasNext()) {
                return;
            }
            Map.Entry<Integer, BleDevice> next = (Map.Entry<Integer, BleDevice>) hashMap.entrySet().iterator().next();
            if (addBleList.isEmpty() && addInfinityList.isEmpty()) {
            } else {
                if (addBleList.contains(next.getValue()) || addInfinityList.contains(next.getValue())) {
                    // Key 10000 increments connectSuccessNum and makes this light App's current
                    // device.
                    if (next.getKey().intValue() == 10000) {
                        connectSuccessNum++;
                        App.getInstance().mDevice = next.getValue();
                        // A connected type-1 light becomes the master at index 0 of
                        // mInfinityDeviceList, where sendAfterSave and later TotalConnect runs
                        // look for it. When it was the only type-1 light selected, its power
                        // status is requested 200 ms later.
                        if (isInfinity(next.getValue())) {
                            hasInfinityMaster = true;
                            BleDevice device = next.getValue();
                            App.getInstance().user.mInfinityDeviceList.add(0, device);
                            if (addInfinityList.size() == 1) {
                                mHandler.postDelayed(() -> {
                                    byte[] getPowerData = BleDeviceControl.getInstance().getInfinityPowerStatus(next.getValue().getMac());
                                    BleDeviceControl.getInstance().write(getPowerData, next.getValue());
                                }, 200);
                            }

                        } else {
                            // Only lights that are not type-1 advance connectNum here; the type-1
                            // selection is settled when callback runs. Example: with 2 such lights
                            // and no type-1 lights selected, the second success makes connectNum
                            // 2, which hides the indicator and resets the counter.
                            connectNum++;
                            if (connectNum == addBleList.size() + addInfinityList.size()) {
                                isConnect.set(View.GONE);
                                connectNum = 0;
                            }
                        }
                        loadingProgressEvent.call();
                        // This local Handler shadows the field, so onCleared does not cancel this
                        // post. The zero delay still defers saveDevices until the current report
                        // has been handled.
                        Handler mHandler = new Handler(Looper.myLooper());
                        mHandler.postDelayed(() ->
                        {

                            saveDevices(next.getValue());

                        }, 0);

                    } else if (next.getKey().intValue() == 10003) {
                        // Key 10003 counts the light both as handled (connectNum) and as failed
                        // (connectFailNum).
                        connectNum++;

                        connectFailNum++;

                        if (isInfinity(next.getValue())) {

                            fail24GDeviceList.add(next.getValue());

                            // While some selected type-1 light has not failed, the next one is
                            // tried. Example: with 3 selected and the first failing, 3 - 1 = 2 ≥
                            // 1, so the second in selection order is connected. Only when all 3
                            // have failed does the counter check below get a chance to hide the
                            // indicator.
                            if (addInfinityList.size() - fail24GDeviceList.size() >= 1) {
                                List<BleDevice> list = new ArrayList<>(addInfinityList);
                                list.removeAll(fail24GDeviceList);
                                final BleDevice bleDevice = list.get(0);
                                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);

                            } else if (connectNum == addBleList.size() + addInfinityList.size()) {
                                isConnect.set(View.GONE);
                                connectNum = 0;
                            }

                        } else {
                            if (connectNum == addBleList.size() + addInfinityList.size()) {
                                isConnect.set(View.GONE);
                                connectNum = 0;
                            }
                        }
                        loadingProgressEvent.call();

                    } else if (next.getKey().intValue() == 10004) {

                        // Key 10004 marks the row with the matching MAC as not connected and hides
                        // the loading dialog; no counter changes.
                        for (FastBleItemViewModel fastBleItemViewModel : observableList) {
                            String mac = fastBleItemViewModel.entity.get().getMac();
                            if (mac.equals(next.getValue().getMac())) {
                                fastBleItemViewModel.isConnect.set(false);
                                showLoadingDialog.setValue(false);
                            }
                        }
                    }
                }

            }
        });
        // The manager is cleared before these three subscriptions are added, and removeRxBus takes
        // the same three out again.
        DisposableManager2.clear();
        DisposableManager2.add(showDown);
        DisposableManager2.add(mSubscription);
        DisposableManager2.add(mBleSubscription);
    }

    @Override
    public void removeRxBus() {
        DisposableManager2.remove(showDown);
        DisposableManager2.remove(mSubscription);
        DisposableManager2.remove(mBleSubscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops pending posts on the shared handler: the 7 s rescan flag, the delayed scan start
        // and its watchdog, the demo finish, the 200 ms power query and the delayed progress
        // event.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true only for a scanned light with a non-zero device type and a nick name whose
     * sub-style is in choiceList. Null input returns false.
     */
    private boolean choiceDevice(BleDevice scanResult) {
        if (scanResult != null) {
            if (scanResult.getDeviceType() == 0) return false;
            if (scanResult.getNickName() == null) return false;
            String sub = LightModelCatalog.getSubDeviceStyle(scanResult.getDeviceType(), scanResult.getNickName());
            for (String s : choiceList) {
                if (sub.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startScan() {
        Log.e(TAG, "----startScan----" + BleManager.getInstance().getScanSate());
        // In a demo scene no scan runs; fixed demo rows are added instead.
        if (App.getInstance().currentScene.isDemoScene()) {
            addDemoList();
        } else {
            isCanReScan = false;
            // Each call restarts the 7 s window in which onRefresh will not scan, including calls
            // made by the watchdog below.
            mHandler.postDelayed(mRunnable, 7000);
            // A running scan is cancelled first, and the new scan starts 500 ms later.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onLeScan(BleDevice bleDevice) {
                            super.onLeScan(bleDevice);
                        }

                        @Override
                        public void onScanStarted(boolean success) {
                            isProgressVisible.set(true);
                            isNeedReScan = true;

                            // If no device has arrived within 2 s of the start, the whole
                            // startScan runs again.
                            mHandler.postDelayed(() -> {
                                if (isNeedReScan) {
                                    startScan();
                                }
                            }, 2000);
                        }

                        @Override
                        public void onScanning(BleDevice bleDevice) {
                            // Any callback, even one dropped below, counts as a seen device and
                            // stops the watchdog.
                            isNeedReScan = false;
                            String name = bleDevice.getName();
                            if (TextUtils.isEmpty(name)) {
                                LogUtils.w(TAG, "Ignoring a scanned device without a Bluetooth name: " + bleDevice.getMac());
                                return;
                            }
                            // With product types chosen in the filter, only those types are listed.
                            if (!choiceList.isEmpty() && !choiceDevice(bleDevice)) {
                                return;
                            }
                            LogUtils.e("onScanning: 搜索到的设备Name = " + name + "-----" + bleDevice.getMac());
                            LogUtils.e(bleDevice.getLightType(), DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false));
                            // The row count is taken so the second check can tell whether the
                            // first branch already added this light, so one callback lists a light
                            // at most once.
                            int listedBefore = observableList.size();
                            if (isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false)
                                    && canShowForThisScene(bleDevice)) {
                                // A type-1 light already stored anywhere is listed only when it
                                // advertises network id 0. An unstored one is listed with the
                                // app's network id, 0 or -1.
                                if (isAddRGB1(bleDevice)) {
                                    if (bleDevice.getDeviceNetworkId() == 0) {
                                        FastBleItemViewModel fastBleItemViewModel = new FastBleItemViewModel(FastBleViewModel.this, bleDevice);
                                        observableList.add(fastBleItemViewModel);
                                    } else {

                                    }
                                } else {
                                    LogUtils.e("onScanning: 搜索到的设备MAC = " + bleDevice.getMac() + " NetworkID---->" + bleDevice.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                                    if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId || bleDevice.getDeviceNetworkId() == 0 || bleDevice.getDeviceNetworkId() == -1) {
                                        FastBleItemViewModel fastBleItemViewModel = new FastBleItemViewModel(FastBleViewModel.this, bleDevice);
                                        observableList.add(fastBleItemViewModel);
                                    } else {

                                    }
                                }
                            }

                            // Java precedence makes this "(not type-1 and visible) or name starts
                            // with NH", and either case applies only if nothing was added above.
                            // Example: a visible type-1 light added by the first branch raises the
                            // count and is skipped here, while a visible light that is not type-1
                            // is added here.
                            if ((!isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false) || bleDevice.getName().startsWith("NH")) && observableList.size() == listedBefore) {
                                FastBleItemViewModel fastBleItemViewModel = new FastBleItemViewModel(FastBleViewModel.this, bleDevice);
                                observableList.add(fastBleItemViewModel);


                            } else {

                            }
                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {
                            // Progress stays shown while no device has been seen, since the
                            // watchdog restarts the scan then.
                            if (!isNeedReScan) {
                                isProgressVisible.set(false);

                            }
                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * The record is written before any query is sent, so replies looked up by MAC, as in onNotify,
     * find it.
     */
    private void saveDevices(BleDevice bleDevice) {
        saveRecord(bleDevice);
        sendAfterSave(bleDevice);
    }

    /**
     * Looks the light up by MAC in any scene. A found record is moved into the current scene
     * instead of a second one being created.
     */
    private void saveRecord(BleDevice bleDevice) {
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
        if (device == null) {
            device = new SoldafenDevice(App.getInstance().user.getEmail(),
                    bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.setServerSceneId(App.getInstance().currentScene.getServerId());
            // Demo scenes store the project name as the style; other scenes store the advertised
            // device style.
            device.setDeviceStyle(App.getInstance().currentScene.isDemoScene() ? bleDevice.getProjectName() : bleDevice.getDeviceStyle());
            device.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            device.setCollect(true);
            device.setDeviceBattery(-1);
            device.setFanMode(DeviceConfigHelper.supportFanMode(bleDevice.getLightType()) ? 1 : 0);
            // New records get unit type 1 for a US locale and 0 otherwise; battery starts at -1,
            // and fan mode comes from DeviceConfigHelper.
            Locale locale = getApplication().getResources().getConfiguration().locale;
            if (locale.getCountry().equals("US")) {
                device.setTempUnitType(1);
            } else {
                device.setTempUnitType(0);
            }
            boolean save = device.save();
            DataSyncUtils.INSTANCE.syncSceneSilently();
            Log.e(TAG, "添加新蓝牙设备至NeewerDevices: 保存 = " + save);
        } else {
            Log.e(TAG, "添加新蓝牙设备至NeewerDevices: 保存 =111 " + device.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.setServerSceneId(App.getInstance().currentScene.getServerId());
            device.setDeviceStyle(App.getInstance().currentScene.isDemoScene() ? bleDevice.getProjectName() : bleDevice.getDeviceStyle());
            device.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            device.setCollect(true);
            // A record still pending as ADD keeps that status; any other record is marked EDIT,
            // then updated and followed by a silent scene sync.
            if (device.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                device.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            Log.e(TAG, "添加新蓝牙设备至NeewerDevices: 保存 =222 " + device.toString());
            device.update();
            DataSyncUtils.INSTANCE.syncSceneSilently();

        }
    }

    private void sendAfterSave(BleDevice bleDevice) {
        // For a type-1 light, every stored type-1 light plus the selection is deduplicated and
        // sent 2 s later through the master at index 0 of mInfinityDeviceList. The 10000 handler
        // puts the master there before posting this save.
        if (isInfinity(bleDevice)) {
            ObservableList<BleDevice> infinityDeviceList = new ObservableArrayList<>();
            List allInfinityDevice = DataSyncUtils2.getAllInfinityDevice();
            infinityDeviceList.addAll(allInfinityDevice);
            infinityDeviceList.addAll(addInfinityList);
            DeviceEditUtil.removeRepeatedDevice(infinityDeviceList);
            if (infinityDeviceList.size() < 1) {

            } else {
                BleDeviceControl deviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    LogUtils.e("发送子设备9F-->" + bleDevice.getMac());
                    deviceControl.sendRGB1CHDataAndLightAdd(infinityDeviceList, DataSyncUtils2.getCurrentChannelNum(), 0);


                }, 2000);
            }

        } else {


            // The answers go to the scene's device listener, which stores power, DMX and battery
            // for the scene's cards.
            BleDeviceControl deviceControl = new BleDeviceControl(bleDevice, new SceneViewModelListenerToDevice2(bleDevice, null));

            // Queries to one light are staggered at 500, 650 and 700 ms so they go out one after
            // another. The first depends on the device classify (6: standby status, 7: battery
            // base info, otherwise light state), then battery is queried, then DMX mode only where
            // supported.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 6) {
                    deviceControl.write(ProjectorCommands.Companion.getInstance().getStandbyStatus(), bleDevice);
                } else if (DeviceConfigHelper.getDeviceClassify(bleDevice.getLightType()) == 7) {
                    deviceControl.write(deviceControl.getBatteryBaseInfo(), bleDevice);

                } else {

                    Log.e(TAG, "saveDevices: 发送设备开关状态查询指令----");
                    deviceControl.queryLightState(bleDevice);
                }

            }, 500);

            new Handler(Looper.myLooper()).postDelayed(() -> {
                deviceControl.queryBatteryByMac(bleDevice);

            }, 650);

            if (DeviceConfigHelper.supportDmxMode(bleDevice.getLightType())) {
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    deviceControl.queryLightDmxMode(bleDevice, 0);
                }, 700);
            }

        }

    }

    /**
     * True when any listed row already has the same device type; demo rows are told apart by type
     * alone.
     */
    private boolean isAdd(FastBleItemViewModel fastBleItemViewModel) {
        if (observableList != null) {
            if (observableList.size() > 0) {
                for (FastBleItemViewModel fastBleItemViewModel1 : observableList) {
                    BleDevice bleDevice = fastBleItemViewModel1.entity.get();
                    if (bleDevice.getDeviceType() == fastBleItemViewModel.entity.get().getDeviceType()) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * True when a stored demo record has the same device type, so a saved demo type is not offered
     * again.
     */
    private boolean isAddDemo(FastBleItemViewModel fastBleItemViewModel, List<SoldafenDevice> demoDevice) {
        if (demoDevice != null) {
            if (demoDevice.size() > 0) {
                for (SoldafenDevice BleDevice : demoDevice) {
                    if (BleDevice.getDeviceType() == fastBleItemViewModel.entity.get().getDeviceType()) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Saves one fixed demo record, powered on and collected, in the given scene for each known
     * type; any other type saves nothing.
     */
    private void addDemoDate(SoldafenScene currentScene, int deviceType) {
        List<SoldafenDevice> demoDevice = DataSyncUtils2.getAllDemoDevice();

        Log.e(TAG, "deviceType=======: " + deviceType);
        switch (deviceType) {

            case 8:
                SoldafenDevice device8 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "RGB1", "AA:AA:AA:AA:01", deviceType);
                device8.setSceneId(currentScene.getSceneId());
                device8.setSwitchPower(true);
                device8.setCollect(true);
                device8.save();
                break;
            case 21:
                SoldafenDevice device21 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "RGB C80", "AA:AA:AA:AA:02", deviceType);
                device21.setSceneId(currentScene.getSceneId());
                device21.setSwitchPower(true);
                device21.setCollect(true);
                device21.save();
                break;
            case 33:

                SoldafenDevice device33 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "GL1 Pro", "AA:AA:AA:AA:03", deviceType);
                device33.setSceneId(currentScene.getSceneId());
                device33.setSwitchPower(true);
                device33.setCollect(true);
                device33.save();
                break;
            case 9:
                SoldafenDevice device9 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "RGB18", "AA:AA:AA:AA:05", deviceType);
                device9.setSceneId(currentScene.getSceneId());
                device9.setSwitchPower(true);
                device9.setCollect(true);
                device9.save();

                break;
            case 32:

                SoldafenDevice device32 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "TL60 RGB", "AA:AA:AA:AA:04", deviceType);
                device32.setSceneId(currentScene.getSceneId());
                device32.setSwitchPower(true);
                device32.setCollect(true);
                device32.save();

                break;


            case 28:
                SoldafenDevice device28 = new SoldafenDevice(App.getInstance().user.getEmail(),
                        "CB200B", "AA:AA:AA:AA:06", deviceType);
                device28.setSceneId(currentScene.getSceneId());
                device28.setSwitchPower(true);
                device28.setCollect(true);
                device28.save();
                break;


        }

    }


    /**
     * Offers six fixed demo rows, each only when neither a listed row nor a stored demo record has
     * its type. After a refresh clears the rows, calling it again re-adds every type not yet
     * saved.
     */
    private void addDemoList() {

        List<SoldafenDevice> demoDevice = DataSyncUtils2.getAllDemoDevice();
        Log.e(TAG, "addDemoList: demoDevice------r=" + demoDevice.toString());
        BleDevice device32 = new BleDevice("TL60 RGB", "AA:AA:AA:AA:AA:04");
        device32.setDeviceType(32);
        FastBleItemViewModel fastBleItemViewModelTL60 = new FastBleItemViewModel(FastBleViewModel.this, device32);
        if (!isAdd(fastBleItemViewModelTL60) && !isAddDemo(fastBleItemViewModelTL60, demoDevice)) {
            observableList.add(fastBleItemViewModelTL60);

        }
        BleDevice device9 = new BleDevice("RGB18", "AA:AA:AA:AA:AA:05");
        device9.setDeviceType(9);
        FastBleItemViewModel fastBleItemViewModelRGB18 = new FastBleItemViewModel(FastBleViewModel.this, device9);
        if (!isAdd(fastBleItemViewModelRGB18) && !isAddDemo(fastBleItemViewModelRGB18, demoDevice)) {
            observableList.add(fastBleItemViewModelRGB18);


        }
        BleDevice device28 = new BleDevice("CB200B", "AA:AA:AA:AA:AA:06");
        device28.setDeviceType(28);
        FastBleItemViewModel fastBleItemViewModel28 = new FastBleItemViewModel(FastBleViewModel.this, device28);
        if (!isAdd(fastBleItemViewModel28) && !isAddDemo(fastBleItemViewModel28, demoDevice)) {
            observableList.add(fastBleItemViewModel28);

        }
        BleDevice device8 = new BleDevice("RGB1", "AA:AA:AA:AA:AA:01");
        device8.setDeviceType(8);
        FastBleItemViewModel fastBleItemViewModel8 = new FastBleItemViewModel(FastBleViewModel.this, device8);
        if (!isAdd(fastBleItemViewModel8) && !isAddDemo(fastBleItemViewModel8, demoDevice)) {
            observableList.add(fastBleItemViewModel8);

        }
        BleDevice device21 = new BleDevice("RGB C80", "AA:AA:AA:AA:AA:02");
        device21.setDeviceType(21);
        FastBleItemViewModel fastBleItemViewModel21 = new FastBleItemViewModel(FastBleViewModel.this, device21);
        if (!isAdd(fastBleItemViewModel21) && !isAddDemo(fastBleItemViewModel21, demoDevice)) {
            observableList.add(fastBleItemViewModel21);

        }
        BleDevice device33 = new BleDevice("GL1 PRO", "AA:AA:AA:AA:AA:03");
        device33.setDeviceType(33);
        FastBleItemViewModel fastBleItemViewModel33 = new FastBleItemViewModel(FastBleViewModel.this, device33);
        if (!isAdd(fastBleItemViewModel33) && !isAddDemo(fastBleItemViewModel33, demoDevice)) {
            observableList.add(fastBleItemViewModel33);

        }

    }

    /**
     * Run counters: connectNum counts handled reports against getTotalConnectNum, while the
     * success and fail counts are exposed through the getters below.
     */
    private int connectNum;
    private int connectSuccessNum;
    private int connectFailNum;

    public int getConnectSuccessNum() {
        return connectSuccessNum;
    }

    public int getConnectFailNum() {
        return connectFailNum;
    }

    @Override
    public void callback(int number) {
        Log.e(TAG, "callback: 收到数据全部完成的回调 number=" + number);
        Log.e(TAG, "callback: 收到数据全部完成的回调 connectSuccessNum=" + connectSuccessNum);
        Log.e(TAG, "callback: 收到数据全部完成的回调 connectFailNum=" + connectFailNum);
        // Acts only when type-1 lights were selected. number is added to the successes, minus one
        // when the master already counted itself. Example: with 1 other and 3 type-1 lights
        // selected and both direct connects succeeding (success 2), number 3 gives 2 + 3 - 1 = 4,
        // which equals the total 4, so connectFailNum is left as is.
        if (addInfinityList.isEmpty()) {

        } else {
            isConnect.set(View.GONE);
            if (number > 0) {
                connectSuccessNum = hasInfinityMaster ? (connectSuccessNum + number - 1) : (connectSuccessNum + number);
            }
            // Clamped to the total, so repeated callbacks cannot push successes above the number
            // selected. Any shortfall becomes connectFailNum; for example, total 4 and success 3
            // give fail 1.
            if (connectSuccessNum >= getTotalConnectNum()) {
                connectSuccessNum = getTotalConnectNum();
            }

            if (!(connectSuccessNum == getTotalConnectNum())) {
                connectFailNum = getTotalConnectNum() - connectSuccessNum;
            }

            // The progress event fires 1 s after the indicator is hidden.
            mHandler.postDelayed(() -> loadingProgressEvent.call(), 1000);

        }

    }

    /**
     * Reads the current selections, so changing either list while connecting changes the target
     * count.
     */
    public int getTotalConnectNum() {
        return addBleList.size() + addInfinityList.size();
    }

    @Override
    public void sendOver() {

    }

    public void setConnectFailNum(int connectFailNum) {
        this.connectFailNum = connectFailNum;
    }

    @Override
    public void onNotify(BleDevice device, byte[] data) {
        Log.e(TAG, "onNotify: " + ConvertUtils.bytes2HexString(data));
        // 78 7F 08 mac(6) 9F 00: a selected light joined the master's mesh. It is stored in the
        // current scene like the connected one, and listed after the master; the master's list is
        // not sent again.
        if (data.length >= 10 && data[1] == 0x7F && data[9] == (byte) 0x9F) {
            String mac = BleDeviceControl.getInstance().getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
            for (BleDevice selected : addInfinityList) {
                if (selected.getMac().equals(mac)) {
                    // The contains check keeps a repeated join report from adding the same light
                    // twice.
                    if (!App.getInstance().user.mInfinityDeviceList.contains(selected)) {
                        App.getInstance().user.mInfinityDeviceList.add(selected);
                    }
                    saveRecord(selected);
                    break;
                }
            }
        } else if (BleDeviceControl.getInstance().isDevicePowerStatusCommand(data)) {
            // 78 04 08 mac(6) 00 state: the power the master reports for the light just added; the
            // scene shows it on the light's card.
            SoldafenDevice added = DataSyncUtils2.getDeviceByMac(BleDeviceControl.getInstance().getMacString(
                    new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]}));
            // The lookup is null when no record has that MAC, for example a light not saved yet,
            // and the report is then dropped.
            if (added != null) {
                added.setSwitchPower(BleDeviceControl.getInstance().parseDevicePowerStatus(data));
                added.update();
            }
        }
    }
}
