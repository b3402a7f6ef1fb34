/*
 * Drives the multi-delete device screen. initDeviceData fills observableList with one item per
 * stored device and then asks connected devices for their state. Select-all, row taps and
 * initSelectedDevice all recount the checked rows into selectedDeviceText and canDelete. The
 * delete command publishes the checked items through mShowDeleteEvent, and deleteDeviceList
 * performs the removal: devices with connection type 1 are deleted as a batch behind a loading
 * dialog that closes on MultiDeleteFinishEvent or after twenty seconds, while the others are
 * removed one by one. BLE notifications update each row's power and collect state while the screen
 * is open.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.MultiDeleteFinishEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceEditUtil;
import unnamed.DeviceTable;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DataSyncUtils2;
import unnamed.DisposableManager2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LoadingDialog;
import unnamed.SoldafenDevice;
import unnamed.ParamRepository;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

public class MultiDeleteViewModel extends BaseViewModel {

    private static final String TAG = "MultiDeleteViewModel";
    /**
     * Used only to build the loading dialog in deleteDeviceList, so it must be set before a delete
     * that includes connection-type-1 devices.
     */
    public Context mContext = null;

    //多选删除列表
    public ObservableList<MultiDeleteItemViewModel> observableList = new ObservableArrayList<>();
    private List<SoldafenDevice> soldafenDevices = new ArrayList<>();
    /**
     * Recomputed from scratch by updateSelectedDeviceText; updateDeleteStatus reads it, so the
     * text update must run first.
     */
    private int currentSelectedNumber = 0;
    public ObservableField<String> selectedDeviceText = new ObservableField<>();
    public ObservableField<Boolean> canDelete = new ObservableField<>();

    public SingleLiveEvent<List<MultiDeleteItemViewModel>> mShowDeleteEvent = new SingleLiveEvent<>();

    //给RecyclerView添加ItemBinding
    public ItemBinding<MultiDeleteItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(23, R.layout.recycler_item_multi_delete));

    public BindingCommand clickBack = new BindingCommand(this::finish);
    public BindingCommand clickAll = new BindingCommand(() -> {
        // If every row is already checked, this unchecks all; otherwise it checks all. An empty
        // list counts as all checked, so the tap changes nothing and the count stays 0.
        Boolean value = isCheckAll() ? false : true;
        Iterator it = observableList.iterator();
        while (it.hasNext()) {
            MultiDeleteItemViewModel vm = (MultiDeleteItemViewModel) it.next();
            vm.checkStatus.set(value);
        }
        updateSelectedDeviceText();
        updateDeleteStatus();
    });

    public BindingCommand clickDelete = new BindingCommand<>(() -> {
        LogUtils.d("点击删除", canDelete.get());
        // canDelete starts null, so taps do nothing until a recount sets it to true.
        if (Boolean.TRUE.equals(canDelete.get())) {
            List<MultiDeleteItemViewModel> deleteViewModels = new ArrayList<>();
            //////////////////////////////仅用于多选删除
            for (MultiDeleteItemViewModel vm : observableList) {
                if (Boolean.TRUE.equals(vm.checkStatus.get())) {
                    deleteViewModels.add(vm);
                }
            }
            showMultiDeleteDialog(deleteViewModels);
        }
    });

    private Disposable mCheckStatusSubscription;
    private Disposable mBleSubscription;
    private Disposable mShowDialog;
    /**
     * Delays the state query by 300 ms so that the notify listeners are registered before the
     * write.
     */
    private final WeakHandler timer = new WeakHandler();
    public LoadingDialog initDialog;
    public String selectDeviceMac;

    public MultiDeleteViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Called for type 0 entries, which initDeviceData leaves out of the list; only MAC strings
     * containing a colon are checked for a live BLE link.
     */
    private void DelDirtyDevice(SoldafenDevice soldafenDevice) {
        //避免有的初始化没释放完毕
        if (soldafenDevice.getDeviceMac().contains(":")) {
            if (BleManager.getInstance().isConnected(soldafenDevice.getDeviceMac())) {
                BleManager.getInstance().disconnect(soldafenDevice.getDeviceMac());
            }
        }
    }

    /**
     * @param deviceList :界面传来的设备列表
     * @return 如果集合中存在相同的数据 取数据库的数据 不存在就添加传来的数据
     */
    private List<SoldafenDevice> convertToSoldafenDeviceList(List<MultiDeleteItemViewModel> deviceList) {
        // The lookup is limited to the current user's email; a view model with a null entity is
        // dropped.
        List<SoldafenDevice> convertDeviceList = new ArrayList<>();
        for (MultiDeleteItemViewModel vm : deviceList) {
            SoldafenDevice device = vm.entity.get();
            if (device != null) {
                SoldafenDevice result = SQLite.select().from(SoldafenDevice.class)
                        .where(DeviceTable.userEmail.eq(App.getInstance().user.getEmail()))
                        .and(DeviceTable.deviceMac.eq(device.getDeviceMac()))
                        .querySingle();
                if (result != null) {
                    convertDeviceList.add(result);
                } else {
                    convertDeviceList.add(device);
                }
            }
        }
        return convertDeviceList;
    }

    /**
     * 主动询问设备当前状态
     */
    private void getLightState() {
        // The same command bytes are written to all the collected devices in one call after the
        // delay.
        byte[] getStateSynCommand = BleDeviceControl.getInstance().setLightValue(0x85, 0x00, 0x00);
        ArrayList<BleDevice> bleDevices = new ArrayList<>();
        List<SoldafenDevice> deviceList = DataSyncUtils2.getAllDevice();
        if (deviceList.size() > 0) {
            for (SoldafenDevice soldafenDevice : deviceList) {
                String mac = soldafenDevice.getDeviceMac();
                // Only connected devices whose connection type is not 1 are queried directly;
                // type-1 devices are reached through mInfinityDeviceList below.
                if (BleManager.getInstance().isConnected(mac)&&DeviceConfigHelper.getConnectionType(soldafenDevice.getDeviceType())!= 1) {
                    BluetoothDevice aDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                    bleDevices.add(new BleDevice(aDevice));
                }
            }
        }
        // Notify listeners are registered before the delayed write so that the replies are caught.
        read(bleDevices);
        if (bleDevices.size() != 0) {
            timer.postDelayed(() -> BleDeviceControl.getInstance().write(getStateSynCommand, bleDevices), 300);
        }
        if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
            for (int i = 0; i < App.getInstance().user.mInfinityDeviceList.size(); i++) {
                byte[] data1 = BleDeviceControl.getInstance().getMacBytes(App.getInstance().user.mInfinityDeviceList.get(i).getMac());
                // Seven slots: the MAC bytes fill from slot 0, and slot 6 holds 0x85; a six-byte
                // MAC fills slots 0 to 5.
                int[] macInt = new int[7];
                macInt[6] = 0x85;
                for (int j = 0; j < data1.length; j++) {
                    macInt[j] = data1[j];
                }
                BleDeviceControl.getInstance().setRGBLightValue(0x8e, 0x07, macInt);
            }
        }
    }

    //判断是否全选
    private boolean isCheckAll() {
        // Only an explicit FALSE stops the scan, so rows with a null status count as checked.
        Iterator it = observableList.iterator();
        while (it.hasNext()) {
            MultiDeleteItemViewModel vm = (MultiDeleteItemViewModel) it.next();
            if (Boolean.FALSE.equals(vm.checkStatus.get())) {
                return false;
            }
        }
        return true;
    }

    public void deleteDeviceList(List<MultiDeleteItemViewModel> deleteData) {

        // Resolves to the stored records first, so the connection-type and type checks below use
        // database values wherever a row exists.
        List<SoldafenDevice> deleteDevice = convertToSoldafenDeviceList(deleteData);
        List<SoldafenDevice> infDevice = new ArrayList<SoldafenDevice>();
        for (int i = 0; i < deleteDevice.size(); i++) {
            LogUtils.d("删除优化","物理地址："+deleteDevice.get(i).getDeviceMac());
            if (DeviceConfigHelper.getConnectionType(deleteDevice.get(i).getDeviceType()) == 1) {
                infDevice.add(deleteDevice.get(i));
            } else {
                // Type 23 devices also have their saved page status cleared by MAC before the
                // common BLE removal.
                if (deleteDevice.get(i).getDeviceType() == 23) {
                    ParamRepository.deletePageStatusByMac(deleteDevice.get(i).getDeviceMac());
                    DeviceEditUtil.delOldBleDevice(deleteDevice.get(i));
                } else {
                    DeviceEditUtil.delOldBleDevice(deleteDevice.get(i));
                }
            }
        }

        // Connection-type-1 devices are deleted together; the dialog stays until
        // MultiDeleteFinishEvent arrives or mDialogTimer finishes.
        if (infDevice.size() > 0) {
            initDialog = new LoadingDialog(mContext, "");
            initDialog.dialogShow();
            mDialogTimer.start();
            DeviceEditUtil.deleteInfinityDeviceList(infDevice);
        }
        LogUtils.w("删除优化","开始静默同步");
        //同步设备场景
        DataSyncUtils.INSTANCE.syncSceneSilently();
        //更新本地
        Log.e(TAG, "showMultiDeleteDialog: 多选删除对话框时 获取设备状态---" );
        // Rebuilding creates fresh items with checkStatus false, so the recount that follows gives
        // 0 and disables delete.
        initDeviceData();
        updateSelectedDeviceText();
        updateDeleteStatus();
    }

    /**
     * onFinish runs after 20000 ms and closes the dialog if no finish event came first; the 10000
     * ms ticks do nothing.
     */
    private final CountDownTimer mDialogTimer = new CountDownTimer(20000, 10000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            initDialog.dialogDiss();
        }
    };


    public void initDeviceData() {
        // Cleared first so that repeated calls rebuild the list instead of appending to it.
        observableList.clear();
        soldafenDevices = DataSyncUtils2.getAllDevice();
        for (SoldafenDevice soldafenDevice : soldafenDevices) {
            // Type 0 entries never get a row; they are only disconnected if they are still
            // connected.
            if (soldafenDevice.getDeviceType() == 0) {
                DelDirtyDevice(soldafenDevice);
                continue;
            }
            MultiDeleteItemViewModel itemViewModel = new MultiDeleteItemViewModel(this, soldafenDevice);
            observableList.add(itemViewModel);
        }
        // Runs after the rows exist so that notify replies can find a matching row.
        getLightState();
    }

    //勾选selectDeviceMac对应的设备
    public void initSelectedDevice() {
        // Matches against selectDeviceMac, which must be set before this call; rows without an
        // entity are skipped, and existing check marks are kept.
        for (MultiDeleteItemViewModel vm : observableList) {
            SoldafenDevice device = vm.entity.get();
            if (device != null && device.getDeviceMac().equals(selectDeviceMac)) {
                vm.checkStatus.set(true);
            }
        }

        updateSelectedDeviceText();
        updateDeleteStatus();
    }

    private void showMultiDeleteDialog(List<MultiDeleteItemViewModel> itemViewModels) {
        mShowDeleteEvent.setValue(itemViewModels);
    }

    private void updateDeleteStatus() {
        // Delete is enabled for any count above zero.
        Boolean value = currentSelectedNumber == 0 ? false : true;
        canDelete.set(value);
    }

    private void updateSelectedDeviceText() {

        currentSelectedNumber = 0;
        for (MultiDeleteItemViewModel vm : observableList) {
            if (Boolean.TRUE.equals(vm.checkStatus.get())) {
                currentSelectedNumber++;
            }
        }
        // With two checked rows, for example, the text is the resource string, a space, and 2.
        String text = getApplication().getString(R.string.multi_delete_selected_device) + " " + currentSelectedNumber;
        selectedDeviceText.set(text);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        // Any finish event stops the timer and closes the dialog that deleteDeviceList created.
        mShowDialog = RxBus.getDefault().toObservable(MultiDeleteFinishEvent.class).subscribe(
                event -> {
                    mDialogTimer.cancel();
                    initDialog.dialogDiss();
                });
        // Each row tap posts its item here; the item itself is ignored and the whole list is
        // recounted.
        mCheckStatusSubscription = RxBus.getDefault().toObservable(MultiDeleteItemViewModel.class).subscribe(vm -> {
            updateSelectedDeviceText();
            updateDeleteStatus();
        });
        // Receives every HashMap posted on the bus; only the first entry is read, with its key
        // cast to int as the event type and its value cast to BleDevice.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(hMap -> {
            if (hMap.entrySet().iterator().hasNext()) {
                Map.Entry entry = (Map.Entry) hMap.entrySet().iterator().next();
                BleDevice bleDevice = (BleDevice) entry.getValue();
                int eventType = (int) entry.getKey();

                // Only key 10000 is handled; all other keys return here.
                if (eventType != 10000) {
                    return;
                }

                BleDeviceControl bleDeviceControl = new BleDeviceControl(((BleDevice) entry.getValue()), null);
                Log.e(TAG, "registerRxBus: 连接成功 -> mac="+entry.getValue() );
                Log.e(TAG, "registerRxBus: 连接成功时 监听蓝牙返回" );
                // Starts notifications on the reported device so that its state replies update its
                // row.
                setReadListener(bleDevice);

                //当连接的是无限模式时，蓝牙列表置顶，设备管理列表置顶，缓存第一条连接的蓝牙更新控制界面
                if (DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1) {
                    Log.e(TAG, "MyRegisterRxBus: 有子设备11-1--"+ App.getInstance().user.mInfinityDeviceList.size());
                    // Moves the matching device to the front of mInfinityDeviceList; the break
                    // leaves the for-each loop at once after the list is changed, so its iterator
                    // is not used again.
                    for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                        if (device.getMac().equals(((BleDevice) entry.getValue()).getMac())) {
                            App.getInstance().user.mInfinityDeviceList.remove(device);
                            App.getInstance().user.mInfinityDeviceList.add(0, ((BleDevice) entry.getValue()));
                            break;
                        }
                    }
                    ObservableList<BleDevice> relationDevice=DataSyncUtils2.getAllInfinityDevice();
                    if(relationDevice.size() >= 1) {
                        // Sends 500 ms later on the looper of the thread that runs this
                        // subscriber.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            bleDeviceControl.sendRGB1CHDataAndLightAdd(relationDevice, 0, 0);
                        }, 500);
                    }
                }
                // Whatever its connection type, the reported device becomes the app's current
                // device.
                App.getInstance().mDevice = (BleDevice) entry.getValue();
            }

        });
        //将订阅的Rxbus绑定到disposables上。防止内存泄露
        DisposableManager2.clear();
        // DisposableManager2 is cleared just before, so anything it held earlier is dropped before
        // these three subscriptions are added.
        DisposableManager2.add(mShowDialog);
        DisposableManager2.add(mCheckStatusSubscription);
        DisposableManager2.add(mBleSubscription);
    }

    //将订阅的Rxbus解绑。防止内存泄露
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(mCheckStatusSubscription);
        DisposableManager2.remove(mBleSubscription);
        DisposableManager2.remove(mShowDialog);
    }


    private void read(ArrayList<BleDevice> mBleDevice) {
        for (BleDevice bleDevice : mBleDevice) {
            setReadListener(bleDevice);
        }
    }

    /**
     * 注册蓝牙通知监听
     */
    private void setReadListener(BleDevice device) {
        Log.e(TAG, "setReadListener: 监听蓝牙返回11111111111" );
        // Subscribes to the given service and characteristic UUIDs; each incoming frame arrives in
        // onCharacteristicChanged below.
        BleManager.getInstance().notify(
                device,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e(TAG, "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                        // Only frames whose first byte is 0x78 are handled; j stays -1 when no row
                        // matches, and each update below checks j >= 0.
                        if (data[0] == 0x78) {
                            // 未找到对应设备时不更新
                            int j = -1;
                            // A 12-byte frame with 0x04 in byte 1 names its device by the MAC
                            // bytes at positions 3 to 8; byte 10 equal to 1 sets power true, and
                            // any other value sets it false.
                            if ((data[1] == 0x04) && data.length == 12) {
                                final byte[] readDeviceMacBytes = new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]};
                                String mac = BleDeviceControl.getInstance().getMacString(readDeviceMacBytes);
                                for (int i = 0; i < observableList.size(); i++) {
                                    if (observableList.get(i).entity.get().getDeviceMac() != null) {
                                        if (mac.equals(observableList.get(i).entity.get().getDeviceMac())) {
                                            j = i;
                                            break;
                                        }
                                    }
                                }
                                if (data[10] == 0x1) {
                                    if (j >= 0) {
                                        observableList.get(j).entity.get().setSwitchPower(true);
                                        observableList.get(j).switchPower.set(true);
                                    }
                                } else {
                                    if (j >= 0) {
                                        observableList.get(j).entity.get().setSwitchPower(false);
                                        observableList.get(j).switchPower.set(false);
                                    }
                                }
                            } else if ((data[1] == 0x02) && data.length >= 5) {
                                // This frame form carries no MAC, so the row is found by the
                                // notifying device's own MAC, and byte 3 equal to 1 sets power
                                // true.
                                for (int i = 0; i < observableList.size(); i++) {
                                    if (device.getMac().equals(observableList.get(i).entity.get().getDeviceMac())) {
                                        j = i;
                                        break;
                                    }
                                }
                                if (j >= 0 && data[3] == 0x1) {
                                    observableList.get(j).entity.get().setSwitchPower(true);
                                    observableList.get(j).switchPower.set(true);
                                } else if (j >= 0) {
                                    observableList.get(j).entity.get().setSwitchPower(false);
                                    observableList.get(j).switchPower.set(false);
                                }
                            }
                            // Any matched frame marks the row as collected, on both the entity and
                            // the bound field, and then saves the entity with update().
                            if (j >= 0) {
                                observableList.get(j).entity.get().setCollect(true);
                                observableList.get(j).setPowerSwitchVisible(observableList.get(j).entity.get().isCollect());
                                observableList.get(j).isCollect.set(true);

                                if (observableList.get(j).entity.get() != null) {
                                    observableList.get(j).entity.get().update();
                                }
                            }
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // Failures are only logged, so the rows keep their last state.
                        Log.d("data", "onNotifyFailure:");
                    }

                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "onNotifySuccess:");
                    }
                });
    }

}
