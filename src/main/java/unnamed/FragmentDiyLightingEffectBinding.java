/*
 * Finds the 42 views of the DIY lighting effect layout by id and passes them, in slot order, to
 * DiyLightingEffectBinding. It accepts one variable, a DIYEffectControlViewModel under
 * BR.viewModel, and stores it on the base class's viewModel field. No expression reads that view
 * model: nothing is registered for observation, and each rebind pass only clears the dirty flag.
 * So setting or changing the view model never updates a view through this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding for R.layout.fragment_diy_lighting_effect. The views are found by the ids named after the fields of DiyLightingEffectBinding.
 */
public class FragmentDiyLightingEffectBinding extends DiyLightingEffectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot must match its cast in the private constructor. For example, R.id.rangeSeekBar
    // maps to 30 and bindings[30] is cast to RangeSeekBar; changing one number alone casts the
    // wrong view and throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are the seven ConstraintLayout panels, which come first in the constructor's
    // argument list.
    sViewsWithIds.put(R.id.channelPanel, 1);
    sViewsWithIds.put(R.id.effectPanel, 2);
    sViewsWithIds.put(R.id.colorPanel, 3);
    sViewsWithIds.put(R.id.modePanel, 4);
    sViewsWithIds.put(R.id.blockPanel, 5);
    sViewsWithIds.put(R.id.maskPanel, 6);
    sViewsWithIds.put(R.id.wavePanel, 7);
    sViewsWithIds.put(R.id.colorBlockView, 8);
    sViewsWithIds.put(R.id.centerGuideline, 9);
    // Slots 10 to 19 are ImageButtons, and slot 20 is the ImageCompoundButton.
    sViewsWithIds.put(R.id.backButton, 10);
    sViewsWithIds.put(R.id.undoButton, 11);
    sViewsWithIds.put(R.id.redoButton, 12);
    sViewsWithIds.put(R.id.saveButton, 13);
    sViewsWithIds.put(R.id.deleteButton, 14);
    sViewsWithIds.put(R.id.addButton, 15);
    sViewsWithIds.put(R.id.copyButton, 16);
    sViewsWithIds.put(R.id.playButton, 17);
    sViewsWithIds.put(R.id.stopButton, 18);
    sViewsWithIds.put(R.id.optionButton, 19);
    sViewsWithIds.put(R.id.powerCompoundButton, 20);
    sViewsWithIds.put(R.id.leftImage, 21);
    sViewsWithIds.put(R.id.rightImage, 22);
    sViewsWithIds.put(R.id.centerImage, 23);
    sViewsWithIds.put(R.id.leftBar, 24);
    sViewsWithIds.put(R.id.centerBar, 25);
    sViewsWithIds.put(R.id.rightBar, 26);
    sViewsWithIds.put(R.id.maskLayer, 27);
    // Slots 28, 29 and 32 are cast to AppCompatSeekBar, 30 to RangeSeekBar and 31 to plain
    // SeekBar, so these ids must name views of those classes in the layout.
    sViewsWithIds.put(R.id.brightnessSeekBar, 28);
    sViewsWithIds.put(R.id.speedSeekBar, 29);
    sViewsWithIds.put(R.id.rangeSeekBar, 30);
    sViewsWithIds.put(R.id.progressSeekBar, 31);
    sViewsWithIds.put(R.id.volumeSeekBar, 32);
    sViewsWithIds.put(R.id.titleText, 33);
    sViewsWithIds.put(R.id.nameText, 34);
    sViewsWithIds.put(R.id.valueText, 35);
    sViewsWithIds.put(R.id.modeText, 36);
    sViewsWithIds.put(R.id.hintText, 37);
    sViewsWithIds.put(R.id.statusText, 38);
    sViewsWithIds.put(R.id.labelText, 39);
    sViewsWithIds.put(R.id.unitText, 40);
    sViewsWithIds.put(R.id.effectPager, 41);
    sViewsWithIds.put(R.id.dividerView, 42);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentDiyLightingEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 slots: 42 ids plus slot 0, which no field receives. A slot whose id is not found stays
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private FragmentDiyLightingEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (DIYColorBlockView) bindings[8], (Guideline) bindings[9], (ImageButton) bindings[10], (ImageButton) bindings[11], (ImageButton) bindings[12], (ImageButton) bindings[13], (ImageButton) bindings[14], (ImageButton) bindings[15], (ImageButton) bindings[16], (ImageButton) bindings[17], (ImageButton) bindings[18], (ImageButton) bindings[19], (ImageCompoundButton) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[25], (LinearLayout) bindings[26], (MaskLayer) bindings[27], (AppCompatSeekBar) bindings[28], (AppCompatSeekBar) bindings[29], (RangeSeekBar) bindings[30], (SeekBar) bindings[31], (AppCompatSeekBar) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40], (HorizontalChooseViewPage) bindings[41], (View) bindings[42]);
    setRootTag(root);
    // Sets bit 0x1 and schedules the first pass, which only clears it.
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
    // Only BR.viewModel is accepted. The cast throws ClassCastException for any other type, while
    // null is stored as is.
    if (BR.viewModel == variableId) {
      setViewModel((DIYEffectControlViewModel) variable);
      // Returning true tells the caller the variable was handled; any other id falls through to
      // false.
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DIYEffectControlViewModel value) {
    // Only stores the value: no dirty bit is set, no pass is requested, and no pass would read it.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change is handled.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears all bits, so hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
