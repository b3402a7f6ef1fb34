/*
 * Animates a pair of scale factors between keyframes. For each keyframe and progress, getValue
 * returns a PercentPair that either comes from an attached value callback or is interpolated
 * separately for X and Y with MiscUtils.lerp at keyframeProgress.
 */
package unnamed;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation<PercentPair> {
    /**
     * The same instance is returned on every frame, so a caller that keeps a result past the next
     * getValue call must copy it or see it overwritten.
     */
    private final PercentPair reusableValue = new PercentPair();

    public ScaleKeyframeAnimation(List<Keyframe<PercentPair>> keyframes) {
        super(keyframes);
    }

    @Override
    public PercentPair getValue(Keyframe<PercentPair> keyframe, float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PercentPair startTransform = (PercentPair)keyframe.startValue;
            PercentPair endTransform = (PercentPair)keyframe.endValue;
            if (this.valueCallback != null) {
                // The callback receives the frame range, both end values and three progress
                // measures: raw keyframe progress, interpolated keyframe progress and overall
                // progress.
                PercentPair value = (PercentPair)this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startTransform, endTransform, keyframeProgress, this.getInterpolatedCurrentKeyframeProgress(), this.getProgress());
                // A null from the callback means no override, so the code falls through to
                // interpolation.
                if (value != null) {
                    return value;
                }
            }

            this.reusableValue.set(MiscUtils.lerp(startTransform.getScaleX(), endTransform.getScaleX(), keyframeProgress), MiscUtils.lerp(startTransform.getScaleY(), endTransform.getScaleY(), keyframeProgress));
            return this.reusableValue;
        } else {
            // A keyframe without both end values cannot be interpolated.
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }
}
