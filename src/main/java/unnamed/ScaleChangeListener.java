/*
 * Callback receiving three float values when its caller reports a scale change.
 */
package unnamed;

public interface ScaleChangeListener {
  void onScaleChange(float paramFloat1, float paramFloat2, float paramFloat3);
}
