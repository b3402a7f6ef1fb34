/*
 * Callback with no arguments, used to signal a rename.
 */
package unnamed;

public interface RenameListener {
    void onRename();
}
