/*
 * Abstract data binding for the low-battery dialog layout. It holds the dialog's positive and
 * negative button TextViews. The two inflate overloads and bind obtain an instance through the
 * default binding component.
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
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_battery_too_low: the low-battery warning before a firmware update (MaskDialogFragment): go on or cancel.
 */
public abstract class MaskDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView negativeButton;

  /**
   * Both buttons are stored in final fields, so the references stay fixed after construction.
   */
  protected MaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView positiveButton,
      TextView negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public static MaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_too_low, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller has to place the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_too_low, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MaskDialogBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout; the result is cast to this type.
    return (MaskDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_battery_too_low);
  }
}
