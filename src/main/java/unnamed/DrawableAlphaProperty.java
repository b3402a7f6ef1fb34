/*
 * Exposes a Drawable's alpha as an animatable Integer Property named "drawableAlphaCompat". ALPHA
 * is the single shared instance, and get and set go straight to getAlpha and setAlpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
  public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();
  private final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Nullable
  public Integer get(@NonNull Drawable object) {
    return object.getAlpha();
  }

  /**
   * Unboxes the value with intValue(), so a null alpha throws NullPointerException.
   */
  public void set(@NonNull Drawable object, @NonNull Integer alpha) {
    object.setAlpha(alpha.intValue());
  }
}
