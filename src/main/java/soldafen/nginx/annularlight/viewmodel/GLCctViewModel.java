/*
 * Drives color-temperature control of GL lights. onCreate picks the target device from the GL list
 * and adds the app's current device to the send list. 120 ms later it writes an initial command.
 * setValues writes two commands to the same devices, the second 120 ms after the first, each
 * carrying a progress value cast to a byte.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;

import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.SoldafenDevice;

public class GLCctViewModel extends BaseViewModel {

    public GLCctViewModel(@NonNull Application application) {
        super(application);
    }

    public SoldafenDevice soldafenDevice;

    public List<SoldafenDevice> soldafenGLDevices;

    /**
     * initData adds App mDevice here, and every write in this class goes to this list.
     */
    public ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    /**
     * Delays the writes so consecutive commands are 120 ms apart.
     */
    private WeakHandler handler = new WeakHandler();

    /**
     * Color Temperature Adjustment.
     */
    public int iBrr = 50, iCct = 55;
    /**
     * Outside a demo scene, soldafenDevice becomes the GL device whose mac equals mDevice's. With no
     * match, or in a demo scene, it becomes the last device in the list. Every device visited
     * before a match is also powered on.
     */
    private void initData() {
        soldafenGLDevices = DataSyncUtils2.getAllGlDevice();
        for (int i = 0; i < soldafenGLDevices.size(); i++) {
            // The demo check comes first, so mDevice is not dereferenced in a demo scene; outside
            // one it must be non-null.
            if (!App.getInstance().currentScene.isDemoScene() && soldafenGLDevices.get(i).getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                soldafenDevice = soldafenGLDevices.get(i);
                soldafenDevice.setSwitchPower(true);
                break;
            }
            soldafenDevice = soldafenGLDevices.get(i);
            soldafenDevice.setSwitchPower(true);
        }


        mCurrentSelectDevices.add(App.getInstance().mDevice);
        // The command is built now but written 120 ms later.
        byte[] send2 = BleDeviceControl.getInstance().setLightValue(0x8a, 0, 0x00);
        handler.postDelayed(() -> {
            BleDeviceControl.getInstance().write(send2, mCurrentSelectDevices);
        }, 120);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initData();

    }

    @Override
    public void onStop() {
        super.onStop();
    }



    public GLMainControlFragment mainFragment;
    public void setValues(int progress, int progress1){
        // The byte cast keeps the low 8 bits, so a progress of 200 becomes -56 as a signed byte,
        // sent as 0xC8.
        byte[] send2 = BleDeviceControl.getInstance().setLightValue(0x82, 0x01, (byte) progress);
        BleDeviceControl.getInstance().write(send2,
                mCurrentSelectDevices);
        // The second value goes out 120 ms after the first, using the same device list.
        handler.postDelayed(() -> {
            byte[] send = BleDeviceControl.getInstance().setLightValue(0x83, 0x01, (byte) progress1);
            BleDeviceControl.getInstance().write(send,
                    mCurrentSelectDevices);
        },120);
    }


}
