/*
 * Static factories inflate or attach dialog_er1_time_length_help and return its binding, each
 * using the library's default component.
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
 * Binding of R.layout.dialog_er1_time_length_help: the views its screens use, set once in the constructor.
 */
public abstract class DialogEr1TimeLengthHelpBinding extends ViewDataBinding {
  /**
   * The count says how many observable fields a subclass tracks; the implementation passes 0.
   */
  protected DialogEr1TimeLengthHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEr1TimeLengthHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false a non-null root still
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_time_length_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1TimeLengthHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has to be added to a dialog or view
    // by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_time_length_help, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEr1TimeLengthHelpBinding bind(@NonNull View view) {
    // The view has to be the root of a tree inflated from this layout, otherwise the mapper can't
    // return this type for it.
    return (DialogEr1TimeLengthHelpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_time_length_help);
  }
}
