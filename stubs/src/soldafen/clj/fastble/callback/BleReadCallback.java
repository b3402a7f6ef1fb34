// Stand-in for FastBle's BleReadCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import soldafen.clj.fastble.exception.BleException;

public abstract class BleReadCallback {
    public void onReadSuccess(byte[] data) {
    }

    public void onReadFailure(BleException exception) {
    }
}
