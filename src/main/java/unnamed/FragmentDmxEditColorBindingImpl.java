/*
 * Binds the DMX colour-edit layout to an NWDMXColorEditViewModel. The constructor fills a 43-slot
 * view array, passes slots 1 to 37 to the base binding, keeps slots 38 to 42 as its own fields and
 * schedules a first full pass. setViewModel and onFieldChange OR bits into mDirtyFlags under the
 * instance lock. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The view model's colorType is observed as local field 0, so a change to it
 * alone reruns the visibility step without rewiring the click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

/**
 * Binding for R.layout.fragment_dmx_edit_color. The views are found by the ids named after the fields of FragmentDmxEditColorBinding.
 */
public class FragmentDmxEditColorBindingImpl extends FragmentDmxEditColorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id is given the slot it fills in the bindings array; these numbers must match the casts
    // passed to the base constructor, or a view lands in the wrong field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blockView, 1);
    sViewsWithIds.put(R.id.blockViewBackground, 2);
    sViewsWithIds.put(R.id.brightnessMinus, 3);
    sViewsWithIds.put(R.id.brightnessPlus, 4);
    sViewsWithIds.put(R.id.brightnessSeekBar, 5);
    sViewsWithIds.put(R.id.brightnessText, 6);
    sViewsWithIds.put(R.id.cctMinus, 7);
    sViewsWithIds.put(R.id.cctPlus, 8);
    sViewsWithIds.put(R.id.cctSeekBar, 9);
    sViewsWithIds.put(R.id.cctText, 10);
    sViewsWithIds.put(R.id.colorItem0, 11);
    sViewsWithIds.put(R.id.colorItem1, 12);
    sViewsWithIds.put(R.id.colorItem2, 13);
    sViewsWithIds.put(R.id.colorItem3, 14);
    sViewsWithIds.put(R.id.colorItem4, 15);
    sViewsWithIds.put(R.id.colorItem5, 16);
    sViewsWithIds.put(R.id.colorItemIcon0, 17);
    sViewsWithIds.put(R.id.colorItemIcon1, 18);
    sViewsWithIds.put(R.id.colorItemIcon2, 19);
    sViewsWithIds.put(R.id.colorItemIcon3, 20);
    sViewsWithIds.put(R.id.colorItemIcon4, 21);
    sViewsWithIds.put(R.id.colorItemIcon5, 22);
    sViewsWithIds.put(R.id.colorModeTab, 23);
    sViewsWithIds.put(R.id.dragArea, 24);
    sViewsWithIds.put(R.id.gmMinus, 25);
    sViewsWithIds.put(R.id.gmPlus, 26);
    sViewsWithIds.put(R.id.gmSeekBar, 27);
    sViewsWithIds.put(R.id.gmText, 28);
    sViewsWithIds.put(R.id.hueMinus, 29);
    sViewsWithIds.put(R.id.huePlus, 30);
    sViewsWithIds.put(R.id.hueSeekBar, 31);
    sViewsWithIds.put(R.id.hueText, 32);
    sViewsWithIds.put(R.id.satMinus, 33);
    sViewsWithIds.put(R.id.satPlus, 34);
    sViewsWithIds.put(R.id.satSeekBar, 35);
    sViewsWithIds.put(R.id.satText, 36);
    sViewsWithIds.put(R.id.titleLayout, 37);
  }

  // Bit 0x1 is the full rebind set by invalidateAll, 0x2 a new view model, 0x4 a change of its
  // colour type.
  private long mDirtyFlags = -1L;

  @NonNull
  private final ImageView mboundView38;

  @NonNull
  private final TextView mboundView39;

  @NonNull
  private final TextView mboundView40;

  @NonNull
  private final LinearLayout mboundView41;

  @NonNull
  private final LinearLayout mboundView42;

  public FragmentDmxEditColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 is the array size: slots 1 to 37 come from sViewsWithIds and slots 38 to 42 hold the five
    // views this class keeps itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private FragmentDmxEditColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (DMXBlockView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (SeekBar) bindings[5], (TextView) bindings[6], (View) bindings[7], (View) bindings[8], (SeekBar) bindings[9], (TextView) bindings[10], (RoundTextView) bindings[11], (RoundTextView) bindings[12], (RoundTextView) bindings[13], (RoundTextView) bindings[14], (RoundTextView) bindings[15], (RoundTextView) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (CustomTabLayout) bindings[23], (View) bindings[24], (View) bindings[25], (View) bindings[26], (SeekBar) bindings[27], (TextView) bindings[28], (View) bindings[29], (View) bindings[30], (SeekBar) bindings[31], (TextView) bindings[32], (View) bindings[33], (View) bindings[34], (SeekBar) bindings[35], (TextView) bindings[36], (View) bindings[37]);
    // Each kept view has its tag cleared once it has been mapped.
    this.mboundView38 = (ImageView) bindings[38];
    this.mboundView38.setTag(null);
    this.mboundView39 = (TextView) bindings[39];
    this.mboundView39.setTag(null);
    this.mboundView40 = (TextView) bindings[40];
    this.mboundView40.setTag(null);
    this.mboundView41 = (LinearLayout) bindings[41];
    this.mboundView41.setTag(null);
    this.mboundView42 = (LinearLayout) bindings[42];
    this.mboundView42.setTag(null);
    // Records this binding on the root view so the library can find it from the root later.
    setRootTag(root);
    // Replaces the all-ones start value with the full-rebind bit and schedules the first pass. The
    // views are therefore set even if no view model is ever supplied: the commands go in as null,
    // and colour type counts as 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 0x1 alone passes every check in executeBindings, since it
      // lies inside both the 0x3 and 0x7 masks.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero from construction until a pass clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the view model id is accepted; any other id returns false. A value of another type
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((NWDMXColorEditViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NWDMXColorEditViewModel value) {
    this.mViewModel = value;
    synchronized (this) {
      // OR keeps any pending bits, so a new view model and a colour type change before the next
      // pass are handled by one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the colorType registered in executeBindings. Only a notice whose field id
    // equals BR._all sets bit 0x4; any other returns false and sets nothing.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // Back, select all and confirm take the view model's commands; the CCT rows show for colour
  // type 0 and the HSI rows for 1.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change arriving during the pass sets bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NWDMXColorEditViewModel viewModel = this.mViewModel;
    BindingCommand backClick = null;
    BindingCommand selectAllClick = null;
    BindingCommand confirmClick = null;
    ObservableField<Integer> colorType = null;
    boolean hsi = false;
    // Mask 0x3 means a full pass or a new view model. With a null model the three commands stay
    // null and are still handed on.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      backClick = viewModel.backClick;
      selectAllClick = viewModel.selectAllClick;
      confirmClick = viewModel.confirmClick;
    }
    // Mask 0x7 adds bit 0x4, so a colorType change alone also reaches this block.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        colorType = viewModel.colorType;
      }
      // Points local field 0 at the current view model's colorType, so later changes to that field
      // arrive in onFieldChange.
      updateRegistration(0, colorType);
      // safeUnbox maps a missing field or null value to 0, so only a stored 1 selects HSI. For
      // example, 0, 2 or null all give false.
      hsi = ViewDataBinding.safeUnbox(colorType != null ? colorType.get() : null) == 1;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs only for bits 0x1 or 0x2, so a colour type change by itself leaves these click
      // bindings alone.
      BindingAdapters.onClickCommand(this.mboundView38, backClick, false);
      BindingAdapters.onClickCommand(this.mboundView39, selectAllClick, false);
      BindingAdapters.onClickCommand(this.mboundView40, confirmClick, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Exactly one of the two rows is visible at a time. Type 1 shows slot 42 and hides slot 41;
      // any other value, null included, does the reverse.
      this.mboundView41.setVisibility(hsi ? View.GONE : View.VISIBLE);
      this.mboundView42.setVisibility(hsi ? View.VISIBLE : View.GONE);
    }
  }
}
