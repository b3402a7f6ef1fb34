/*
 * Backs the control screen for one ring light or a group of them: it collects the target
 * BleDevices, sends power and two-value light frames to all of them through BleDeviceControl, and
 * stores the current settings when the screen pauses. initData must run first, because every
 * command acts on mCurrentSelectDevices, which starts empty; for a single device it also listens
 * for notifications so a power state reported by the light updates isLight. Button presses reach
 * the view through SingleLiveEvents, and Effects posted on RxBus reach it through mFavEvent.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.youth.banner.WeakHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;

import unnamed.BindingCommand;
import unnamed.BeanJsonConverter;
import soldafen.clj.fastble.BleManager;
import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.DisposableManager;
import unnamed.SingleLiveEvent;
import unnamed.SoldafenDevice;
import unnamed.LightGroup;
import unnamed.LightModelCatalog;
import unnamed.Messenger;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.RxBus;
import unnamed.Effect;

/**
 * 环灯
 */

public class RingLightViewModel extends BaseViewModel {
    private static final String TAG = "RingLightViewModel";
    /**
     * Filled only by initData; clickFavorite does nothing while it is empty.
     */
    public ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    public ObservableField<String> mBRR = new ObservableField<>("50");
    public ObservableField<String> mCCT = new ObservableField<>("5500");

    public final WeakHandler handler = new WeakHandler();

    public String groupDeviceIds;
    public String groupName;
    public int groupId = -1;
    /**
     * iBrr and iCct are saved as cct1, iBrr2 and iCct2 as cct2, by both save methods; callers set
     * them, and setValues does not update them.
     */
    public int iBrr = 50;
    public int iCct = 55;
    public int iBrr2;
    public int iCct2;
    /**
     * Picks the saved sceneType: true stores 2, false stores 1.
     */
    public boolean isEffectTwo;
    /**
     * Together with isLight, makes the first Bn_Power press send nothing and only clear this flag.
     */
    public boolean isFirst;
    public String deviceMac;
    //事件监听
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_CustomEvent1 = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_CustomEvent2 = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_FavorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent mBn_EffectEvent = new SingleLiveEvent<>();

    /**
     * Power state as this view model knows it; flipped by Bn_Power and overwritten by device
     * notifications through setmBn_Switch.
     */
    public boolean isLight;
    public SingleLiveEvent<Effect> mFavEvent = new SingleLiveEvent<>();
    public boolean isGroup;
    private Disposable mSubscription;
    //接收上一页面传过来的position
    public int position = -1;
    public int groupHeaderPosition = -1;

    public RingLightViewModel(@NonNull Application application) {
        super(application);
    }


    //初始化命令
    public BindingCommand clickBack = new BindingCommand(this::finish);
    public BindingCommand clickFavorite = new BindingCommand(() -> {
        if (mCurrentSelectDevices.size() == 0) {
            return;
        }
        mBn_FavorEvent.call();
    });
    public BindingCommand clickEffectEvent = new BindingCommand(() -> {
        mBn_EffectEvent.call();
    });
    /**
     * The event carries the state before the toggle, then the opposite command is sent. Example:
     * isLight true, so the view receives true, powerOff goes to every selected device, and isLight
     * becomes false.
     */
    public BindingCommand Bn_Power = new BindingCommand(() -> {
        // When both flags are set, the first press only clears isFirst; no event is posted and
        // nothing is sent.
        if (isFirst && isLight) {
            isFirst = false;
            return;
        }
        mSwitchEvent.setValue(isLight);
        isFirst = false;
        if (isLight) {
            BleDeviceControl.getInstance().powerOff(mCurrentSelectDevices);

        } else {
            BleDeviceControl.getInstance().powerOn(mCurrentSelectDevices);
        }
        isLight = !isLight;
    });
    //自定义A按钮
    public BindingCommand Bn_effcet1 = new BindingCommand(() -> {
        mBn_CustomEvent1.call();
    });
    public BindingCommand Bn_effcet2 = new BindingCommand(() -> {
        mBn_CustomEvent2.call();
    });

