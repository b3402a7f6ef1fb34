/*
 * Wires thirteen views of dialog_gm16_num_of_shots into DialogNumOfShotsBinding. The public
 * constructor has mapBindings gather them into a 14-slot array, and the private one casts slots 1
 * to 13 into the superclass in a fixed order. A rebind only resets mDirtyFlags, because the layout
 * has no bound expression.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for R.layout.dialog_gm16_num_of_shots. The views are found by the ids named after the fields of DialogNumOfShotsBinding.
 */
public class DialogGm16NumOfShotsBinding extends DialogNumOfShotsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number is the argument position in the super call. For example, R.id.editText goes
    // to slot 4 and is cast to EditText, and R.id.view2 goes to slot 13, the last argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.constraintLayout2, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.editText, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.guideline3, 7);
    sViewsWithIds.put(R.id.guideline4, 8);
    sViewsWithIds.put(R.id.textView, 9);
    sViewsWithIds.put(R.id.textView2, 10);
    sViewsWithIds.put(R.id.textView3, 11);
    sViewsWithIds.put(R.id.textView4, 12);
    sViewsWithIds.put(R.id.view2, 13);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogGm16NumOfShotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 14 is the root in slot 0 plus slots 1 to 13. A smaller size would leave the higher ids
    // without a slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogGm16NumOfShotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 13 are cast to plain View, so any widget type works there, while the other casts
    // need the exact ConstraintLayout, EditText, Guideline or TextView types.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[3], (EditText) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (View) bindings[13]);
    setRootTag(root);
    // Scheduled after the fields are set, so the first pass runs on a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because no expression depends on any finer-grained change.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true until executeBindings has run once after the last invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing to observe, so no rebind is requested.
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
