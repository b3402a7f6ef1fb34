// Stand-in for FastBle's BleScanCallback under the decompile's name BleScanCallback (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BleScanCallback extends soldafen.clj.fastble.callback.BleScanCallback {
}
