package unnamed;

import soldafen.clj.fastble.data.BleDevice;

/**
 * The light frames of BleDeviceControl under the name the scene and group screens use; a
 * commander made for a device listens to that device.
 */
public class BleCommander extends BleDeviceControl {
    public static final BleCommander instance = new BleCommander();

    /** What a listener to one device gets: the frames sent so far, the answers, the end of a list. */
    public interface Callback extends BleCallback {
        default void onLeScan(BleDevice bleDevice) {
        }
    }

    private BleCommander() {
    }

    public BleCommander(BleDevice device, Callback callback) {
        super(device, callback);
    }

    public static BleCommander getInstance() {
        return instance;
    }

    public static boolean isDeviceOnlineStatusCommand(byte[] data) {
        return BleDeviceControl.isDeviceOnlineStatusCommand(data);
    }

    public static String getDeviceOnlineStatusMac(byte[] data) {
        return BleDeviceControl.getDeviceOnlineStatusMac(data);
    }

    public static boolean parseDeviceOnlineStatus(byte[] data) {
        return BleDeviceControl.parseDeviceOnlineStatus(data);
    }
}
