// Stand-in for FastBle's BleWriteCallback under the decompile's name BleWriteCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BleWriteCallback extends soldafen.clj.fastble.callback.BleWriteCallback {
}
