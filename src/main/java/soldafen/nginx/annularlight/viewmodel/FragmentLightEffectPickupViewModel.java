/*
 * Coordinates switching the master BLE light for the light-pickup screen. For a mac that is not
 * connected, changeMaster posts a node-change dialog event and starts a 30-second timer that posts
 * the finish event on both RxBus and EventBus. It then asks DeviceEditUtil to make that device the
 * node. registerRxBuss subscribes to four RxBus streams. Boolean false, node-change and finish
 * events drive initDialog, and the finish event also resets isChangingNode, refreshes mainFragment
 * and sets initChangeModel. A HashMap of connected devices reorders the shared device list and
 * schedules a sync. removeRxBuss takes the subscriptions back out of DisposableManager2.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.AppRepository;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.DataSyncUtils2;
import unnamed.DeviceEditUtil;
import unnamed.DisposableManager2;
import org.greenrobot.eventbus.EventBus;
import unnamed.IntervalTimer;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * 灯光拾取
 */
public class FragmentLightEffectPickupViewModel extends BaseViewModel {



    private static final String TAG = "FragmentLightEffectPickupViewModel";
    //RxBus
    private Disposable mSubscription;
    /**
     * Each subscription is kept in a field so removeRxBuss can pass it to
     * DisposableManager2.remove.
     */
    private Disposable dialogSubscription;

    private Disposable mBleSubscription;
    private Disposable mBooleanSubscription;
    public FragmentLightEffectPickupViewModel(@NonNull Application application) {
        super(application);
    }

    public FragmentLightEffectPickupViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Set true on ShowNodeChangeDialogEvent, and false on NodeChangeFinishEvent or when a Boolean
     * false is posted.
     */
    public SingleLiveEvent<Boolean> initDialog = new SingleLiveEvent();

    /**
     * Set true after every node change finishes.
     */
    public SingleLiveEvent<Boolean> initChangeModel = new SingleLiveEvent();

    public void changeMaster(String macAddress) {
        // For a mac that is already connected the method does nothing.
        if (!BleManager.getInstance().isConnected(macAddress)) {
            Log.e("SingBle", "---SingleBleGattCallback----发送-");

            RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
            // The running timer is killed first, so only one countdown is active at a time.
            IntervalTimer.getInstance().killTimer();
            // After 30000 ms (30 s) the timer stops itself and posts the finish event on both
            // buses.
            IntervalTimer.getInstance().startInterval(30000, o -> {
                LogUtils.e("发送节点切换结束事件");
                IntervalTimer.getInstance().killTimer();
                RxBus.getDefault().post(new NodeChangeFinishEvent());
                EventBus.getDefault().post(new NodeChangeFinishEvent());
            }, 0);
            //设置主节点
            DeviceEditUtil.changeDeviceNode(DataSyncUtils2.getDeviceByMac(macAddress));
        }

    }

