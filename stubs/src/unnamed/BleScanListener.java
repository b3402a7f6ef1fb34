// Stand-in for FastBle's BleScanCallback under the decompile's name BleScanListener (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class BleScanListener extends soldafen.clj.fastble.callback.BleScanCallback {
}
