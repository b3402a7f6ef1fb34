/*
 * Backs a group screen. setDevices turns a comma-separated MAC string into the selected BleDevice
 * list, plus a flag that is true when any of those MACs is in the user's infinity device list.
 * SwitchGroupBn_Power hands both to BleCommander to switch the group on or off. Bus traffic
 * reaches the view through SingleLiveEvents: RxBus state updates and refreshes, and EventBus
 * channel-finish events. registerRxBus and removeRxBus go in pairs, since the first registers this
 * object with EventBus and the second unregisters it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.GroupChannelFinishEvent;
import soldafen.nginx.annularlight.event.GroupStateReflushEvent;
import soldafen.nginx.annularlight.event.GroupStateUpdateEvent;
import soldafen.nginx.annularlight.fragment.HomeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RxBus;
import unnamed.BindingAction;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager;
import unnamed.BindingCommand;
import unnamed.BleCommander;

public class GroupViewModel extends BaseViewModel {
    private static final String TAG = "GroupViewModel";
    /**
     * Set by setDevices and passed to every power command; true when at least one group MAC
     * matches an entry in the user's mInfinityDeviceList.
     */
    public boolean has24GDevice;
    /**
     * Filled by setDevices from App passdevices and cleared at the start of each call.
     */
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    public SingleLiveEvent addGroup = new SingleLiveEvent<>();
    public SingleLiveEvent<GroupStateUpdateEvent> mNotifyEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> mChannelEvent = new SingleLiveEvent();
    public SingleLiveEvent reflushEvent = new SingleLiveEvent();
    private Disposable mBleSubscription;
    private Disposable reflushSubscription;
    /**
     * Click binding that only fires addGroup for the view to observe.
     */
    public BindingCommand addGroupClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            addGroup.call();
        }
    });
    public HomeFragment homeFragment;

    public GroupViewModel(@NonNull Application application) {
        super(application);
    }




    /**
     * Uses the selection and flag from the latest setDevices call, so that call must come first;
     * position goes to BleCommander unchanged.
     */
    public void SwitchGroupBn_Power(int position, boolean isOn) {

        if (isOn) {

            BleCommander.getInstance().powerGroupOn(has24GDevice, position, mCurrentSelcetDevices);

        } else {

            BleCommander.getInstance().powerGroupOff(has24GDevice, position, mCurrentSelcetDevices);
        }

    }

    /**
     * Runs on the main thread, and only while this object is registered through registerRxBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGroupChannelFinishEvent(GroupChannelFinishEvent event) {

        mChannelEvent.call();

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Drops any earlier subscription first, so calling registerRxBus again does not leave two
        // listeners feeding the same event.
        if(mBleSubscription != null) DisposableManager.remove(mBleSubscription);
        // Each GroupStateUpdateEvent is passed to the view unchanged through mNotifyEvent.
        mBleSubscription = RxBus.getDefault().toObservable(GroupStateUpdateEvent.class)
                .subscribe(groupStateUpdateEvent -> mNotifyEvent.setValue(groupStateUpdateEvent));

        if(reflushSubscription != null) DisposableManager.remove(reflushSubscription);
        reflushSubscription = RxBus.getDefault().toObservable(GroupStateReflushEvent.class)
                .subscribe(groupStateReflushEvent -> reflushEvent.call());

        DisposableManager.add(mBleSubscription);
        DisposableManager.add(reflushSubscription);
        // Without this registration handleGroupChannelFinishEvent receives nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager.remove(mBleSubscription);
        DisposableManager.remove(reflushSubscription);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matching is exact string equality per comma-separated entry, with no trimming, so an entry "
     * B" does not match a device whose MAC is "B". Example: MACs "A,B", with passdevices holding A
     * and the infinity list holding B, gives a selection of [A] and has24GDevice true. A MAC
     * listed twice adds its device twice.
     */
    public void setDevices(String MACs, int position) {

        has24GDevice = false;

        mCurrentSelcetDevices.clear();

        String[] infos = MACs.split(",");

        //获取分组的2.4GLED设备集合
        for (BleDevice bleDevice : App.getInstance().passdevices) {
            for (String info : infos) {

                if (bleDevice.getMac().equals(info)) {
                    mCurrentSelcetDevices.add(bleDevice);
                }
            }

        }

        List<BleDevice> data = new ObservableArrayList<>();

        // A MAC found in the user's infinity device list sets has24GDevice; these devices are not
        // added to mCurrentSelcetDevices.
        for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
            for (String info : infos) {

                if (bleDevice.getMac().equals(info)) {
                    has24GDevice = true;

                    data.add(bleDevice);
                }
            }

        }


    }


}
