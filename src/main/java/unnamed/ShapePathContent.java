/*
 * Supplies the Path for one Lottie shape item and rebuilds it from the shape animation's current
 * value only after a change. The constructor registers the animation with its layer and listens to
 * it. onValueChanged, fired by the animation and by simultaneous trim paths, clears the cache and
 * asks the drawable to redraw. setContents wires in the trim paths and shape modifiers that
 * precede this item, and getPath applies them on the next rebuild.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class ShapePathContent implements PathSource, Animation2.UpdateListener, KeyPathContent {
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final ShapeAnimation shapeAnimation;

    /**
     * True while path holds the result for the current animation value; invalidate clears it.
     */
    private boolean pathValid;

    private final Path path = new Path();
    /**
     * Holds the simultaneous trim paths gathered in setContents and trims each rebuilt path with
     * them.
     */
    private final TrimPathGroup pathTrimmer = new TrimPathGroup();

    public ShapePathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePathModel shape) {
        name = shape.getName();
        hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        shapeAnimation = shape.getShapePath().createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    private void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Only the path property is supported, and a callback for any other property is ignored.
        if (property == DefaultValues.path) {
            shapeAnimation.setValueCallback((ValueCallback2<Path>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Reuse the cached path unless a value callback may change it
        if (pathValid && !shapeAnimation.hasValueCallback()) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that is cached as valid, so later calls return it
        // straight away.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path animPath = shapeAnimation.getValue();
        // With no animated value the empty path is returned without being marked valid, so the
        // next call tries again.
        if (animPath == null) {
            return path;
        }

        path.set(animPath);
        // The even-odd rule makes overlapping subpaths cut holes instead of filling solid.
        path.setFillType(Path.FillType.EVEN_ODD);
        pathTrimmer.apply(path);

        pathValid = true;
        return path;
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void resolveKeyPath(ContentKeyPath keyPath, int depth, List<ContentKeyPath> keysToResolve, ContentKeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, keysToResolve, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        List<ShapeContent2> pathGroups = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content2 content = contentsBefore.get(i);
            // Only trim paths of type SIMULTANEOUSLY are applied here. This item listens to them,
            // so a trim change rebuilds the path.
            if (content instanceof ShapeTrimPathContent
                    && ((ShapeTrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                ShapeTrimPathContent trimPath = (ShapeTrimPathContent) content;
                pathTrimmer.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ShapeContent2) {
                if (pathGroups == null) {
                    pathGroups = new ArrayList<>();
                }
                pathGroups.add((ShapeContent2) content);
            }
        }
        // Passes the collected shape contents as the animation's shape modifiers, or null when
        // none come before this item.
        shapeAnimation.setShapeModifiers(pathGroups);
    }
}
