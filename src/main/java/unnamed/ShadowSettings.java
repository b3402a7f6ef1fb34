/*
 * Immutable holder for an animatable color and four animatable float values, each exposed through
 * its own getter.
 */
package unnamed;

public class ShadowSettings
{
  private final AnimatableColorValue mColor;
  private final AnimatableFloatValue mDirection;
  private final AnimatableFloatValue mDistance;
  private final AnimatableFloatValue mOpacity;
  private final AnimatableFloatValue mRadius;
  
  /**
   * Parameters run color, opacity, direction, distance, radius, unlike the field order, so callers
   * must pass the float values in this order.
   */
  ShadowSettings(AnimatableColorValue color, AnimatableFloatValue opacity, AnimatableFloatValue direction, AnimatableFloatValue distance, AnimatableFloatValue radius)
  {
    this.mColor = color;
    this.mOpacity = opacity;
    this.mDirection = direction;
    this.mDistance = distance;
    this.mRadius = radius;
  }
  
  public AnimatableColorValue getColor()
  {
    return this.mColor;
  }
  
  public AnimatableFloatValue getDirection()
  {
    return this.mDirection;
  }
  
  public AnimatableFloatValue getDistance()
  {
    return this.mDistance;
  }
  
  public AnimatableFloatValue getOpacity()
  {
    return this.mOpacity;
  }
  
  public AnimatableFloatValue getRadius()
  {
    return this.mRadius;
  }
}
