/*
 * Concrete binding for the fragment_my_could_service layout. Six ids map to slots 1 to 6: five go
 * to the parent's fields, while slot 6, the manual sync row, stays private because it is the one
 * view with a binding. setVariable accepts user, isLogin and viewModel, but only a new view model
 * marks the binding dirty. The next pass then hands the view model's manual sync command to
 * BindingAdapters.onClickCommand for that row.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MyCouldServiceModel;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding for R.layout.fragment_my_could_service. The views are found by the ids named after the fields of MyCouldServiceBinding.
 */
public class FragmentMyCouldServiceBinding extends MyCouldServiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cloudServiceContainer, 1);
    sViewsWithIds.put(R.id.cloudServiceIcon, 2);
    sViewsWithIds.put(R.id.cloudServiceLabel, 3);
    sViewsWithIds.put(R.id.cloudServiceSwitch, 4);
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.manualSyncRow, 6);
  }

  @NonNull
  private final View manualSyncRow;

  @Nullable
  private MyCouldServiceModel viewModel;

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentMyCouldServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 plus the six ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMyCouldServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (View) bindings[3], (AwesomeSwitch) bindings[4], (View) bindings[5]);
    this.manualSyncRow = (View) bindings[6];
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
    if (BR.user == variableId) {
      setUser((User) variable);
      return true;
    }
    if (BR.isLogin == variableId) {
      // The Boolean is unboxed for setIsLogin, so a null value throws NullPointerException.
      setIsLogin((Boolean) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      this.viewModel = (MyCouldServiceModel) variable;
      synchronized (this) {
        // Setting bit 0x1 makes the next executeBindings rebind the click command even when
        // invalidateAll was not called.
        mDirtyFlags |= 0x1L;
      }
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public void setUser(@Nullable User value) {
    // Stores the user only; no dirty bit is set, so no pass follows from this call.
    this.user = value;
  }

  @Override
  public void setIsLogin(boolean value) {
    this.isLogin = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The manual sync row runs the view model's manual sync command.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Example: setVariable(BR.viewModel, model) leaves the flags at 0x1. The pass takes 0x1,
      // clears the flags to 0 and binds model.onClickManualSync. With a null view model, the row
      // gets a null command.
      BindingAdapters.onClickCommand(manualSyncRow, viewModel == null ? null : viewModel.onClickManualSync, false);
    }
  }
}
