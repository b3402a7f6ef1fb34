/*
 * Binds a recycler_item_scan row. The constructor finds four views by id and passes them to the
 * base class, and setVariable accepts a click listener and a BleDevice. The two setters only store
 * their value. They neither mark the binding dirty nor request a rebind, and executeBindings only
 * clears the flags, so this class writes neither value into a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding for R.layout.recycler_item_scan. The views are found by the ids named after the fields of RecyclerItemScanBinding.
 */
public class RecyclerItemScanBindingImpl extends RecyclerItemScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageButton, 1);
    sViewsWithIds.put(R.id.nameText, 2);
    sViewsWithIds.put(R.id.addressText, 3);
    // Slots 1 to 4 match the four casts in the constructor, so renumbering an id means changing
    // the matching cast.
    sViewsWithIds.put(R.id.statusText, 4);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public RecyclerItemScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots, indices 0 through 4, one for each id above plus index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecyclerItemScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageCompoundButton) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    // Sets flag 0x1 and requests a pass, so hasPendingBindings is true until executeBindings
    // clears the flags.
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
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    // An id other than clickListener or device returns false. A value of the wrong type for either
    // id throws ClassCastException at its cast.
    if (BR.device == variableId) {
      setDevice((BleDevice) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener value) {
    this.clickListener = value;
  }

  @Override
  public void setDevice(@Nullable BleDevice value) {
    // Only the field changes; no dirty bit is set, so hasPendingBindings is unaffected.
    this.device = value;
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
