/*
 * Concrete binding for the GM main layout. It finds twelve views by id, passes them to the parent,
 * and accepts one variable, the view model. Setting the view model only stores the reference: it
 * sets no dirty bit and requests no rebind, and executeBindings reads nothing, so setting it
 * changes no view. Each bind pass only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel;

/**
 * Binding for R.layout.fragment_gm_main. The views are found by the ids named after the fields of FragmentGmMainBinding.
 */
public class FragmentGmMainBindingImpl extends FragmentGmMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order: constraintLayout 1, clBottom 2, guideline 3, the four image views 4 to 7,
    // tabLayout 8, clContent 9, tvTitle 10, tvSubtitle 11, viewPager 12. The constructor reads the
    // slots in this order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.clBottom, 2);
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.imageView2, 5);
    sViewsWithIds.put(R.id.imageView3, 6);
    sViewsWithIds.put(R.id.imageView4, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.clContent, 9);
    sViewsWithIds.put(R.id.tvTitle, 10);
    sViewsWithIds.put(R.id.tvSubtitle, 11);
    sViewsWithIds.put(R.id.viewPager, 12);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentGmMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 13 covers slots 0 through 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGmMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter types: ConstraintLayout at slots 1, 2 and 9, a
    // Guideline, four ImageViews, a TabLayout, two TextViews and a ViewPager2. If a cast does not
    // match the layout, this line throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (Guideline) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TabLayout) bindings[8], (ConstraintLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ViewPager2) bindings[12]);
    setRootTag(root);
    // Leaves the binding dirty and queues the first pass.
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
    // Matches only the generated id for viewModel. A value of another class under that id throws
    // ClassCastException at the cast; any other id returns false, telling the caller the variable
    // was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((GMMainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable GMMainViewModel value) {
    // Stores the reference without touching mDirtyFlags or calling requestRebind; no bind pass in
    // this class reads it.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never marks the binding dirty.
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
