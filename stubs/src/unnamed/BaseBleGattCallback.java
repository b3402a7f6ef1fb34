// Stand-in for FastBle's BleGattCallback under the decompile's name BaseBleGattCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BaseBleGattCallback extends soldafen.clj.fastble.callback.BleGattCallback {
}
