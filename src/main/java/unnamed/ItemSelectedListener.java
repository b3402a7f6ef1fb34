/*
 * Callback that receives the int index of a selected item.
 */
package unnamed;

public interface ItemSelectedListener {
    void onItemSelected(int i);
}
