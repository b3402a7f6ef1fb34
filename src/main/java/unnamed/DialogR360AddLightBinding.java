/*
 * Provides inflate and bind for the dialog_r360_add_light layout. The inflate overloads build a
 * new view tree with its binding, either under a given parent or with no parent. bind wraps a view
 * already inflated from this layout. Each call uses the default DataBindingComponent.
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
 * Binding of R.layout.dialog_r360_add_light: the views its screens use, set once in the constructor.
 */
public abstract class DialogR360AddLightBinding extends ViewDataBinding {
  /**
   * Subclasses forward their component, root and local field count here without change.
   */
  protected DialogR360AddLightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogR360AddLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument may be null. In that case attachToRoot has no parent to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_r360_add_light, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogR360AddLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_r360_add_light, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogR360AddLightBinding bind(@NonNull View view) {
    // The cast holds because the layout id selects this layout's binding class.
    return (DialogR360AddLightBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_r360_add_light);
  }
}
