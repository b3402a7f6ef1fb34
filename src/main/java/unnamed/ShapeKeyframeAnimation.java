/*
 * Prepares gradient keyframes so that each keyframe's start and end values have the same number of
 * positions, then animates them with GradientDataKeyframeAnimation. The constructor rewrites the
 * given list in place before the base class receives it, so the list must support set.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimationBase<GradientData, GradientData> {
    public ShapeKeyframeAnimation(List<Keyframe<GradientData>> keyframes) {
        super(ensureInterpolatableKeyframes(keyframes));
    }

    static float[] mergeKeyframePositions(float[] positions, float[] positions2) {
        // Concatenates, sorts and drops repeats. For example, [0, 0.5, 1] and [0, 0.3, 1] sort to
        // [0, 0, 0.3, 0.5, 1, 1] and return [0, 0.3, 0.5, 1]. Starting lastPosition at NaN keeps
        // the first value, since NaN equals nothing; two empty arrays give an empty result.
        float[] mergedPositions = new float[positions.length + positions2.length];
        System.arraycopy(positions, 0, mergedPositions, 0, positions.length);
        System.arraycopy(positions2, 0, mergedPositions, positions.length, positions2.length);
        Arrays.sort(mergedPositions);
        float lastPosition = Float.NaN;
        int length = 0;
        for (int i = 0; i < mergedPositions.length; i++) {
            float position = mergedPositions[i];
            if (position != lastPosition) {
                mergedPositions[length] = position;
                length++;
                lastPosition = mergedPositions[i];
            }
        }
        return Arrays.copyOfRange(mergedPositions, 0, length);
    }

    private static Keyframe<GradientData> ensureInterpolatableKeyframe(Keyframe<GradientData> keyframe) {
        GradientData startShapeData = keyframe.startValue;
        GradientData endShapeData = keyframe.endValue;
        // A keyframe missing either end is returned unchanged.
        if (startShapeData == null || endShapeData == null) {
            return keyframe;
        }
        // Equal counts are left alone even if the values differ; only a mismatch in count gives
        // both ends the merged positions.
        if (startShapeData.getPositions().length == endShapeData.getPositions().length) {
            return keyframe;
        }
        float[] positions = mergeKeyframePositions(startShapeData.getPositions(), endShapeData.getPositions());
        return keyframe.copyWith(startShapeData.copyWithPositions(positions), endShapeData.copyWithPositions(positions));
    }

    private static List<Keyframe<GradientData>> ensureInterpolatableKeyframes(List<Keyframe<GradientData>> keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            keyframes.set(i, ensureInterpolatableKeyframe(keyframes.get(i)));
        }
        return keyframes;
    }

    @Override
    public Animation2<GradientData, GradientData> createAnimation() {
        return new GradientDataKeyframeAnimation(this.keyframes);
    }
}
