/*
 * Produces integer values for a keyframe animation. When a value callback is set and the keyframe
 * has an end frame, the callback may supply the value. Otherwise the start and end values are
 * interpolated. The no-argument getIntValue reads the current keyframe and its progress from the
 * base class.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both end values are checked before the callback is consulted, so a keyframe missing
        // either one always throws.
        if (keyframe.startValue == null || keyframe.endValue == null)
            throw new IllegalStateException("Missing values for keyframe.");
        if (valueCallback != null) {
            Float endFrame = keyframe.endFrame;
            if (endFrame != null) {

                Integer value = valueCallback.getValueInternal(
                        keyframe.startFrame,
                        endFrame,
                        keyframe.startValue,
                        keyframe.endValue,
                        keyframeProgress,
                        getLinearKeyframeProgress(),
                        getProgress());

                // A null from the callback falls through to plain interpolation.
                if (value != null)
                    return value;
            }
        }
        // Progress is clamped first, so an overshoot of 1.3 is evaluated as 1.0 and -0.2 as 0.0.
        return IntegerEvaluator.evaluate(RangeUtils.clamp(keyframeProgress, 0.0f, 1.0f), keyframe.startValue, keyframe.endValue);
    }

    public int getIntValue() {
        return getIntValue(getCurrentKeyframe(), getKeyframeProgress());
    }

}
