/*
 * Binds the camera color picker layout. Its 36 views, from the header buttons and preview frame
 * through the row layouts, scroll container, bottom panel, four seek bars, labels and action
 * buttons, are found by id at indices 1 to 36 and passed in that order to the base class. No
 * expression is bound, so setViewModel only keeps the reference, field changes are ignored and a
 * binding pass just clears the flags. The invalidateAll at the end of construction leaves a pass
 * pending, which hasPendingBindings reports until it runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel;

/**
 * Binding for R.layout.fragment_camera_color_picker. The views are found by the ids named after the fields of FragmentCameraColorPickerBinding.
 */
public class FragmentCameraColorPickerBindingImpl extends FragmentCameraColorPickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are positions in the array from mapBindings and must match the casts in the
    // private constructor, where index 9 is a FrameLayout and 19 a RelativeLayout; a mismatch
    // throws ClassCastException at construction.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.resetButton, 2);
    sViewsWithIds.put(R.id.undoButton, 3);
    sViewsWithIds.put(R.id.redoButton, 4);
    sViewsWithIds.put(R.id.pickButton, 5);
    sViewsWithIds.put(R.id.eyedropperButton, 6);
    sViewsWithIds.put(R.id.saveButton, 7);
    sViewsWithIds.put(R.id.moreButton, 8);
    sViewsWithIds.put(R.id.previewFrame, 9);
    sViewsWithIds.put(R.id.rootLayout, 10);
    sViewsWithIds.put(R.id.swatchRow, 11);
    sViewsWithIds.put(R.id.hueRow, 12);
    sViewsWithIds.put(R.id.saturationRow, 13);
    sViewsWithIds.put(R.id.brightnessRow, 14);
    sViewsWithIds.put(R.id.presetRow, 15);
    sViewsWithIds.put(R.id.historyRow, 16);
    sViewsWithIds.put(R.id.toolRow, 17);
    sViewsWithIds.put(R.id.scrollContainer, 18);
    sViewsWithIds.put(R.id.bottomPanel, 19);
    sViewsWithIds.put(R.id.hueSeekBar, 20);
    sViewsWithIds.put(R.id.saturationSeekBar, 21);
    sViewsWithIds.put(R.id.brightnessSeekBar, 22);
    sViewsWithIds.put(R.id.alphaSeekBar, 23);
    sViewsWithIds.put(R.id.applyButton, 24);
    sViewsWithIds.put(R.id.cancelButton, 25);
    sViewsWithIds.put(R.id.hueLabel, 26);
    sViewsWithIds.put(R.id.copyButton, 27);
    sViewsWithIds.put(R.id.saturationLabel, 28);
    sViewsWithIds.put(R.id.brightnessLabel, 29);
    sViewsWithIds.put(R.id.pasteButton, 30);
    sViewsWithIds.put(R.id.alphaLabel, 31);
    sViewsWithIds.put(R.id.hexLabel, 32);
    sViewsWithIds.put(R.id.addButton, 33);
    sViewsWithIds.put(R.id.removeButton, 34);
    sViewsWithIds.put(R.id.valueLabel, 35);
    sViewsWithIds.put(R.id.divider, 36);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentCameraColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 slots hold index 0 and the 36 ids mapped above, so a new id needs a bigger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private FragmentCameraColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable field is registered, so onFieldChange never has
    // a slot to mark.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ImageButton) bindings[6], (ImageButton) bindings[7], (ImageButton) bindings[8], (FrameLayout) bindings[9], (ConstraintLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (NestedScrollView) bindings[18], (RelativeLayout) bindings[19], (SeekBar) bindings[20], (SeekBar) bindings[21], (SeekBar) bindings[22], (SeekBar) bindings[23], (RoundTextView) bindings[24], (RoundTextView) bindings[25], (TextView) bindings[26], (RoundTextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (RoundTextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (RoundTextView) bindings[33], (RoundTextView) bindings[34], (TextView) bindings[35], (View) bindings[36]);
    // Tagging the root lets the binding be looked up from its root view.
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
    // The flags are read under the same lock that invalidateAll and executeBindings write them
    // with.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is left to the caller by returning false; a wrong type for viewModel
    // throws on the cast.
    if (BR.viewModel == variableId) {
      setViewModel((FragmentCameraColorPickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FragmentCameraColorPickerViewModel value) {
    // Nothing rebinds here, since no view reads the view model.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    // Clearing under the lock keeps hasPendingBindings consistent with an invalidateAll from
    // another thread.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
