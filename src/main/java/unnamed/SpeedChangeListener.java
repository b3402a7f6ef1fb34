/*
 * A callback that is handed a new speed as an integer progress value.
 */
package unnamed;

public interface SpeedChangeListener {
    void changeSpeed(int speedProgress);
}
