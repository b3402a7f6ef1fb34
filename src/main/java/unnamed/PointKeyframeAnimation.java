/*
 * Animates PointF values across keyframes; each createAnimation call builds a new
 * PointAnimationValue over the inherited keyframes list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimationBase<PointF, PointF> {

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public Animation2<PointF, PointF> createAnimation() {
    return new PointAnimationValue(keyframes);
  }
}
