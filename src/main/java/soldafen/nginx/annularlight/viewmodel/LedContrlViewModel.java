/*
 * Controls one LED device or a group of them over BLE and keeps their last state. initData fills
 * mCurrentSelcetDevices from a comma-separated MAC list (group) or from the app's current device.
 * For a single device it also subscribes to notifications whose frames set the on/off state. Power
 * and value commands go through BleCommander to that list; isLight tracks the power state and
 * mSwitchEvent reports it to the view. onStop writes the brr/cct pairs and power state back to the
 * stored device or group record, and Effects posted on RxBus are forwarded through mFavEvent.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.youth.banner.WeakHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.DisposableManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.LightGroup;
import unnamed.BindingCommand;
import unnamed.ByteUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.LightModelCatalog;
import unnamed.Effect;
import unnamed.BleCommander;

public class LedContrlViewModel extends BaseViewModel {
    private static final String TAG = "LedContrlViewModel";
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    public ObservableField<String> mBRR = new ObservableField<>("50");
    public ObservableField<String> mCCT = new ObservableField<>("5500");
    public final WeakHandler handler = new WeakHandler();
    /**
     * iBrr/iCct and iBrr2/iCct2 are saved in onStop as two CCT JSON values. This class only gives
     * them initial values; they are separate from the mBRR and mCCT display strings.
     */
    public int iBrr = 50;
    public int iCct = 23;
    /**
     * Only compared with -1, in saveGroupData, where -1 skips the group save.
     */
    public int position = -1;
    public int groupPosition = 0;
    /**
     * Together with isLight, lets the first Bn_Power click be swallowed; see Bn_Power.
     */
    public boolean isFirst;
    public boolean isLight;
    /**
     * Chooses between device and group saving in onStop.
     */
    public boolean isGroup;
    public boolean isEffectTwo;
    public String groupName;
    public String groupDeviceIds;
    public int iBrr2;
    public int iCct2;
    /**
     * Always carries the opposite of the new isLight value, whether the change came from a click
     * or from a device notification.
     */
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent();
    public SingleLiveEvent mBn_CollectEvent = new SingleLiveEvent();
    public SingleLiveEvent mBn_AutoEvent = new SingleLiveEvent();
    public SingleLiveEvent mFavoriteEvent = new SingleLiveEvent();
    public SingleLiveEvent<Effect> mFavEvent = new SingleLiveEvent();
    private Disposable mSubscription;
    /**
     * Does nothing while no device is selected.
     */
    public BindingCommand onFavoriteBn = new BindingCommand(() -> {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        mFavoriteEvent.call();

    });
    /**
     * When isFirst and isLight are both true, the click only clears isFirst and sends nothing.
     * Otherwise the old state is posted, the opposite power command goes to every selected device,
     * and isLight flips. Example: with isLight true the click posts true, sends power off and
     * leaves isLight false.
     */
    public BindingCommand Bn_Power = new BindingCommand(() -> {
        if (isFirst && isLight) {
            isFirst = false;
        } else {
            mSwitchEvent.setValue(isLight);

            if (isLight) {

                BleCommander.getInstance().powerOff(mCurrentSelcetDevices);

            } else {

                BleCommander.getInstance().powerOn(mCurrentSelcetDevices);

            }
            isLight = !isLight;

            Log.e(TAG, "点击完成的isLight =" + isLight);

        }
    });
    public BindingCommand Bn_effcet1 = new BindingCommand(() -> {
        mBn_CollectEvent.call();

    });
    public BindingCommand Bn_effcet2 = new BindingCommand(() -> {
        mBn_AutoEvent.call();

    });

    public LedContrlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Static entry point used from the anonymous notify callback.
     */
    static void setSwitchFromDevice(LedContrlViewModel viewModel, boolean isDeviceChoiceON) {
        viewModel.setmBn_Switch(isDeviceChoiceON);
    }

    /**
     * Takes the state the device reported without sending any command back.
     */
    private void setmBn_Switch(boolean isDevice) {

        isLight = isDevice;
        mSwitchEvent.setValue(!isLight);
    }

    /**
     * Appends without clearing, so a second call adds the same devices again. With groupDeviceIds
     * set, each passdevices entry whose MAC equals a listed MAC is added, and no notifications are
     * subscribed. Otherwise the app's current device is added, if there is one, and read
     * subscribes to it.
     */
    public void initData() {

        if (groupDeviceIds != null) {
            //获取分组的2.4GLED设备集合
            String[] infos = groupDeviceIds.split(",");
            for (BleDevice bleDevice : App.getInstance().passdevices) {
                for (String info : infos) {
                    if (bleDevice.getMac().equals(info)) {
                        mCurrentSelcetDevices.add(bleDevice);
                    }
                }
            }

        } else {//不是组，单独2.4G设备
            if (App.getInstance().mDevice != null) {
                mCurrentSelcetDevices.add(App.getInstance().mDevice);
                read();
            }

        }
    }

    /**
     * Subscribes every selected device to notifications on the given service and characteristic
     * UUIDs; each device's frames arrive through its own callback.
     */
    private void read() {

        for (BleDevice bleDevice : mCurrentSelcetDevices) {

            BleManager.getInstance().notify(
                    bleDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    new BleNotifyCallback() {


                        @Override
                        public void onNotifySuccess() {

                            Log.d("data", "LightonNotifySuccess:");
                        }


                        @Override
                        public void onNotifyFailure(final BleException exception) {
                            Log.d("data", "LightonNotifyFailure:");
                        }

                        @Override
                        public void onCharacteristicChanged(final byte[] data) {
                            Log.e(TAG, "onCharacteristicChanged: " + ByteUtils.bytes2HexString(data));
                            // A frame is used only when it has at least five bytes and starts with
                            // 0x78, 0x02. Its fourth byte then sets the switch: 1 on, 2 off, any
                            // other value ignored. Example: 78 02 00 01 00 turns the switch on.
                            if (data.length >= 5) {
                                if (data[0] == (byte) 0x78 && data[1] == (byte) 0x02) {

                                    if (data[3] == 1) {

                                        setSwitchFromDevice(LedContrlViewModel.this, true);
                                    } else if (data[3] == 2) {

                                        setSwitchFromDevice(LedContrlViewModel.this, false);
                                    }
                                }
                            }

                        }
                    }




                    );



        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: -----------");
        // Group pages save to the group record; all other pages save to the device record.
        if (!isGroup) {
            saveDevice();
        } else {
            saveGroupData();
        }
    }

    /**
     * 初始保存指示灯设备记忆
     */
    private void saveDevice() {

        // Nothing is saved when no current device is set.
        if (App.getInstance().mDevice == null) {
            return;
        }
        // The record is looked up by MAC. A missing record is created with the user's email, nick
        // name, MAC and light type, then saved; an existing record is updated. Both paths store
        // the same style, sub style, power state and two CCT JSON values.
        SoldafenDevice deviceEntity = DataSyncUtils2.getDeviceByMac(App.getInstance().mDevice.getMac());
        if (deviceEntity == null) {
            SoldafenDevice mDevice = new SoldafenDevice(App.getInstance().user.getEmail(), App.getInstance().mDevice.getNickName(), App.getInstance().mDevice.getMac(), App.getInstance().mDevice.getLightType());
            mDevice.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());

            String subDeviceStyle = LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName());
            mDevice.setSubDeviceStyle(subDeviceStyle);
            mDevice.setSwitchPower(isLight);

            CctDataBean cctData = new CctDataBean(iBrr, iCct);
            mDevice.setCct1(BeanJsonConverter.getCctBeanToJson(cctData));

            CctDataBean cctData2 = new CctDataBean(iBrr2, iCct2);
            mDevice.setCct2(BeanJsonConverter.getCctBeanToJson(cctData2));

            mDevice.save();

        } else {
            deviceEntity.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());

            String subDeviceStyle = LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName());
            deviceEntity.setSubDeviceStyle(subDeviceStyle);
            deviceEntity.setSwitchPower(isLight);

            CctDataBean cctData = new CctDataBean(iBrr, iCct);
            deviceEntity.setCct1(BeanJsonConverter.getCctBeanToJson(cctData));

            CctDataBean cctData2 = new CctDataBean(iBrr2, iCct2);
            deviceEntity.setCct2(BeanJsonConverter.getCctBeanToJson(cctData2));

            deviceEntity.update();
        }

    }

    private void saveGroupData() {

        // position only decides whether to save; the group itself is taken from currentGroupList
        // at RgbMainContrlFragment.groupHeaderPosition.
        if (position != -1) {
            LightGroup lightGroup = DataSyncUtils2.getGroupByGroupId(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());


            CctDataBean cctData = new CctDataBean(iBrr, iCct);
            lightGroup.setCct1(BeanJsonConverter.getCctBeanToJson(cctData));

            CctDataBean cctData2 = new CctDataBean(iBrr2, iCct2);
            lightGroup.setCct2(BeanJsonConverter.getCctBeanToJson(cctData2));

            lightGroup.update();
        }


    }

    @Override
    public void registerRxBus() {

        mSubscription =
                RxBus.getDefault().toObservable(Effect.class)
                        .subscribe(
                                effect -> {
                                    mFavEvent.setValue(effect);

                                }
                        );

        // clear runs before add, so the new subscription is kept. Any Effect posted on RxBus then
        // reaches the view through mFavEvent.
        DisposableManager.clear();
        DisposableManager.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        DisposableManager.remove(mSubscription);
    }

    /**
     * Writes brr first, then cct 120 ms later through the handler, and marks the light as on.
     * Values are cast to byte, so 200 is sent as the bit pattern 0xC8.
     */
    public void setValues(int brr, int cct) {

        BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(0x82, 0x01, (byte) brr), mCurrentSelcetDevices);
        handler.postDelayed(() -> BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(0x83, 0x01, (byte) cct), mCurrentSelcetDevices), 120);
        isLight = true;


    }


}
