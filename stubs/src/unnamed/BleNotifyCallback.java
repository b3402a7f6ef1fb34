// Stand-in for FastBle's BleNotifyCallback under the decompile's name BleNotifyCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BleNotifyCallback extends soldafen.clj.fastble.callback.BleNotifyCallback {
}
