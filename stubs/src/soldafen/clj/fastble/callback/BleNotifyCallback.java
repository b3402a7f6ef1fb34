// Stand-in for FastBle's BleNotifyCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import soldafen.clj.fastble.exception.BleException;

/** A notify subscription: its outcome, then each value the device notifies, on the main looper. */
public abstract class BleNotifyCallback {
    public void onNotifySuccess() {
    }

    public void onNotifyFailure(BleException exception) {
    }

    public void onCharacteristicChanged(byte[] data) {
    }
}
