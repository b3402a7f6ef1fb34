// Stand-in for FastBle's BleScanCallback under the decompile's name jq (forked library soldafen.clj.fastble, not served by any registry).
package unnamed;

public abstract class jq extends soldafen.clj.fastble.callback.BleScanCallback {
}
