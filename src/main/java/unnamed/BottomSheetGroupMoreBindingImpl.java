/*
 * Wires the group "more" bottom sheet layout into the three dividers and four texts of
 * BottomSheetGroupMoreBinding. sViewsWithIds fixes an array index for each id, and the public
 * constructor lets the library fill an eight-entry array from the inflated tree. The private
 * constructor hands entries 1 to 7 to the superclass, tags the root and calls invalidateAll. The
 * only state is mDirtyFlags, guarded by this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.divider.MaterialDivider;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.bottom_sheet_group_more. The views are found by the ids named after the fields of BottomSheetGroupMoreBinding.
 */
public class BottomSheetGroupMoreBindingImpl extends BottomSheetGroupMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Dividers use slots 1 to 3 and texts 4 to 7, matching the MaterialDivider and TextView casts
    // in the private constructor; changing a number without its cast puts a view in the wrong
    // field or fails the cast.
    sViewsWithIds.put(R.id.dividerFirst, 1);
    sViewsWithIds.put(R.id.dividerSecond, 2);
    sViewsWithIds.put(R.id.dividerThird, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
    sViewsWithIds.put(R.id.actionText, 6);
    sViewsWithIds.put(R.id.footerText, 7);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public BottomSheetGroupMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BottomSheetGroupMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialDivider) bindings[1], (MaterialDivider) bindings[2], (MaterialDivider) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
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
      // The field starts at -1 and the constructor leaves 0x1, so this stays true until the first
      // executeBindings clears it.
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
