/*
 * Binds a RecyclerView to a LedLightViewModel, filling it from the model's observable list through
 * its item binding and laying it out as a two-column grid. setViewModel, invalidateAll and changes
 * in the registered list each set a bit in mDirtyFlags, which leads to executeBindings taking and
 * clearing the bits under the lock. Each pass registers the current list as local field 0, so
 * changes in that list return through onFieldChange to onChangeViewModelObservableList.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;

public class LedLightListBinding extends LedLightBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only mapped view is the root RecyclerView, so no id lookup is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a change in the observed list, 0x2 a new view model and 0x4 a full
     * invalidation; the initial -1 sets all of them for the first pass.
     */
    private long mDirtyFlags = -1;

    public LedLightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelObservableList(ObservableList<RecycleItemViewModel> ViewModelobservableList, int fieldId) {
        // Only field id 0 marks the list as dirty. Returning true tells the base class that a
        // rebind is needed, while any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableList<RecycleItemViewModel> viewModelObservableList = null;
        ItemBinding<RecycleItemViewModel> viewModelItemBinding = null;
        LedLightViewModel viewModel = this.viewModel;

        // Any of the three bits causes the list and item binding to be read again; with a null
        // model both stay null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.observableList
                viewModelObservableList = viewModel.observableList;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves listener registration for slot 0 to the current list, so a replaced list stops
            // being observed and the new one, possibly null, takes its place.
            updateRegistration(0, viewModelObservableList);
        }
        // The layout manager is set only on a full invalidation. A list change alone leaves flags
        // at 0x1, and 0x1 & 0x4 == 0, so the existing grid is kept.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the current item binding and list to the adapter setter after any change; the
            // four trailing arguments are left null.
            BindingCollectionAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 alone, which enters every branch in executeBindings.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the list registered through updateRegistration, and no other
                // slot exists here.
                return onChangeViewModelObservableList((ObservableList<RecycleItemViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 carries the view model; any other id is reported as not set.
        if (23 == variableId) {
            setViewModel((LedLightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedLightViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private LedLightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single list slot.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the grid layout manager.
        invalidateAll();
    }
}
