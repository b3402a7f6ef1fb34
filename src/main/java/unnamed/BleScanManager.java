package unnamed;

import soldafen.clj.fastble.BleManager;

/**
 * The scan of the device lists: clearScanDevice forgets the devices heard so far, so a refresh
 * that does not start a new scan lists again those that are still advertising.
 */
public class BleScanManager {
    private static final BleScanManager instance = new BleScanManager();

    private BleScanManager() {
    }

    public static BleScanManager getInstance() {
        return instance;
    }

    public void clearScanDevice() {
        BleManager.getInstance().clearScanDevice();
    }
}
