/*
 * Connects a FastBleViewModel to the views of its layout: a device RecyclerView, a found-device
 * count label, a progress bar, the enabled state of tvTotalConnect and seven click commands. Four
 * observables of the view model are registered under local ids 0 to 3; their changes reach
 * onFieldChange, which sets one bit in mDirtyFlags and requests a rebind, while setViewModel sets
 * its own bit. executeBindings then takes and clears the bits and refreshes only the views whose
 * mask overlaps them. Every mask includes the full-invalidation bit 0x40, so invalidateAll
 * refreshes everything.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FastBleItemViewModel;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

public class FastBleBinding extends BaseFastBleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }
    /**
     * Bits: 0x1 addBleList, 0x2 isProgressVisible, 0x4 addInfinityList, 0x8 observableList, 0x20
     * view model replaced, 0x40 full refresh; starting at -1 sets all of them, so the first pass
     * refreshes every view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;

    public FastBleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, with slot 0 the root
        // ConstraintLayout kept in layoutRoot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FastBleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tag each bound view carried once it is mapped into its field.
        this.tvNoFindDevice.setTag(null);
        this.tvTotalConnect.setTag(null);
        this.btnChoiceDevice.setTag(null);
        this.btnNewChoiceDevice.setTag(null);
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        this.recyclerView.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.tvAddAll.setTag(null);
        this.tvFindDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings, including the one that
                // sets the layout manager, so this forces a complete refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable; ids outside 0 to
        // 3 fall through and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddBleList((androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice>) variable, fieldId);
            case 1 :
                return onChangeViewModelIsProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) variable, fieldId);
            case 2 :
                return onChangeViewModelAddInfinityList((androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice>) variable, fieldId);
            case 3 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<FastBleItemViewModel>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddBleList(androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice> ViewModelAddBleList, int fieldId) {
        // fieldId 0 is the whole-object change id sent for list changes and field sets; only it
        // marks the bit and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddInfinityList(androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice> ViewModelAddInfinityList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<FastBleItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservableListInt0SizeFindDeviceViewModelObservableList1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressVisible = null;
        boolean viewModelIsProgressVisibleGet = false;
        boolean viewModelAddInfinityListSizeViewModelAddBleListSize0 = false;
        androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice> viewModelAddBleList = null;
        ItemBinding viewModelObservableListItemBinding = null;
        BindingCommand viewModelChoiceDevice = null;
        androidx.databinding.ObservableList<FastBleItemViewModel> viewModelObservableList = null;
        int viewModelIsProgressVisibleViewVISIBLEViewGONE = 0;
        BindingCommand viewModelNewChoiceDevice = null;
        androidx.databinding.ObservableList<soldafen.clj.fastble.data.BleDevice> viewModelAddInfinityList = null;
        BindingCommand viewModelNoFindDevice = null;
        BindingCommand viewModelTotalConnect = null;
        BindingCommand viewModelAddAll = null;
        BindingCommand viewModelOnBack = null;
        BindingCommand viewModelOnRefresh = null;

        // Sizes default to 0, so a null view model or a null list counts as empty.
        int sizeTemp = 0;
        int sizeTemp2 = 0;
        FastBleViewModel viewModel = this.viewModel;
        int viewModelAddBleListSize = 0;

        // 0x6f is the union of every read mask below, so the view model is read only when some
        // binding needs it.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x65 covers both device lists, view-model replacement and full refresh, since the
            // enabled state depends on both lists together.
            if ((dirtyFlags & 0x65L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.addBleList
                            viewModelAddBleList = viewModel.addBleList;
                            // read viewModel.addInfinityList
                            viewModelAddInfinityList = viewModel.addInfinityList;
                }
                        // Registering the current lists, possibly null, moves the listeners for
                        // ids 0 and 2 onto them, so a replaced view model's lists keep reporting
                        // changes.
                        updateRegistration(0, viewModelAddBleList);
                        updateRegistration(2, viewModelAddInfinityList);


                // Example: addBleList size 2 and addInfinityList size 0 give sum 2, so the
                // equals-zero flag is false and, once negated, tvTotalConnect is enabled; both
                // empty or null give sum 0 and disable it.
                if (viewModelAddBleList != null) {
                    // read viewModel.addBleList.size()
                    viewModelAddBleListSize = viewModelAddBleList.size();
                }
                if (viewModelAddInfinityList != null) {
                    // read viewModel.addInfinityList.size()
                    sizeTemp2 = viewModelAddInfinityList.size();
                }


                // read viewModel.addBleList.size() + viewModel.addInfinityList.size()
                viewModelAddInfinityListSizeViewModelAddBleListSize0 = ((viewModelAddBleListSize)+(sizeTemp2)) == 0;
                if ((dirtyFlags & 0x65L) != 0) {
                    if(viewModelAddInfinityListSizeViewModelAddBleListSize0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read !viewModel.addBleList.size() + viewModel.addInfinityList.size() == 0
                viewModelAddInfinityListSizeViewModelAddBleListSize0 = !viewModelAddInfinityListSizeViewModelAddBleListSize0;
            }
            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onRefresh
                            viewModelOnRefresh = viewModel.onRefresh;
                            // read viewModel.newChoiceDevice
                            viewModelNewChoiceDevice = viewModel.newChoiceDevice;
                            // read viewModel.AddAll
                            viewModelAddAll = viewModel.AddAll;
                            // read viewModel.choiceDevice
                            viewModelChoiceDevice = viewModel.choiceDevice;
                            // read viewModel.noFindDevice
                            viewModelNoFindDevice = viewModel.noFindDevice;
                            // read viewModel.TotalConnect
                            viewModelTotalConnect = viewModel.TotalConnect;
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isProgressVisible
                            viewModelIsProgressVisible = viewModel.isProgressVisible;
                }
                        // Registers id 1 so each set on isProgressVisible comes back through
                        // onFieldChange.
                        updateRegistration(1, viewModelIsProgressVisible);


                        // safeUnbox turns a null Boolean into false, so an unset or missing field
                        // yields GONE instead of throwing.
                        if (viewModelIsProgressVisible != null) {
                            // read viewModel.isProgressVisible.get()
                            viewModelIsProgressVisibleGet = ViewDataBinding.safeUnbox(viewModelIsProgressVisible.get());
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsProgressVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read viewModel.isProgressVisible.get() ? View.VISIBLE : View.GONE
                        viewModelIsProgressVisibleViewVISIBLEViewGONE = ((viewModelIsProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // itemBinding is read under the same mask as observableList, so the adapter always
            // receives the pair read in the same pass.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelObservableListItemBinding = viewModel.itemBinding;
                            // read viewModel.observableList
                            viewModelObservableList = viewModel.observableList;
                }
                        updateRegistration(3, viewModelObservableList);


                // Example: a list of 3 items gives the find_device string followed by "(3)"; a
                // null list or view model gives "(0)".
                if (viewModelObservableList != null) {
                    // read viewModel.observableList.size()
                    sizeTemp = viewModelObservableList.size();
                }


                // find_device label followed by the list size in parentheses
                viewModelObservableListInt0SizeFindDeviceViewModelObservableList1 = this.tvFindDevice.getResources().getString(R.string.find_device) + "(" + sizeTemp + ")";
            }
        }
        // Click commands are reattached only on view-model replacement or full refresh, matching
        // the mask they were read under.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdapters.onClickCommand(this.tvNoFindDevice, viewModelNoFindDevice, false);
            BindingAdapters.onClickCommand(this.tvTotalConnect, viewModelTotalConnect, false);
            BindingAdapters.onClickCommand(this.btnChoiceDevice, viewModelChoiceDevice, false);
            BindingAdapters.onClickCommand(this.btnNewChoiceDevice, viewModelNewChoiceDevice, false);
            BindingAdapters.onClickCommand(this.ivBack, viewModelOnBack, false);
            BindingAdapters.onClickCommand(this.ivRefresh, viewModelOnRefresh, false);
            BindingAdapters.onClickCommand(this.tvAddAll, viewModelAddAll, false);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // Receives the negated flag, so enabled means at least one device across both lists.
            this.tvTotalConnect.setEnabled(viewModelAddInfinityListSizeViewModelAddBleListSize0);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on full refresh (0x40), never on list or view-model changes, so the layout
            // manager is set once per invalidateAll.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs on each observableList change as well as on replacement, together with the
            // count label, so list and count come from the same read.
            BindingCollectionAdapters.setAdapter(this.recyclerView, viewModelObservableListItemBinding, viewModelObservableList, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvFindDevice, viewModelObservableListInt0SizeFindDeviceViewModelObservableList1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value was computed under the same mask, so it is never applied stale.
            this.progressBar.setVisibility(viewModelIsProgressVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setAdapter and id 23 to setViewModel; any other id returns false to
        // report the variable was not taken.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (23 == variableId) {
            setViewModel((FastBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FastBleViewModel viewModel) {
        // Sets 0x20, which lies in every read mask except the layout-manager one, notifies
        // listeners of id 23 and requests a rebind; without the bit the rebind would refresh
        // nothing.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
