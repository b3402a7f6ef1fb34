/*
 * Data binding for a layout whose root is a RecyclerView, so it has one slot and no id map. The
 * viewModel variable supplies an ItemBinding and an ObservableList. executeBindings registers that
 * list as observed field 0 and passes both to BindingRecyclerViewAdapters.setAdapter. The
 * two-column grid layout manager is set only on a full invalidate (flag 0x4). A change reported
 * with fieldId 0 from the list sets flag 0x1, so the adapter is set again on the next pass.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;

public class PhotographySuiteBinding extends FragmentPhotographySuiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set initially, so the first pass runs every block, including the layout manager
     * setup.
     */
    private long mDirtyFlags = -1L;

    public PhotographySuiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the RecyclerView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PhotographySuiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which is local field 0 for the list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The flags were captured and cleared under the lock above, so this pass works on one
        // consistent snapshot.
        PhotographySuiteViewModel viewModel = this.viewModel;
        ItemBinding itemBindingOfObservableList = null;
        androidx.databinding.ObservableList<RecycleItemViewModel> observableList = null;

        // 0x7 combines list change (0x1), viewModel set (0x2) and invalidate (0x4); any of them
        // refreshes the item binding and list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBindingOfObservableList = viewModel.itemBinding;
                    // read viewModel.observableList
                    observableList = viewModel.observableList;
                }
                // Registering at index 0 ties the current list to onFieldChange case 0. If the
                // view model is null, the null list is registered in its place.
                updateRegistration(0, observableList);
        }
        // Only invalidateAll (or the initial -1) sets 0x4, so replacing the view model alone does
        // not reset the layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same mask as the registration above, so the adapter always gets the item
            // binding and list read in this pass, even when both are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingOfObservableList, observableList, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): viewModel.itemBinding
        flag 3 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending flags with just 0x4, which is still inside the 0x7 mask, so
                // both the layout manager block and the adapter block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 23 is the id of the viewModel variable
            if (23 == variableId) {
                setViewModel((PhotographySuiteViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhotographySuiteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 triggers the adapter blocks but not the layout manager block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 matches the updateRegistration call in executeBindings.
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<RecycleItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<RecycleItemViewModel> ViewModelObservableList, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the list flag only for a whole-property change (fieldId 0); other field
                    // ids return false and change nothing.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base binding to schedule a rebind.
            return true;
        }
        return false;
    }
}
