// Stand-in for FastBle's BleNotifyCallback under the decompile's name fq (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class fq extends soldafen.clj.fastble.callback.BleNotifyCallback {
}
