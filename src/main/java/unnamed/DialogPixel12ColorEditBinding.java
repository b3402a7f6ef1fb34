/*
 * Provides the entry points for the dialog_pixel12_color_edit layout. Both inflate overloads
 * create a new view tree together with its binding. bind attaches a binding to a view already
 * inflated from that layout. All three go through the default DataBindingComponent.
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
 * Binding of R.layout.dialog_pixel12_color_edit: the views its screens use, set once in the constructor.
 */
public abstract class DialogPixel12ColorEditBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The local field count passes to ViewDataBinding unchanged.
   */
  protected DialogPixel12ColorEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPixel12ColorEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPixel12ColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied to
    // the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPixel12ColorEditBinding bind(@NonNull View view) {
    // The layout id tells the binding mapper which implementation to create for the view.
    return (DialogPixel12ColorEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pixel12_color_edit);
  }
}
