/*
 * The concrete data binding for R.layout.product_list, extending ProductListBinding. The
 * constructor walks the view tree once with mapBindings and places the views found by the ids in
 * sViewsWithIds into array slots. It then passes them to the parent's constructor as the
 * collapsing toolbar, the list, the refresh layout and the toolbar. No variable or observable
 * field is bound, so setVariable and onFieldChange both always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.product_list. The views are found by the ids named after the fields of ProductListBinding.
 */
public class ShopProductListBinding extends ProductListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slots 1 to 4 are used here, and the
    // constructor casts them in that order.
    sViewsWithIds.put(R.id.collapsingToolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ShopProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array size, which must be larger than the highest slot in sViewsWithIds (4) so
    // that bindings[4] exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShopProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that id in the layout; a mismatch throws
    // ClassCastException when the binding is constructed.
    super(bindingComponent, root, 0, (CollapsingToolbarLayout) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3], (Toolbar) bindings[4]);
    setRootTag(root);
    // invalidateAll sets the dirty flag and requests a first binding pass, so hasPendingBindings
    // reports true until that pass runs.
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
    // false tells the caller that this layout has no variable with the given id, whatever the id
    // is.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a change never asks for a rebind.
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
