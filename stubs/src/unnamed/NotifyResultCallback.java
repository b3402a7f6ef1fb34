// Stand-in for FastBle's BleNotifyCallback under the decompile's name NotifyResultCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class NotifyResultCallback extends soldafen.clj.fastble.callback.BleNotifyCallback {
}
