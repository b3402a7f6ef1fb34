/*
 * Finds the forty views of the color-pick layout by id, passes them to the base class, and then
 * tracks only whether a rebind pass is pending. mapBindings fills an array of 41 slots from the id
 * table. The private constructor casts slots 1 to 40 in turn, tags the root and marks the binding
 * dirty. No variable or observable is accepted, so each pass just clears the flag.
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
 * Binding for R.layout.fragment_colorpick. The views are found by the ids named after the fields of FragmentColorpickBinding.
 */
public class FragmentColorpickBindingImpl extends FragmentColorpickBinding {
  /**
   * Null because the layout has no included layouts that carry their own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the bindings array; an id that is not a key gets no
   * slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, R.id.colorPickerView maps to 12, and the constructor casts bindings[12] to
    // ColorPickerView; both numbers must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPickerMode, 1);
    sViewsWithIds.put(R.id.btnSliderMode, 2);
    sViewsWithIds.put(R.id.colorBlock1, 3);
    sViewsWithIds.put(R.id.colorBlock2, 4);
    sViewsWithIds.put(R.id.colorBlock3, 5);
    sViewsWithIds.put(R.id.colorBlock4, 6);
    sViewsWithIds.put(R.id.colorBlock5, 7);
    sViewsWithIds.put(R.id.colorBlock6, 8);
    sViewsWithIds.put(R.id.colorBlock7, 9);
    sViewsWithIds.put(R.id.colorBlockContainer, 10);
    sViewsWithIds.put(R.id.colorPickerLayout, 11);
    sViewsWithIds.put(R.id.colorPickerView, 12);
    sViewsWithIds.put(R.id.colorPreview, 13);
    sViewsWithIds.put(R.id.editBlue, 14);
    sViewsWithIds.put(R.id.editGreen, 15);
    sViewsWithIds.put(R.id.editRed, 16);
    sViewsWithIds.put(R.id.emptyColorView, 17);
    sViewsWithIds.put(R.id.hslColor, 18);
    sViewsWithIds.put(R.id.hslcsll, 19);
    sViewsWithIds.put(R.id.hueAdd, 20);
    sViewsWithIds.put(R.id.hueSeekBar, 21);
    sViewsWithIds.put(R.id.hueSub, 22);
    sViewsWithIds.put(R.id.hueTitle, 23);
    sViewsWithIds.put(R.id.hueValue, 24);
    sViewsWithIds.put(R.id.intAdd, 25);
    sViewsWithIds.put(R.id.intSeekBar, 26);
    sViewsWithIds.put(R.id.intSub, 27);
    sViewsWithIds.put(R.id.intTitle, 28);
    sViewsWithIds.put(R.id.intUnit1000Add, 29);
    sViewsWithIds.put(R.id.intUnit1000Layout, 30);
    sViewsWithIds.put(R.id.intUnit1000SeekBar, 31);
    sViewsWithIds.put(R.id.intUnit1000Sub, 32);
    sViewsWithIds.put(R.id.intUnit100Layout, 33);
    sViewsWithIds.put(R.id.rgbSliders, 34);
    sViewsWithIds.put(R.id.satAdd, 35);
    sViewsWithIds.put(R.id.satSeekBar, 36);
    sViewsWithIds.put(R.id.satSub, 37);
    sViewsWithIds.put(R.id.satTitle, 38);
    sViewsWithIds.put(R.id.satValue, 39);
    sViewsWithIds.put(R.id.slSliders, 40);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentColorpickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is one more than the largest slot (40), because slot 0 is not handed to any field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private FragmentColorpickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (RoundTextView) bindings[3], (RoundTextView) bindings[4], (RoundTextView) bindings[5], (RoundTextView) bindings[6], (RoundTextView) bindings[7], (RoundTextView) bindings[8], (RoundTextView) bindings[9], (View) bindings[10], (View) bindings[11], (ColorPickerView) bindings[12], (View) bindings[13], (EditText) bindings[14], (EditText) bindings[15], (EditText) bindings[16], (RoundTextView) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (SeekBar) bindings[21], (View) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (View) bindings[25], (SeekBar) bindings[26], (View) bindings[27], (TextView) bindings[28], (View) bindings[29], (View) bindings[30], (SeekBar) bindings[31], (View) bindings[32], (View) bindings[33], (View) bindings[34], (View) bindings[35], (SeekBar) bindings[36], (View) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (View) bindings[40]);
    // Tags the root with this binding so the binding can be found from the view later.
    setRootTag(root);
    // Sets bit 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because invalidateAll may run on any thread, while the pass clears the flags on the
    // UI thread.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until a pass clears the flags, and true again after each
    // invalidateAll.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variables: every id returns false, so setting one through the generic setter has
    // no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change is ever reported as handled.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    // Clears every bit, 0x1 included, so hasPendingBindings turns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
