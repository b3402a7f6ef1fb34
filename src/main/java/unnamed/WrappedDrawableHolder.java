/*
 * Interface for an object that exposes and replaces the Drawable it wraps, limited to
 * library-group use.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface WrappedDrawableHolder {
    Drawable getWrappedDrawable();

    void setWrappedDrawable(Drawable drawable);
}
