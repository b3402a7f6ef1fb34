/*
 * Pairs a name with a light's MAC address and works out the light's image resource id on demand
 * from the device found for that MAC.
 */
package soldafen.nginx.annularlight.entity;

import unnamed.SoldafenDevice;
import unnamed.DeviceConfigHelper;
import unnamed.DataSyncUtils2;

public class EffectLight {

    private String proName;
    private String Light_mac; //灯的MAC地址 用来获取设备图片id

    private int imRes ;

    public EffectLight(String proName,  String light_mac) {
        this.proName = proName;

        Light_mac = light_mac;
    }



    public int getImRes() {
        // The lookup runs on every call. When no device matches, imRes keeps the last id it
        // resolved, which is 0 until one is found.
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(Light_mac);
        if (deviceByMac != null) {
            imRes= DeviceConfigHelper.getGroupLightImageId(deviceByMac.getDeviceType());
        }
        return imRes ;
    }

    public String getLight_type() {
        return Light_mac;
    }

    public String getProName() {
        return proName;
    }

}
