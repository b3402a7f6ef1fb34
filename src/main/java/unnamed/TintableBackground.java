/*
 * Receiver for background tinting, set as a single colour, as a colour state list, or as the
 * Porter-Duff mode that blends the tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableBackground {
  void setTint(@ColorInt int color);

  void setTintList(ColorStateList tint);

  void setTintMode(PorterDuff.Mode tintMode);
}
