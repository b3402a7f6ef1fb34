/*
 * Concrete data binding for a scene-device list row that holds a card, five image views, three
 * layout containers and three text views. Construction maps twelve ids to slots 1 to 12 of an
 * array that mapBindings fills from the inflated root. It casts each slot to the exact type the
 * superclass constructor expects, tags the root and schedules a first pass. Because no variables
 * or observed fields exist, that pass and every later one only clear the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.recycler_item_scene_device. The views are found by the ids named after the fields of RecyclerItemSceneDeviceBinding.
 */
public class RecyclerItemSceneDeviceBindingImpl extends RecyclerItemSceneDeviceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the private constructor. For example,
    // appCompatImageView2 is put at 3 and read back as bindings[3] into an AppCompatImageView, so
    // reordering one list without the other would hand the superclass the wrong view or throw a
    // ClassCastException.
    sViewsWithIds.put(R.id.cardView2, 1);
    sViewsWithIds.put(R.id.appCompatImageView, 2);
    sViewsWithIds.put(R.id.appCompatImageView2, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.appCompatImageView3, 5);
    sViewsWithIds.put(R.id.appCompatImageView4, 6);
    sViewsWithIds.put(R.id.relativeLayout, 7);
    sViewsWithIds.put(R.id.linearLayout, 8);
    sViewsWithIds.put(R.id.linearLayout2, 9);
    sViewsWithIds.put(R.id.textView, 10);
    sViewsWithIds.put(R.id.textView2, 11);
    sViewsWithIds.put(R.id.appCompatTextView, 12);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public RecyclerItemSceneDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 13 sizes the array to slots 0 to 12, one more than the highest id slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RecyclerItemSceneDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not the layout order. Slots 2, 3, 5 and 6
    // are AppCompatImageView, while slot 4 is a plain ImageView, so a change of tag type in the
    // layout must be mirrored here.
    super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (RelativeLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (AppCompatTextView) bindings[12]);
    setRootTag(root);
    // Calling invalidateAll as the last step, after setRootTag, sets the flags from -1 to 0x1 and
    // requests a rebind once the views are in place.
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
      // Any nonzero value counts as pending, including the starting -1 should invalidateAll not
      // yet have run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable exists in this layout, so every id is refused.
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
