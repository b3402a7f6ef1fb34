/*
 * Holds the comma-separated device codes given to the streamer-effects edit page, turns them into
 * a list of devices, and hands that list back through an EventBus post before closing the page. It
 * can also send a find-light command to one device, choosing how to send it from the command type
 * of the device's type.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.DeviceColorBean;

import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.SoldafenDevice;

public class StreamerEffectsEditViewModel extends BaseViewModel {
    private final static String TAG = "StreamerEffectsEditViewModel";
    //灯具标识
    public String devCode;
    //存储选中的灯具
    public List<SoldafenDevice> deviceList = new ArrayList<>();

    private SoldafenScene scene;


    public StreamerEffectsEditViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Wraps the current deviceList in a DeviceColorBean and posts it on the default EventBus
     * before the page is closed.
     */
    public void callBackEditDevice() {
        DeviceColorBean bean = new DeviceColorBean(deviceList);
        EventBus.getDefault().post(bean);

        onBackPressed();
    }

    public void loadDeviceMsg() {
        if (devCode != null) {
            // Splits devCode on commas, so "A,B" gives two lookups in that order; entries are
            // appended without clearing deviceList first, and a null devCode leaves the list
            // unchanged.
            String[] codeList = devCode.split(",");
            for (int i = 0; i < codeList.length; i++) {
                SoldafenDevice device = DataSyncUtils2.getSceneDeviceByMac(codeList[i]);
                deviceList.add(device);
            }
        }
    }

    //发射某个灯具的呼吸灯
    public void sendFindLightToDevice(SoldafenDevice device) {
        // Only devices whose isCollect() is true get the command. Command type 2 sends by MAC
        // alone. Type 1 needs a nonzero firmware update mode and a matching BleDevice in the app's
        // passdevices list. Any other type sends nothing.
        if (device.isCollect()) {
            if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 2) {
                //sdk 灯
                BleDeviceControl.getInstance().sendFindLight(device.getDeviceMac());
            } else if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 1) {
                if (DeviceConfigHelper.getFirmwareUpdateMode(device.getDeviceType()) != 0) {
                    //透传 PassModel
                    for (BleDevice iDevice:App.getInstance().passdevices){
                        if (Objects.equals(iDevice.getMac(), device.getDeviceMac())) {
                            BleDeviceControl.getInstance().sendFindLight(device.getDeviceMac(),iDevice);
                            break;
                        }
                    }

                }
            }
        }
    }

}
