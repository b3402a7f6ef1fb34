package unnamed;

/**
 * Called when a dialog's negative (cancel) button is tapped.
 */
public interface OnNegativeButtonListener {
    void onClick();
}
