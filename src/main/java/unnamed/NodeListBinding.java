/*
 * Data-binding implementation that feeds a view model's observable list and item binding into the
 * RecyclerView held in titleBar. The view model arrives through variable id 23, and setViewModel
 * sets bit 2. Changes to the list itself are observed through local field 0, which sets bit 1.
 * executeBindings snapshots and clears the flags and re-reads the list and item binding when any
 * of the three bits is set. It then re-registers the list observer and installs the linear layout
 * manager and horizontal line manager only on a full invalidation (bit 4).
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

import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

public class NodeListBinding extends NodeListBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slot 1 the RecyclerView, which has no id entry here, so the mapped
     * ids start at 2.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.title_layout, 2);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_node_back, 3);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_info, 4);
    }
    private final android.widget.RelativeLayout mRootLayout;
    /**
     * -1 sets every bit; invalidateAll in the constructor then replaces it with 4.
     */
    private long mDirtyFlags = -1;
    public NodeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, VIEW_ID_MAP));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observable list registered in executeBindings.
            case 0 :
                return onChangeViewModelObservableList((ObservableList<NodeItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<NodeItemViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 counts as a list change; returning true tells the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the full-invalidation flag; it also falls inside mask 7, so both
                // view-model fields are re-read as well.
                mDirtyFlags = 4L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags set during this pass for the next
            // pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding viewModelItemBinding = null;
        ObservableList<NodeItemViewModel> viewModelObservableList = null;
        NodeListViewModel viewModel = this.viewModel;

        // Mask 7 combines list change (1), new view model (2) and full invalidation (4); any one
        // of them re-reads both fields.
        if ((dirtyFlags & 7L) != 0) {

                // With a null view model both values stay null, so the list observer is dropped
                // and the adapter receives nulls.
                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Moves the local field 0 observer onto the current list so later list changes reach
            // onChangeViewModelObservableList.
            updateRegistration(0, viewModelObservableList);
        }
        // The managers do not depend on the view model, so they are set only on flag 4, as from
        // the constructor, and not on flag 2 from setViewModel.
        if ((dirtyFlags & 4L) != 0) {

                ViewAdapter.setLayoutManager(this.titleBar, LayoutManagers.linear());
                ViewAdapter.setLineManager(this.titleBar, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // A list change alone (flags 1) also passes this check, so the adapter is re-applied with
        // the same item binding and the updated list.
        if ((dirtyFlags & 7L) != 0) {

            BindingCollectionAdapters.setAdapter(this.titleBar, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 23 is accepted; other ids return false.
            if (23 == variableId) {
                setViewModel((soldafen.nginx.annularlight.viewmodel.NodeListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.NodeListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 records the new view model, and notifyPropertyChanged(23) informs listeners of
            // variable 23 before the rebind is requested.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private NodeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot that the list uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on titleBar and on the root are cleared before setRootTag links the root to this
        // binding.
        this.titleBar.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
