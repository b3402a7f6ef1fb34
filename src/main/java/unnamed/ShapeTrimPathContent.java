/*
 * Lottie trim-path content that turns the model's start, end and offset values into keyframe
 * animations and passes on their changes. The constructor registers all three animations with the
 * layer and subscribes itself to each. A change in any of them calls onValueChanged, which
 * forwards to every listener added through addListener. The name, hidden flag and type are copied
 * once from the model.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class ShapeTrimPathContent implements Content2, KeyframeAnimation.AnimationListener {
    private final List<KeyframeAnimation.AnimationListener> listeners;
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    private final KeyframeAnimation<?, Float> startAnimation;
    private final KeyframeAnimation<?, Float> endAnimation;
    private final KeyframeAnimation<?, Float> offsetAnimation;

    public ShapeTrimPathContent(BaseLayer basemodellayer, ShapeTrimPath shapetrimpath) {
        listeners = new ArrayList<>();
        name = shapetrimpath.getName();
        hidden = shapetrimpath.isHidden();
        type = shapetrimpath.getType();
        startAnimation = shapetrimpath.getStart().createAnimation();
        endAnimation = shapetrimpath.getEnd().createAnimation();
        offsetAnimation = shapetrimpath.getOffset().createAnimation();
        // Registering with the layer lets it advance these animations as its progress changes.
        basemodellayer.addAnimation(startAnimation);
        basemodellayer.addAnimation(endAnimation);
        basemodellayer.addAnimation(offsetAnimation);
        // Subscribing to all three means any trim value change reaches the registered listeners.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    void addListener(KeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public KeyframeAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    @Override
    public String getName() {
        return name;
    }

    public KeyframeAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }

    public KeyframeAnimation<?, Float> getStart() {
        return startAnimation;
    }

    @Override
    public void setContents(List<Content2> list, List<Content2> list2) {
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void onValueChanged() {
        // The size is re-read on each pass, so a listener added during dispatch is notified as
        // well. A listener added twice is notified twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
