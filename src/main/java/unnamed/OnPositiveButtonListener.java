package unnamed;

/**
 * Called when a dialog's positive (confirm) button is tapped.
 */
public interface OnPositiveButtonListener {
    void onClick();
}
