/*
 * A single-method callback for a click, which takes no arguments and returns nothing.
 */
package unnamed;

public interface OnClickCallback {
    void onClick();
}
