/*
 * Concrete binding for the cct panel. A static id-to-slot table drives mapBindings, the
 * constructor casts slots 1 to 14 into the parent's parameters, and construction ends with a
 * rebind scheduled. With no variables and no observed fields, the only state is the dirty flag,
 * which each bind pass clears.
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
 * Binding for R.layout.fragment_gl_cct. The views are found by the ids named after the fields of FragmentGlCctBinding.
 */
public class FragmentGlCctBindingImpl extends FragmentGlCctBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 14 in the parent's parameter order, which is alphabetical by id; keeping
    // that order is what lets the constructor pass bindings[n] as the n-th view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cctMinusButton, 1);
    sViewsWithIds.put(R.id.cctPlusButton, 2);
    sViewsWithIds.put(R.id.cctSeekBar, 3);
    sViewsWithIds.put(R.id.cctValueText, 4);
    sViewsWithIds.put(R.id.gmLayout, 5);
    sViewsWithIds.put(R.id.gmMinusButton, 6);
    sViewsWithIds.put(R.id.gmPlusButton, 7);
    sViewsWithIds.put(R.id.gmSeekBar, 8);
    sViewsWithIds.put(R.id.intLabelText, 9);
    sViewsWithIds.put(R.id.intMinusButton, 10);
    sViewsWithIds.put(R.id.intPlusButton, 11);
    sViewsWithIds.put(R.id.intSeekBar, 12);
    sViewsWithIds.put(R.id.intValueText, 13);
    sViewsWithIds.put(R.id.sliderLayout, 14);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentGlCctBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 15 is one more than the highest slot, 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentGlCctBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 8 and 12 are cast to SeekBar and slots 4, 9 and 13 to TextView; the rest stay plain
    // View, so their class in the layout can change without touching this line.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (SeekBar) bindings[3], (TextView) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (SeekBar) bindings[8], (TextView) bindings[9], (View) bindings[10], (View) bindings[11], (SeekBar) bindings[12], (TextView) bindings[13], (View) bindings[14]);
    setRootTag(root);
    // Queues the first bind pass; until it runs, hasPendingBindings reports true.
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
    // There are no variables, so every setVariable call is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no change notification can mark this binding dirty.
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
