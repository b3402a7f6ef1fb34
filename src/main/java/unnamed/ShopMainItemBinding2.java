/*
 * Concrete binding that feeds ShopViewModel's observable list and item binding into the shopList
 * RecyclerView adapter. Changes arrive as bits in mDirtyFlags: bit 1 when the observed list
 * changes, bit 2 when setViewModel runs, and bit 4 from invalidateAll. executeBindings takes and
 * clears those bits under the lock, then runs only the steps whose bits are set. The constructor
 * ends with invalidateAll, so the first pass sets the layout manager, line manager and adapter.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopMainItemViewModel;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

public class ShopMainItemBinding2 extends ShopBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id instead of by binding tag: the toolbar goes to slot 2 and the swipe
        // refresh layout to slot 3 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    }

    public ShopMainItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change to the list as a whole, marks bit 1; other field ids return false,
     * so no rebind is requested.
     */
    private boolean onChangeViewModelObservableList(ObservableList<ShopMainItemViewModel> list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the same lock means a change flagged during binding
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShopViewModel shopViewModel = this.viewModel;
        ItemBinding itemBinding = null;
        ObservableList observableList = null;
        // Mask 7 covers all three bits. Example: setViewModel sets only bit 2, so this block
        // rereads the list and item binding and moves the slot 0 listener to the new list, or
        // drops it when the model is null. The adapter is then reset below, while the bit 4 step
        // is skipped.
        if ((dirtyFlags & 7L) != 0L) {
            if (shopViewModel != null) {
                observableList = shopViewModel.observableList;
                itemBinding = shopViewModel.itemBinding;
            }

            this.updateRegistration(0, observableList);
        }

        // The layout manager and line manager do not depend on the model, so they are applied only
        // on a full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            ViewAdapter.setLayoutManager(this.shopList, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.shopList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingCollectionAdapters.setAdapter(this.shopList, itemBinding, observableList, null, null, null, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.onChangeViewModelObservableList((ObservableList)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the generated id for viewModel; any other id is rejected with false.
        if (23 == variableId) {
            this.setViewModel((ShopViewModel)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    private ShopMainItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (RecyclerView)bindings[1], (SwipeRefreshLayout)bindings[3], (Toolbar)bindings[2]);
        // Clears the placeholder tags that the generated layout uses to locate bound views.
        this.shopList.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.coordinatorLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
