/*
 * Holds the TextView and title view of R.layout.fragment_no_device_found_explain and a bindable
 * NoDeviceFoundExplainViewModel. inflate builds the tree from the layout, and bind wraps a view
 * already built from it; both use the default DataBindingComponent. setViewModel supplies the
 * model once the binding exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

/**
 * Binding of R.layout.fragment_no_device_found_explain: the views its screens use, set once in the constructor.
 */
public abstract class NoDeviceFoundExplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView explainText;

  /**
   * Typed as a plain View, so only View methods reach it through this field.
   */
  @NonNull
  public final View titleBar;

  /**
   * Null until a model is stored through setViewModel.
   */
  @Bindable
  protected NoDeviceFoundExplainViewModel mViewModel;

  protected NoDeviceFoundExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView explainText,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainText = explainText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_device_found_explain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller adds it
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_device_found_explain, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NoDeviceFoundExplainBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_no_device_found_explain.
    return (NoDeviceFoundExplainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_no_device_found_explain);
  }

  public abstract void setViewModel(@Nullable NoDeviceFoundExplainViewModel value);
}
