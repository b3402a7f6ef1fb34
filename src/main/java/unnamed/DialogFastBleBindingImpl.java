/*
 * Views of dialog_fast_ble, including a CircleProgressBar and two ConstraintLayouts, are gathered
 * into an array and given to the DialogFastBleBinding parent as typed fields. mapBindings fills
 * the array from the id table, the private constructor casts each slot, sets the root tag and
 * calls invalidateAll to queue one pass. The only state is mDirtyFlags, shared under
 * synchronized(this) by invalidateAll, hasPendingBindings and executeBindings.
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
import androidx.databinding.ViewDataBinding;
import com.zenratro.circleprogressbar.CircleProgressBar;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_fast_ble. The views are found by the ids named after the fields of DialogFastBleBinding.
 */
public class DialogFastBleBindingImpl extends DialogFastBleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ten ids fill slots 1 to 10 in this order; index 0 is the root and is not listed.
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.innerLayout, 2);
    sViewsWithIds.put(R.id.outerLayout, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.guidelineBottom, 6);
    sViewsWithIds.put(R.id.guidelineStart, 7);
    sViewsWithIds.put(R.id.guidelineEnd, 8);
    sViewsWithIds.put(R.id.primaryText, 9);
    sViewsWithIds.put(R.id.secondaryText, 10);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogFastBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 11 covers the root and the ten ids, so secondaryText at slot 10 is the last
    // valid index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogFastBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] has to be the CircleProgressBar, bindings[2] and [3] the inner and outer
    // ConstraintLayouts, and divider is kept as a plain View; a different view type under any of
    // these ids fails the cast while the binding is built.
    super(bindingComponent, root, 0, (CircleProgressBar) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (View) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A value of 1 stands for a full rebind, so any earlier partial state is overwritten.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is nonzero from construction until executeBindings sets the flag back to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing is reported.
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
