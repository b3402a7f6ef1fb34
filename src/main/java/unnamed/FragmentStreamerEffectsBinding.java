/*
 * Maps the 55 id-tagged views of the streamer effects layout into array slots 1 to 55 and passes
 * them, in slot order, to the superclass, then requests a first pass. setViewModel marks bit 0x2
 * and asks for a rebind. The view model's mStreamerMode, registered as local field 0 during a
 * pass, marks bit 0x4 through onFieldChange when it reports a change. executeBindings rewires the
 * button commands only for bits 0x1 and 0x2, but recomputes the background visibility for any of
 * the three bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

/**
 * Binding for R.layout.fragment_streamer_effects. The views are found by the ids named after the fields of StreamerEffectsBinding.
 */
public class FragmentStreamerEffectsBinding extends StreamerEffectsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots run from 1 to 55 without gaps and must match the cast order in the private constructor;
   * moving one id means moving its cast too.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.playButton, 2);
    sViewsWithIds.put(R.id.stopButton, 3);
    sViewsWithIds.put(R.id.recordButton, 4);
    sViewsWithIds.put(R.id.pauseButton, 5);
    sViewsWithIds.put(R.id.rootLayout, 6);
    sViewsWithIds.put(R.id.settingsButton, 7);
    sViewsWithIds.put(R.id.previewContainer, 8);
    sViewsWithIds.put(R.id.titleText, 9);
    sViewsWithIds.put(R.id.subtitleText, 10);
    sViewsWithIds.put(R.id.effectsTabs, 11);
    sViewsWithIds.put(R.id.closeButton, 12);
    sViewsWithIds.put(R.id.shareButton, 13);
    sViewsWithIds.put(R.id.controlPanel, 14);
    sViewsWithIds.put(R.id.durationText, 15);
    sViewsWithIds.put(R.id.brightnessSeekBar, 16);
    sViewsWithIds.put(R.id.contrastSeekBar, 17);
    sViewsWithIds.put(R.id.saturationSeekBar, 18);
    sViewsWithIds.put(R.id.brightnessLabel, 19);
    sViewsWithIds.put(R.id.contrastLabel, 20);
    sViewsWithIds.put(R.id.saturationLabel, 21);
    sViewsWithIds.put(R.id.filterTabs, 22);
    sViewsWithIds.put(R.id.thumbnailOne, 23);
    sViewsWithIds.put(R.id.thumbnailTwo, 24);
    sViewsWithIds.put(R.id.thumbnailThree, 25);
    sViewsWithIds.put(R.id.effectsList, 26);
    sViewsWithIds.put(R.id.previewImage, 27);
    sViewsWithIds.put(R.id.labelOne, 28);
    sViewsWithIds.put(R.id.labelTwo, 29);
    sViewsWithIds.put(R.id.labelThree, 30);
    sViewsWithIds.put(R.id.labelFour, 31);
    sViewsWithIds.put(R.id.bgBrightnessMinus, 32);
    sViewsWithIds.put(R.id.bgBrightnessPanel, 33);
    sViewsWithIds.put(R.id.bgBrightnessPlus, 34);
    sViewsWithIds.put(R.id.bgBrightnessSeekBar, 35);
    sViewsWithIds.put(R.id.bgBrightnessText, 36);
    sViewsWithIds.put(R.id.brightnessMinus, 37);
    sViewsWithIds.put(R.id.brightnessPanel, 38);
    sViewsWithIds.put(R.id.brightnessPlus, 39);
    sViewsWithIds.put(R.id.brightnessText, 40);
    sViewsWithIds.put(R.id.controlMask, 41);
    sViewsWithIds.put(R.id.deviceCacheCloseButton, 42);
    sViewsWithIds.put(R.id.deviceCacheLayout, 43);
    sViewsWithIds.put(R.id.deviceCacheList, 44);
    sViewsWithIds.put(R.id.directionTabLayout, 45);
    sViewsWithIds.put(R.id.modeSwitchButton, 46);
    sViewsWithIds.put(R.id.modeTabLayout, 47);
    sViewsWithIds.put(R.id.pausedView, 48);
    sViewsWithIds.put(R.id.playingView, 49);
    sViewsWithIds.put(R.id.stoppedView, 50);
    sViewsWithIds.put(R.id.speedMinus, 51);
    sViewsWithIds.put(R.id.speedPanel, 52);
    sViewsWithIds.put(R.id.speedPlus, 53);
    sViewsWithIds.put(R.id.speedSeekBar, 54);
    sViewsWithIds.put(R.id.speedText, 55);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentStreamerEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 56 is the highest slot, 55, plus one, so bindings[55] exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }

  private FragmentStreamerEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local field 0 for mStreamerMode, which executeBindings
    // registers. Each bindings[i] is cast to the type the superclass expects at that position, so
    // a layout view of another type throws ClassCastException here.
    super(bindingComponent, root, 1, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ConstraintLayout) bindings[6], (ImageButton) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (CustomTabLayout) bindings[11], (ImageButton) bindings[12], (ImageButton) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (SeekBar) bindings[16], (SeekBar) bindings[17], (SeekBar) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (CustomTabLayout) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (RecyclerView) bindings[26], (ImageView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (ImageButton) bindings[32], (LinearLayout) bindings[33], (ImageButton) bindings[34], (SeekBar) bindings[35], (TextView) bindings[36], (ImageButton) bindings[37], (LinearLayout) bindings[38], (ImageButton) bindings[39], (TextView) bindings[40], (View) bindings[41], (ImageButton) bindings[42], (LinearLayout) bindings[43], (RecyclerView) bindings[44], (CustomTabLayout) bindings[45], (ImageButton) bindings[46], (CustomTabLayout) bindings[47], (ImageView) bindings[48], (ImageView) bindings[49], (ImageView) bindings[50], (ImageButton) bindings[51], (LinearLayout) bindings[52], (ImageButton) bindings[53], (SeekBar) bindings[54], (TextView) bindings[55]);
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
    if (BR.viewModel == variableId) {
      setViewModel((StreamerEffectsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable StreamerEffectsViewModel value) {
    this.viewModel = value;
    // Bit 0x2 means the model object itself changed: the next pass rewires the click commands
    // (mask 0x3) and re-reads the mode (mask 0x7).
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding's viewModel property hear of the change before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (mStreamerMode) reporting field id 0 is taken, and it sets bit 0x4. That
    // bit passes the 0x7 test in executeBindings but not the 0x3 test, so a mode change updates
    // visibility without rewiring the buttons. Returning true tells the base class the change
    // matters.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // The layout binds the play, pause and stop buttons and the colour, background and device entries to the view model's commands;
  // the background entry and its brightness show only in mode 4 (mStreamerMode 3), the one mode with a background colour.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so a change arriving during the pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After setViewModel, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so both blocks run. After a
    // mode change alone it is 0x4, and 0x4 & 0x3 is 0, so only the second block runs. With a null
    // view model nothing is bound, yet the flags have already been cleared.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      BindingAdapters.onClickCommand(this.playButton, viewModel.play, false);
      BindingAdapters.onClickCommand(this.pauseButton, viewModel.pause, false);
      BindingAdapters.onClickCommand(this.stopButton, viewModel.stop, false);
      // These three buttons are not among the mapped slots, so they are looked up under the root
      // on each pass that reaches here.
      BindingAdapters.onClickCommand(getRoot().findViewById(R.id.colorSetButton), viewModel.goColorSet, false);
      BindingAdapters.onClickCommand(getRoot().findViewById(R.id.bgSetButton), viewModel.goBgSet, false);
      BindingAdapters.onClickCommand(getRoot().findViewById(R.id.deviceSetButton), viewModel.goDeviceSet, false);
    }
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
      // Registered on each such pass, so a new view model's mStreamerMode takes over local field 0
      // and its changes reach onFieldChange.
      updateRegistration(0, viewModel.mStreamerMode);
      // safeUnbox turns a null mode into 0. For example, mode 3 gives VISIBLE, while modes 0, 1, 2
      // or a mode not yet set give GONE.
      int background = ViewDataBinding.safeUnbox(viewModel.mStreamerMode.get()) == 3 ? View.VISIBLE : View.GONE;
      // The button and the panel always receive the same visibility value.
      getRoot().findViewById(R.id.bgSetButton).setVisibility(background);
      this.bgBrightnessPanel.setVisibility(background);
    }
  }
}
