package unnamed;

/**
 * The "invoke" action of a preset's options dialog.
 */
public interface OnInvokeListener {
    void onInvoke();
}
