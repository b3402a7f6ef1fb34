/*
 * Concrete binding for the manual ER layout. The constructor maps 13 slots, hands slots 1 to 12 to
 * the base binding and marks everything dirty. Because it takes no variables and watches no
 * fields, setVariable rejects every id and each rebind pass only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_er_manual. The views are found by the ids named after the fields of FragmentErManualBinding.
 */
public class FragmentErManualBindingImpl extends FragmentErManualBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot is passed to the base field in the same position, so these numbers must match the
    // order of the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHelp, 1);
    sViewsWithIds.put(R.id.ivIncreaseSpeed, 2);
    sViewsWithIds.put(R.id.ivLeft, 3);
    sViewsWithIds.put(R.id.ivReduceSpeed, 4);
    sViewsWithIds.put(R.id.ivRight, 5);
    sViewsWithIds.put(R.id.layoutMode, 6);
    sViewsWithIds.put(R.id.maskLayerBack, 7);
    sViewsWithIds.put(R.id.maskLayerFront, 8);
    sViewsWithIds.put(R.id.sbSpeed, 9);
    sViewsWithIds.put(R.id.tvMode, 10);
    sViewsWithIds.put(R.id.tvPercentTime, 11);
    sViewsWithIds.put(R.id.tvSpeed, 12);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentErManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the twelve id'd views plus slot 0, which this class does not read.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentErManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is ever registered, so onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (SeekBar) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    setRootTag(root);
    // Leaves bit 0x1 pending, so hasPendingBindings reports true until the first pass runs.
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
    // Every id returns false, because this binding holds no variable to set.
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
