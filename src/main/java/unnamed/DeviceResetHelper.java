package unnamed;

/**
 * Re-arms the command pacing before a device's menu acts on it: a drag or a list of frames that
 * was cut short (the page left mid-send) must not hold back the next command. For a device that
 * is not connected nothing can be on its way, so only the pacing flags are re-armed.
 */
public class DeviceResetHelper {

    private DeviceResetHelper() {
    }

    public static void reSetCommand(boolean connected) {
        ClickUtils.canClick = true;
        ClickUtils.canSend = true;
        SendTimer.canSend = true;
        if (connected) {
            BleDeviceControl.sending = false;
        }
    }
}
