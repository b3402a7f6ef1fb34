/*
 * Holds the update and cancel text views of the dialog_er1_foce_update layout. Its static
 * factories inflate or bind that layout with DataBindingUtil's default component, and the
 * layout-specific subclass fills the final fields once in its constructor.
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
 * Binding of R.layout.dialog_er1_foce_update: the ER1 required-update dialog (UpdateDialogFragment): update and cancel.
 */
public abstract class DialogForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView updateView;

  @NonNull
  public final TextView cancelView;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observables it tracks, which is 0 for the subclass shown.
   */
  protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateView,
      TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateView = updateView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_foce_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_foce_update, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogForceUpdateBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated dialog_er1_foce_update layout, and the
    // result is cast to this type.
    return (DialogForceUpdateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_foce_update);
  }
}
