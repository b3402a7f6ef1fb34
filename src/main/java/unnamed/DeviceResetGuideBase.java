/*
 * Abstract data binding base that keeps four views of the reset-guide layout in public final
 * fields marked non-null, each assigned once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_infinity_reset_guide_show: its views in the order the binding constructor takes them.
 */
public abstract class DeviceResetGuideBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView view3;

  /**
   * A subclass passes the found views by position, so swapping the two ImageView arguments would
   * bind the wrong views without any error.
   */
  protected DeviceResetGuideBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ImageView guideImage,
      RelativeLayout rlTitleLayout,
      TextView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.guideImage = guideImage;
    this.rlTitleLayout = rlTitleLayout;
    this.view3 = view3;
  }
}
