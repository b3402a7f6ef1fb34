/*
 * Abstract binding base for the LED light layout; it declares no view fields. Its static methods
 * either inflate the layout or attach to a view that is already inflated, both through the default
 * binding component, and return the concrete binding the data binding library builds for that
 * layout.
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
 * Binding of R.layout.fragment_ledlight: the views its screens use, set once in the constructor.
 */
public abstract class FragmentLedlightBinding extends ViewDataBinding {
  protected FragmentLedlightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observed field count on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLedlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ledlight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLedlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ledlight, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLedlightBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of this layout.
    return (FragmentLedlightBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ledlight);
  }
}
