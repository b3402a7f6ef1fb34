// Stand-in for FastBle's BleNotifyCallback under the decompile's name BleNotifyListener (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BleNotifyListener extends soldafen.clj.fastble.callback.BleNotifyCallback {
}
