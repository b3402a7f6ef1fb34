/*
 * Binds the favourites screen layout to its views and a view model. The static table gives each
 * view id an array slot that mapBindings fills; the private constructor casts slots 1 to 9 into
 * the base class fields, so the table and the cast order must agree. The layout has no binding
 * expressions, so a rebind only resets a dirty mask, and setting the view model stores it without
 * scheduling a pass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

/**
 * Binding for R.layout.activity_er1_favorites. The views are found by the ids named after the fields of ActivityEr1FavoritesBinding.
 */
public class FavoritesBinding extends ActivityEr1FavoritesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Numbers 1 to 9 are the slots the constructor reads; mapBindings is asked for 10 slots so
    // index 9 fits.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.firstTab, 2);
    sViewsWithIds.put(R.id.secondTab, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.rootLayout, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(R.id.titleBar, 8);
    sViewsWithIds.put(R.id.backButton, 9);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TabItem) bindings[2], (TabItem) bindings[3], (TabLayout) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[6], (ViewPager2) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[9]);
    setRootTag(root);
    // Marks the binding dirty right after construction, so a pass is scheduled and
    // hasPendingBindings is true until it runs.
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
      // True from construction or invalidateAll until executeBindings clears the mask.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable belongs to this layout; any other id returns false to tell the
    // caller it was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((ERFavoritesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ERFavoritesViewModel value) {
    // Stored only: no dirty bit is set and no rebind is requested, since nothing in the layout
    // reads it.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given 0 local fields, so no observed field exists and no change ever needs a
    // rebind.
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
