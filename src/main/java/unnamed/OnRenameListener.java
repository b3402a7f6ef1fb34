package unnamed;

/**
 * The "rename" action of a preset's options dialog.
 */
public interface OnRenameListener {
    void onRename();
}
