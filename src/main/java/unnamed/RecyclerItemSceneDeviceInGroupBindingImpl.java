/*
 * Concrete data binding for a scene device shown inside a group: a root container, three images, a
 * content container and a name and a status text. Construction maps seven ids to slots 1 to 7,
 * lets mapBindings fill those slots from the root, casts them into the superclass constructor,
 * tags the root and invalidates. With no variables or observed fields in the layout, each pass
 * only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.recycler_item_scene_device_in_group. The views are found by the ids named after the fields of RecyclerItemSceneDeviceInGroupBinding.
 */
public class RecyclerItemSceneDeviceInGroupBindingImpl extends RecyclerItemSceneDeviceInGroupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers put here are the indexes the private constructor casts back. For example,
    // nameText is put at 6 and read as bindings[6] into a TextView, so the two lists must stay
    // aligned.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.imageFirst, 2);
    sViewsWithIds.put(R.id.imageSecond, 3);
    sViewsWithIds.put(R.id.imageThird, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.statusText, 7);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public RecyclerItemSceneDeviceInGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 gives slots 0 to 7; only 1 to 7 carry views passed on.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecyclerItemSceneDeviceInGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is cast to RelativeLayout and slot 1 to ConstraintLayout, so the layout's tags for
    // contentLayout and rootLayout must keep those types or construction throws a
    // ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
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
    // Returning false for every id signals that nothing was bound.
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
