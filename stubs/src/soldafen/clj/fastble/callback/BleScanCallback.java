// Stand-in for FastBle's BleScanCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;

/** Scan results, delivered on the main looper: started, each advertisement, the list at the end. */
public abstract class BleScanCallback {
    public void onScanStarted(boolean success) {
    }

    public void onLeScan(BleDevice bleDevice) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
