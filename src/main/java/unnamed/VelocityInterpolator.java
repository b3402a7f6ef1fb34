/*
 * Maps an input value to an interpolated value and reports a current velocity.
 */
package unnamed;

public interface VelocityInterpolator {
    float getVelocity();

    float getInterpolation(float input);
}
