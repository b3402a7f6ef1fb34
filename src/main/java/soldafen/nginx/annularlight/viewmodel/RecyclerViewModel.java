/*
 * Keeps a home-screen device list in step with stored devices and live Bluetooth traffic.
 * initDeviceData rebuilds observableList from the database, one row per device plus a final
 * add-button row, and picks the devices whose firmware must be checked. MyRegisterRxBus subscribes
 * to RxBus posts for connect and disconnect results, new slave devices, dialog state and a MAC
 * string; the EventBus handlers take reconnect results and rescan requests. setReadListener
 * installs the BleDeviceControl whose notify frames update rows and database records. The success,
 * fail and total reconnect counters are shared by the RxBus handler, the Handler timeout and the
 * EventBus handler, and changes are announced through mReconnectProgressEvent.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.event.BluePermissionEvent;
import soldafen.nginx.annularlight.event.DataSyncRefreshEvent;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.GroupStateReflushEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.ReconnectResultEvent;
import soldafen.nginx.annularlight.event.RescanAndConnectEvent;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;
import soldafen.nginx.annularlight.fragment.HomeFragment;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.httpservice.EntityRepository;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.RxBus;
import unnamed.DeviceTable;
import androidx.lifecycle.LifecycleOwner;
import org.greenrobot.eventbus.EventBus;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import unnamed.DeviceConfigHelper;
import unnamed.CommonDialog;
import soldafen.clj.fastble.callback.BleScanCallback;
import unnamed.ClickUtils;
import unnamed.AppManagerHolder;
import unnamed.DeviceEditUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.DataSyncUtils2;
import unnamed.DialogUtils;
import unnamed.BleDeviceControl;

public class RecyclerViewModel extends BaseViewModel<EntityRepository> {
    private static final String TAG = "RecyclerViewModel";

    /**
     * The Handler is bound to the looper of the thread that builds this view model, so that thread
     * must have one; every delayed message and postDelayed from mHandler runs there.
     */
    public RecyclerViewModel(@NonNull Application application, EntityRepository repository) {
        super(application, repository);
        mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_24G_SLAVE_DEVICE_FAIL:
                        // The fail count is derived, not counted: total 3 with success 2 gives
                        // fail 1. The reconnect dialog is hidden only when all three counters are
                        // zero.
                        mReconnectFailNum = mReconnectTotalNum - mReconnectSuccessNum;
                        if (mReconnectFailNum==0 && mReconnectTotalNum==0 && mReconnectSuccessNum==0){
                            mShowReconnectEvent.setValue(false);
                        }
                        LogUtils.e(mReconnectFailNum, mReconnectTotalNum, mReconnectSuccessNum);
                        mReconnectProgressEvent.call();
                        // homeFragment is dereferenced without a check, so it must be assigned
                        // before any timeout message can fire.
                        homeFragment.showProgress(false);
                        break;
                }
            }
        };
    }


    /**
     * Reassigned by initDeviceData and by every isNeedCheckBluetooth call, so it always holds the
     * latest database read rather than a stable snapshot.
     */
    public List<SoldafenDevice> soldafenDevices = new ArrayList<>();

    //监听弹窗状态
    private Disposable mSubscription;
    //监听的连接回调，用于连接资料等
    private Disposable mBleSubscription;
    //监听添加子设备，用于向主节点写入该子设备mac地址
    private Disposable mAddSlaveRGB1Subscription;
    //监听设备mac
    private Disposable mRemoveAddSubscription;

    //需要判断是否要手动更新的SL90设备列表
    private final List<BleDevice> mNeedCheckSL90List = new ArrayList<>();

    //需要更新SL90的设备的index
    private int mIndexForSL90 = 0;

    //app重连success的次数
    private int mReconnectSuccessNum;
    //app重连fail的次数
    private int mReconnectFailNum;
    //app重连处理完毕后的总次数
    private int mReconnectTotalNum;

    //当前是否持有固件支持调整rgbcw的设备
    private boolean hasNewFunctionDevice = false;

    /**
     * Timeout message for slave devices; it is rearmed whenever a slave is added or a power-status
     * frame arrives.
     */
    private static final int MSG_24G_SLAVE_DEVICE_FAIL = 1;

    /**
     * Delay in milliseconds before the slave timeout fires; each rearm restarts the full 2000 ms.
     */
    private static final long MSG_DELAY_TIME = 2000;
    private final Handler mHandler;

    /**
     * 点击显示SL90固件版本tip
     */
    public SingleLiveEvent<Boolean> mShowSL90TipEvent = new SingleLiveEvent<>();
    /**
     * //观察列表
     */
    public ObservableList<RecycleItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * 用一个ItemBinding标识item View层类型，最后一项为添加按钮
     */
    public ItemBinding<RecycleItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {

        // initDeviceData always appends the add-button row last, so index size-1 gets the button
        // layout; with 2 device rows plus the button, index 2 is the button. Both layouts use the
        // same binding variable id 23.
        if (position == observableList.size() - 1) {
            itemBinding.set(23, R.layout.recycler_addbutton);
        } else {
            itemBinding.set(23, R.layout.recycler_item);
        }

    });

    /**
     * Holds initDialog, which the Boolean RxBus stream, slave adds and successful connects drive.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * True only between ON_RESUME and onPause; while false, a successful connection updates state
     * but never opens a control page.
     */
    public boolean needChangePage = false;


    /**
     * Assigned from outside; handleReconnectResultEvent, the rescan handler and the timeout
     * message all call showProgress on it directly.
     */
    public HomeFragment homeFragment;
    /**
     * Replaced on every setReadListener call, so the most recently attached device decides where
     * later sends and parses go; checkSL90Version returns early while this is still null.
     */
    private BleDeviceControl bleDeviceControl;

    /**
     * 删除脏数据
     */
    private void DelDirtyDevice(SoldafenDevice dt) {
        // Only MACs containing a colon are handled; any other value returns at once and leaves the
        // stored row in place.
        if (!dt.getDeviceMac().contains(":")) {
            return;
        }

        // Disconnects first so that no live link remains for a device whose record is about to be
        // removed.
        if (BleManager.getInstance().isConnected(dt.getDeviceMac())) {
            BleManager.getInstance().disconnect(dt.getDeviceMac());
        }
        // The server request carries the user's email and the MAC; its response body is ignored
        // and only a network error shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        map.put("deviceCode", dt.getDeviceMac());
        OKHttpUtils.build().postOkHttp("https://app.example/appserver/Device/DeleteDevice", map).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onResponse(String response) {

            }
        });
        // The local row is deleted by deviceId right after the request is issued, without waiting
        // for or depending on the server callback.
        SQLite.delete(SoldafenDevice.class).where(DeviceTable.deviceId.eq(dt.getDeviceId())).execute();
    }

    /**
     * Must be called before RxBus traffic is expected. Each subscription field is removed from
     * DisposableManager2 before it is replaced, so calling this again swaps handlers instead of
     * adding a second set.
     */
    public void MyRegisterRxBus() {
        Log.e("RecyclerViewModel", "MyRegisterRxBus: ********");
        // Runs only when mInfinityDeviceList exists and has a non-null head, since the swap below
        // replaces index 0.
        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0 && App.getInstance().user.mInfinityDeviceList.get(0) != null) {
            List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
            Log.d("RecyclerViewModel", "更换监听1231414" + allConnectedDevice.toString());
            for (BleDevice b : allConnectedDevice) {
                int connectionType = DeviceConfigHelper.getConnectionType(b.getLightType());
                if (connectionType == 1) {
                    Log.d("RecyclerViewModel", "更换监听" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
                    // Removing index 0 and inserting at index 0 replaces the head, so the list
                    // size is unchanged.
                    App.getInstance().user.mInfinityDeviceList.remove(0);
                    App.getInstance().user.mInfinityDeviceList.add(0, b);
                    Log.d("RecyclerViewModel", "更换监听" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
                    //将当前主节点换成当前通道的连接回调
                    setReadListener(App.getInstance().user.mInfinityDeviceList.get(0));
                    // Only the first connected device with connection type 1 becomes the head;
                    // later ones are ignored.
                    break;
                }
            }
        }
        if (mAddSlaveRGB1Subscription != null) {
            DisposableManager2.remove(mAddSlaveRGB1Subscription);
        }
        // A posted SoldafenDevice is handled as a new slave. The listener moves to the head of
        // mInfinityDeviceList, which must not be empty here because of get(0). The add command
        // follows, and the slave fail timer restarts.
        mAddSlaveRGB1Subscription = RxBus.getDefault().toObservable(SoldafenDevice.class).subscribe(lightDevice -> {
            Log.e("RecyclerViewModel", "MyRegisterRxBus: 将子设备添加到主节点中");
            uc.initDialog.setValue(true);
            //修改主节点连接的回调
            setReadListener(App.getInstance().user.mInfinityDeviceList.get(0));

            ObservableList<BleDevice> devices = new ObservableArrayList<>();
            // A one-element list is built from the posted MAC, so each post adds exactly one
            // slave.
            devices.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(lightDevice.getDeviceMac())));
            //修改主节点后发送添加从节点的命令
            new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.sendRGB1CHDataAndLightAdd(devices, 0, 0), 500);
            mHandler.removeMessages(MSG_24G_SLAVE_DEVICE_FAIL);
            mHandler.sendEmptyMessageDelayed(MSG_24G_SLAVE_DEVICE_FAIL, MSG_DELAY_TIME);
        });

        if (mSubscription != null) {
            DisposableManager2.remove(mSubscription);
        }
        // Every Boolean posted on RxBus is passed straight to the init dialog state.
        mSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe(aBoolean -> uc.initDialog.setValue(aBoolean));
        if (mBleSubscription != null) {
            DisposableManager2.remove(mBleSubscription);
        }
        // Each posted HashMap must map an Integer code to a BleDevice. Only the first entry is
        // read and any others are ignored; an empty map is skipped by the check below.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            Log.e("RecyclerViewModel", "MyRegisterRxBus1: 设备列表界面 连接/断开 回调 触发");
            if (map.entrySet().iterator().hasNext()) {
                Map.Entry<Integer, BleDevice> data = (Map.Entry<Integer, BleDevice>) map.entrySet().iterator().next();
                BleDevice device = data.getValue();
                int deviceType = device.getLightType();
                LogUtils.d("设备信息：\n" + device);
                // Codes 10000 and 10001 take this branch and 10004 takes the branch further down;
                // any other code is ignored.
                if ((data.getKey() == 10000 || data.getKey() == 10001)) {
                    //连接成功
                    Log.e("RecyclerViewModel", "MyRegisterRxBus2: 设备列表界面连接成功 BleDevice->" + data.getValue());
                    // The success count goes up for every 10000 or 10001 post, whatever the device
                    // type.
                    mReconnectSuccessNum++;
                    LogUtils.e(mReconnectFailNum, mReconnectTotalNum, mReconnectSuccessNum);
                    mReconnectProgressEvent.call();
                    String mac = device.getMac();
                    if (observableList.size() > 0) {
                        // Only the first row whose MAC matches is marked collected. The database
                        // copy from getDeviceByMac is saved when one exists; otherwise the row's
                        // own entity is updated.
                        for (RecycleItemViewModel mdl : observableList) {
                            if (mdl.entity.get() != null && mac.equals(mdl.entity.get().getDeviceMac())) {
                                mdl.isCollect.set(true);
                                SoldafenDevice device1 = DataSyncUtils2.getDeviceByMac(mac);
                                if (device1 == null) {
                                    mdl.entity.get().setCollect(true);
                                    mdl.entity.get().update();
                                } else {
                                    device1.setCollect(true);
                                    device1.update();
                                }
                                break;
                            }
                        }
                    }
                    uc.initDialog.setValue(false);
                    // The newly connected device becomes the notify source, which replaces
                    // bleDeviceControl for all later sends.
                    setReadListener(device);
                    //需要探测灯具状态
                    if (DeviceConfigHelper.getConnectionType(deviceType) != 1) {
                        if (data.getKey() == 10000) {
                            if (deviceType == 23 || deviceType == 35 || deviceType == 41 || deviceType == 93 || deviceType == 36) {
                                // position starts at 0, so when no row matches, the first row is
                                // the one changed.
                                int position = 0;
                                for (int i = 0; i < observableList.size(); i++) {
                                    if (observableList.get(i).entity.get() != null && observableList.get(i).entity.get().getDeviceMac() != null && mac.equals(observableList.get(i).entity.get().getDeviceMac())) {
                                        position = i;
                                        break;
                                    }
                                }
                                observableList.get(position).entity.get().setSwitchPower(true);
                                observableList.get(position).switchPower.set(true);
                                observableList.get(position).isCollect.set(false);
                                observableList.get(position).entity.get().update();
                            } else {
                                // The three queries are spaced at 500, 600 and 650 ms so they go
                                // out one after another instead of together.
                                new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.queryLightState(device), 500);
                                new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.queryLightDmxMode(device, 0), 600);
                                new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.queryBatteryByMac(device), 650);
                            }
                        } else if (data.getKey() == 10003) {
                            mReconnectFailNum++;
                            LogUtils.e(mReconnectFailNum, mReconnectTotalNum, mReconnectSuccessNum);
                            mReconnectProgressEvent.call();
                        }
                    } else {
                        //信号网设备不探测，仅添加到列表中做排重
                        if (data.getKey() == 10000) {
                            // Any entry with the same MAC is removed before the device is inserted
                            // at the head, so each MAC appears once and the new connection is at
                            // index 0.
                            if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
                                boolean needAdd = true;
                                for (BleDevice mDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (mDevice.getMac().equals(data.getValue().getMac())) {
                                        needAdd = false;
                                        App.getInstance().user.mInfinityDeviceList.remove(mDevice);
                                        break;
                                    }
                                }
                                if (needAdd) {
                                    App.getInstance().user.mInfinityDeviceList.add(0, data.getValue());
                                } else {
                                    App.getInstance().user.mInfinityDeviceList.add(0, data.getValue());
                                }
                            } else {
                                App.getInstance().user.mInfinityDeviceList.add(data.getValue());
                            }

                            // The stored devices are filtered by network id, and the head device
                            // is added if it is connected and missing. After 500 ms the whole set
                            // is sent in one add command.
                            ObservableList<BleDevice> AllInfinityDevice = DataSyncUtils2.getAllInfinityDevice();
                            DeviceEditUtil.removeAnotherNetworkIdDevice(AllInfinityDevice);
                            BleDevice device1 = App.getInstance().user.mInfinityDeviceList.get(0);
                            if (device1 != null && BleManager.getInstance().isConnected(device1) && !AllInfinityDevice.contains(device1)) {
                                AllInfinityDevice.add(device1);
                            }
                            if (!AllInfinityDevice.isEmpty() && data.getKey() == 10000) {
                                Log.e("RecyclerViewModel", "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）" + AllInfinityDevice);
                                new Handler(Looper.myLooper()).postDelayed(
                                        () -> {
                                            Log.e("RecyclerViewModel", "删除更新设备列表" + App.getInstance().user.mInfinityDeviceList.toString());
                                            bleDeviceControl.sendRGB1CHDataAndLightAdd(AllInfinityDevice, 0, 0);
                                        }, 500);
                            }
                        } else if (data.getKey() == 10003) {
                            mReconnectFailNum += App.getInstance().user.mInfinityDeviceList.size();
                            LogUtils.e(mReconnectFailNum, mReconnectTotalNum, mReconnectSuccessNum);
                            mReconnectProgressEvent.call();
                        }
                    }
                    // The last device to connect becomes App.mDevice, which readByER1,
                    // mER1Callback and the firmware check read later.
                    App.getInstance().mDevice = data.getValue();
                    if (needChangePage) {
                        LogUtils.d(mac, App.getInstance().mBleGattCallback.getClickMacToConnect());
                        //这里处理点击跳转和自动重连的判断
                        if (!App.getInstance().mBleGattCallback.isAuto() && mac.equals(App.getInstance().mBleGattCallback.getClickMacToConnect())) {
                            // Checks run in order: ring light, then types 4 and 33, then
                            // connection type 1 with isRBG1 true, then classify 5, and otherwise
                            // the RGB page with isRBG1 false.
                            if (DeviceConfigHelper.isRealRingLight(deviceType)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mac", mac);

                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            } else if (deviceType == 4 || deviceType == 33) {//GL1
                                Bundle bundle = new Bundle();
                                bundle.putString("mac", mac);

                                startContainerActivity(GLMainControlFragment.class.getCanonicalName(), bundle);
                            } else if (DeviceConfigHelper.getConnectionType(deviceType) == 1) {//RGB1
                                //跳转到RGB1界面
                                LogUtils.e("跳RGB " + device);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isRBG1", true);
                                bundle.putString("mac", mac);

                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            } else if (DeviceConfigHelper.getDeviceClassify(deviceType) == 5) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mac", mac);
                                if (deviceType == 23 || deviceType == 35 || deviceType == 41 || deviceType == 93 || deviceType == 36) {
                                    // For these types, navigation waits for a firmware reply. The
                                    // MAC bundle becomes mER1Bundle, and checkDeviceVersion later
                                    // adds the version numbers to it and opens the page.
                                    mER1Bundle = bundle;
                                    readByER1(App.getInstance().mDevice);
                                }else {
                                    startContainerActivity(PSMainControlFragment.class.getCanonicalName(), bundle);
                                }
                            } else {
                                //跳转到RGB界面
                                LogUtils.e("跳RGB " + device);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isRBG1", false);
                                bundle.putString("mac", mac);

                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            }
                        }
                    }
                } else if (data.getKey() == 10004) {
                    LogUtils.e("MyRegisterRxBus3: 设备列表界面连接断开 BleDevice-> " + data.getValue());
                    if (observableList.size() != 0) {
                        for (RecycleItemViewModel mdl : observableList) {
                            if (DeviceConfigHelper.getConnectionType(device.getLightType()) == 1) {
                                if (mdl.entity.get() != null && DeviceConfigHelper.getConnectionType(mdl.entity.get().getDeviceType()) == 1) {
                                    mdl.switchPower.set(false);
                                    mdl.isCollect.set(false);
                                    SoldafenDevice device1 = DataSyncUtils2.getDeviceByMac(mdl.entity.get().getDeviceMac());
                                    if (device1 == null) {
                                        break;
                                    } else {
                                        device1.setCollect(false);
                                        device1.setSwitchPower(false);
                                        device1.update();
                                    }
                                }
                            } else {
                                // For other device types, only the row with the same MAC is
                                // cleared, and the loop ends at that row.
                                if (mdl.entity.get() != null && mdl.entity.get().getDeviceMac().equals(data.getValue().getMac())) {
                                    mdl.switchPower.set(false);
                                    mdl.isCollect.set(false);
                                    SoldafenDevice device1 = DataSyncUtils2.getDeviceByMac(data.getValue().getMac());
                                    if (device1 == null) {
                                        break;
                                    } else {
                                        device1.setCollect(false);
                                        device1.setSwitchPower(false);
                                        device1.update();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    int connectionType = DeviceConfigHelper.getConnectionType(device.getLightType());
                    // Auto reconnect for connection type 1 uses connectingDevice when known.
                    // Otherwise it scans, but only if raw infinity devices are stored. Total is
                    // set to 1 so that one result finishes the progress. With nothing stored, no
                    // dialog is shown.
                    if (connectionType == 1) {
                        Log.e("RecyclerViewModel", "connect---->0:");
                        // setAuto(true) marks the reconnect as automatic, so the page-opening
                        // check above skips it when it succeeds.
                        App.getInstance().mBleGattCallback.setAuto(true);
                        if (App.getInstance().mBleGattCallback.connectingDevice != null) {
                            mShowReconnectEvent.setValue(true);
                            mReconnectTotalNum = 1;
                            BleManager.getInstance().connect(App.getInstance().mBleGattCallback.connectingDevice, App.getInstance().mBleGattCallback);
                        } else {
                            Log.e("RecyclerViewModel", "connect---->3:");
                            List<SoldafenDevice> AllInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
                            if (!AllInfinityDevice.isEmpty()) {
                                //显示加载状态
                                mShowReconnectEvent.setValue(true);
                                mReconnectTotalNum = 1;
                                //开始扫描
                                DeviceEditUtil.startScan();
                            }
                        }
                    }
                }
            }
        });

        if (mRemoveAddSubscription != null) {
            DisposableManager2.remove(mRemoveAddSubscription);
        }
        // Only strings longer than 10 characters are kept as mBleMac; shorter posts are ignored.
        mRemoveAddSubscription = RxBus.getDefault().toObservableSticky(String.class).subscribe(mac -> {
            if (mac.length() > 10) {
                mBleMac = mac;
            }
        });

        // All four subscriptions are tracked here so that MyRemoveRxBus and the next
        // MyRegisterRxBus call can remove them.
        DisposableManager2.add(mSubscription);
        DisposableManager2.add(mBleSubscription);
        DisposableManager2.add(mRemoveAddSubscription);
        DisposableManager2.add(mAddSlaveRGB1Subscription);
    }

    /**
     * 解册 RxBus
     */
    public void MyRemoveRxBus() {
        // The fields keep their old references after removal; MyRegisterRxBus removes them again
        // before it creates new ones.
        DisposableManager2.remove(mSubscription);
        DisposableManager2.remove(mBleSubscription);
        DisposableManager2.remove(mRemoveAddSubscription);
        DisposableManager2.remove(mAddSlaveRGB1Subscription);
    }

    /**
     * Nothing happens when isFastClick reports true. Otherwise notifications are enabled on fixed
     * service and characteristic UUIDs, and mER1Callback takes over from there.
     */
    private void readByER1(BleDevice device) {
        if (!ClickUtils.isFastClick()) {
            // On success the callback requests device info. On failure it calls this method again,
            // which passes through the same isFastClick gate.
            BleManager.getInstance().notify(
                    device,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    mER1Callback);
        }
    }

    /**
     * Uses the BleDeviceControl singleton rather than the bleDeviceControl field. The reply
     * arrives in mER1Callback.onCharacteristicChanged.
     */
    private void getDeviceInfo(BleDevice device) {
        BleDeviceControl bleDeviceControl = BleDeviceControl.getInstance();
        byte[] deviceSoftwareVersionCommand = bleDeviceControl.getDeviceInfo();
        bleDeviceControl.write(deviceSoftwareVersionCommand, device);
    }

    /**
     * The network check runs on the io scheduler and the result is handled on the main thread.
     * onNext is emitted before completion or error, so the whole decision is made in onNext.
     */
    private void checkNetworkByER1() {
        Observable<Boolean> observable = new Observable<Boolean>() {

            @Override
            protected void subscribeActual(@NonNull Observer<? super Boolean> observer) {
                boolean isAvailable = NetworkUtils.isAvailable();
                observer.onNext(isAvailable);
                if (isAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Boolean networkAvailable) {
                if (networkAvailable) {
                    // With a network, light types 35, 41 and 93 open the DL200 page and other
                    // types open the ER page, both carrying mER1Bundle.
                    if (App.getInstance().mDevice.getLightType() == 35 || App.getInstance().mDevice.getLightType() == 41 || App.getInstance().mDevice.getLightType() == 93) {
                        //前往DL200Fragment
                        startContainerActivity(DL200MainFragment.class.getCanonicalName(), mER1Bundle);
                    } else {
                        //前往主界面
                        startContainerActivity(ERMainFragment.class.getCanonicalName(), mER1Bundle);
                    }
                } else {
                    // Without a network, only the dialog is shown and no page is opened.
                    showForceUpdateNoNetworkDialog();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each version part is compared on its own, and all three conditions must hold. 1.1.7 needs an
     * update, 1.1.8 does not, and 0.5.0 does not because its second part is above 1.
     */
    private boolean needForceUpdate(FirmwareVersion firmwareVersion) {
        if (firmwareVersion.getFirstVersionCode() <= 1
                && firmwareVersion.getSecondVersionCode() <= 1
                && firmwareVersion.getThirdVersionCode() < 8) {
            return true;
        }
        return false;
    }

    /**
     * One dialog instance is reused; the showing check below keeps it from being shown twice.
     */
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            // The positive button does not dismiss the dialog by itself; its listener dismisses it
            // explicitly.
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, () -> {
                mNoNetworkDialog.dismiss();
            });
            // Needs MainActivity in the AppManager stack; its fragment manager hosts the dialog.
            MainActivity mainActivity = AppManagerHolder.getAppManager().getActivity(MainActivity.class);
            mNoNetworkDialog.show(mainActivity.getSupportFragmentManager(), "NoNetworkDialog");
        }
    }

    /**
     * Shared between the connect handler, which replaces it with a bundle holding the MAC, and
     * checkDeviceVersion, which adds the three version numbers before navigation.
     */
    private Bundle mER1Bundle = new Bundle();

    /**
     * The version numbers are written to the bundle first, so whichever page opens receives them.
     * If no update is needed, the page opens at once based on device type.
     */
    private void checkDeviceVersion(FirmwareVersion firmwareVersion) {
        mER1Bundle.putInt("BUNDLE_KEY_FIRST_VERSION", firmwareVersion.getFirstVersionCode());
        mER1Bundle.putInt("BUNDLE_KEY_SECOND_VERSION", firmwareVersion.getSecondVersionCode());
        mER1Bundle.putInt("BUNDLE_KEY_THIRD_VERSION", firmwareVersion.getThirdVersionCode());
        if (needForceUpdate(firmwareVersion)) {
            //需要更新，开始访问网路
            checkNetworkByER1();
        } else {
            if (App.getInstance().mDevice.getDeviceType() == 35 || App.getInstance().mDevice.getDeviceType() == 41 || App.getInstance().mDevice.getDeviceType() == 93) {
                //前往DL200Fragment
                startContainerActivity(DL200MainFragment.class.getCanonicalName(), mER1Bundle);
            } else {
                startContainerActivity(ERMainFragment.class.getCanonicalName(), mER1Bundle);
            }
        }
    }

    /**
     * Drives the firmware step for the ER-style devices: enabling notify leads to a device info
     * request, and the reply leads to checkDeviceVersion.
     */
    private final BleNotifyCallback mER1Callback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            getDeviceInfo(App.getInstance().mDevice);
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            readByER1(App.getInstance().mDevice);
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // 收到固件版本信息后检查是否需要强制更新
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                checkDeviceVersion(firmwareVersion);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                checkDeviceVersion(firmwareVersion);
            }

        }
    };

    /**
     * Groups the observable UI signals for the view; currently only the init dialog state.
     */
    public static class UIChangeObservable {
        //初始化弹窗
        public SingleLiveEvent<Boolean> initDialog = new SingleLiveEvent<>();

    }


    //判断当前权限
    public boolean canInitDeviceData() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        } else {
            if (!isNeedCheckBluetooth()) {
                return true;
            } else {
                //有蓝牙权限
                if (isNeedCheckBluetooth() && (ContextCompat.checkSelfPermission(getApplication(), "android.permission.BLUETOOTH_CONNECT") == 0)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Set by the String RxBus stream when the posted value is longer than 10 characters.
     */
    public String mBleMac;

    //初始化设备数据
    public void initDeviceData(boolean needUpdateView) {

        observableList.clear();

        soldafenDevices = DataSyncUtils2.getAllDevice();


        /* 需要判断是否要手动更新的SL90设备列表 */
        mNeedCheckSL90List.clear();
        //需要更新SL90的设备的index
        mIndexForSL90 = 0;
        hasNewFunctionDevice = false;
        if (soldafenDevices.size() > 0) {
            for (SoldafenDevice lightDevice : soldafenDevices) {
                Log.d("RecyclerViewModel", "initDeviceData: 所在群组id-->" + lightDevice.getDeviceNickName() + "/" + lightDevice.getDeviceMac() + "/群组id:" + lightDevice.getGroupId());
                // Type-0 records are deleted through DelDirtyDevice and get no row.
                if (lightDevice.getDeviceType() == 0) {
                    DelDirtyDevice(lightDevice);
                    continue;
                }

                // A device that is not collected is saved as powered off, so rows never start in
                // the on state for such devices.
                if (!lightDevice.isCollect()) {
                    lightDevice.setSwitchPower(false);
                    Log.d("RecyclerViewModel", "initDeviceData: 更新前 所在群组id-->" + lightDevice.getDeviceNickName() + "/" + lightDevice.getDeviceMac() + "/群组id:" + lightDevice.getGroupId());
                    lightDevice.update();
                }

                LogUtils.d("RecyclerViewModel", "initDeviceData: lightDevice -->" + lightDevice);
                RecycleItemViewModel mdl = new RecycleItemViewModel(RecyclerViewModel.this, lightDevice);
                observableList.add(mdl);
                // getRemoteDevice throws IllegalArgumentException for an invalid address, so each
                // stored MAC must be well-formed here.
                BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(lightDevice.getDeviceMac());
                LogUtils.e(remoteDevice, canInitDeviceData());
                if (canInitDeviceData()) {

                    BleDevice bleDevice = new BleDevice(remoteDevice);
                    LogUtils.e(bleDevice);
                    int connectionType = DeviceConfigHelper.getConnectionType(bleDevice.getLightType());
                    if (connectionType == 1) {
                        // Only connection-type-1 devices that pass the network id check, or have
                        // network id 0, can join the SL90 queue (light type 14) or set the RGBCW
                        // flag.
                        if (DeviceEditUtil.checkNetworkId(bleDevice) || bleDevice.getDeviceNetworkId() == 0) {
                            //检测蓝牙灯是否需要更新SL90
                            if (bleDevice.getLightType() == 14) {
                                mNeedCheckSL90List.add(bleDevice);
                            }

                            //顺带检测是否存在RGBCW设备
                            if (!hasNewFunctionDevice && (DeviceConfigHelper.supportRGBCW(bleDevice.getLightType()) || bleDevice.getLightType() == 28 || bleDevice.getLightType() == 47)) {
                                hasNewFunctionDevice = true;
                            }
                            // When needUpdateView is true, only the rows are rebuilt and no
                            // listener is swapped. Otherwise each qualifying device replaces
                            // bleDeviceControl in turn, and the last one wins.
                            if (!needUpdateView) {
                                setReadListener(bleDevice);
                            }
                        }
                    } else {
                        if (bleDevice.getLightType() == 23 || bleDevice.getLightType() == 35 || bleDevice.getLightType() == 41 || bleDevice.getLightType() == 93 || bleDevice.getLightType() == 36) {
                            // For these types the switch shows whether the device is connected
                            // right now.
                            mdl.switchPower.set(BleManager.getInstance().isConnected(bleDevice));
                        }
                        if (!needUpdateView) {
                            setReadListener(bleDevice);
                        }
                    }

                }

            }
        }

        //添加“+”图标
        RecycleItemViewModel addBtn = new RecycleItemViewModel(RecyclerViewModel.this, null);
        observableList.add(addBtn);
        // The flag is published to App before refreshCheckSL90Status reads it, since that method
        // needs it to be true.
        App.getInstance().setHasNewFunctionDevice(hasNewFunctionDevice);
        refreshCheckSL90Status();

    }

    /**
     * 监听设备通知
     */
    private void setReadListener(BleDevice device) {
        Log.e("RecyclerViewModel", "setReadListener---->" + device.getMac());
        bleDeviceControl = new BleDeviceControl(device, new BleDeviceControl.BleCallback() {
            @Override
            public void callback(int state) {

            }

            @Override
            public void onNotify(BleDevice bleDevice1, byte[] data) {


                LogUtils.e("onCharacteristicChanged : notify = " + ConvertUtils.bytes2HexString(data));
                // Stays 0 when no row matches, so the fallback row for every branch below is the
                // first one.
                int position = 0;
                if (data[0] == 0x78) {
                    //通知获得灯光信息
                    if (data.length == 12 && data[1] == 0x04) {
                        byte[] bytes = new byte[6];
                        bytes[0] = data[3];
                        bytes[1] = data[4];
                        bytes[2] = data[5];
                        bytes[3] = data[6];
                        bytes[4] = data[7];
                        bytes[5] = data[8];
                        String mac1 = BleDeviceControl.getInstance().getMacString(bytes);
                        for (int i = 0; i < observableList.size(); i++) {
                            if (observableList.get(i).entity.get() != null && observableList.get(i).entity.get().getDeviceMac() != null && mac1.equals(observableList.get(i).entity.get().getDeviceMac())) {
                                position = i;
                                break;
                            }
                        }

                        // A true power status rearms the 2000 ms timer, so the timeout fires only
                        // 2000 ms after the last such frame.
                        if (bleDeviceControl.parseDevicePowerStatus(data)) {
                            mHandler.removeMessages(MSG_24G_SLAVE_DEVICE_FAIL);
                            mHandler.sendEmptyMessageDelayed(MSG_24G_SLAVE_DEVICE_FAIL, MSG_DELAY_TIME);
                        }

                        SoldafenDevice item = DataSyncUtils2.getDeviceByMac(mac1);

                        if (item != null) {
                            Log.e(TAG, "onNotify: position=" + position + "/nickName=" + item.getDeviceNickName());
                            // data[10] equal to 0x01 means on; any other value is treated as off.
                            // The device is marked collected either way.
                            if (data[10] == 0x01 && observableList.size() > 0) {
                                Log.e(TAG, "onNotify: 灯打开 position=" + position);
                                item.setSwitchPower(true);
                                item.setCollect(true);
                                observableList.get(position).switchPower.set(true);
                                observableList.get(position).isCollect.set(true);
                            } else if (observableList.size() > 0) {
                                Log.e(TAG, "onNotify: 灯关闭 position=" + position);
                                item.setSwitchPower(false);
                                item.setCollect(true);
                                observableList.get(position).switchPower.set(false);
                                observableList.get(position).isCollect.set(true);

                            }
                            item.update();
                        }

                        // The row then shows the stored record, so the row and the database hold
                        // the same object.
                        if (item != null)
                            observableList.get(position).entity.set(item);

                    } else if (data.length >= 5 && data[1] == 0x02) {
                        //通知获得电源情况
                        for (int i = 0; i < observableList.size(); i++) {
                            SoldafenDevice e = observableList.get(i).entity.get();
                            if (e != null && device.getMac().equals(e.getDeviceMac())) {
                                position = i;
                                break;
                            }
                        }
                        SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(observableList.get(position).entity.get().getDeviceMac());
                        // data[3] equal to 0x01 means on. As in the branch above, collected is set
                        // in both cases.
                        if (data[3] == 0x01) {
                            observableList.get(position).switchPower.set(true);
                            observableList.get(position).isCollect.set(true);
                            if (dt != null) {
                                dt.setSwitchPower(true);
                                dt.setCollect(true);
                                dt.update();
                            }
                        } else {
                            observableList.get(position).switchPower.set(false);
                            observableList.get(position).isCollect.set(true);
                            if (dt != null) {
                                dt.setSwitchPower(false);
                                dt.setCollect(true);
                                dt.update();
                            }
                        }
                        if (dt != null)
                            observableList.get(position).entity.set(dt);
                    } else if (BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                        String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                        // MACs with no database record return before the final update below.
                        if (DataSyncUtils2.getDeviceByMac(mac) == null) {
                            return;
                        }

                        for (int i = 0; i < observableList.size(); i++) {
                            if (observableList.get(i).entity.get() != null && observableList.get(i).entity.get().getDeviceMac() != null && mac.equals(observableList.get(i).entity.get().getDeviceMac())) {
                                position = i;
                                break;
                            }
                        }

                        SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(mac);

                        boolean isOnline = BleDeviceControl.parseDeviceOnlineStatus(data);
                        OnlineStatus onlineStatus = isOnline ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                        // An online device is marked collected, added to mInfinityDeviceList if
                        // missing, and asked for its state 500 ms later through the current
                        // bleDeviceControl.
                        if (isOnline) {
                            if (dt != null) {
                                dt.setCollect(true);
                                dt.update();
                            }
                            observableList.get(position).isCollect.set(true);


                            //在线设备不在列表中时加入列表
                            boolean needAdd = true;
                            for (BleDevice liveDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (liveDevice.getMac().equals(mac)) {
                                    needAdd = false;
                                    break;
                                }
                            }
                            if (needAdd) {
                                App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)));
                            }
                            //探测一个最新的灯光状态
                            String finalMac = mac;
                            new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.getSingleRGB1LightState(finalMac), 500);
                        } else {
                            // An offline device is switched off and uncollected, and its first
                            // matching entry is removed from mInfinityDeviceList.
                            if (dt != null) {
                                dt.setCollect(false);
                                dt.setSwitchPower(false);
                                dt.update();
                            }
                            observableList.get(position).switchPower.set(false);
                            observableList.get(position).isCollect.set(false);
                            for (BleDevice liveDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (liveDevice.getMac().equals(mac)) {
                                    App.getInstance().user.mInfinityDeviceList.remove(liveDevice);
                                    break;
                                }
                            }
                        }
                        // Subscribers hear about the status change only when the database record
                        // exists.
                        if (dt != null) {
                            observableList.get(position).entity.set(dt);
                            EventBus.getDefault().post(new DeviceOnlineStatusEvent(onlineStatus, dt));
                        }
                    } else if (bleDeviceControl.isDeviceSoftwareVersionCommandWithMac(data)) {
                        //判断SL90是否需要手动更新
                        FirmwareVersion firmwareVersion = bleDeviceControl.parseDeviceSoftwareVersionWithMac(data);
                        // Each part is compared on its own: 1.2.3 shows the tip, while 1.2.4 and
                        // 1.3.0 move on to the next device.
                        if (firmwareVersion.getFirstVersionCode() <= 1 && firmwareVersion.getSecondVersionCode() <= 2 && firmwareVersion.getThirdVersionCode() <= 3) {
                            //小于 v1.2.3的版本
                            //弹出SL90需要手动更新的提示
                            setNeedCheckSL90(false);
                            mShowSL90TipEvent.setValue(true);
                        } else {
                            // Advancing the index and calling checkSL90Version again checks the
                            // queued devices one at a time, each reply triggering the next
                            // request.
                            mIndexForSL90 += 1;
                            checkSL90Version();
                        }
                    } else if (data[0] == 0x78 && data[1] == 0x15) {

                        // The DMX flag from data[4] is stored on the database record of the first
                        // row, not on a device named in the frame.
                        SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(observableList.get(0).entity.get().getDeviceMac());
                        if (data[4] == 0x01) {
                            dt.setSwitchDmx(true);
                            dt.update();
                        } else {
                            dt.setSwitchDmx(false);
                            dt.update();
                        }
                    }

                    //当设备为空说明没有mac地址
                    if (observableList.get(position).entity.get() != null) {
                        SoldafenDevice item = DataSyncUtils2.getDeviceByMac(observableList.get(position).entity.get().getDeviceMac());
                        if (item != null) {
                            item.update();
                        } else {
                            observableList.get(position).entity.get().update();
                        }
                    }

                }


            }

            @Override
            public void sendOver() {
                Log.e(TAG, "sendOver: 数据发送完成，可通知GroupsFragment更新-----------");
                RxBus.getDefault().post(new GroupStateReflushEvent());
            }
        });
    }


    /**
     * The flag lives in App so it survives list rebuilds. Setting it to true restarts the SL90
     * check at once.
     */
    public void setNeedCheckSL90(boolean needCheckSL90) {
        App.getInstance().setNeedCheckSL90(needCheckSL90);
        if (App.getInstance().isNeedCheckSL90()) {
            refreshCheckSL90Status();
        }
    }

    private void refreshCheckSL90Status() {
        LogUtils.e(mNeedCheckSL90List.size(), hasNewFunctionDevice);
        // All three conditions must hold: queued SL90 devices, a device that supports the new
        // function, and the flag turned on.
        if (!mNeedCheckSL90List.isEmpty() && hasNewFunctionDevice && App.getInstance().isNeedCheckSL90())
            checkSL90Version();
    }

    private void checkSL90Version() {
        // The chain ends when the index passes the queue or no control exists yet.
        if (mIndexForSL90 >= mNeedCheckSL90List.size() || bleDeviceControl == null)
            return;
        BleDevice bleDevice = mNeedCheckSL90List.get(mIndexForSL90);
        byte[] data = bleDeviceControl.getDeviceInfoByMac(bleDevice.getMac());
        // The request goes out through the head of mInfinityDeviceList after 200 ms. With an empty
        // list nothing is sent, and the chain waits for a later call.
        if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            mHandler.postDelayed(() -> {
                bleDeviceControl.write(data, App.getInstance().user.mInfinityDeviceList.get(0));
            }, 200L);
        }
    }

    //数据库中是否有设备
    public boolean isNeedCheckBluetooth() {
        // Side effect: reloads soldafenDevices from the database on every call.
        soldafenDevices = DataSyncUtils2.getAllDevice();
        // True when at least one device is stored.
        if (soldafenDevices.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 处理重连结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReconnectResultEvent(ReconnectResultEvent event) {
        LogUtils.e("接收到的重连结果 " + event.toString());
        // The counters are replaced with the event's values, not added to them.
        mReconnectSuccessNum = event.getReconnectSuccessNum();
        mReconnectFailNum = event.getReconnectFailNum();
        mReconnectTotalNum = event.getReconnectTotalNum();
        LogUtils.e(mReconnectFailNum, mReconnectTotalNum, mReconnectSuccessNum);
        mReconnectProgressEvent.call();
        homeFragment.showProgress(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDataSyncRefreshEvent(DataSyncRefreshEvent event) {
        // Passes the external data-sync signal to observers of mDataSyncRefreshEvent.
        mDataSyncRefreshEvent.call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothPermissionEvent(BluePermissionEvent event) {
        // Passes the permission signal to observers of mBluetoothPermissionEvent.
        mBluetoothPermissionEvent.call();
    }

    /**
     * 重新扫描并连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRescanAndConnectEvent(RescanAndConnectEvent event) {
        // The scan rule is set before the scan starts so that the scan uses it.
        BleDeviceControl.getInstance().setScanRule(2);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // The reconnect dialog is shown once the scan starts, whether or not the start
                // succeeded.
                mShowReconnectEvent.setValue(true);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                boolean hasFind = false;
                for (BleDevice device : scanResultList) {
                    // An exact string match on the event's MAC picks the device. The result of the
                    // connection later arrives through the HashMap RxBus stream.
                    if (device.getMac().equals(event.getMac())) {
                        hasFind = true;
                        BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
                        // A total of 1 means one result is enough to finish the reconnect
                        // progress.
                        mReconnectTotalNum = 1;
                        break;
                    }
                }
                // When no scanned device matches, both the dialog and the fragment's progress are
                // closed.
                if (!hasFind) {
                    //关闭进度条
                    mShowReconnectEvent.setValue(false);
                    homeFragment.showProgress(false);
                }
            }
        });
    }

    /**
     * 重连弹框显示状态
     */
    public SingleLiveEvent<Boolean> mShowReconnectEvent = new SingleLiveEvent<>();

    /**
     * 刷新重连结果
     */
    public SingleLiveEvent<Void> mReconnectProgressEvent = new SingleLiveEvent<>();

    /**
     * 刷新数据同步外部过来的event
     */
    public SingleLiveEvent<Void> mDataSyncRefreshEvent = new SingleLiveEvent<>();

    /**
     * 蓝牙权限通知
     */
    public SingleLiveEvent<Void> mBluetoothPermissionEvent = new SingleLiveEvent<>();

    /**
     * Intentionally empty; setup happens in the constructor, initDeviceData and the register
     * methods.
     */
    @Override
    public void onCreate() {
    }

    /**
     * These accessors let the view read and reset the reconnect counters that the handlers above
     * update.
     */
    public int getReconnectSuccessNum() {
        return mReconnectSuccessNum;
    }

    public int getReconnectFailNum() {
        return mReconnectFailNum;
    }

    public void setReconnectFailNum(int mReconnectFailNum) {
        this.mReconnectFailNum = mReconnectFailNum;
    }

    public void setReconnectSuccessNum(int mReconnectSuccessNum) {
        this.mReconnectSuccessNum = mReconnectSuccessNum;
    }

    public int getReconnectTotalNum() {
        return mReconnectTotalNum;
    }

    public void setReconnectTotalNum(int mReconnectTotalNum) {
        this.mReconnectTotalNum = mReconnectTotalNum;
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        super.onAny(owner, event);
        switch (event) {
            case ON_RESUME:
                // Opening pages on connect is allowed only from resume onward.
                needChangePage = true;
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so connections that finish in the background never open a page.
        needChangePage = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //注册EventBus
    public void registerLongLifecycleEvent() {
        // Must be paired with unregisterLongLifecycleEvent; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * 解册 EventBus
     */
    public void unregisterLongLifecycleEvent() {
        // Stops delivery to the four @Subscribe handlers.
        EventBus.getDefault().unregister(this);
    }
}
