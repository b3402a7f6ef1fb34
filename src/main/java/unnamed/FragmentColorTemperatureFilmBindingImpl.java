/*
 * Finds the views of the color-temperature layout by id, hands them to the fields of its base
 * class, and keeps a dirty flag for a layout that binds no expressions. The static table maps each
 * view id to a slot in the array that mapBindings fills. The private constructor casts each slot
 * to its field's type in the same order. Because no variable or observable is registered, a rebind
 * pass never changes a view.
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
import soldafen.nginx.annularlight.ui.pickerView.LoopView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

/**
 * Binding for R.layout.fragment_color_temperature_film. The views are found by the ids named after the fields of FragmentColorTemperatureFilmBinding.
 */
public class FragmentColorTemperatureFilmBindingImpl extends FragmentColorTemperatureFilmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor. For example, R.id.sbInt goes
    // to slot 10, and bindings[10] is cast to SeekBar for sbInt; moving one number without the
    // other casts the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnIntAdd, 1);
    sViewsWithIds.put(R.id.btnIntSub, 2);
    sViewsWithIds.put(R.id.btnIntUnitAdd, 3);
    sViewsWithIds.put(R.id.btnIntUnitSub, 4);
    sViewsWithIds.put(R.id.btnLampType1, 5);
    sViewsWithIds.put(R.id.btnLampType2, 6);
    sViewsWithIds.put(R.id.layoutControl, 7);
    sViewsWithIds.put(R.id.layoutInt100, 8);
    sViewsWithIds.put(R.id.layoutInt1000, 9);
    sViewsWithIds.put(R.id.sbInt, 10);
    sViewsWithIds.put(R.id.sbInt1000, 11);
    sViewsWithIds.put(R.id.tvInt, 12);
    sViewsWithIds.put(R.id.tvLampType, 13);
    sViewsWithIds.put(R.id.wLvCtb, 14);
    sViewsWithIds.put(R.id.wLvCto, 15);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentColorTemperatureFilmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 16 slots: 15 ids plus slot 0, which is not handed to any field. A slot whose
    // id is not found stays null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentColorTemperatureFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (SelectableTextView) bindings[5], (SelectableTextView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (SeekBar) bindings[10], (SeekBar) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (LoopView) bindings[14], (LoopView) bindings[15]);
    setRootTag(root);
    // Leaves 0x1 set and schedules the first pass; until that pass runs, hasPendingBindings
    // returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules a pass rather than running one now.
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
