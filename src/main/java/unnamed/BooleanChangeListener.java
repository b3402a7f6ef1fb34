/*
 * Callback interface that reports a single boolean state to its implementer.
 */
package unnamed;

/**
 * 布尔值回调
 */
public interface BooleanChangeListener {
    void onChanged(boolean state);
}
