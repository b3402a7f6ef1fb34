/*
 * Single-method callback that receives an int when a page changes.
 */
package unnamed;

public interface PageChangeListener {
    public abstract void onPageChanged(int i);
}
