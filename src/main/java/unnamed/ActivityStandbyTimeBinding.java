/*
 * Binds the standby-time screen. It maps seven views by id into slots 1 to 7, hands them to the
 * superclass, and keeps the selected state of the five option views in step with the view model's
 * standby time. Setting the view model, or a change in its observed field, sets a dirty bit and
 * asks for a rebind. executeBindings then clears the bits and reselects the options. mDirtyFlags
 * is shared by these paths and is only read or written while holding the binding's monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.StandbyTimeViewModel;

/**
 * Binding for R.layout.activity_standby_time. The views are found by the ids named after the fields of StandbyTimeBinding.
 */
public class ActivityStandbyTimeBinding extends StandbyTimeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. The constructor casts slots 1 to 7 in this order into the superclass, so
    // moving an id here means changing the cast indices too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backView, 1);
    sViewsWithIds.put(R.id.rlTitle, 2);
    sViewsWithIds.put(R.id.standbyOption0, 3);
    sViewsWithIds.put(R.id.standbyOption1, 4);
    sViewsWithIds.put(R.id.standbyOption2, 5);
    sViewsWithIds.put(R.id.standbyOption3, 6);
    sViewsWithIds.put(R.id.standbyOption4, 7);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityStandbyTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root plus the seven mapped ids, and it must be one more than the highest slot used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityStandbyTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked: the standby-time observable, which executeBindings registers as
    // local field 0.
    super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7]);
    setRootTag(root);
    // Setting the full-rebind bit leaves a pass pending, so the first pass marks the current
    // option.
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

  @Nullable
  private StandbyTimeViewModel viewModel;

  // 23 is the viewModel variable id, as the activity's initVariableId gives it.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (23 != variableId) {
      return false;
    }
    viewModel = (StandbyTimeViewModel) variable;
    synchronized (this) {
      // Bit 0x2 marks a new view model. It falls inside the 0x7 mask checked in executeBindings,
      // so the next pass rereads the value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the standby-time field and fieldId 0 is a change of its whole value.
    // Returning true tells the base class to schedule a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // The option of the view model's standby time is selected: its tick shows.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits and asks for another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField<Integer> standbyTime = viewModel != null ? viewModel.getStandbyTime() : null;
      // This runs on every pass, so a swapped view model moves the listener to the new field. A
      // null field drops the listener.
      updateRegistration(0, standbyTime);
      // safeUnbox turns null into 0, so with no view model or no value set, option 0 shows
      // selected. With a value of 3 only standbyOption3 is selected, and with 7 none is, since no
      // index matches.
      int chosen = ViewDataBinding.safeUnbox(standbyTime != null ? standbyTime.get() : null);
      View[] options = {standbyOption0, standbyOption1, standbyOption2, standbyOption3, standbyOption4};
      for (int i = 0; i < options.length; i++) {
        options[i].setSelected(chosen == i);
      }
    }
  }
}
