/*
 * Views of dialog_er1_setting_tip are collected into a fixed array, cast and passed to the
 * Er1SettingTipDialogBinding parent, which keeps them as fields. The public constructor runs
 * mapBindings over the root, the private one does the casts, sets the root tag and calls
 * invalidateAll. After that only the dirty flag changes: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_er1_setting_tip. The views are found by the ids named after the fields of Er1SettingTipDialogBinding.
 */
public class DialogEr1SettingTipBinding extends Er1SettingTipDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers run from 1 to 8; slot 0 is never listed here because mapBindings fills it with
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.guideline4, 5);
    sViewsWithIds.put(R.id.progressBar2, 6);
    sViewsWithIds.put(R.id.textView, 7);
    sViewsWithIds.put(R.id.textView2, 8);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogEr1SettingTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the array, one more than the eight listed ids, so that index 8 (textView2)
    // is still in range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogEr1SettingTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts follows the slot numbers, so the two TextViews arrive as bindings[7]
    // and bindings[8] and the ProgressBar as bindings[6].
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flag to 1 replaces whatever was pending, so repeated calls before a pass still
      // lead to a single rebind.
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
    // No variables exist in this layout, so false is returned for any id and any value, null
    // included.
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
