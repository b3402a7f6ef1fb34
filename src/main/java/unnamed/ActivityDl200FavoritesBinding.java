/*
 * Binds the favorites layout to DL200FavoritesBinding's four views: a back button, a tab layout, a
 * title layout and a ViewPager2. No variable or expression is declared, so after the constructor's
 * invalidateAll the pass only clears the dirty flags and leaves the views untouched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.activity_dl200_favorites. The views are found by the ids named after the fields of DL200FavoritesBinding.
 */
public class ActivityDl200FavoritesBinding extends DL200FavoritesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.titleLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityDl200FavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots cover index 0 and the four ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityDl200FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // backButton and titleLayout are cast to plain View, so any view type in the layout fits.
    // tabLayout and viewPager must be a TabLayout and a ViewPager2, or the cast throws.
    super(bindingComponent, root, 0, (View) bindings[1], (TabLayout) bindings[2], (View) bindings[3], (ViewPager2) bindings[4]);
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
      // True only between invalidateAll and the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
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
