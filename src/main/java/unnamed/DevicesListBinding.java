/*
 * Feeds a RecyclerViewModel's observable list and item binding, plus a device adapter, into a
 * two-column grid RecyclerView. Setters and list changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and applies them. The
 * list is registered as local field 0, so its changes come back through onFieldChange and mark bit
 * 0x1.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.fragment.MyDevicesFragment;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;

public class DevicesListBinding
  extends MyDevicesBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final RelativeLayout mRoot;
  // 0x1: observable list, 0x2: adapter, 0x4: view model, 0x8: invalidate all
  private long mDirtyFlags = -1L;
  
  public DevicesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The layout yields two bound views: slot 0 is the root RelativeLayout and slot 1 the
    // RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private DevicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 1, (RecyclerView)bindings[1]);
    this.mRoot = ((RelativeLayout)bindings[0]);
    this.mRoot.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 marks the list dirty; other ids return false and cause no rebind.
   */
  private boolean onChangeViewModelObservableList(ObservableList<RecycleItemViewModel> observableList, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Reading and resetting under the lock means a setter running concurrently keeps its bit for
      // the next pass instead of losing it.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MyDevicesFragment.DeviceAdapter adapter = this.mAdapter;
    RecyclerViewModel viewModel = this.mViewModel;
    ItemBinding itemBinding = null;
    ObservableList observableList = null;
    // Any of the four bits (mask 15) re-reads the list and item binding. With a null view model
    // both stay null, and null is registered in slot 0.
    long changedFlags = 15L & dirtyFlags;
    if (changedFlags != 0L)
    {
      if (viewModel != null)
      {
        observableList = viewModel.observableList;
        itemBinding = viewModel.itemBinding;
      }
      updateRegistration(0, observableList);
    }
    // The grid layout manager is set only on a full invalidation, not on setter or list changes.
    if ((dirtyFlags & 0x8) != 0L) {
      ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
    }
    if (changedFlags != 0L) {
      BindingCollectionAdapters.setAdapter(this.recyclerView, itemBinding, observableList, adapter, null, null, null);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This assigns rather than ORs, but bit 0x8 alone falls in mask 15 and so still rebinds
      // everything.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModelObservableList((ObservableList)object, fieldId);
  }
  
  @Override
  public void setAdapter(@Nullable MyDevicesFragment.DeviceAdapter<RecycleItemViewModel> adapter)
  {
    this.mAdapter = adapter;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Ids 1 and 23 match the ids the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (1 == variableId)
    {
      setAdapter((MyDevicesFragment.DeviceAdapter)variable);
      return true;
    }
    if (23 == variableId)
    {
      setViewModel((RecyclerViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable RecyclerViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
}
