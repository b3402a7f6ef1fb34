// Stand-in for FastBle's BleWriteCallback under the decompile's name WriteResultCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class WriteResultCallback extends soldafen.clj.fastble.callback.BleWriteCallback {
}
