package unnamed;

import android.widget.ImageView;

/**
 * Single-method callback whose only argument is an ImageView.
 */
public abstract interface PhotoTapListener
{
  public abstract void onOutsidePhotoTap(ImageView imageView);
}
