/*
 * Controls a Wi-Fi light over BLE: power, brightness and colour temperature. onCreate selects the
 * app's current device, marks it lit in the user's light list, subscribes to its notifications
 * and, 120 ms later, writes a command built with code 0x8A. Five-byte notification frames either
 * report Wi-Fi status, which is forwarded as an Integer on RxBus and as mWifiEvent, or report the
 * switch state, which updates isLight and the user's list. Bn_Switch toggles power based on
 * isLight, and setValues writes brightness, then colour temperature 120 ms later. onStop saves
 * iBrr and iCct to the server, or to the local database in guest mode.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.WifiLoginFragment;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import unnamed.DataBaseDevice;
import unnamed.DeviceTableAdapter;
import soldafen.clj.fastble.BleManager;
import unnamed.RxBus;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.BleCommander;

public class WifiLightViewModel extends BaseViewModel {
    private static final String TAG = "WifiLightViewModel";
    /**
     * When this is set and the light is already on, the next Bn_Switch call is swallowed once and
     * clears the flag instead of powering off.
     */
    public boolean isFirst;
    /**
     * Every write goes to the devices in this list. initData adds the app's current device, and
     * Bn_Switch, setmBn_Switch and the favourite command all read it.
     */
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Tracked power state; mSwitchEvent carries its inverse, so true there means off.
     */
    private boolean isLight;
    private final WeakHandler handler = new WeakHandler();
    /**
     * These are the values saveDevice stores; setValues sends brightness and colour temperature
     * but does not update these fields.
     */
    public int iBrr = 50;

    public int iCct = 55;
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent();
    public SingleLiveEvent mBn_CollectEvent = new SingleLiveEvent();
    public SingleLiveEvent mBn_AutoEvent = new SingleLiveEvent();
    public SingleLiveEvent mFavoriteEvent = new SingleLiveEvent();
    /**
     * True only when a Wi-Fi status frame reports status 2.
     */
    public SingleLiveEvent<Boolean> mWifiEvent = new SingleLiveEvent();

    public BindingCommand Bn_connect = new BindingCommand(() -> {


        startContainerActivity(WifiLoginFragment.class.getCanonicalName());

    });


    /**
     * 收藏
     */
    public BindingCommand Bn_Collect = new BindingCommand(() -> {
        mBn_CollectEvent.call();

    });

    public BindingCommand Bn_Auto = new BindingCommand(() ->
            mBn_AutoEvent.call()

    );

    /**
     * 喜爱
     */
    public BindingCommand Bn_Favorite = new BindingCommand(() -> {
        // Does nothing while no device is selected.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }

        mFavoriteEvent.call();
    });


    public WifiLightViewModel(@NonNull Application application) {
        super(application);
    }

    private void initData() {


//------------------初始化灯的开关状态-------

        for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
            // Only the first entry matching the current device's MAC is marked lit; the loop
            // breaks after it.
            if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(App.getInstance().mDevice.getMac())) {
                App.getInstance().user.mGL_Light.get(i).setLight(true);
                break;//修改完跳出
            }
        }


        mCurrentSelcetDevices.add(App.getInstance().mDevice);

        // The subscription is made first so that frames caused by the write that follows can be
        // received.
        read();
        BleCommander bleCommander = BleCommander.getInstance();
        byte[] bytes = bleCommander.setLightValue(0x8A, 0, 0);
        // Waits 120 ms after subscribing, the same gap setValues leaves between its two commands.
        handler.postDelayed(() -> {
            bleCommander.write(bytes, mCurrentSelcetDevices);
        }, 120);

    }

    private void read() {
        BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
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
                        Log.e(TAG, "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                        //接受返回过来的数据
                        if (data.length == 5) {
                            if (data[1] == 0X03) {
                                // Posted as an Integer; WifiLoginViewModel's subscriber reads 2 as
                                // success.
                                RxBus.getDefault().post((int) data[3]);
                                if (data[3] == 2) {
                                    mWifiEvent.setValue(true);
                                } else {
                                    mWifiEvent.setValue(false);
                                }
                            } else {
                                if (data[1] == 0X02) {
                                    // 1 means on and 2 means off; any other value leaves the state
                                    // untouched.
                                    if (data[3] == 1) {
                                        //开灯
                                        setmBn_Switch(true);
                                    } else if (data[3] == 2) {
                                        //关灯
                                        setmBn_Switch(false);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //保存设备的BRR和CCT
    private void saveDevice() {
        // Signed-in users save to the server, with both values sent as strings; the response and
        // any error are ignored.
        if (!App.getInstance().user.isGuestMode()) {
            Map<String, Object> param = new HashMap<>();
            param.put("emailName", App.getInstance().user.getEmail());
            param.put("deviceCode", App.getInstance().mDevice.getMac());
            param.put("BRR", iBrr + "");
            param.put("CCT", iCct + "");
            OKHttpUtils.build().postOkHttp("https://appserver.example/appserver/Device/EditDevice", param).setCallback(new OKHttpUtils.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // In guest mode, updates the local row whose deviceCode is the current device's MAC;
            // that row must already exist.
            DataBaseDevice item = SQLite.select().
                    from(DataBaseDevice.class).
                    where(DeviceTableAdapter.deviceCodeProperty.eq(App.getInstance().mDevice.getMac())).querySingle();

            item.setBRR(iBrr + "");
            item.setCCT(iCct + "");
            item.save();
        }
    }

    /**
     * Applies a state reported by the device. It updates every matching entry for every selected
     * device, unlike initData, which stops at the first match.
     */
    private void setmBn_Switch(boolean b) {
        this.isLight = b;
        // Posts the inverse, the same convention Bn_Switch uses: off is posted as true.
        mSwitchEvent.setValue(!isLight);
        if (!App.getInstance().user.isGuestMode()) {
            for (BleDevice device : mCurrentSelcetDevices) {
                for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
                    if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(device.getMac())) {
                        App.getInstance().user.mGL_Light.get(i).setLight(isLight);
                    }
                }
            }
        }
    }


    public void Bn_Switch() {
        if (isFirst && isLight) {
            isFirst = false;
            return;
        }

        // Posts the current state before flipping it: a lit light posts true and is powered off,
        // and an unlit one posts false and is powered on.
        mSwitchEvent.setValue(isLight);
        if (isLight) {
            BleCommander.getInstance().powerOff(mCurrentSelcetDevices);
        } else {
            BleCommander.getInstance().powerOn(mCurrentSelcetDevices);
        }
        // For signed-in users, only the first selected device's entry is updated, so the selection
        // must not be empty here; the entry gets the new state, !isLight.
        if (!App.getInstance().user.isGuestMode()) {
            for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
                if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(mCurrentSelcetDevices.get(0).getMac())) {
                    App.getInstance().user.mGL_Light.get(i).setLight(!isLight);
                }
            }
        }
        // Flipped last, because the command and the list update above both use the old value.
        isLight = !isLight;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on every stop stores the latest iBrr and iCct whenever the screen leaves the
        // foreground.
        saveDevice();
    }

    public void setValues(int ibrr, int icct) {
        BleCommander bleCommander = BleCommander.getInstance();
        // The cast keeps only the low 8 bits, so 300 is sent as 44; the same applies to icct
        // below.
        byte[] bytes = bleCommander.setLightValue(0x82, 0x01, (byte) ibrr);


        bleCommander.write(bytes, mCurrentSelcetDevices);
        //间隔120ms
        handler.postDelayed(() -> {
            byte[] byte2 = bleCommander.setLightValue(0x83, 0x01, (byte) icct);
            bleCommander.write(byte2, mCurrentSelcetDevices);

        }, 120);

    }


}
