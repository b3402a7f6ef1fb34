/*
 * Holds the close text view of the dialog_er1_shutter_speed_help layout. Its static factories
 * inflate or bind that layout with DataBindingUtil's default component, and the subclass sets
 * closeView once in its constructor.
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
 * Binding of R.layout.dialog_er1_shutter_speed_help: the shutter-speed help overlay (TransparentDialogFragment2): its close button.
 */
public abstract class DialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeView;

  /**
   * The subclass finds closeView by its id and passes it in, together with its observable count of
   * 0.
   */
  protected DialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, because that is where the inflated view is
    // added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_shutter_speed_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_shutter_speed_help, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated dialog_er1_shutter_speed_help layout.
    return (DialogFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_shutter_speed_help);
  }
}
