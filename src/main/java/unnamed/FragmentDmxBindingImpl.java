/*
 * Concrete binding for the DMX layout. It finds the views once, wires four click commands of an
 * NWDMXViewModel, and switches between the block area and the channel list by the view model's
 * selectedIndex. The constructor maps view ids to slots through sViewsWithIds. It hands slots 1 to
 * 17 to the parent, keeps slots 18 to 21 in private fields, and schedules the first pass. Both
 * setVariable and a change of the observed selectedIndex set bit 0x1 and lead to executeBindings.
 * That method clears the flags and rewrites every binding from the current view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding for R.layout.fragment_dmx. The views are found by the ids named after the fields of FragmentDmxBinding.
 */
public class FragmentDmxBindingImpl extends FragmentDmxBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. The numbers must match the
   * indexes the private constructor reads: slot 1 is blockContainer and slot 21 is btnEdit.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blockContainer, 1);
    sViewsWithIds.put(R.id.btnSave, 2);
    sViewsWithIds.put(R.id.btnSpeedDown, 3);
    sViewsWithIds.put(R.id.btnSpeedUp, 4);
    sViewsWithIds.put(R.id.btnUpload, 5);
    sViewsWithIds.put(R.id.dmxBlockView, 6);
    sViewsWithIds.put(R.id.ivDeviceLight, 7);
    sViewsWithIds.put(R.id.ivUploadState, 8);
    sViewsWithIds.put(R.id.rvChannels, 9);
    sViewsWithIds.put(R.id.sbSpeed, 10);
    sViewsWithIds.put(R.id.speedLabel, 11);
    sViewsWithIds.put(R.id.speedLayout, 12);
    sViewsWithIds.put(R.id.tvDeviceName, 13);
    sViewsWithIds.put(R.id.tvOptionFirst, 14);
    sViewsWithIds.put(R.id.tvOptionSecond, 15);
    sViewsWithIds.put(R.id.tvSpeed, 16);
    sViewsWithIds.put(R.id.viewStatusBar, 17);
    sViewsWithIds.put(R.id.btnBack, 18);
    sViewsWithIds.put(R.id.btnHelp, 19);
    sViewsWithIds.put(R.id.layoutMaster, 20);
    sViewsWithIds.put(R.id.btnEdit, 21);
  }

  // The views bound to the view model's commands: back, help, the master light choice, edit.
  @NonNull
  private final View btnBack;
  @NonNull
  private final View btnHelp;
  @NonNull
  private final View layoutMaster;
  @NonNull
  private final View btnEdit;
  /**
   * Set only through setVariable and null until then. Every binding in executeBindings checks for
   * null before reading from it.
   */
  @Nullable
  private NWDMXViewModel mViewModel;

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentDmxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 22 slots cover indexes 0 to 21. Slot 0 has no entry in sViewsWithIds and is never read
    // here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentDmxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the one observed slot that executeBindings registers as
    // slot 0 for selectedIndex.
    super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (DMXBlockView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (RecyclerView) bindings[9], (SeekBar) bindings[10], (View) bindings[11], (View) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (View) bindings[17]);
    this.btnBack = (View) bindings[18];
    this.btnHelp = (View) bindings[19];
    this.layoutMaster = (View) bindings[20];
    this.btnEdit = (View) bindings[21];
    // Tags the root view with this binding so that a later lookup from the view can find it.
    setRootTag(root);
    // Schedules the first pass. Until that pass runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing the starting value of -1. Since 0x1 is the only bit
      // this class uses, both values mean "rebind everything".
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flags start at -1 and become 0x1 in the constructor, so this returns true until the
      // first pass clears them. It is true again after any setVariable call or observed change.
      return mDirtyFlags != 0;
    }
  }

  // Variable 23 is the view model.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false and leaves the flags untouched. This tells the caller that this
    // binding has no such variable.
    if (23 != variableId) {
      return false;
    }
    // The cast throws ClassCastException for a value of any other type. Null is accepted. The next
    // pass then hands null commands to the four buttons and shows the block area.
    mViewModel = (NWDMXViewModel) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the view model's selectedIndex.
    if (localFieldId != 0) {
      return false;
    }
    // Returning true lets the framework request a rebind for this change.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared at the start and under the lock. A change that arrives while the
      // views are being updated therefore sets the bit again and is not lost.
      mDirtyFlags = 0;
    }
    NWDMXViewModel vm = mViewModel;
    // Every pass rewrites all four click bindings, whichever change caused it. With no view model,
    // each binding receives a null command.
    BindingAdapters.onClickCommand(btnBack, vm == null ? null : vm.backCommand, false);
    BindingAdapters.onClickCommand(btnHelp, vm == null ? null : vm.helpCommand, false);
    BindingAdapters.onClickCommand(layoutMaster, vm == null ? null : vm.choiceMasterCommand, false);
    BindingAdapters.onClickCommand(btnEdit, vm == null ? null : vm.editCommand, false);
    // Option 0 ("Blocks") shows the block area, option 1 ("Channels") the channel list.
    ObservableField<Integer> selected = vm == null ? null : vm.selectedIndex;
    // Moves the slot-0 listener to the current view model's selectedIndex, or removes it when
    // there is none. This way, after setVariable swaps models, only the new model's field triggers
    // rebinds.
    updateRegistration(0, selected);
    // For example, a selectedIndex holding 1 hides blockContainer and shows rvChannels. A value of
    // 0, any other number, a null value or a missing view model all do the reverse. The equals
    // call tolerates a null value.
    boolean channels = selected != null && Integer.valueOf(1).equals(selected.get());
    blockContainer.setVisibility(channels ? View.GONE : View.VISIBLE);
    rvChannels.setVisibility(channels ? View.VISIBLE : View.GONE);
  }
}
