/*
 * Gives the dialog_gm16_first_in layout a binding type that exposes no view fields. It offers only
 * static factories that inflate or bind that layout with DataBindingUtil's default component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_gm16_first_in: the views its screens use, set once in the constructor.
 */
public abstract class DialogGm16FirstInBinding extends ViewDataBinding {
  /**
   * No views are passed in, so callers reach the layout only through getRoot().
   */
  protected DialogGm16FirstInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGm16FirstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets a dialog attach the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_first_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGm16FirstInBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_first_in, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGm16FirstInBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated dialog_gm16_first_in layout.
    return (DialogGm16FirstInBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gm16_first_in);
  }
}
