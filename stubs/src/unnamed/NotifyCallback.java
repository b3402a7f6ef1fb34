// Stand-in for FastBle's BleNotifyCallback under the decompile's name NotifyCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class NotifyCallback extends soldafen.clj.fastble.callback.BleNotifyCallback {
}
