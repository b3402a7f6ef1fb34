/*
 * Drives the power switch for a single light, an RGB1 light or a group of lights from a bound
 * control screen. initDevices fills mCurrentSelectDevices and, outside the group case, starts
 * notifications from App's current device through read(); incoming five-byte frames then update
 * isLight through setmBn_Switch. onSwitchBn sends the opposite of isLight through
 * BleDeviceControl, mirrors the new state into the user's in-memory device list and the stored
 * SoldafenDevice records, then inverts isLight. Both paths publish mSwitchEvent; the other buttons
 * only fire their SingleLiveEvents for the fragment to handle.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.DisposableManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.BleDeviceControl;

public class PSMainControlViewModel extends BaseViewModel {
    private static final String TAG = "PSMainControlViewModel";
    /**
     * Targets of every switch command; initDevices only appends and nothing here clears it, so a
     * second initDevices call adds the devices again.
     */
    public ArrayList<BleDevice> mCurrentSelectDevices=new ArrayList<>();
    private Disposable mSubscription;
    public boolean isGroup;
    public int groupId;
    public String groupDeviceIds;
    /**
     * True while the selection is taken to be on; onSwitchBn sends power-off when it is true and
     * power-on when false, then inverts it.
     */
    public boolean isLight =true;
    /**
     * When this and isLight are both true, the next onSwitchBn call only clears this flag and
     * sends nothing.
     */
    public boolean isFirst;
    public SingleLiveEvent<Boolean> mSwitchEvent =new SingleLiveEvent<>();
    public SingleLiveEvent mBn_CustomEvent1 = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_CustomEvent2 = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_FavorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_EffectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Effect> mFavEvent = new SingleLiveEvent<>();
    public boolean isGroupGone;
    /**
     * Starts at -1 and is passed unchanged to the group power commands.
     */
    public int mCurrentCH=-1;
    public boolean has24GDevice;
    private boolean isRBG1Device;
    public int mType=0;
    public PSMainControlViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Success and failure of the subscription both end in onNotifyCallback, so the listener cannot
     * tell them apart from that call alone.
     */
    private void read() {
        BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "LightonNotifySuccess:");
                        if (onNotifyInterface != null)
                            onNotifyInterface.onNotifyCallback();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.d("data", "LightonNotifyFailure:");
                        if (onNotifyInterface != null)
                            onNotifyInterface.onNotifyCallback();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        // Every frame is logged as hex and handed to the listener before the
                        // switch check, whatever its length.
                        Log.e(TAG, "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));

                        if (onNotifyInterface != null)
                            onNotifyInterface.onNotifyDate(data);

                        // Only a frame of exactly five bytes whose second byte is 2 changes state:
                        // a fourth byte of 1 calls setmBn_Switch(true), 2 calls
                        // setmBn_Switch(false), and any other value is ignored; {x, 2, y, 1, z}
                        // turns isLight on.
                        if (data.length == 5) {
                            if (data[1] == 2) {
                                if (data[3] == 1) {
                                    setmBn_Switch(true);
                                } else if (data[3] == 2) {
                                    setmBn_Switch(false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void registerRxBus() {

        mSubscription = RxBus.getDefault().toObservable(Effect.class)
                .subscribe(userLightEffect -> {

                    mFavEvent.setValue(userLightEffect);
                });
        // Clearing first leaves this subscription as the only one held by DisposableManager, and
        // removeRxBus later removes just this one.
        DisposableManager.clear();
        DisposableManager.add(mSubscription);
    }
    /**
     * 移除RxBus和Rxjava的关联
     */
    @Override
    public void removeRxBus() {
        DisposableManager.remove(mSubscription);
    }
    public BindingCommand onSwitchBn = new BindingCommand<>(() -> {
        if (isFirst &&
                isLight) {
            isFirst = false;
            return;
        }
        // Receives the state before the toggle, which is the opposite of the new isLight, matching
        // what setmBn_Switch publishes.
        mSwitchEvent.setValue(isLight);

        // Group commands go out whenever isGroupGone or isGroup is true; otherwise an RGB1 light
        // is addressed by the MAC of the first selected device, so the list must not be empty, and
        // any other light gets the list-based command.
        if (isLight) {
            if (isGroupGone) {
                BleDeviceControl.getInstance().powerGroupOff(has24GDevice, mCurrentCH, mCurrentSelectDevices);
            } else {
                if (isGroup) {

                    BleDeviceControl.getInstance().powerGroupOff(has24GDevice, mCurrentCH, mCurrentSelectDevices);
                } else {

                    if (isRBG1Device) {
                        BleDeviceControl.getInstance().RGB1powerOff(mCurrentSelectDevices.get(0).getMac());
                    } else {
                        BleDeviceControl.getInstance().powerOff(mCurrentSelectDevices);
                    }
                }
            }

        } else {
            if (isGroupGone) {
                BleDeviceControl.getInstance().powerGroupOn(has24GDevice, mCurrentCH, mCurrentSelectDevices);
            } else {
                if (isGroup) {
                    BleDeviceControl.getInstance().powerGroupOn(has24GDevice, mCurrentCH, mCurrentSelectDevices);
                } else {
                    if (isRBG1Device) {
                        BleDeviceControl.getInstance().RGB1powerOn(mCurrentSelectDevices.get(0).getMac());
                    } else {
                        BleDeviceControl.getInstance().powerOn(mCurrentSelectDevices);
                    }
                }
            }

        }

        // The user's devices get !isLight, the new state, because isLight is only inverted after
        // this loop; guest mode skips the update.
        if(!App.getInstance().user.isGuestMode()) {
            for (BleDevice d : mCurrentSelectDevices) {
                for (int i = 0; i < App.getInstance().user.devices.size(); i++) {
                    if (App.getInstance().user.devices.get(i).getDeviceCode().equals(d.getMac())) {
                        App.getInstance().user.devices.get(i).setLight(!isLight);
                    }
                }
            }
        }
        isLight=!isLight;

        // In a group, every stored device of groupId is written with the new state; otherwise only
        // the fragment's static newDev is updated, and nothing is written when it is null.
        if (isGroup){
            List<SoldafenDevice> list = DataSyncUtils2.getDevicesByGroupId2(groupId);
            for (SoldafenDevice dt:list) {
                dt.setSwitchPower(isLight);
                dt.update();
            }
        }else if (PSMainControlFragment.newDev != null) {
            // A single device updates the fragment's static newDev, when it has a stored record.
            // The stored record is only updated when the MAC lookup finds one.
            PSMainControlFragment.newDev.setSwitchPower(isLight);
            SoldafenDevice dat = DataSyncUtils2.getDeviceByMac(PSMainControlFragment.newDev.getDeviceMac());
            if (dat!=null) {
                dat.setSwitchPower(isLight);
                dat.update();
            }
        }
    });
    public BindingCommand onEffect1 = new BindingCommand<>(() -> mBn_CustomEvent1.call());
    public BindingCommand onEffect2 = new BindingCommand<>(() -> mBn_CustomEvent2.call());
    public BindingCommand onFavoriteBn = new BindingCommand<>(() -> mBn_FavorEvent.call());
    public BindingCommand onEffectEvent = new BindingCommand<>(() -> mBn_EffectEvent.call());
    public BindingCommand onFinish = new BindingCommand(() -> {
        finish();
    });
    /**
     * Static, so one listener is shared by all instances until replaced; it is typed with
     * RgbMainContrlViewModel.OnNotifyInterface.
     */
    private static RgbMainContrlViewModel.OnNotifyInterface onNotifyInterface;

    public static void setOnNotify(RgbMainContrlViewModel.OnNotifyInterface on) {
        onNotifyInterface = on;
    }

    public interface OnNotifyInterface {
        void onNotifyCallback();

        void onNotifyDate(byte[] data);
    }
    /**
     * Applies a state reported by the light: sets isLight and publishes its inverse. The user
     * device list is updated only when the stored password is not empty, unlike the guest-mode
     * check in onSwitchBn, and no SoldafenDevice record is written here.
     */
    private void setmBn_Switch(boolean on) {
        this.isLight = on;
        mSwitchEvent.setValue(!isLight);


        if(!App.getInstance().user.getPwd().equals("")) {
            for (BleDevice d : mCurrentSelectDevices) {
                for (int i = 0; i < App.getInstance().user.devices.size(); i++) {
                    if (App.getInstance().user.devices.get(i).getDeviceCode().equals(d.getMac())) {
                        App.getInstance().user.devices.get(i).setLight(isLight);
                    }
                }
            }
        }
    }
    /**
     * With groupDeviceIds set, only lights in App's passdevices whose MAC is in the list are
     * added, with collect, light and type copied from a stored record when one exists. Without it
     * a single light is added and read() starts notifications, which the group case never does.
     */
    public void initDevices(boolean isRBG1Device,String mac){
        this.isRBG1Device=isRBG1Device;
        if(groupDeviceIds!=null){
            // Matches follow passdevices order: "A,B" with passdevices [B, C, A] adds B then A,
            // and an ID listed twice adds that light twice.
            String[] deviceids = groupDeviceIds.split(",");
            for (BleDevice ble : App.getInstance().passdevices) {
                for (String str : deviceids) {
                    if(ble.getMac().equals(str)) {
                        SoldafenDevice dat =DataSyncUtils2.getDeviceByMac(str);
                        if (dat != null){
                            ble.setCollect(dat.isCollect());
                            ble.setLight(dat.isSwitchPower());
                            ble.setDeviceType(dat.getDeviceType());
                        }
                        mCurrentSelectDevices.add(ble);
                    }
                }
            }
        }else {
            // Builds a BleDevice from the adapter's remote device for the MAC; getRemoteDevice
            // throws IllegalArgumentException on a malformed address. Without a stored record the
            // light keeps default fields.
            if(isRBG1Device&&mac!=null) {
                BluetoothDevice rgb1Device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                SoldafenDevice dat = DataSyncUtils2.getDeviceByMac(mac);
                BleDevice rgb1BleDevice = new BleDevice(rgb1Device);

                if(dat!=null) {
                    rgb1BleDevice.setCollect(dat.isCollect());
                    rgb1BleDevice.setDevice(rgb1Device);
                    rgb1BleDevice.setLight(dat.isSwitchPower());
                    rgb1BleDevice.setDeviceType(dat.getDeviceType());
                }
                mCurrentSelectDevices.add(rgb1BleDevice);
            }else{
                // The same device that read() subscribes to.
                mCurrentSelectDevices.add(App.getInstance().mDevice);
            }
            read();
        }
    }
}
