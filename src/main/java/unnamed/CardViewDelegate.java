/*
 * Declares what an implementing view must expose: shadow padding, a background drawable, its
 * compat-padding flag and its radius.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface CardViewDelegate {

    public void setShadowPadding(int left, int top, int right, int bottom);

    public void setBackgroundDrawable(@Nullable final Drawable background);

    public boolean isCompatPaddingEnabled();

    public float getRadius();
}
