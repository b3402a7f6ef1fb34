/*
 * Wraps a keyframe list so that each createAnimation call builds a new IntegerKeyframeAnimation
 * over the keyframes held by the base class.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends KeyframeAnimationBase<Integer, Integer> {
    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
