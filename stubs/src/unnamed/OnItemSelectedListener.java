// Stand-in for androidWheelView LoopView's OnItemSelectedListener (library not served by any registry).
package unnamed;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