    /**
     * 当选择连接的灯不是主控灯时，需要先断开，然后连接当前灯
     */
    public void connectDevice(String mac) {
        // Index 0 of mInfinityDeviceList is treated as the current master, so the list must not be
        // empty here. Nothing happens in a demo scene or when mac already matches it, ignoring
        // case.
        if(!App.getInstance().currentScene.isDemoScene() && !mac.equalsIgnoreCase(App.getInstance().user.mInfinityDeviceList.get(0).getMac())) {
            //断开当前设备
            BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0).getMac());
            // The flag is set on the shared callback before the new connect starts.
            App.getInstance().mBleGattCallback.isReconnecting = true;
            //链接取回的设备
            BleManager.getInstance().connect(getBleDeviceByMac(mac), App.getInstance().mBleGattCallback);
        }

    }

    /**
     * Linear search returning the first device whose mac equals the argument exactly, or null when
     * none does.
     */
    public BleDevice getBleDeviceByMac(String mac){
        for(BleDevice device:App.getInstance().user.mInfinityDeviceList){
            if(mac.equals(device.getMac())){
                return device;
            }
        }
        return null;
    }


    public void registerRxBuss() {

        mBooleanSubscription = RxBus.getDefault().toObservable(Boolean.class)
                .subscribe(o -> {
                    // Only false acts; a posted true is ignored.
                    if(!o) {
                        initDialog.setValue(false);
                    }
                });


        // Every HashMap posted on RxBus arrives here. Keys are cast to Integer and values to
        // BleDevice.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(hashMap -> {
                    for (Map.Entry<Integer, BleDevice> entry : ((Map<Integer, BleDevice>) hashMap).entrySet()) {
                        // Only key 10000 is handled; any other first key is skipped by the break
                        // below.
                        if (entry.getKey() == 10000) {
                            BleDeviceControl bleDeviceControl = new BleDeviceControl(entry.getValue(), null);
                            Log.e(TAG, "registerRxBus: 连接成功的通知***=" + entry.getValue().getMac());

                            if(!App.getInstance().user.mInfinityDeviceList.isEmpty())
                                BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0));
                            Log.e(TAG, "删除更新设备列表1"+App.getInstance().user.mInfinityDeviceList.toString());
                            // Moves the matching device to index 0 so it becomes the master. The
                            // break ends the loop right after the list changes, which keeps the
                            // for-each from continuing over a modified list.
                            for(BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                                if(device.getMac().equals(entry.getValue().getMac())) {
                                    App.getInstance().user.mInfinityDeviceList.remove(device);
                                    App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                                    break;
                                }
                            }

                            ObservableList list = DataSyncUtils2.getAllInfinitySlaveDevice(entry.getValue().getMac());
                            // Slave devices for the new mac are gathered, then filtered by
                            // DeviceEditUtil before the sync.
                            DeviceEditUtil.removeAnotherNetworkIdDevice(list);

                            BleDevice masterDevice = App.getInstance().user.mInfinityDeviceList.isEmpty() ? null : App.getInstance().user.mInfinityDeviceList.get(0);
                            // A connected master missing from the slave list is added, so the sync
                            // also reaches it.
                            if (masterDevice != null && BleManager.getInstance().isConnected(masterDevice)) {
                                if(!list.contains(masterDevice)) {
                                    list.add(masterDevice);
                                }
                            }

                            if(!list.isEmpty()) {
                                //如果有非树形关系子设备列表，就发同步
                                Log.e(TAG, "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                                // The sync waits 3000 ms on the looper of the thread delivering
                                // the event. It uses the captured bleDeviceControl and list.
                                new Handler(Looper.myLooper()).postDelayed(() -> {
                                    Log.e(TAG, "删除更新设备列表2"+App.getInstance().user.mInfinityDeviceList.toString());
                                    //请求pair灯变化
                                    bleDeviceControl.sendRGB1CHDataAndLightAdd(list, 0, 0);

                                }, 3000);

                            }
                            // mDevice changes right away, before the delayed sync runs.
                            App.getInstance().mDevice = entry.getValue();
                        }
                        // only the first entry is handled
                        break;
                    }
                });


        mSubscription = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class)
                .subscribe(o -> {
                    initDialog.setValue(true);
                });

        dialogSubscription = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class)
                .subscribe(o -> {
                    // Clears the node-change flag on the shared callback before the UI is
                    // refreshed.
                    App.getInstance().mBleGattCallback.isChangingNode = false;
                    initDialog.setValue(false);
                    // mainFragment must be assigned before a finish event arrives.
                    mainFragment.readDate();
                    initChangeModel.setValue(true);

                });
         // clear runs before the four adds, so the manager ends up holding just this
         // registration's subscriptions.
         DisposableManager2.clear();
        DisposableManager2.add(mSubscription);
        DisposableManager2.add(dialogSubscription);
        DisposableManager2.add(mBleSubscription);
        DisposableManager2.add(mBooleanSubscription);



    }


    public RgbMainContrlFragment mainFragment;
    /**
     * Passes all four subscriptions to DisposableManager2.remove. A later registerRxBuss replaces
     * the fields with new subscriptions.
     */
    public void removeRxBuss(){

        DisposableManager2.remove(dialogSubscription);
        DisposableManager2.remove(mSubscription);
        DisposableManager2.remove(mBleSubscription);
        DisposableManager2.remove(mBooleanSubscription);
    }
}
