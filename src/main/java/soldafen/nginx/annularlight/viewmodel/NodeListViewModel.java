/*
 * Keeps the list of connected nodes for one network, adding and removing rows as online and
 * offline events arrive. When the last connection drops, it starts a switch to the first light in
 * the user's list. onCreate seeds the rows from the user's device list matched against the raw
 * device records. mMacSet keeps each MAC to a single row. registerRxBus and removeRxBus must be
 * called as a pair: the first subscribes to four RxBus streams and registers with EventBus, and
 * the second releases them. A connect notice with key 10000 reorders the user's list so the new
 * master comes first, then sends the slave list after 3 seconds.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.DeviceEditUtil;
import unnamed.SoldafenDevice;
import unnamed.IntervalTimer;
import soldafen.clj.fastble.BleManager;
import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NodeListViewModel extends BaseViewModel {
    private static final String TAG = "NodeListViewModel";
    private Disposable mBleSubscription;

    public String deviceMac = null;
    public String deviceName = null;
    public ObservableList<NodeItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * MACs that already have a row; every add to observableList goes through mMacSet.add, so a
     * repeated online event for the same MAC adds nothing.
     */
    private final Set<String> mMacSet = new HashSet<>();
    /**
     * The first argument is the data-binding variable id that the item_node layout uses for each
     * NodeItemViewModel.
     */
    public ItemBinding<NodeItemViewModel> itemBinding = ItemBinding.of(23, R.layout.item_node);
    /**
     * true shows the node-change dialog and false hides it; set from the RxBus streams below.
     */
    public SingleLiveEvent<Boolean> initDialog = new SingleLiveEvent<>();
    private Disposable mSubscription;
    private Disposable mBooleanSubscription;
    private Disposable dialogSubscription;

    public NodeListViewModel(@NonNull Application application) {
        super(application);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeviceOnlineStatusEvent(DeviceOnlineStatusEvent event) {
        OnlineStatus status = event.getStatus();
        SoldafenDevice device = event.getDevice();

        // Events for devices of any other connection type are ignored entirely.
        if (DeviceConfigHelper.getConnectionType(device.getDeviceType()) == 1) {
            //设备下线
            if (status != OnlineStatus.ONLINE) {
                //对已有的列表进行过滤
                for (Iterator<NodeItemViewModel> iterator = observableList.iterator(); iterator.hasNext(); ) {
                    NodeItemViewModel entityListItemViewModel = iterator.next();
                    SoldafenDevice entity = entityListItemViewModel.entity.get();
                    if (entity != null) {
                        if (device.getDeviceMac().equals(entity.getDeviceMac())) {
                            // Removing through the list is allowed here only because the loop
                            // breaks at once; going on would make the iterator throw
                            // ConcurrentModificationException.
                            observableList.remove(entityListItemViewModel);
                            mMacSet.remove(entity.getDeviceMac());
                            break;
                        }
                    }
                }

                LogUtils.e(device, App.getInstance().user.mInfinityDeviceList);
                //仍有已连接设备或设备列表为空时不切换
                List<BleDevice> allConnectedInfinityDevice = DeviceEditUtil.getAllConnectedInfinityDevice();
                // A null result is treated like an empty one, so only the empty-device-list check
                // can stop the switch.
                if ((allConnectedInfinityDevice != null && !allConnectedInfinityDevice.isEmpty())
                        || App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                    return;
                }

                //连接列表已经断开完毕，自动查找下一个master建立连接
                BleDevice bleDevice = App.getInstance().user.mInfinityDeviceList.get(0);
                if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
                    RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
                    IntervalTimer.getInstance().killTimer();
                    IntervalTimer.getInstance().startInterval(30000, new IntervalTimer.TimerObserver() {
                        @Override
                        public void updateTimer(int mTime) {
                            LogUtils.e("发送节点切换结束事件");
                            IntervalTimer.getInstance().killTimer();
                            RxBus.getDefault().post(new NodeChangeFinishEvent());
                            EventBus.getDefault().post(new NodeChangeFinishEvent());
                        }
                    },
                            0);
                    //这里直接换master
                    DeviceEditUtil.changeDeviceNode(bleDevice);
                }
                // An offline event never falls through to the add below.
                return;
            }
            // An online event adds a row only for a MAC not yet in mMacSet.
            if (mMacSet.add(device.getDeviceMac())) {
                NodeItemViewModel entityListItemViewModel = new NodeItemViewModel(this, device);
                observableList.add(entityListItemViewModel);
            }

        }

    }

    @Override
    public void onCreate() {
        // Both are cleared together so the set and the list start in step.
        observableList.clear();
        mMacSet.clear();
        List<SoldafenDevice> allRawInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
        for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
            // When there are no raw records nothing can match, so every user device is skipped and
            // the list stays empty.
            if (allRawInfinityDevice.isEmpty()) {
                continue;
            }
            for (int i = 0; i < allRawInfinityDevice.size(); i++) {
                String mac = bleDevice.getMac();
                // The user's device is shown with the raw record's data. If two raw records share
                // a MAC, only the first one becomes a row.
                if (mac.equals(allRawInfinityDevice.get(i).getDeviceMac())
                        && mMacSet.add(mac)) {
                    NodeItemViewModel entityListItemViewModel = new NodeItemViewModel(this, allRawInfinityDevice.get(i));
                    observableList.add(entityListItemViewModel);
                }
            }


        }


    }


    @Override
    public void registerRxBus() {
        mBooleanSubscription = RxBus.getDefault().toObservable(Boolean.class)
                .subscribe(isShow -> {
                    // Only false acts on this stream; true is ignored here, and the dialog is
                    // shown through ShowNodeChangeDialogEvent instead.
                    if (!isShow) {
                        initDialog.setValue(false);
                    }

                });

        // Only the first entry of each posted HashMap is read; the key picks the action, and the
        // value is the newly connected device.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(s -> {
            if (s.entrySet().iterator().hasNext()) {
                Map.Entry<Integer, BleDevice> next = (Map.Entry<Integer, BleDevice>) s.entrySet().iterator().next();
                //需要执行的代码
                switch (next.getKey()) {
                    case 10000:
                        // Its callbacks do nothing; this instance is kept only for the delayed
                        // send of the slave list below.
                        BleDeviceControl bleDeviceControl = new BleDeviceControl(next.getValue(), new BleDeviceControl.BleCallback() {
                            @Override
                            public void callback(int result) {

                            }

                            @Override
                            public void onNotify(BleDevice bleDevice, byte[] data) {

                            }

                            @Override
                            public void sendOver() {

                            }
                        });
                        Log.e(TAG, "registerRxBus: 连接成功的通知***=" + next.getValue().getMac());
                        //断开旧Master，并把新Master移到列表首位
                        // Index 0 is disconnected before the reorder below, unless it is already the
                        // new master: the connect callback puts a newly connected light first.
                        if (!App.getInstance().user.mInfinityDeviceList.isEmpty()
                                && !App.getInstance().user.mInfinityDeviceList.get(0).getMac().equals(next.getValue().getMac())) {
                            BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        Log.e(TAG, "删除更新设备列表1" + App.getInstance().user.mInfinityDeviceList.toString());
                        // The loop breaks right after the remove and add, which keeps the enhanced
                        // for from throwing. Example: list [A,B,C], new master C becomes [C,A,B].
                        // If the new master is not in the list, the list is left as it is.
                        for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                            if (device.getMac().equals(next.getValue().getMac())) {
                                App.getInstance().user.mInfinityDeviceList.remove(device);
                                App.getInstance().user.mInfinityDeviceList.add(0, next.getValue());
                                break;
                            }
                        }
                        //断开之前的Master后，发送0x9F给下面Slave进行更新列表

                        //延迟3s
                        ObservableList<BleDevice> myInfinitySlavesDevice = DataSyncUtils2.getAllInfinitySlaveDevice(
                                next.getValue().getMac());
                        DeviceEditUtil.removeAnotherNetworkIdDevice(myInfinitySlavesDevice);
                        BleDevice loseMaster = App.getInstance().user.mInfinityDeviceList.get(0);
                        if (loseMaster != null && BleManager.getInstance().isConnected(loseMaster) && !myInfinitySlavesDevice.contains(loseMaster)) {
                            myInfinitySlavesDevice.add(loseMaster);
                        }
                        // Example: with no slaves left after filtering, nothing is sent and only
                        // App.mDevice changes.
                        if (!myInfinitySlavesDevice.isEmpty()) {
                            Log.e(TAG, "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                            // The Handler uses the calling thread's Looper, so this subscription
                            // must run on a thread that has one; the list is sent 3000 ms later.
                            new Handler(Looper.myLooper()).postDelayed(() -> {
                                Log.e(TAG, "删除更新设备列表2"
                                        + App.getInstance().user.mInfinityDeviceList.toString());
                                bleDeviceControl.sendRGB1CHDataAndLightAdd(myInfinitySlavesDevice, 0, 0);
                            }, 3000);
                        }
                        //赋予新Master
                        App.getInstance().mDevice = next.getValue();
                        break;
                }
            }
        });

        // Any ShowNodeChangeDialogEvent, such as the one from NodeItemViewModel.ConnectBle, opens
        // the dialog.
        mSubscription = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class).subscribe(event -> initDialog.setValue(true));
        //节点切换结束
        dialogSubscription = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class).subscribe(event -> {
            initDialog.setValue(false);
            // Ending a node change also closes this screen.
            onBackPressed();
        });
        // Clearing first drops whatever DisposableManager held before, so only these four
        // subscriptions are tracked after registration.
        DisposableManager.clear();
        DisposableManager.add(mSubscription);
        DisposableManager.add(mBooleanSubscription);
        DisposableManager.add(dialogSubscription);
        DisposableManager.add(mBleSubscription);
        // EventBus throws if the same object is registered twice, so this must not run again
        // before removeRxBus.
        EventBus.getDefault().register(this);

    }

    @Override
    public void removeRxBus() {
        DisposableManager.remove(dialogSubscription);
        DisposableManager.remove(mSubscription);
        DisposableManager.remove(mBooleanSubscription);
        DisposableManager.remove(mBleSubscription);

        EventBus.getDefault().unregister(this);
    }
}
