// Stand-in for FastBle's BleScanCallback under the decompile's name ScanCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class ScanCallback extends soldafen.clj.fastble.callback.BleScanCallback {
}
