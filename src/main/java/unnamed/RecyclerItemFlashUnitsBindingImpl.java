/*
 * Shows one FlashUnitsInfo in a list row. setFlashUnitsInfo stores the value, marks dirty bit 0x2
 * and asks for a rebind. executeBindings runs later and writes the alt number into the label view
 * and a comma-joined list of the selected device names into the value view. The dirty flags are
 * read and cleared under the object lock, and every setter and invalidateAll also takes that lock.
 * A change made during a pass therefore sets its bit again and requests another pass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FlashUnitsInfo;

/**
 * Binding for R.layout.recycler_item_flash_units. The views are found by the ids named after the fields of RecyclerItemFlashUnitsBinding.
 */
public class RecyclerItemFlashUnitsBindingImpl extends RecyclerItemFlashUnitsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // 1 and 2 are the slots these views get in the bindings array, which the constructor casts to
    // TextView in that order.
    sViewsWithIds.put(R.id.unitsLabel, 1);
    sViewsWithIds.put(R.id.unitsValue, 2);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public RecyclerItemFlashUnitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots, indices 0 to 2, so both ids above fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerItemFlashUnitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, which drops bit 0x2. The 0x3 test in executeBindings still
      // treats the pass as a full rebind.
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
    // Any other id returns false. A value of the wrong type for this id throws ClassCastException
    // at the cast.
    if (BR.flashUnitsInfo == variableId) {
      setFlashUnitsInfo((FlashUnitsInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFlashUnitsInfo(@Nullable FlashUnitsInfo value) {
    // The field is written outside the lock. executeBindings reads it after its own locked
    // section, so a later pass sees the newest value.
    this.mFlashUnitsInfo = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.flashUnitsInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The label is the row's group (altNumber, "ALT1"); the value names the units chosen for it.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlashUnitsInfo info = mFlashUnitsInfo;
    // This is true on the first pass (0x1 from invalidateAll) or after setFlashUnitsInfo (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      StringBuilder names = new StringBuilder();
      if (info != null) {
        // Example: selected indexes [0, 2] with names ["A", "B", "C"] give "A, C". An index of 5
        // with three names is skipped. A null info leaves the value empty and the label null.
        for (int index : info.getCurrentSelectedIndex()) {
          if (index < info.getAllDevicesName().size()) {
            names.append(names.length() > 0 ? ", " : "").append(info.getAllDevicesName().get(index));
          }
        }
      }
      TextViewBindingAdapter.setText(unitsLabel, info != null ? info.getAltNumber() : null);
      TextViewBindingAdapter.setText(unitsValue, names.toString());
    }
  }
}
