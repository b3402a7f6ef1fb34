/*
 * Abstract data-binding class for the recycler_addbutton layout. It exposes no view fields, only a
 * bindable RecycleItemViewModel. Its static inflate and bind factories create bindings for that
 * layout through ViewDataBinding, and the overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;

public abstract class RecyclerAddButtonBinding extends ViewDataBinding {
  @Bindable
  protected RecycleItemViewModel viewModel;

  protected RecyclerAddButtonBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Nullable
  public RecycleItemViewModel getViewModel() {
    return this.viewModel;
  }

  @NonNull
  public static RecyclerAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_addbutton, null, false, bindingComponent);
  }

  @NonNull
  public static RecyclerAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies the root's layout params and the caller adds
    // the root itself; with true, the root is added to parent here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_addbutton, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static RecyclerAddButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind being asked for this layout id, so the view must
    // come from recycler_addbutton.
    return (RecyclerAddButtonBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_addbutton);
  }

  public static RecyclerAddButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete subclass implements this; the argument may be null.
   */
  public abstract void setViewModel(@Nullable RecycleItemViewModel viewModel);
}
