/*
 * Builds the view binding for the timelapse screen and wires its three control buttons to commands
 * from the view model. The constructor collects 30 tagged views from the layout into the
 * superclass fields, then marks the whole binding dirty so a first pass always runs. Setting a
 * view model raises a dirty bit and asks for a rebind. executeBindings takes and clears the bits
 * under the object's lock, and when either bit is set it hands the start, pause and stop commands
 * to BindingAdapters.onClickCommand. No observable field is tracked, so changes inside the view
 * model do not start a pass by themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding for R.layout.fragment_gm_timelapse. The views are found by the ids named after the fields of FragmentGmTimelapseBinding.
 */
public class FragmentGmTimelapseBindingImpl extends FragmentGmTimelapseBinding {
  /**
   * The layout has no included layouts, so mapBindings is passed null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is that view's slot in the array mapBindings fills. Slots run from 1 to 30, which
    // is why the array size passed below is 31.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.angleText, 1);
    sViewsWithIds.put(R.id.controlButton, 2);
    sViewsWithIds.put(R.id.countDownDayText, 3);
    sViewsWithIds.put(R.id.countDownLayout, 4);
    sViewsWithIds.put(R.id.countDownTimeText, 5);
    sViewsWithIds.put(R.id.fixedPointContent, 6);
    sViewsWithIds.put(R.id.fixedPointCountDownLayout, 7);
    sViewsWithIds.put(R.id.fixedPointShotsText, 8);
    sViewsWithIds.put(R.id.fixedPointSwitch, 9);
    sViewsWithIds.put(R.id.fixedPointTitle, 10);
    sViewsWithIds.put(R.id.frameTimeLayout, 11);
    sViewsWithIds.put(R.id.frameTimeText, 12);
    sViewsWithIds.put(R.id.idleLayout, 13);
    sViewsWithIds.put(R.id.leftDirectionButton, 14);
    sViewsWithIds.put(R.id.nextCountDownText, 15);
    sViewsWithIds.put(R.id.numOfShotsLayout, 16);
    sViewsWithIds.put(R.id.numOfShotsText, 17);
    sViewsWithIds.put(R.id.pauseButton, 18);
    sViewsWithIds.put(R.id.progressText, 19);
    sViewsWithIds.put(R.id.rightDirectionButton, 20);
    sViewsWithIds.put(R.id.runningFixedPointSwitch, 21);
    sViewsWithIds.put(R.id.runningLayout, 22);
    sViewsWithIds.put(R.id.settingLayout, 23);
    sViewsWithIds.put(R.id.shotsProgressText, 24);
    sViewsWithIds.put(R.id.shutterCountDownText, 25);
    sViewsWithIds.put(R.id.shutterSpeedLayout, 26);
    sViewsWithIds.put(R.id.shutterSpeedText, 27);
    sViewsWithIds.put(R.id.startLayout, 28);
    sViewsWithIds.put(R.id.stopButton, 29);
    sViewsWithIds.put(R.id.totalTimeText, 30);
  }

  // Bit 0x1 is the view model replaced, 0x2 the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentGmTimelapseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and puts each view whose id is in sViewsWithIds
    // at its mapped slot. It returns the array that the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentGmTimelapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange watching nothing.
    // Each cast must match the real view at its slot; if the layout changes a view's type, the
    // cast throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5], (View) bindings[6], (View) bindings[7], (TextView) bindings[8], (AwesomeSwitch) bindings[9], (View) bindings[10], (View) bindings[11], (TextView) bindings[12], (View) bindings[13], (CompoundButton) bindings[14], (TextView) bindings[15], (View) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (CompoundButton) bindings[20], (AwesomeSwitch) bindings[21], (View) bindings[22], (View) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (View) bindings[26], (TextView) bindings[27], (View) bindings[28], (View) bindings[29], (TextView) bindings[30]);
    // Tags the root with this binding so later lookups on that view find this instance.
    setRootTag(root);
    // Runs after every view field is set, so the first pass sees all views. With no view model
    // yet, that pass gives the buttons null commands.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment is enough here: 0x2 alone passes the mask-3 test in executeBindings, so a
      // pending 0x1 need not be kept.
      mDirtyFlags = 0x2L;
    }
    // Only schedules the pass; executeBindings runs later, not inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts. The initial -1 reports pending work even before the constructor calls
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 23 is the viewModel variable id.
    if (23 == variableId) {
      // A non-null value of another type throws ClassCastException here; null is accepted and
      // clears the model.
      setViewModel((GMTimelapseViewModel) variable);
      return true;
    }
    // Tells the caller that no other variable id belongs to this layout.
    return false;
  }

  @Override
  public void setViewModel(@Nullable GMTimelapseViewModel viewModel) {
    // The model is stored before the dirty bit is raised, so the pass requested below reads this
    // model.
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps any pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners on this binding know that the property with id 23 changed.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change can request a rebind.
    return false;
  }

  // Start, pause (continue while paused) and stop are the view model's commands; a null view
  // model leaves the buttons without one.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing in one locked step means a setViewModel call during the pass raises a
    // fresh bit and its own rebind instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GMTimelapseViewModel viewModel = mViewModel;
    BindingCommand<Void> viewModelOnRunning = null;
    BindingCommand<Void> viewModelOnPause = null;
    BindingCommand<Void> viewModelOnStop = null;
    // Mask 3 covers both bits. After setViewModel the flags are 1, and 1 & 3 = 1, so the commands
    // are rebound; after invalidateAll, 2 & 3 = 2 does the same.
    if ((dirtyFlags & 3) != 0) {
      if (viewModel != null) {
        viewModelOnRunning = viewModel.getOnRunning();
        viewModelOnPause = viewModel.getOnPause();
        viewModelOnStop = viewModel.getOnStop();
      }
      // All three buttons are rebound together, because the only trigger is the whole view model
      // changing.
      BindingAdapters.onClickCommand(this.startLayout, viewModelOnRunning, false);
      BindingAdapters.onClickCommand(this.pauseButton, viewModelOnPause, false);
      BindingAdapters.onClickCommand(this.stopButton, viewModelOnStop, false);
    }
  }
}
