package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;

/**
 * Binds NWDMXSharedEffectsViewModel to this screen. Only viewModel.loadingState (true while effects are listed) drives the views, and
 * it toggles recyclerView and emptyText as a pair.
 */
public class DmxSharedEffectsBinding2 extends DmxSharedEffectsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    // bit 0: viewModel.loadingState, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These two views are mapped by id into slots 3 and 4 of the bindings array. Slots 0 to 2
        // hold the root, recyclerView and emptyText.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    }

    public DmxSharedEffectsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array and must exceed the highest slot used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DmxSharedEffectsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches. Only slot 0,
        // viewModel.loadingState, is ever registered.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // All bits are set first. invalidateAll below narrows this to the invalidate-all bit and
        // schedules the first bind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the bindings array is built, the layout tags on these views are no longer needed.
        this.mboundView0.setTag(null);
        this.rvSharedEffects.setTag(null);
        this.emptyText.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 2. Because executeBindings tests against mask 7, this bit alone is
                // enough to rerun the whole binding.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived during a
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable and must match the id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell this layout
        // does not declare that variable.
        if (23 == variableId) {
            setViewModel((NWDMXSharedEffectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXSharedEffectsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as changed. The next bind then rereads loadingState
            // and re-registers the listener, even if the new model holds the same value.
            mDirtyFlags |= 2;
        }
        // Listeners are told of the new view model before the rebind is requested. They may
        // therefore see the new model before the views reflect it.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings. No other slot is ever registered.
                return onChangeViewModelHaveData((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveData(androidx.databinding.ObservableField<Boolean> ViewModelHaveData, int fieldId) {
        // ObservableField reports a new value with field id 0. Other ids do not affect this
        // layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that lands while the views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Boolean> viewModelHaveData = null;
        boolean viewModelHaveDataGet = false;
        int viewModelHaveDataViewVISIBLEViewGONE = 0;
        int viewModelHaveDataViewGONEViewVISIBLE = 0;
        NWDMXSharedEffectsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 7) != 0) {


                if (viewModel != null) {
                    // read ViewModel.loadingState (true while the list has effects)
                    viewModelHaveData = viewModel.loadingState;
                }
                // Runs even when viewModelHaveData is null, so the listener on a previous model's
                // field is dropped when the model is cleared or replaced.
                updateRegistration(0, viewModelHaveData);


                // safeUnbox turns a null Boolean into false. A null view model, a null loadingState or
                // an unset value all count as no data.
                if (viewModelHaveData != null) {
                    // read ViewModel.loadingState.get()
                    viewModelHaveDataGet = safeUnbox(viewModelHaveData.get());
                }
            if((dirtyFlags & 7) != 0) {
                if(viewModelHaveDataGet) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                } else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                }
            }


                // read ViewModel.loadingState.get() ? View.VISIBLE : View.GONE
                viewModelHaveDataViewVISIBLEViewGONE = ((viewModelHaveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.loadingState.get() ? View.GONE : View.VISIBLE
                viewModelHaveDataViewGONEViewVISIBLE = ((viewModelHaveDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {
            // The two visibilities are always opposite. With loadingState true, the list is VISIBLE
            // and emptyText is GONE. With no data, the list is GONE and emptyText is VISIBLE.
            this.rvSharedEffects.setVisibility(viewModelHaveDataViewVISIBLEViewGONE);
            this.emptyText.setVisibility(viewModelHaveDataViewGONEViewVISIBLE);
        }
    }
}
