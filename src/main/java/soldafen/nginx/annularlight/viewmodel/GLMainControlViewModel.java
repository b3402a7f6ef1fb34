/*
 * Drives the main control screen for one light or a group of lights over BLE. The power command
 * sends an on or off call through BleDeviceControl: a group call, a call to the first device only
 * for a GL1 light, or a call to every selected device. It then writes the new state to the stored
 * device records. initDevices fills mCurrentSelectDevices from groupDeviceIds, or with a single
 * device, and only the single-device path subscribes to BLE notifications. Those notifications
 * report WiFi and power state, and the view observes both through SingleLiveEvent fields.
 * registerRxBus forwards Effect and Bundle bus events to mFavEvent and mWiFiEvent.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.DisposableManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.DataSyncUtils2;
import unnamed.Effect;
import unnamed.BleDeviceControl;

public class GLMainControlViewModel extends BaseViewModel {
    /**
     * When this and isLight are both true, the next power press is consumed: it clears this flag
     * and sends nothing.
     */
    public boolean isFirst;
    public int groupId;
    public boolean isGroup;
    public boolean isLight;
    public boolean isGroupGone;
    /**
     * Targets of every power command; initDevices only appends to this list and never clears it.
     */
    public ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();

    public BindingCommand switchPower;
    public BindingCommand clickEffect1;
    public BindingCommand clickEffect2;
    public BindingCommand clickFavorite;

    /**
     * Set in initDevices; when true, single-light power commands address only the first selected
     * device.
     */
    private boolean isGL1Device; //当前单灯是否是GL1设备
    //自定义界面1点击事件
    public SingleLiveEvent mBn_CustomEvent1 = new SingleLiveEvent<>();
    //自定义界面2点击事件
    public SingleLiveEvent mBn_CustomEvent2 = new SingleLiveEvent<>();
    //收藏点击事件
    public SingleLiveEvent mBn_FavorEvent = new SingleLiveEvent<>();
    //点击界面Effect事件
    public SingleLiveEvent mBn_EffectEvent = new SingleLiveEvent<>();

    public BindingCommand clickEffectEvent;

    public SingleLiveEvent<Boolean> mWiFiEvent = new SingleLiveEvent<>();
    /**
     * Channel passed to the group power calls; it stays -1 until a caller assigns it.
     */
    public int mCurrentCH = -1;


    public List<SoldafenDevice> soldafenGLDevices;
    public int mType = 0;
    private Disposable mGLWifiStatueSubscription;
    private static final String TAG = GLMainControlViewModel.class.getSimpleName();
    private Disposable mSubscription;
    /**
     * Comma-separated MAC addresses; when non-null, initDevices takes the group path and skips the
     * notification subscription.
     */
    public String groupDeviceIds;

    public GLMainControlViewModel(@NonNull Application application) {
        super(application);
        // Toggles power from the current isLight, picks the device call from isGroupGone, isGroup
        // and isGL1Device, then persists the new state.
        switchPower = new BindingCommand<>(() -> {
            if (isFirst && isLight) {
                isFirst = false;
                return;
            }
            LogUtils.e("主动开关 " + !isLight);

            // The view gets the new state before the command is sent and before isLight flips,
            // which is why !isLight is posted.
            mSwitchEvent.setValue(!isLight);
            if (isLight) {
                // isGroupGone forces the group call even when isGroup is false; e.g.
                // isGroup=false, isGroupGone=true, isLight=true sends powerGroupOff.
                if (!isGroupGone) {
                    if (isGroup) {
                        BleDeviceControl.getInstance().powerGroupOff(true, mCurrentCH, mCurrentSelectDevices);
                    } else {
                        // A GL1 light is addressed through the first selected device only; get(0)
                        // throws if initDevices added nothing.
                        if (isGL1Device) {
                            BleDeviceControl.getInstance().powerOff(mCurrentSelectDevices.get(0));
                        } else {
                            BleDeviceControl.getInstance().powerOff(mCurrentSelectDevices);
                        }
                    }

                } else {
                    BleDeviceControl.getInstance().powerGroupOff(true, mCurrentCH, mCurrentSelectDevices);
                }

            } else {
                if (!isGroupGone) {
                    if (isGroup) {
                        BleDeviceControl.getInstance().powerGroupOn(true, mCurrentCH, mCurrentSelectDevices);
                    } else {
                        if (isGL1Device) {
                            BleDeviceControl.getInstance().powerOn(mCurrentSelectDevices.get(0));
                        } else {
                            BleDeviceControl.getInstance().powerOn(mCurrentSelectDevices);
                        }
                    }
                } else {
                    BleDeviceControl.getInstance().powerGroupOn(true, mCurrentCH, mCurrentSelectDevices);
                }
            }
            // The flip comes after the command so the branches above act on the old state; e.g.
            // isLight=true sends an off call, then becomes false.
            isLight = !isLight;
            if (isGroup) {
                // Every stored device of the group gets the new state and is saved one by one.
                List<SoldafenDevice> devicesByGroupId = DataSyncUtils2.getDevicesByGroupId2(groupId);
                for (SoldafenDevice dt : devicesByGroupId) {
                    dt.setSwitchPower(isLight);
                    dt.update();
                }
            } else {
                //更新单灯的数据库 通过mac查找设备
                if (GLMainControlFragment.newDev != null) {
                    // The fragment's shared newDev is updated in memory even when no stored record
                    // matches its MAC.
                    GLMainControlFragment.newDev.setSwitchPower(isLight);
                    SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(GLMainControlFragment.newDev.getDeviceMac());
                    if (soldafenDevice != null) {
                        soldafenDevice.setSwitchPower(isLight);
                        soldafenDevice.update();
                    }

                }
            }
        });

        clickEffect1 = new BindingCommand<>(() -> {
            mBn_CustomEvent1.call();
        });

        clickEffect2 = new BindingCommand<>(() -> {
            mBn_CustomEvent2.call();
        });

        clickFavorite = new BindingCommand<>(() -> {
            mBn_FavorEvent.call();
        });

        clickEffectEvent = new BindingCommand<>(() -> {
            mBn_EffectEvent.call();
        });
    }


    private void read() {
        // Subscribes to notifications from App's mDevice; the success and failure callbacks only
        // log.
        BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.d("data", "LightonNotifySuccess:");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.d("data", "LightonNotifyFailure:");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                byte[] Status = data;
                // Only 5-byte packets are handled: byte 1 selects the kind, byte 3 holds the
                // value. E.g. byte 1 = 0x03 and byte 3 = 0x02 posts 2 on RxBus and sets mWiFiEvent
                // to true.
                if (Status.length == 5) {
                    if (Status[1] == 0x03) {
                        RxBus.getDefault().post((int) Status[3]);
                        mWiFiEvent.setValue(Status[3] == 0x02);
                    } else if (Status[1] == 0x02) {
                        // Power report: 0x01 means on and 0x02 means off; any other value is
                        // ignored.
                        if (Status[3] == 0x01) {
                            setmBn_Switch(true);
                        } else if (Status[3] == 0x02) {
                            setmBn_Switch(false);
                        }
                    }
                }
            }

        });
    }

    /**
     * Stores the state the device reports without sending a command, so the next press toggles
     * from that state.
     */
    private void setmBn_Switch(boolean b) {
        this.isLight = b;
        LogUtils.e("被动开关 " + b);
        mSwitchEvent.setValue(isLight);

    }

    //根据分组或单灯填充当前选中的设备
    public void initDevices(boolean isGL1, String deviceMac) {
        // Group path: each of App's passdevices whose MAC equals one of the ids is added, in
        // passdevices order. E.g. ids "AA,BB" with passdevices [BB, CC] adds only BB, and an id
        // listed twice adds its device twice.
        soldafenGLDevices = DataSyncUtils2.getAllGlDevice();
        isGL1Device = isGL1;
        String split = groupDeviceIds;
        if (split != null) {
            String[] ids = split.split(",");
            for (BleDevice dt : App.getInstance().passdevices) {
                for (String id : ids) {
                    if (dt.getMac().equals(id)) {
                        mCurrentSelectDevices.add(dt);

                    }
                }
            }
            // The group path returns here, so read() is not called and no power or WiFi
            // notifications arrive.
            return;
        } else { //单灯
            if (isGL1Device && deviceMac != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // getRemoteDevice throws IllegalArgumentException for a malformed MAC, and
                // getDefaultAdapter returns null on hardware without Bluetooth.
                BluetoothDevice device = adapter.getRemoteDevice(deviceMac);
                BleDevice bleDevice = new BleDevice(device);
                mCurrentSelectDevices.add(bleDevice);
            } else {
                // Any other single light uses the device App holds in mDevice, which is also the
                // device read() listens to.
                mCurrentSelectDevices.add(App.getInstance().mDevice);
            }
        }
        read();
    }

    /**
     * Carries the power state to the view, both from user presses and from device notifications.
     */
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Effect> mFavEvent = new SingleLiveEvent<>();


    @Override
    public void registerRxBus() {
        //自定义特效点击事件
        mSubscription = RxBus.getDefault().toObservable(Effect.class)
                .subscribe(userLightEffect -> {
                    mFavEvent.setValue(userLightEffect);
                });
        //更新ui界面   灯状态
        mGLWifiStatueSubscription = RxBus.getDefault().toObservable(Bundle.class)
                .subscribe(bundle -> {
                    // The key "WIFI_SATE" must match, spelling included, the key used by whoever
                    // posts the Bundle, or getBoolean yields false.
                    mWiFiEvent.setValue(bundle.getBoolean("WIFI_SATE"));
                });

        // The shared manager is cleared first, so after registration only these two subscriptions
        // are tracked there.
        DisposableManager.clear();
        DisposableManager.add(mSubscription);
        DisposableManager.add(mGLWifiStatueSubscription);
    }

    @Override
    public void removeRxBus() {
        // Both subscriptions leave the manager; a later registerRxBus creates fresh ones.
        DisposableManager.remove(mSubscription);
        DisposableManager.remove(mGLWifiStatueSubscription);
    }


}