    /**
     * Subscribes to notifications on each selected device; initData calls it only in the
     * single-device case.
     */
    private void read() {
        // 监听设备通知，同步开关状态
        for (BleDevice bleDevice : mCurrentSelectDevices) {
            BleManager.getInstance().notify(bleDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    new BleNotifyCallback() {
                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            Log.e(TAG, "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                            // Only frames of at least five bytes beginning 0x78 0x02 are used;
                            // byte 3 equal to 1 sets isLight true, 2 sets it false, and any other
                            // value is ignored. Example: 78 02 00 01 00 leads to
                            // setmBn_Switch(true).
                            if (data.length >= 5) {
                                if (data[0] == (byte) 0x78) {
                                    if (data[1] == (byte) 0x02) {
                                        if (data[3] == 1) {
                                            setmBn_Switch(true);
                                        } else if (data[3] == 2) {
                                            setmBn_Switch(false);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNotifySuccess() {
                            Log.d("data", "LightonNotifySuccess:");
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            Log.d("data", "LightonNotifyFailure:");
                        }
                    });
        }
    }



    // This just save single light data
    private void saveDevice() {
        // Looks up the stored record by deviceMac, ignoring case, and takes the first match; if
        // deviceMac is null nothing matches. Without a match a new record is inserted, taking its
        // mac, name, type and owner from App's current device; otherwise the found record is
        // updated. Both paths write the same style, power, cct1, cct2 and sceneType values.
        List<SoldafenDevice> lightDevices = DataSyncUtils2.getAllRingDeviceWithoutRGB18();
        SoldafenDevice d = null;
        for (SoldafenDevice t : lightDevices) {
            LogUtils.e(t.toString());
            if (t.getDeviceMac().equalsIgnoreCase(deviceMac)) {
                d = t;
                break;
            }
        }
        // App's current device must be set here, since it is read in this line and in both
        // branches.
        LogUtils.e(App.getInstance().mDevice.getMac(), deviceMac);
        if (d == null) {
            // new save
            d = new SoldafenDevice(
                    App.getInstance().user.getEmail(),
                    App.getInstance().mDevice.getNickName(),
                    App.getInstance().mDevice.getMac(),
                    App.getInstance().mDevice.getLightType()
            );
            d.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            d.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            d.setSwitchPower(isLight);
            d.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr, iCct)));
            d.setCct2(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr2, iCct2)));
            d.setSceneType(isEffectTwo ? 2 : 1);
            boolean saved = d.save();
            LogUtils.e(d.toString());
            LogUtils.e("Save " + saved);
        } else {
            // update
            d.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            d.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            d.setSwitchPower(isLight);
            d.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr, iCct)));
            d.setCct2(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr2, iCct2)));
            d.setSceneType(isEffectTwo ? 2 : 1);
            boolean updated = d.update();
            LogUtils.e(d.toString());
            LogUtils.e("Update " + updated);
        }
        Log.e(TAG, "saveDevice: " + "保存后的sceneType = " + d.getSceneType());

        // Sent after both insert and update, so listeners on this token refresh either way.
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    /**
     * Resolves the group through App's currentGroupList at position and stores only the two CCT
     * pairs; a group that is not found is skipped.
     */
    private void saveGroupData() {
        if (position != -1) {
            LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(App.getInstance().currentGroupList.get(position).getGroupId());
            if (lightGroup != null) {
                lightGroup.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr, iCct)));
                lightGroup.setCct2(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr2, iCct2)));
                lightGroup.update();
            }
        }
    }

    /**
     * The event gets !switch1, the same meaning Bn_Power uses when it posts the state from before
     * its toggle.
     */
    private void setmBn_Switch(boolean switch1) {
        isLight = switch1;
        mSwitchEvent.setValue(!switch1);
    }



    public void initData() {
        // groupDeviceIds is a comma-separated mac list; only devices in App's passdevices whose
        // mac equals an entry exactly, case included, are added. Example: "A,B" with passdevices
        // [B, C] selects only B. A mac listed twice is added twice, calling this again appends
        // without clearing, and group devices get no notification listener.
        if (groupDeviceIds != null) {
            //组数据
            String[] groupMacs = groupDeviceIds.split(",");

            for (BleDevice bleDevice : App.getInstance().passdevices) {
                //判断组设备蓝牙连接上的设备
                for (String s : groupMacs) {
                    if (bleDevice.getMac().equals(s)) {
                        mCurrentSelectDevices.add(bleDevice);
                    }
                }
            }
        } else if (App.getInstance().mDevice != null) {
            mCurrentSelectDevices.add(App.getInstance().mDevice);
            read();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so settings are written each time the screen leaves the foreground.
        if (!isGroup) {
            saveDevice();
        } else {
            saveGroupData();
        }
    }


    @Override
    public void registerRxBus() {
        mSubscription = RxBus.getDefault().toObservable(Effect.class)
                .subscribe(userLightEffect -> mFavEvent.setValue(userLightEffect)
                );
        DisposableManager.clear();
        DisposableManager.add(mSubscription);

    }

    @Override
    public void removeRxBus() {
        DisposableManager.remove(mSubscription);
    }


    /**
     * Sends code 0x82 with cctA1 at once, then code 0x83 with cctA2 posted 120 ms later on the
     * handler, both to every selected device. Each value is narrowed to a byte first, so only its
     * low eight bits are kept; 300 becomes 44.
     */
    public void setValues(int cctA1, int cctA2) {
        byte[] byteBrr = BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) cctA1);
        BleDeviceControl.getInstance().write(byteBrr, mCurrentSelectDevices);
        handler.postDelayed(() -> {
            byte[] byteCct = BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) cctA2);
            BleDeviceControl.getInstance().write(byteCct, mCurrentSelectDevices);
        }, 120);
    }
}
