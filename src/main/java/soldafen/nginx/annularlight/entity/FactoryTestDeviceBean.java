package soldafen.nginx.annularlight.entity;

import soldafen.clj.fastble.data.BleDevice;

/**
 * A device found by the aging-test scan, with the MAC it had when it was scanned.
 */
public class FactoryTestDeviceBean {
    private BleDevice bleDevice;
    private String deviceSacnMac;

    public FactoryTestDeviceBean(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        this.deviceSacnMac = bleDevice.getMac();
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getDeviceSacnMac() {
        return deviceSacnMac;
    }
}
