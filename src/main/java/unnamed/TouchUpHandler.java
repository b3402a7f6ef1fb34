/*
 * Handles a touch release at x, y and returns an int.
 */
package unnamed;

public interface TouchUpHandler {
    int onTouchUp(float x, float y);
}
