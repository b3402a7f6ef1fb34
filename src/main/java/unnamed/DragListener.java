/*
 * Callback that receives a drag as two float values, tx and ty.
 */
package unnamed;

public interface DragListener {
    void onDrag(float tx, float ty);
}
