/*
 * Concrete binding for the LP40s main layout. The id table tells mapBindings where each view goes,
 * the private constructor hands slots 1 to 5 to the parent's fields, and invalidateAll marks a
 * pass as pending. The layout has no variables or expressions, so setVariable rejects every id and
 * a binding pass only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView;
import soldafen.nginx.annularlight.ui.SeekBarControlView;

/**
 * Binding for R.layout.fragment_main_lp40s. The views are found by the ids named after the fields of FragmentMainLp40sBinding.
 */
public class FragmentMainLp40sBindingImpl extends FragmentMainLp40sBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the constructor reads it from; adding a view means a new entry
    // here, a larger count in mapBindings and a new constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.favButton, 1);
    sViewsWithIds.put(R.id.favRecyclerView, 2);
    sViewsWithIds.put(R.id.lightSelectorView, 3);
    sViewsWithIds.put(R.id.lightnessTv, 4);
    sViewsWithIds.put(R.id.seekBar, 5);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentMainLp40sBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover index 0 plus the five ids above; index 0 is not read by the constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMainLp40sBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (Lp40sLightSelectorView) bindings[3], (TextView) bindings[4], (SeekBarControlView) bindings[5]);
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
      // True from construction until the first pass, since the flags start at -1 and invalidateAll
      // then sets 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that the id names no variable of this layout.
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
