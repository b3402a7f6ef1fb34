/*
 * Binds an RgbMainContrlViewModel to a 27-view layout. Four views get the view model's click
 * commands, the container in slot 5 is shown or hidden by the isHighTempWarning observable, and
 * hintText is hidden on a full invalidation. Bits in mDirtyFlags are set by setViewModel,
 * invalidateAll and the one observable callback, and are consumed by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.floatdialog.SpeedDialOverlayLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

public class RgbMainControlBinding extends FragmentRgbControlBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 26 are views found by layout ID; slots 0 to 6 are the root and views that
        // mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_mask, 7);
        sViewsWithIds.put(R.id.cl_control, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.ll_battery, 11);
        sViewsWithIds.put(R.id.tv_device_battery_num, 12);
        sViewsWithIds.put(R.id.control_setting, 13);
        sViewsWithIds.put(R.id.control_switch, 14);
        sViewsWithIds.put(R.id.lltabLayout, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.ivMore, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.iv_ai_assistant, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.bn_switch, 21);
        sViewsWithIds.put(R.id.tv_add_one, 22);
        sViewsWithIds.put(R.id.tv_high_temp_warn, 23);
        sViewsWithIds.put(R.id.rl_pattern_expansion, 24);
        sViewsWithIds.put(R.id.rv_pattern_expansion, 25);
        sViewsWithIds.put(R.id.iv_expansion_more, 26);
    }
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    private final LinearLayout contentLayout2;
    /**
     * Dirty bits: 1 isHighTempWarning changed, 2 new view model, 4 full invalidation; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    public RgbMainControlBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the length of the bindings array, covering slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RgbMainControlBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, slot 0, which holds isHighTempWarning.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageButton) bindings[14]
                , (DraggableMagneticImageView) bindings[19]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (SpeedDialOverlayLayout) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (CustomScrollViewPager) bindings[18]
        );
        // Replaced by invalidateAll at the end of the constructor, which leaves only bit 4.
        this.mDirtyFlags = -1;
        this.statusImage.setTag(null);
        this.indicatorImage.setTag(null);
        // The root and slot 5 are not passed to super, so they are kept in fields of this class;
        // contentLayout2 is the view whose visibility executeBindings sets.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[5];
        this.contentLayout2.setTag(null);
        this.hintText.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the pass mark bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsHighTempWarning3 = null;
        int vmIsHighTempWarningVmIsShowSpeedDialGoneVmIsHighTempWarningVisibleVmIsShowSpeedDialVisibleGone20 = 0;
        RgbMainContrlViewModel vmIsHighTempWarning2 = viewModel;
        java.lang.Boolean vmIsHighTempWarning1 = null;
        boolean vmIsHighTempWarningGetValue9 = false;
        BindingCommand vmOnEffectEvent = null;
        BindingCommand vmOnEffect1 = null;
        BindingCommand vmOnEffect2 = null;
        BindingCommand vmOnFavoriteBn = null;

        if ((dirtyFlags & 4) != 0) {
            if ((dirtyFlags & 4) != 0) {
                dirtyFlags |= 32;
            }
        }
        // 7 is any of the three bits: the warning flag is read again for a field change, a new
        // view model or a full invalidation alike.
        if ((dirtyFlags & 7) != 0) {
            // 6 is bits 2 and 4; the four commands are plain fields, so a change to the warning
            // field alone does not read them again.
            if ((dirtyFlags & 6) != 0) {
                if (vmIsHighTempWarning2 != null) {
                        vmOnEffectEvent = vmIsHighTempWarning2.onEffectEvent;
                        vmOnEffect1 = vmIsHighTempWarning2.onEffect1;
                        vmOnEffect2 = vmIsHighTempWarning2.onEffect2;
                        vmOnFavoriteBn = vmIsHighTempWarning2.onFavoriteBn; }
            }
            // With no view model the field stays null, and updateRegistration(0, null) drops the
            // slot 0 listener.
            if (vmIsHighTempWarning2 != null) {
                    vmIsHighTempWarning3 = vmIsHighTempWarning2.isHighTempWarning; }
            updateRegistration(0, vmIsHighTempWarning3);
            vmIsHighTempWarning1 = (vmIsHighTempWarning3 != null) ? vmIsHighTempWarning3.get() : null;
            vmIsHighTempWarningGetValue9 = safeUnbox(vmIsHighTempWarning1); if((dirtyFlags & 7) != 0) { if(vmIsHighTempWarningGetValue9) {
                        dirtyFlags |= 16; }
                else {
                        dirtyFlags |= 8; }
            }
            // Example: the field holding true gives View.VISIBLE; false, a null value or a missing
            // field gives View.GONE.
            vmIsHighTempWarningVmIsShowSpeedDialGoneVmIsHighTempWarningVisibleVmIsShowSpeedDialVisibleGone20 = vmIsHighTempWarningGetValue9 ? View.VISIBLE : View.GONE; }

        // Runs on a new view model or a full invalidation; null commands are passed through when
        // no view model is set.
        if((dirtyFlags & 6)!=0) {
                BindingAdapters.onClickCommand(this.statusImage, vmOnEffectEvent, false);
                BindingAdapters.onClickCommand(this.indicatorImage, vmOnFavoriteBn, false);
                BindingAdapters.onClickCommand(this.summaryText, vmOnEffect2, false);
                BindingAdapters.onClickCommand(this.detailText, vmOnEffect1, false); }
        if((dirtyFlags & 7)!=0) {
                this.contentLayout2.setVisibility(vmIsHighTempWarningVmIsShowSpeedDialGoneVmIsHighTempWarningVisibleVmIsShowSpeedDialVisibleGone20); }
        // Bit 4 alone, so hintText is forced to GONE only on a full invalidation.
        if((dirtyFlags & 4)!=0) {
                this.hintText.setVisibility(View.GONE); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4, which every mask in executeBindings includes,
            // so the next pass refreshes all views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered observable; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsHighTempWarning(((androidx.databinding.ObservableField<java.lang.Boolean>) observable), fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; others return false.
        if (23 == variableId) {
            setViewModel((RgbMainContrlViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // ================== 为成员变量Bean赋值
    public void setViewModel(@Nullable RgbMainContrlViewModel vModel) {
        // Bit 2 and the rebind request defer the view updates; notifyPropertyChanged(23) reports
        // the new value to listeners of that variable.
        this.viewModel = vModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();

    }
    /**
     * Only fieldId 0, a change to the whole field, sets bit 1 and asks for a rebind.
     */
    private boolean onChangeViewModelIsHighTempWarning(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;

    }
}
