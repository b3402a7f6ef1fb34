/*
 * Maps the four id-tagged views of the streamer effects edit layout to slots 1 to 4 and passes
 * them in that order to StreamerEffectsEditBinding, then requests a first pass at the end of
 * construction. The layout has no variable or observable, so setVariable and onFieldChange refuse
 * every call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_streamer_effects_edit. The views are found by the ids named after the fields of StreamerEffectsEditBinding.
 */
public class FragmentStreamerEffectsEditBinding extends StreamerEffectsEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.status_bar_view, 2);
    sViewsWithIds.put(R.id.rv_device_list, 3);
    sViewsWithIds.put(R.id.tv_edit, 4);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentStreamerEffectsEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 entries cover slot 0 plus slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentStreamerEffectsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three slots are passed as plain View and only rv_device_list is cast to RecyclerView, so
    // only that slot needs a specific type in the layout.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (RecyclerView) bindings[3], (View) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags rather than ORing into them, since no other bit exists in this class.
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
