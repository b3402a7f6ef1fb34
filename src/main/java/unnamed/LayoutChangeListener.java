/*
 * Base callback with empty hooks, called before and after a layout change, that take a start
 * position and an item count.
 */
package unnamed;

public abstract class LayoutChangeListener {
    public void postLayoutChange(int start, int itemCount) {
    }

    public void preLayoutChange(int start, int itemCount) {
    }
}
