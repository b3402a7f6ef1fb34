/*
 * Concrete data binding for the permissions screen layout: it maps the view tree into fields and
 * binds a single expression, the top bar's back-click command taken from the view model. It
 * watches no observable fields, so a rebind is triggered only by setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2), and executeBindings acts whenever either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.PermissonViewModel;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public class PermissionBinding extends PermissionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llBlu, 2);
        sViewsWithIds.put(R.id.tllPhoto, 3);
        sViewsWithIds.put(R.id.tvPhoto, 4);
        sViewsWithIds.put(R.id.llCamera, 5);
        sViewsWithIds.put(R.id.tvCamera, 6);
        sViewsWithIds.put(R.id.llMaiKeFeng, 7);
        sViewsWithIds.put(R.id.tvMaiKeFeng, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.switch_status, 10);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * All bits set until the constructor's invalidateAll resets it to 0x2, so the binding reports
     * pending work from the start.
     */
    private long mDirtyFlags = -1L;
    public PermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (AwesomeSwitch) bindings[10]
            , (LinearLayout) bindings[3]
            , (SoldafenTopBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only variable id 23 is accepted and routed to setViewModel; other ids return false
            // with no state change.
            if (23 == variableId) {
                setViewModel((PermissonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PermissonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x1 is enough for the next pass to refresh the back command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no field change can mark this binding dirty, so this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOnBackClickCommand = null;
        PermissonViewModel viewModel = mViewModel;

        // Both masks are 0x3, so one pass reads onBackClick and hands it to the top bar, even when
        // it or the view model is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onBackClick
                    viewModelOnBackClickCommand = viewModel.onBackClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.topBar.setBackClickCommand(viewModelOnBackClickCommand);
        }
    }
}
