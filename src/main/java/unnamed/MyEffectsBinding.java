/*
 * Concrete binding for DmxMyEffectsBinding that switches between a RecyclerView and an empty-state
 * TextView according to the view model's loadingState observable. The constructor maps five view
 * slots and schedules a first pass. setViewModel and onFieldChange set dirtyFlags bits under
 * synchronized(this). executeBindings snapshots those bits, re-registers the observable and
 * applies both visibilities.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel;

public class MyEffectsBinding extends DmxMyEffectsBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    // bit 0: observed field changed, bit 1: view model set, bit 2: invalidate all
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        // Maps the toolbar and swipe layout to slots 3 and 4. Slots 0 to 2 are the root,
        // RecyclerView and text view read in the constructor.
        viewIdsMap = new SparseIntArray();
        MyEffectsBinding.viewIdsMap.put(R.id.toolbar, 3);
        MyEffectsBinding.viewIdsMap.put(R.id.swipe_refresh_layout, 4);
    }
    
    public MyEffectsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, MyEffectsBinding.includes, MyEffectsBinding.viewIdsMap));
    }
    
    private MyEffectsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the observed-field count, matching the single observable at index 0.
        super(dataBindingComponent, view, 1, (RecyclerView)array[1], (SwipeRefreshLayout)array[4], (ConstraintLayout)array[3], (TextView)array[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Handles changes to the observable in slot 0. Only property id 0 sets bit 0 and returns true.
     */
    private boolean onChangeViewModelHaveData(final ObservableField<Boolean> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock so that changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NWDMXMyEffectsViewModel viewModel = this.viewModel;
        final long n = dirtyFlags & 0x7L;
        int n2 = 0;
        int n3;
        if (n != 0x0L) {
            final Boolean b = null;
            ObservableField<Boolean> loadingState;
            if (viewModel != null) {
                loadingState = viewModel.loadingState;
            }
            else {
                loadingState = null;
            }
            // Moves listener slot 0 to the current model's observable, or drops it when the model
            // is null.
            this.updateRegistration(0, loadingState);
            // A null model or value counts as false. For example, true gives the RecyclerView 0
            // (visible) and the text 8 (GONE); false reverses both, so the empty text shows.
            final boolean t = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.get() : b);
            if (n != 0x0L) {
                // Only the local copy changes here, and the check below masks bits 0 to 2 alone.
                dirtyFlags |= t ? 80L : 40L;
            }
            n3 = t ? 8 : 0;
            if (!t) {
                n2 = 8;
            }
        }
        else {
            // Not applied, since both setters below need bits 0 to 2, the same condition as the
            // branch above.
            n3 = 0;
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.recyclerView.setVisibility(n2);
            this.emptyText.setVisibility(n3);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Assigns bit 2 alone, which passes the 0x7 check and forces both visibilities to be
     * reapplied.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeViewModelHaveData((ObservableField<Boolean>)o, n2);
    }
    
    /**
     * Variable id 23 goes to setViewModel; other ids return false.
     */
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((NWDMXMyEffectsViewModel)viewModel);
        return true;
    }
    
    /**
     * Marks bit 1 and notifies property 23. It then requests a pass that registers the new model's
     * observable.
     */
    @Override
    public void setViewModel(@Nullable final NWDMXMyEffectsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }
}
