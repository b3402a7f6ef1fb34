package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_rgbcw. The views are found by the ids named after the fields of FragmentRgbcwBinding.
 */
public class FragmentRgbcwBindingImpl extends FragmentRgbcwBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.C, 1);
    sViewsWithIds.put(R.id.D, 2);
    sViewsWithIds.put(R.id.K, 3);
    sViewsWithIds.put(R.id.L, 4);
    sViewsWithIds.put(R.id.M, 5);
    sViewsWithIds.put(R.id.N, 6);
    sViewsWithIds.put(R.id.O, 7);
    sViewsWithIds.put(R.id.P, 8);
    sViewsWithIds.put(R.id.Q, 9);
    sViewsWithIds.put(R.id.R_2, 10);
    sViewsWithIds.put(R.id.S, 11);
    sViewsWithIds.put(R.id.T, 12);
    sViewsWithIds.put(R.id.U, 13);
    sViewsWithIds.put(R.id.V, 14);
    sViewsWithIds.put(R.id.W, 15);
    sViewsWithIds.put(R.id.X, 16);
    sViewsWithIds.put(R.id.Y, 17);
    sViewsWithIds.put(R.id.Z, 18);
    sViewsWithIds.put(R.id.a0, 19);
    sViewsWithIds.put(R.id.b0, 20);
    sViewsWithIds.put(R.id.c0, 21);
    sViewsWithIds.put(R.id.d0, 22);
    sViewsWithIds.put(R.id.e0, 23);
    sViewsWithIds.put(R.id.f0, 24);
    sViewsWithIds.put(R.id.j0, 25);
    sViewsWithIds.put(R.id.m0, 26);
    sViewsWithIds.put(R.id.o0, 27);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentRgbcwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentRgbcwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (SeekBar) bindings[18], (SeekBar) bindings[19], (SeekBar) bindings[20], (SeekBar) bindings[21], (SeekBar) bindings[22], (SeekBar) bindings[23], (SeekBar) bindings[24], (View) bindings[25], (View) bindings[26], (View) bindings[27]);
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
