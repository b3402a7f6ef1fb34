// Stand-in for FastBle's BleManager under the decompile's name BleManager (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public final class BleManager {
    public static final soldafen.clj.fastble.BleManager instance = soldafen.clj.fastble.BleManager.getInstance();

    private BleManager() {
    }

    public static soldafen.clj.fastble.BleManager getInstance() {
        return instance;
    }
}
