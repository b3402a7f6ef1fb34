/*
 * Callback that reports whether the keyboard is shown and its height.
 */
package unnamed;

public interface KeyboardStateListener {
    void onKeyboardStateChange(boolean isShow, int height);
}
