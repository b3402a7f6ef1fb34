/*
 * Concrete data binding for the product item layout, with no views mapped by id and no binding
 * expressions. The constructor maps only the root, tags it and schedules a pass. setViewModel
 * stores the model in the inherited viewModel field, executeBindings only clears the pending flag,
 * and every access to the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopMainProductItemViewModel;

/**
 * Binding for R.layout.mainpruduct_item. The views are found by the ids named after the fields of MainProductItemBinding.
 */
public class MainpruductItemBinding extends MainProductItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because no view is mapped by id, so the bindings array carries only slot 0.
    sViewsWithIds = new SparseIntArray();
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public MainpruductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 1 holds only slot 0, the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MainpruductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The bindings array is never read, since there are no view fields to pass up.
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ShopMainProductItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ShopMainProductItemViewModel value) {
    // Stores the model without marking anything dirty, so no binding pass follows from this call.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
