/*
 * Marks one of two option rows as selected according to the view model's optionIndex. Setting the
 * variable stores the OptionViewModel, raises dirty bit 0x2 and requests a rebind. A change to the
 * watched optionIndex field raises bit 0x4 through onFieldChange, and invalidateAll uses bit 0x1.
 * Every pass takes and clears the flags under the lock, moves the field listener to the current
 * view model's field, and sets each row's selected state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.OptionViewModel;

/**
 * Binding for R.layout.activity_option. The views are found by the ids named after the fields of OptionBinding.
 */
public class ActivityOptionBinding extends OptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backIcon, 1);
    sViewsWithIds.put(R.id.layoutOption1, 2);
    sViewsWithIds.put(R.id.layoutOption2, 3);
    sViewsWithIds.put(R.id.rlTitle, 4);
    sViewsWithIds.put(R.id.tvOption1, 5);
    sViewsWithIds.put(R.id.tvOption2, 6);
    sViewsWithIds.put(R.id.tvOptionDes, 7);
    sViewsWithIds.put(R.id.tvOptionTitle, 8);
    sViewsWithIds.put(R.id.tvSubDes1, 9);
    sViewsWithIds.put(R.id.tvSubDes2, 10);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves registration slot 0, which executeBindings fills with
    // optionIndex.
    super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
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

  @Nullable
  private OptionViewModel viewModel;

  // 23 is the viewModel variable id, as the activity's initVariableId gives it.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (23 != variableId) {
      // Other ids are refused and leave the flags untouched.
      return false;
    }
    viewModel = (OptionViewModel) variable;
    synchronized (this) {
      // OR-ing keeps bits that are already pending, so a full pass queued by invalidateAll is not
      // lost.
      mDirtyFlags |= 0x2L;
    }
    // Listeners of this binding's own property 23 are told that the view model was replaced.
    notifyPropertyChanged(23);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the registration made by updateRegistration(0, ...), and fieldId 0 is the id
    // ObservableField reports when set replaces its value.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // The option of the view model's optionIndex is selected: its tick shows.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a change during the pass sets new
      // bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x7 covers all three causes, and each one leads to the same full update.
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField<Integer> optionIndex = viewModel != null ? viewModel.getOptionIndex() : null;
      // This moves the listener to the current field, or drops it when there is no view model, so
      // changes to an old field stop triggering passes.
      updateRegistration(0, optionIndex);
      // safeUnbox turns null into 0, so an absent view model or an empty field selects the first
      // option. Value 1 selects only layoutOption2, and a value such as 5 selects neither row.
      int chosen = ViewDataBinding.safeUnbox(optionIndex != null ? optionIndex.get() : null);
      layoutOption1.setSelected(chosen == 0);
      layoutOption2.setSelected(chosen == 1);
    }
  }
}
