/*
 * Maps the four id-tagged views of the shop cart layout to slots 1 to 4 and hands them to
 * FragmentShopCartBinding in that order, then requests a first pass. The layout's one variable,
 * the view model, is accepted through setVariable and stored. No expression reads it, so setting
 * it starts no pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopCartViewModel;

/**
 * Binding for R.layout.fragment_shop_cart. The views are found by the ids named after the fields of FragmentShopCartBinding.
 */
public class FragmentShopCartBindingImpl extends FragmentShopCartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintlayout, 1);
    sViewsWithIds.put(R.id.textview, 2);
    sViewsWithIds.put(R.id.textview1, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentShopCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 entries cover slot 0 plus slots 1 to 4, so every index read in the private constructor
    // exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentShopCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass expects at that position; a view of another
    // type in the layout makes the cast throw ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[4]);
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
    // Only BR.viewModel is taken, and any other id returns false. A value that is not a
    // ShopCartViewModel fails the cast in the next line.
    if (BR.viewModel == variableId) {
      setViewModel((ShopCartViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ShopCartViewModel value) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so
    // hasPendingBindings does not change when the model does.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
