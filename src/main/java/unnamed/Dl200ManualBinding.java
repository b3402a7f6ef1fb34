/*
 * Binds a DL200ManualViewModel to the DL200 manual layout. The constructor resolves eleven view
 * slots, passes them to Dl200ManualFragmentBinding and schedules a full rebind. setViewModel,
 * reached directly or through setVariable with id 23, stores the model, marks a dirty bit and
 * requests a rebind. executeBindings then sets the model's onChangeRunMode command on two views
 * and onPlaceHolder on a third. Nothing observable is registered, so the views only get new
 * commands when a view model is set or invalidateAll runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

public class Dl200ManualBinding extends Dl200ManualFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id, each mapped to its slot in the bindings array; slots 0 to 3 are found
        // through binding tags instead.
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.ll_speed, 4);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.tv_speed, 5);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.iv_speed, 6);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.seekbar_speed, 7);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_movement_mode, 8);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.iv_direction_left, 9);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.iv_direction_right, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public Dl200ManualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Dl200ManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (SeekBar) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // Tags that mapBindings relied on are cleared once the views are resolved; setRootTag then
        // stores this binding on root.
        this.ivPower.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvValueA.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already makes executeBindings, which
                // tests 0x3, rebind everything.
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
        // Any id other than 23 returns false, so callers learn this binding has no such variable.
        if (23 == variableId) {
            setViewModel((DL200ManualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DL200ManualViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Same lock as executeBindings, so this bit is either consumed by the current pass or
            // kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every change report is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set while bindings run are left for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DL200ManualViewModel viewModel = mViewModel;
        BindingCommand onPlaceHolder = null;
        BindingCommand onChangeRunMode = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // commands are reread; a null model leaves them null and null is handed to the click
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    onPlaceHolder = viewModel.onPlaceHolder;
                    onChangeRunMode = viewModel.onChangeRunMode;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.onClickCommand(this.ivPower, onChangeRunMode, false);
            BindingAdapters.onClickCommand(this.tvValueA, onChangeRunMode, false);
            BindingAdapters.onClickCommand(this.viewDivider, onPlaceHolder, false);
        }
    }
    // 0x1L: viewModel changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
