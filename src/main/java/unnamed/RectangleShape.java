/*
 * Holds an immutable description of an animated rectangle: a name, position and size animations,
 * and reversed and hidden flags. toContent turns it into drawable content, and the getters expose
 * each stored value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements Content {
    private final String name;
    private final KeyframeAnimation<PointF, PointF> position;
    private final PointKeyframeAnimation size;
    /**
     * Stored as given and read back through isReversed.
     */
    private final boolean reversed;
    private final boolean hidden;

    public RectangleShape(String name, KeyframeAnimation<PointF, PointF> position, PointKeyframeAnimation size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public Content2 toContent(LottieDrawable lottieDrawable, LottieComposition lottieComposition, com.airbnb.lottie.model.layer.a layer) {
        // Creates a new RectangleContent on every call from the drawable, the layer and this
        // shape. lottieComposition is not used here.
        return new RectangleContent(lottieDrawable, layer, this);
    }

    public String getName() {
        return this.name;
    }

    public KeyframeAnimation<PointF, PointF> getPosition() {
        return this.position;
    }

    public PointKeyframeAnimation getSize() {
        return this.size;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isReversed() {
        return this.reversed;
    }
}
