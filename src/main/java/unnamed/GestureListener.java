/*
 * Callback contract for scale, drag and fling gestures, each reporting coordinates or deltas as
 * floats.
 */
package unnamed;

interface GestureListener {
    void onScale(float scale, float focusX, float focusY);

    void onDrag(float deltaX, float deltaY);

    void onFling(float velocityX, float velocityY, float startX, float startY);
}
