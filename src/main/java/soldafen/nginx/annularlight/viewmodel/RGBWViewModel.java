/*
 * Holds the RGBW state for two scenes plus the current device selection, and turns the active
 * scene's RGBWJson into BLE commands. isSceneOne decides which of the two JSON objects
 * getCurrentRgbwJson returns. The group flag decides whether sendData builds one command per
 * device or one command from the first selected device. The scene setters tag each JSON with
 * collect number 1 or 2.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleCommander;
import unnamed.BleDeviceUtils;
import unnamed.DeviceConfigHelper;
import unnamed.SoldafenDevice;
import unnamed.DataSyncUtils2;

public class RGBWViewModel extends BaseViewModel {

    public RgbMainContrlFragment mainFragment;

    /**
     * Scene one and scene two states; the setters replace them and stamp their collect numbers.
     */
    private RGBWJson mRgbwJsonOne = new RGBWJson();

    private RGBWJson mRgbwJsonTwo = new RGBWJson();

    public boolean isSceneOne = true;//当前选中的是哪个场景

    private boolean isGroup = false;//是否是group

    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();

    private int mCurrentCH = -1; // 单灯id，默认 -1

    public boolean isUnit1000 = false; //CCT单位是否是1000，默认不是


    public RGBWViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds one command per device, each with that device's own mac, from the list BleDeviceUtils
     * derives from the selection; an empty list sends nothing.
     */
    private void sendDataByGroup() {
        ArrayList<BleDevice> list = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices);
        if (!list.isEmpty()) {
            for (BleDevice bleDevice : list) {
                byte[] data = BleCommander.getInstance().
                        createRGBWCommandWithMac(bleDevice.getMac(), getCurrentRgbwJson());
                BleCommander.getInstance().write(data, bleDevice);
            }
        }
    }

    /**
     * Only the first selected device's mac is used to look up the stored device. Nothing is sent
     * if there is no mac, no stored device, or its command type is 2. Otherwise the command built
     * with that mac is written to the whole selection.
     */
    private void sendDataBySingleDevice() {
        if (mCurrentSelectDevices != null && !mCurrentSelectDevices.isEmpty()) {
            if (mCurrentSelectDevices.get(0).getMac() == null) return;
            // 使用本地单灯 byte
            SoldafenDevice e = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
            if (e != null && DeviceConfigHelper.
                    getCommandType(e.getDeviceType()) != 2) {
                byte[] data = BleCommander.getInstance().createRGBWCommandWithMac(e.getDeviceMac(),
                        getCurrentRgbwJson());
                BleCommander.getInstance().write(data, mCurrentSelectDevices);
            }
        }

    }
    public int getCurrentCH() {
        return this.mCurrentCH;
    }

    /**
     * Returns the same object as the scene getter, so changes made to the result change the stored
     * scene.
     */
    public RGBWJson getCurrentRgbwJson() {
        if (isSceneOne) {
            return getRgbwJsonOne();
        }
        return getRgbwJsonTwo();
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return this.mCurrentSelectDevices;
    }


    public RGBWJson getRgbwJsonOne() {
        return mRgbwJsonOne;
    }

    public RGBWJson getRgbwJsonTwo() {
        return mRgbwJsonTwo;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * Sends the active scene's values; the group flag and the selection should be set first.
     */
    public void sendData() {
        if (isGroup) {
            sendDataByGroup();
        } else {
            sendDataBySingleDevice();
        }
    }

    public void setCurrentCH(int CH) {
        this.mCurrentCH = CH;
    }

    public void setCurrentSelectDevices(ArrayList<BleDevice> mCurrentSelectDevices) {
        this.mCurrentSelectDevices = mCurrentSelectDevices;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Overwrites the collect number on the object passed in, so the caller's object changes too.
     */
    public void setRgbwJsonOne(RGBWJson rgbwJsonOne) {
        this.mRgbwJsonOne = rgbwJsonOne;
        this.mRgbwJsonOne.setCollectNo("1");
    }

    public void setRgbwJsonTwo(RGBWJson rgbwJsonTwo) {
        this.mRgbwJsonTwo = rgbwJsonTwo;
        this.mRgbwJsonTwo.setCollectNo("2");
    }
}
