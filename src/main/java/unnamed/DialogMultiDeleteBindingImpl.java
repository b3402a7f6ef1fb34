/*
 * Collects the eleven views of the dialog_multi_delete layout into the fields of
 * DialogMultiDeleteBinding and tracks whether a binding pass is pending. The static id table tells
 * mapBindings which view goes into which slot of the array it fills. The private constructor casts
 * slots 1 to 11 into the superclass constructor. invalidateAll then sets the dirty flag and
 * schedules a pass, and executeBindings clears the flag. The layout declares no variables or
 * observables, so setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.dialog_multi_delete. The views are found by the ids named after the fields of DialogMultiDeleteBinding.
 */
public class DialogMultiDeleteBindingImpl extends DialogMultiDeleteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot of the array that mapBindings fills. For example, R.id.textFour goes
    // to slot 11, which the constructor passes as the last TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.guidelineOne, 3);
    sViewsWithIds.put(R.id.guidelineTwo, 4);
    sViewsWithIds.put(R.id.guidelineThree, 5);
    sViewsWithIds.put(R.id.guidelineFour, 6);
    sViewsWithIds.put(R.id.guidelineFive, 7);
    sViewsWithIds.put(R.id.textOne, 8);
    sViewsWithIds.put(R.id.textTwo, 9);
    sViewsWithIds.put(R.id.textThree, 10);
    sViewsWithIds.put(R.id.textFour, 11);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogMultiDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 12 slots, one more than the highest index in the table (11). The constructor
    // does not read slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogMultiDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass parameter order. A view of another type under one of
    // these ids throws ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    setRootTag(root);
    // Runs after setRootTag, so the root is tagged with this binding before the first pass is
    // scheduled. mDirtyFlags stays at 0x1 until that pass clears it.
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
