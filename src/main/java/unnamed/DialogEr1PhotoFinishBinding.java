/*
 * Lets callers get a binding for the dialog_er1_photo_finish layout in one of two ways. They can
 * inflate the layout, with or without a parent, or bind a view that is already inflated. Each path
 * goes through ViewDataBinding with the default component, which builds the concrete subclass for
 * the layout id.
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
 * Binding of R.layout.dialog_er1_photo_finish: the views its screens use, set once in the constructor.
 */
public abstract class DialogEr1PhotoFinishBinding extends ViewDataBinding {
  protected DialogEr1PhotoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEr1PhotoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given parent only supplies layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_photo_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1PhotoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_photo_finish, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEr1PhotoFinishBinding bind(@NonNull View view) {
    // If the binding returned is of another type, the cast throws.
    return (DialogEr1PhotoFinishBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_photo_finish);
  }
}
