/*
 * Sorts Bluetooth devices by command type using the stored device records from
 * DataSyncUtils2.getAllDevice(). A scanned device is kept when a stored record with the same MAC
 * has command type 1 (getBleBleDevice) or 0 (getOldBleBleDevice). Stored records of type 1 can
 * also be turned into BleDevice objects through the Bluetooth adapter. setGmVisiable compares a
 * group's stored devices with the light types of configured DeviceConfigInfo rows.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.data.BleDevice;

public class BleDeviceUtils {

    /**
     * 获取蓝牙设备
     */
    public static ArrayList<BleDevice> getBleBleDevice(List<BleDevice> tempDevices) {
        ArrayList<BleDevice> devices = new ArrayList<>();
        List<SoldafenDevice> soldafenDevices = DataSyncUtils2.getAllDevice();
        // A scanned device is added once for each stored record that shares its MAC and has
        // command type 1, and output follows scan order. A scanned device with no stored record is
        // dropped.
        for (BleDevice bleDevice : tempDevices) {
            for (SoldafenDevice soldafenDevice : soldafenDevices) {
                if (bleDevice.getMac().equals(soldafenDevice.getDeviceMac())) {
                    if (DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 1) {
                        devices.add(bleDevice);
                    }

                }
            }
        }
        return devices;
    }

    /**
     * 获取蓝牙设备
     */
    public static List<BleDevice> getBleBleDevices(List<SoldafenDevice> tempDevices) {
        List<BleDevice> devices = new ArrayList<>();
        for (SoldafenDevice soldafenDevice : tempDevices) {
                    if (DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 1) {
                        // getRemoteDevice throws IllegalArgumentException for a malformed MAC, so
                        // each stored type-1 MAC must be a valid address. The collect, power and
                        // type flags are copied from the record.
                        BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(soldafenDevice.getDeviceMac()));
                        bleDevice.setCollect(soldafenDevice.isCollect());
                        bleDevice.setLight(soldafenDevice.isSwitchPower());
                        bleDevice.setDeviceType(soldafenDevice.getDeviceType());
                        devices.add(bleDevice);
                    }
        }
        return devices;
    }

    /**
     * 获取旧版蓝牙设备
     */
    public static List<BleDevice> getOldBleBleDevice(List<BleDevice> tempDevices) {
        List<BleDevice> devices = new ArrayList<>();
        List<SoldafenDevice> soldafenDevices = DataSyncUtils2.getAllDevice();
        // Same MAC matching as getBleBleDevice, but only command type 0 is kept.
        for (BleDevice bleDevice : tempDevices) {
            for (SoldafenDevice soldafenDevice : soldafenDevices) {
                if (bleDevice.getMac().equals(soldafenDevice.getDeviceMac())) {
                    if (DeviceConfigHelper.getCommandType(soldafenDevice.getDeviceType()) == 0) {
                        devices.add(bleDevice);
                    }

                }
            }
        }
        return devices;
    }

    /**
     * 灯光是否显示
     */
    public static boolean setGmVisiable(int groupID) {
        //全部设备
        List<SoldafenDevice> soldafenDeviceList = DataSyncUtils2.getAllDevice();

        //获取已配置过的设备
        List<DeviceConfigInfo> cfgInfoList = SQLite.select(ConfigColumns.ALL_COLUMN_PROPERTIES)
                .from(DeviceConfigInfo.class)
                .where(ConfigColumns.configured.eq(true))
                .queryList();
        List<Integer> deviceType = new ArrayList<>();
        for (DeviceConfigInfo deviceConfigInfo : cfgInfoList) {
            deviceType.add(deviceConfigInfo.getLightType());
        }


        boolean setVisiable = false;
        //是否显示gm页面
        if (soldafenDeviceList.size() > 0) {
            for (SoldafenDevice soldafenDevice : soldafenDeviceList) {
                if (soldafenDevice.getGroupId() == groupID) {
                    // 组内任一设备类型未配置则返回 false
                    if (deviceType.contains(soldafenDevice.getDeviceType())) {
                        setVisiable = true;
                    } else {
                        return false;
                    }
                }
            }


        }
        return setVisiable;
    }
}
