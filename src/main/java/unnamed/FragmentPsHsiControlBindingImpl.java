/*
 * Turns the inflated fragment_ps_hsi_control view tree into typed references. The static table
 * gives each view id a slot, mapBindings fills a 36-slot array from the tree, and the private
 * constructor casts each slot and hands it to the superclass. The layout declares no variable and
 * no expression, so the only state is a dirty flag. The constructor sets it through invalidateAll,
 * and the next binding pass clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Binding for R.layout.fragment_ps_hsi_control. The views are found by the ids named after the fields of FragmentPsHsiControlBinding.
 */
public class FragmentPsHsiControlBindingImpl extends FragmentPsHsiControlBinding {
  /**
   * Null because nothing is included here, so mapBindings only resolves views by their ids.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 35, matching the constructor's argument order. For example, a view with
    // R.id.hueSeekBar lands in bindings[22], which the constructor casts to SeekBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blueEdit, 1);
    sViewsWithIds.put(R.id.colorItem1, 2);
    sViewsWithIds.put(R.id.colorItem2, 3);
    sViewsWithIds.put(R.id.colorItem3, 4);
    sViewsWithIds.put(R.id.colorItem4, 5);
    sViewsWithIds.put(R.id.colorItem5, 6);
    sViewsWithIds.put(R.id.colorItem6, 7);
    sViewsWithIds.put(R.id.colorItem7, 8);
    sViewsWithIds.put(R.id.colorItemContainer, 9);
    sViewsWithIds.put(R.id.colorPicker, 10);
    sViewsWithIds.put(R.id.colorTypeOneContent, 11);
    sViewsWithIds.put(R.id.colorTypeOneLayout, 12);
    sViewsWithIds.put(R.id.colorTypeOnePreview, 13);
    sViewsWithIds.put(R.id.colorTypeOneTab, 14);
    sViewsWithIds.put(R.id.colorTypeTwoContent, 15);
    sViewsWithIds.put(R.id.colorTypeTwoLayout, 16);
    sViewsWithIds.put(R.id.colorTypeTwoPreview, 17);
    sViewsWithIds.put(R.id.colorTypeTwoTab, 18);
    sViewsWithIds.put(R.id.dragShadowView, 19);
    sViewsWithIds.put(R.id.greenEdit, 20);
    sViewsWithIds.put(R.id.hueAddButton, 21);
    sViewsWithIds.put(R.id.hueSeekBar, 22);
    sViewsWithIds.put(R.id.hueSubButton, 23);
    sViewsWithIds.put(R.id.hueText, 24);
    sViewsWithIds.put(R.id.hueValueText, 25);
    sViewsWithIds.put(R.id.intAddButton, 26);
    sViewsWithIds.put(R.id.intSeekBar, 27);
    sViewsWithIds.put(R.id.intSubButton, 28);
    sViewsWithIds.put(R.id.intText, 29);
    sViewsWithIds.put(R.id.redEdit, 30);
    sViewsWithIds.put(R.id.satAddButton, 31);
    sViewsWithIds.put(R.id.satSeekBar, 32);
    sViewsWithIds.put(R.id.satSubButton, 33);
    sViewsWithIds.put(R.id.satText, 34);
    sViewsWithIds.put(R.id.satValueText, 35);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentPsHsiControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 36 must exceed the highest slot in sViewsWithIds (35), or mapBindings has no room
    // for that view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must match the class of the view at that id in the layout, or this constructor
   * throws ClassCastException. The 0 means no observable fields are tracked.
   */
  private FragmentPsHsiControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (ColorPickerView) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (RoundTextView) bindings[19], (EditText) bindings[20], (View) bindings[21], (SeekBar) bindings[22], (View) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (View) bindings[26], (SeekBar) bindings[27], (View) bindings[28], (TextView) bindings[29], (EditText) bindings[30], (View) bindings[31], (SeekBar) bindings[32], (View) bindings[33], (TextView) bindings[34], (TextView) bindings[35]);
    // Tags the root with this binding, so a later lookup from the root view finds it.
    setRootTag(root);
    // Schedules the only binding pass. Even before it runs, the initial -1 flags already make
    // hasPendingBindings report true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written here and read or cleared in hasPendingBindings and executeBindings under
    // the same lock.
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

  /**
   * The layout declares no variable, so every id is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Nothing is observed, so no field change ever asks for a rebind.
   */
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
