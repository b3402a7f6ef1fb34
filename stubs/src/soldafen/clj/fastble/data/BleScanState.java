// Stand-in for FastBle's BleScanState (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
