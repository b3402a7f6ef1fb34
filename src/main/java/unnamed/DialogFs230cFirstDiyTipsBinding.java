/*
 * Gives the dialog_fs230c_first_diy_tips layout a binding type that exposes no view fields. It
 * offers only static factories that inflate or bind that layout with DataBindingUtil's default
 * component.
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
 * Binding of R.layout.dialog_fs230c_first_diy_tips: the views its screens use, set once in the constructor.
 */
public abstract class DialogFs230cFirstDiyTipsBinding extends ViewDataBinding {
  /**
   * No views are passed in, so callers reach the layout only through getRoot().
   */
  protected DialogFs230cFirstDiyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFs230cFirstDiyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fs230c_first_diy_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFs230cFirstDiyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fs230c_first_diy_tips, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFs230cFirstDiyTipsBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated dialog_fs230c_first_diy_tips layout.
    return (DialogFs230cFirstDiyTipsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fs230c_first_diy_tips);
  }
}
