// Stand-in for FastBle's BleManager under the decompile's name BleClient (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public final class BleClient {
    private BleClient() {
    }

    public static soldafen.clj.fastble.BleManager getInstance() {
        return soldafen.clj.fastble.BleManager.getInstance();
    }
}
