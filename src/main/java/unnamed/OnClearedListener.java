/*
 * Single-method callback interface; implementers supply onCleared, which takes no arguments and
 * returns nothing.
 */
package unnamed;

public interface OnClearedListener {

    void onCleared();
}
