/*
 * Shows or hides the system-effects list according to the loadingState flag of an
 * NWDMXSystemEffectsViewModel. setViewModel, or setVariable with id 23, stores the model and marks
 * it dirty. executeBindings then registers loadingState as observable field 0 and gives
 * recyclerView and statusText opposite visibilities. When loadingState later changes,
 * onFieldChange marks its own dirty bit, so the next pass updates visibility without a new view
 * model. The constructor maps five view slots, passes them to FragmentDmxSystemEffectsBinding and
 * forces a full first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;

public class NwdmxSystemEffectsBinding extends FragmentDmxSystemEffectsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and swipe-refresh layout are found by id; slots 0 to 2 are located
        // through binding tags.
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.toolbar, 3);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.swipe_refresh_layout, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public NwdmxSystemEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NwdmxSystemEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable-field slot, the one updateRegistration(0, ...) fills with
        // loadingState.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings masks with 0x7, which includes it.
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
        // Any other id returns false, meaning this binding has no such variable.
        if (23 == variableId) {
            setViewModel((NWDMXSystemEffectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXSystemEffectsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is loadingState; the cast matches what updateRegistration(0, ...)
                // registered.
                return onChangeViewModelHaveData((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveData(ObservableField<Boolean> ViewModelHaveData, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set; only then is
        // 0x1 marked and true returned, which asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during binding set fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        NWDMXSystemEffectsViewModel viewModel = this.viewModel;
        int viewModelHaveDataViewVISIBLEViewGONE = 0;
        int viewModelHaveDataViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelHaveDataGet = null;
        ObservableField<Boolean> viewModelHaveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelHaveData = viewModel.loadingState;
                }
                // Re-registers on every pass, so a new view model's loadingState replaces the old
                // listener; with a null model the registration for slot 0 is dropped.
                updateRegistration(0, viewModelHaveData);

                if (viewModelHaveData != null) {
                    viewModelHaveDataGet = viewModelHaveData.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or unset field
                // counts as false.
                boolean haveData = safeUnbox(viewModelHaveDataGet);

                if((dirtyFlags & 0x7L) != 0) {
                    if(haveData) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // the list shows when there is data, the empty hint otherwise
                viewModelHaveDataViewVISIBLEViewGONE = ((haveData) ? (View.VISIBLE) : (View.GONE));
                // Example: loadingState true gives recyclerView VISIBLE and statusText GONE; false
                // or null gives the reverse.
                viewModelHaveDataViewGONEViewVISIBLE = ((haveData) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(viewModelHaveDataViewVISIBLEViewGONE);
            this.statusText.setVisibility(viewModelHaveDataViewGONEViewVISIBLE);
        }
    }
    // 0x1L: viewModel.loadingState, 0x2L: viewModel, 0x4L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
