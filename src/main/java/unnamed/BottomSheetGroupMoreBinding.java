/*
 * Abstract data-binding class for the bottom_sheet_group_more layout. A concrete subclass supplies
 * the inflated views, and the static factories either inflate that layout or wrap a view that is
 * already inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin hands the layout id to ViewDataBinding,
 * which builds the binding. The seven view fields are final, so they are fixed once the binding
 * exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import soldafen.nginx.annularlight.R;

public abstract class BottomSheetGroupMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final MaterialDivider dividerFirst;

  @NonNull
  public final MaterialDivider dividerSecond;

  @NonNull
  public final MaterialDivider dividerThird;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in a different order from the field declarations. With three
   * MaterialDivider and four TextView arguments, the compiler cannot catch a swapped pair, so
   * callers must pass them in exactly this order.
   */
  protected BottomSheetGroupMoreBinding(Object bindingComponent, View root, int localFieldCount, MaterialDivider dividerFirst, MaterialDivider dividerSecond, MaterialDivider dividerThird, TextView titleText, TextView subtitleText, TextView actionText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @NonNull
  public static BottomSheetGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGroupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToParent false inflates a detached root, so no container layout
    // params are applied to it; use the three-argument overload when a parent is known.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_group_more, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetGroupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGroupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_group_more, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static BottomSheetGroupMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BottomSheetGroupMoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_sheet_group_more);
  }

  public static BottomSheetGroupMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
