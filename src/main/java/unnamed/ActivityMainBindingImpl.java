/*
 * Wires the main screen's layout to ActivityMainBinding, handing a tab strip and a custom pager to
 * the superclass. The constructor collects the root's views into a three-slot array using the id
 * table, passes slots 1 and 2 on, tags the root and asks for a first binding pass. setVariable
 * accepts only the viewModel id and stores the value without scheduling work, because no view
 * reads it. Each binding pass clears the dirty flags that invalidateAll sets and
 * hasPendingBindings reads under the object's lock.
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
import com.google.android.material.tabs.TabLayout;
import me.goldze.mvvmhabit.base.BaseViewModel;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

/**
 * Binding for R.layout.activity_main. The views are found by the ids named after the fields of ActivityMainBinding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are the indices the private constructor reads from the bindings array.
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 3 slots so that index 2, the highest slot in sViewsWithIds, fits.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is watched, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0, (TabLayout) bindings[1], (CustomScrollViewPager) bindings[2]);
    setRootTag(root);
    // This runs last, after the superclass has stored the views, so the first pass sees them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops any older bits, leaving only the full-pass bit.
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
    // Other ids return false, so the caller learns the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel value) {
    // No dirty bit is set and no rebind is requested, because nothing in executeBindings reads the
    // view model.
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
