/*
 * Wraps one BLE light as a row in the node list, exposing its entity, device type, display name
 * and whether it is the user's master device as bindable fields. The constructor fills those
 * fields once from the device and the user's stored master, so a row never refreshes itself later.
 * Tapping the row runs ConnectBle. When this light is not connected, ConnectBle opens the
 * node-change dialog, arms a 30-second finish timer and hands the device to
 * DeviceEditUtil.changeDeviceNode.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;

import unnamed.DeviceEditUtil;
import unnamed.SoldafenDevice;
import unnamed.IntervalTimer;
import soldafen.clj.fastble.BleManager;
import unnamed.RxBus;
import org.greenrobot.eventbus.EventBus;
import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class NodeItemViewModel extends ItemViewModel {
    //BLE设备实体类
    public ObservableField<SoldafenDevice> entity = new ObservableField<>();
    public ObservableField<Integer> lightType = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> isMaster = new ObservableField<>();
    /**
     * Holds this row's MAC only when it matched the master; otherwise it stays null.
     */
    private String masterMac = null;


    /**
     * Acts only when this node is not already connected. It shows the node-change dialog, restarts
     * the shared IntervalTimer with 30000 and an observer that posts NodeChangeFinishEvent on both
     * RxBus and EventBus, then switches the node to this entity.
     */
    public BindingCommand ConnectBle = new BindingCommand<>(() -> {
        if (!BleManager.getInstance().isConnected(entity.get().getDeviceMac())) {
            Log.e("SingBle", "---SingleBleGattCallback----发送-");

            RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
            IntervalTimer.getInstance().killTimer();
            IntervalTimer.getInstance().startInterval(30000, new IntervalTimer.TimerObserver() {
                @Override
                public void updateTimer(int mTime) {
                    LogUtils.e("发送节点切换结束事件");
                    // The timer is stopped inside its own callback, so the finish events go out
                    // once, on the first tick.
                    IntervalTimer.getInstance().killTimer();
                    // NodeListViewModel's RxBus subscription to this event closes the dialog and
                    // leaves the screen.
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    EventBus.getDefault().post(new NodeChangeFinishEvent());
                }
            },
                    0);
            //这里直接换master
            DeviceEditUtil.changeDeviceNode(entity.get());
        }
    });

    NodeItemViewModel(@NonNull BaseViewModel viewModel, SoldafenDevice entity) {
        super(viewModel);
        this.entity.set(entity);
        this.lightType.set(entity.getDeviceType());
        // A user-edited name wins over the nickname, and the nickname is used only when
        // getModifiedName() is null.
        this.name.set(entity.getModifiedName() == null ? entity.getDeviceNickName() : entity.getModifiedName());

        // The null check keeps a user with no master from throwing; entity.getDeviceMac() must be
        // non-null, or equals throws.
        if (App.getInstance().user.getMasterDevice() != null && entity.getDeviceMac().equals(App.getInstance().user.getMasterDevice().getMac())) {
            masterMac = entity.getDeviceMac();
            isMaster.set(true);
        } else {
            isMaster.set(false);
        }


    }

}
