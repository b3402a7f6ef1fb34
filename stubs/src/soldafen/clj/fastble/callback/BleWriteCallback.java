// Stand-in for FastBle's BleWriteCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import soldafen.clj.fastble.exception.BleException;

/** One call per packet written (current of total, 1-based), or the failure. */
public abstract class BleWriteCallback {
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleException exception) {
    }
}
