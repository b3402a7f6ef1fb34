/*
 * Binds the main-control layout to a GLMainControlViewModel by wiring five click commands from the
 * model onto five views. The generated base class holds the view fields; this class maps the
 * inflated views into them, records pending work in mDirtyFlags, and pushes the commands in
 * executeBindings. setViewModel and invalidateAll set dirty bits and request a rebind, after which
 * executeBindings snapshots and clears the bits under the lock before reading the model. No
 * observable fields are registered, so later changes inside the model do not trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

public class GLMainControlBinding extends GlMainControlBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to bindings slots 6 to 14; slot 0 is the root, and slots 1 to 5 are the
     * views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the initial -1 sets every bit,
     * so the first executeBindings binds everything.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.control_title_layout, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_add_one, 13);
        sViewsWithIds.put(R.id.mask_layer, 14);
    }

    public GLMainControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, giving one slot to each mapped view from index 0
        // to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set while binding is in progress stays
        // set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingCommand switchPowerandroidViewModelswitchPower = null;
        BindingCommand clickEffectEventandroidViewModelclickEffectEvent = null;
        GLMainControlViewModel androidViewModel = this.viewModel;
        BindingCommand clickFavoriteandroidViewModelclickFavorite = null;
        BindingCommand clickEffect2androidViewModelclickEffect2 = null;
        BindingCommand clickEffect1androidViewModelclickEffect1 = null;

        // Either bit forces the model to be read again. For example, setViewModel leaves 0x1, and
        // 0x1 & 0x3 is nonzero. With a null model, all five commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (androidViewModel != null) {
                // read androidViewModel.switchPower
                switchPowerandroidViewModelswitchPower = androidViewModel.switchPower;
                // read androidViewModel.clickFavorite
                clickFavoriteandroidViewModelclickFavorite = androidViewModel.clickFavorite;
                // read androidViewModel.clickEffectEvent
                clickEffectEventandroidViewModelclickEffectEvent = androidViewModel.clickEffectEvent;
                // read androidViewModel.clickEffect2
                clickEffect2androidViewModelclickEffect2 = androidViewModel.clickEffect2;
                // read androidViewModel.clickEffect1
                clickEffect1androidViewModelclickEffect1 = androidViewModel.clickEffect1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are rebound together because they depend on the same dirty bits; the
            // false argument is passed unchanged to each call.
            BindingAdapters.onClickCommand(this.switchPowerView, switchPowerandroidViewModelswitchPower, false);
            BindingAdapters.onClickCommand(this.effectEventView, clickEffectEventandroidViewModelclickEffectEvent, false);
            BindingAdapters.onClickCommand(this.favoriteView, clickFavoriteandroidViewModelclickFavorite, false);
            BindingAdapters.onClickCommand(this.effect1View, clickEffect1androidViewModelclickEffect1, false);
            BindingAdapters.onClickCommand(this.effect2View, clickEffect2androidViewModelclickEffect2, false);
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
            // This is an assignment, not an OR, because the 0x2 bit alone already covers
            // everything the 0x1 bit would.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so there is never a field change to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the variable id this binding accepts for its view model; any other id returns
        // false, so the caller knows nothing was applied.
        if (23 == variableId) {
            setViewModel((GLMainControlViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GLMainControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners about variable 23, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private GLMainControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields; each later argument casts one bindings
        // slot to the view type of the matching base-class field.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (soldafen.nginx.annularlight.ui.view.MaskLayer) bindings[14]
                , (com.google.android.material.tabs.TabLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (soldafen.nginx.annularlight.ui.CustomScrollViewPager) bindings[11]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.switchPowerView.setTag(null);
        this.effectEventView.setTag(null);
        this.favoriteView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.effect1View.setTag(null);
        this.effect2View.setTag(null);
        // Associates this binding with the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }
}
