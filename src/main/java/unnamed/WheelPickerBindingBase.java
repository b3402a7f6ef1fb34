/*
 * Holds the seven views of activity_single_frame_time as final fields. Among them are a
 * ThreeLevelWheelView picker, a confirm Button and a ConstraintLayout for the title bar. Both
 * inflate overloads and bind resolve through ViewDataBinding with the default component and return
 * a binding of this type, so the layout they name must be the one these fields describe.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

/**
 * Binding of R.layout.activity_single_frame_time: its views in the order the binding constructor takes them.
 */
public abstract class WheelPickerBindingBase extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ThreeLevelWheelView wheelPicker;

  /**
   * A subclass must pass the views in this order. tipText, tvTipContent and tvTitle share a type,
   * so swapping any two of them compiles and silently binds the wrong text.
   */
  protected WheelPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      ConstraintLayout clTitleLayout,
      ImageView backButton,
      TextView tipText,
      TextView tvTipContent,
      TextView tvTitle,
      ThreeLevelWheelView wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.clTitleLayout = clTitleLayout;
    this.backButton = backButton;
    this.tipText = tipText;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static WheelPickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_frame_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WheelPickerBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view is returned unattached and without a container's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_frame_time, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WheelPickerBindingBase bind(@NonNull View view) {
    // The cast only holds for a view that is the root of an activity_single_frame_time layout.
    return (WheelPickerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_single_frame_time);
  }
}
