/*
 * Data-binding implementation that wires five click commands from a view model onto five views.
 * The view model comes in through variable id 23, and setViewModel sets dirty bit 1, while
 * invalidateAll sets bit 2. Either bit (mask 3) makes executeBindings read all five BindingCommand
 * fields and pass each one to BindingAdapters.onClickCommand, with nulls when no view model is
 * set. Slots 1 to 5 have no id entry, and ids map to slots 6 through 13.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PsMainControlBinding extends PsMainControlBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Mapped slots start at 6 because slots 1 to 5 have no id entry; with root slot 0 that makes
     * the 14 slots requested below.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_title_layout, 6);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.back, 7);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.name, 8);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.control_setting, 9);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tabLayout, 10);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.viewPager, 11);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_bottom, 12);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_add_one, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * -1 marks everything pending; invalidateAll in the constructor then sets it to 2.
     */
    private long mDirtyFlags = -1;
    public PsMainControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, VIEW_ID_MAP));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks full invalidation; mask 3 in executeBindings covers it together with
                // view-model bit 1.
                mDirtyFlags = 2L;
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
        // Snapshot and reset under the lock so a flag set during this pass survives to the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOnEffectEvent = null;
        BindingCommand viewModelOnSwitchBn = null;
        BindingCommand viewModelOnEffect1 = null;
        BindingCommand viewModelOnEffect2 = null;
        BindingCommand viewModelOnFavoriteBn = null;
        soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel viewModel = this.viewModel;

        // Any bit in mask 3 qualifies: flags 1 after setViewModel and flags 2 after invalidateAll
        // both re-read every command.
        if ((dirtyFlags & 3L) != 0) {

                // A null view model leaves all five commands null, and the adapters receive them
                // as null.
                if (viewModel != null) {
                    // read viewModel.onEffectEvent
                    viewModelOnEffectEvent = viewModel.onEffectEvent;
                    // read viewModel.onSwitchBn
                    viewModelOnSwitchBn = viewModel.onSwitchBn;
                    // read viewModel.onEffect1
                    viewModelOnEffect1 = viewModel.onEffect1;
                    // read viewModel.onEffect2
                    viewModelOnEffect2 = viewModel.onEffect2;
                    // read viewModel.onFavoriteBn
                    viewModelOnFavoriteBn = viewModel.onFavoriteBn;
                }
        }
        // All five views are re-bound together, even when only one command might have changed.
        if ((dirtyFlags & 3L) != 0) {

            BindingAdapters.onClickCommand(this.effect1Button, viewModelOnEffect1, false);
            BindingAdapters.onClickCommand(this.effect2Button, viewModelOnEffect2, false);
            BindingAdapters.onClickCommand(this.effectEventButton, viewModelOnEffectEvent, false);
            BindingAdapters.onClickCommand(this.favoriteButton, viewModelOnFavoriteBn, false);
            BindingAdapters.onClickCommand(this.switchButton, viewModelOnSwitchBn, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 23 is accepted; other ids return false.
            if (23 == variableId) {
                setViewModel((soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 records a new view model; notifyPropertyChanged and requestRebind then
            // propagate it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private PsMainControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the commands are read once per rebind, not observed.
        // Reassigning a command on the view model therefore takes effect only after another
        // setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (soldafen.nginx.annularlight.ui.CustomScrollViewPager) bindings[11]
            );
        // Tags are cleared on the five command views and on the root before setRootTag links the
        // root to this binding.
        this.effect1Button.setTag(null);
        this.effect2Button.setTag(null);
        this.effectEventButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
