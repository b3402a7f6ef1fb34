package unnamed;

/**
 * The "delete" action of a preset's options dialog.
 */
public interface OnDeleteListener {
    void onDelete();
}
