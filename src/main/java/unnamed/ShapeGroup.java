/*
 * Immutable settings for a shape group: a name, animatable copy count and offset, a transform and
 * a hidden flag. toContent builds a RepeaterContent from these settings. That content gets the
 * drawable, the layer and this object, so it reads its values through these getters.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeGroup implements Content {
    private final String name;
    private final AnimatableFloatValue copies;
    private final AnimatableFloatValue offset;
    private final AnimatableTransform transform;
    private final boolean hidden;

    /**
     * Stores the given references as they are, without copying them or checking for null.
     */
    public ShapeGroup(final String name, final AnimatableFloatValue copies, final AnimatableFloatValue offset, final AnimatableTransform transform, final boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableFloatValue getCopies() {
        return this.copies;
    }

    public AnimatableFloatValue getOffset() {
        return this.offset;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public AnimatableTransform getTransform() {
        return this.transform;
    }

    @Nullable
    @Override
    public Content2 toContent(final LottieDrawable lottieDrawable, final LottieComposition lottieComposition, final BaseLayer layer) {
        // Builds a new RepeaterContent on each call. The composition argument is not passed on,
        // and this method never returns null despite the annotation.
        return new RepeaterContent(lottieDrawable, layer, this);
    }
}
