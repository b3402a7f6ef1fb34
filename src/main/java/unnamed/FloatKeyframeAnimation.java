/*
 * Produces float values for a keyframe animation by interpolating between a keyframe's start and
 * end values. A value callback, when set, may override the result; a null from it falls back to
 * linear interpolation at the given progress.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float f) {
        return Float.valueOf(interpolate(keyframe, f));
    }

    float interpolate(Keyframe<Float> keyframe, float f) {
        Float callbackValue;
        // Both ends are required before anything is computed, even when a callback would supply
        // the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback2<Float> valueCallback2 = this.valueCallback;
        // The callback gets the frame range, both values, the keyframe progress and the overall
        // progress; a null result means "use the default".
        if (valueCallback2 == null || (callbackValue = valueCallback2.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearKeyframeProgress(), getProgress())) == null) {
            return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), f);
        }
        return callbackValue.floatValue();
    }

    public float getFloatValue() {
        return interpolate(getCurrentKeyframe(), getKeyframeProgress());
    }
}
