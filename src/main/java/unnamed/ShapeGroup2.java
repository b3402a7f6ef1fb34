/*
 * Immutable description of a named group of content models with a hidden flag. toContent turns it
 * into a ContentGroup2 bound to the drawable, layer and composition, and toString prints the name
 * followed by each item's own string.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup2 implements ContentModel2 {
    private final String name;
    /**
     * The caller's list is kept as given, not copied, so later changes to it show through
     * getItems.
     */
    private final List<ContentModel2> items;
    private final boolean hidden;

    public ShapeGroup2(String name, List<ContentModel2> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public List<ContentModel2> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Content2 toContent(LottieDrawable drawable, AnimationComposition composition,
                                       com.airbnb.lottie.model.layer.a layer) {
        return new ContentGroup2(drawable, layer, this, composition);
    }

    @Override
    public String toString() {
        return "ShapeGroup{"
                + "name='"
                + name
                + '\''
                + " Shapes: "
                + Arrays.toString(items.toArray())
                + '}';
    }
}
