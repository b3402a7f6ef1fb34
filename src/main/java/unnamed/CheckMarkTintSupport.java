/*
 * Declares getters and setters for a check-mark tint color list and its PorterDuff blend mode,
 * visible only within the library group.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface CheckMarkTintSupport {
    ColorStateList getSupportCheckMarkTintList();

    PorterDuff.Mode getSupportCheckMarkTintMode();

    void setSupportCheckMarkTintList(ColorStateList colorStateList);

    void setSupportCheckMarkTintMode(PorterDuff.Mode mode);
}
