// Stand-in for FastBle's BleDevice (forked library soldafen.clj.fastble, not served by any registry).
// The fork adds the light's model fields, read from the advertisement's manufacturer data.
package soldafen.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import stubs.devices.SimRadio;

/**
 * A BLE device as a scan reports it: the BluetoothDevice, name, MAC, RSSI and scan record.
 * The light's type and network id come from the manufacturer-specific field (AD type 0xFF) of
 * the scan record: company id 0xFFFF, light type (2 bytes, big-endian), network id (4 bytes,
 * big-endian). A device built from a BluetoothDevice alone takes the scan record that the radio
 * last heard from that MAC, as Android's cache of remote device names does.
 */
public class BleDevice implements Parcelable {
    public static final int MANUFACTURER_ID = 0xFFFF;

    private BluetoothDevice device;
    private String name;
    private String mac;
    private int rssi;
    private byte[] scanRecord;
    private long timestampNanos;

    private int deviceType;
    private int deviceNetworkId;
    private String nickName;
    private String projectName;
    private String deviceStyle;
    private int passId;
    private boolean collect;
    private boolean light;

    public BleDevice(BluetoothDevice device) {
        this(device, 0, SimRadio.scanRecordOf(device == null ? null : device.getAddress()), 0);
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.mac = device == null ? null : device.getAddress();
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        setScanRecord(scanRecord);
    }

    /** A device known by name and MAC only (a stored or demo device). */
    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
        this.nickName = name;
        this.projectName = name;
        this.deviceStyle = name;
    }

    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
        mac = in.readString();
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        timestampNanos = in.readLong();
        deviceType = in.readInt();
        deviceNetworkId = in.readInt();
        nickName = in.readString();
        projectName = in.readString();
        deviceStyle = in.readString();
        passId = in.readInt();
        collect = in.readByte() != 0;
        light = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeLong(timestampNanos);
        dest.writeInt(deviceType);
        dest.writeInt(deviceNetworkId);
        dest.writeString(nickName);
        dest.writeString(projectName);
        dest.writeString(deviceStyle);
        dest.writeInt(passId);
        dest.writeByte((byte) (collect ? 1 : 0));
        dest.writeByte((byte) (light ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /** Reads the local name and the manufacturer-specific field out of the AD structures. */
    private void setScanRecord(byte[] record) {
        this.scanRecord = record;
        if (record == null) {
            return;
        }
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xFF;
            if (len == 0 || i + 1 + len > record.length) {
                break;
            }
            int adType = record[i + 1] & 0xFF;
            int start = i + 2;
            int dataLen = len - 1;
            if ((adType == 0x08 || adType == 0x09) && name == null) {
                name = new String(record, start, dataLen, StandardCharsets.UTF_8);
            } else if (adType == 0xFF && dataLen >= 8
                    && ((record[start] & 0xFF) | (record[start + 1] & 0xFF) << 8) == MANUFACTURER_ID) {
                deviceType = (record[start + 2] & 0xFF) << 8 | (record[start + 3] & 0xFF);
                deviceNetworkId = (record[start + 4] & 0xFF) << 24 | (record[start + 5] & 0xFF) << 16
                        | (record[start + 6] & 0xFF) << 8 | (record[start + 7] & 0xFF);
            }
            i += len + 1;
        }
        if (nickName == null) {
            nickName = getName();
        }
        if (projectName == null) {
            projectName = getName();
        }
        if (deviceStyle == null) {
            deviceStyle = getName();
        }
    }

    /** The light type of the device at this MAC as the radio heard it, else 0. */
    public static int getLightType(String style, String mac) {
        return new BleDevice(null, 0, SimRadio.scanRecordOf(mac), 0).getLightType();
    }

    /** The advertised name of the device at this MAC, else the style. */
    public static String getNickName(String style, String mac) {
        String name = new BleDevice(null, 0, SimRadio.scanRecordOf(mac), 0).getName();
        return name != null ? name : style;
    }

    public String getName() {
        if (name == null && device != null) {
            try {
                name = device.getName();
            } catch (SecurityException ignored) {
                // BLUETOOTH_CONNECT not granted: the name stays unknown.
            }
        }
        return name;
    }

    public String getMac() {
        if (mac == null && device != null) {
            mac = device.getAddress();
        }
        return mac;
    }

    public String getKey() {
        return getName() + getMac();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
        if (device != null) {
            this.mac = device.getAddress();
        }
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public int getLightType() {
        return deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceNetworkId() {
        return deviceNetworkId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    /** Two devices with one MAC are one device, however each was made (scan, stored address, parcel). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof BleDevice && getMac() != null && getMac().equalsIgnoreCase(((BleDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        return getMac() == null ? System.identityHashCode(this) : getMac().toUpperCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", type=" + deviceType
                + ", networkId=" + deviceNetworkId + ", rssi=" + rssi + "}";
    }
}
