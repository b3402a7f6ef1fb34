/*
 * Data-binding class for the product fragment layout, exposing its status view. The static methods
 * either inflate that layout or wrap an already inflated root, both through the default binding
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
 * Binding of R.layout.fragment_product: the views its screens use, set once in the constructor.
 */
public abstract class ProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View statusText;

  /**
   * A concrete subclass passes the view it found in the layout; the field is final, so it holds
   * that one view for the binding's whole life.
   */
  protected ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes aren't resolved against a container, and the
    // caller must attach the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static ProductFragmentBinding bind(@NonNull View view) {
    return (ProductFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product);
  }
}
