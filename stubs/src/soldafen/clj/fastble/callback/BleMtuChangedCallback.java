// Stand-in for FastBle's BleMtuChangedCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import soldafen.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public void onSetMTUFailure(BleException exception) {
    }

    public void onMtuChanged(int mtu) {
    }
}
