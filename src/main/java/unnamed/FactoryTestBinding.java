/*
 * Concrete binding for FragmentFactoryTestBinding. It locates all 27 views once and passes them to
 * the superclass, and its only data-driven binding attaches the view model's onBack command as
 * ivFirst's click handler. setViewModel sets bit 0 of mDirtyFlags and invalidateAll sets bit 1.
 * executeBindings then takes and clears those bits under the lock and reapplies the click command
 * if either bit is set. No observable fields are watched, so only a new view model or a full
 * invalidation changes what is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

public class FactoryTestBinding extends FragmentFactoryTestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 and 1 are missing
     * because the root and ivFirst are found through their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0 means a new view model and bit 1 means a full rebind. The constructor sets every bit
     * before invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cl_title_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_check, 4);
        sViewsWithIds.put(R.id.llc_first_card, 5);
        sViewsWithIds.put(R.id.btn_select_device, 6);
        sViewsWithIds.put(R.id.tvShow, 7);
        sViewsWithIds.put(R.id.seekbar_scene_control_int, 8);
        sViewsWithIds.put(R.id.tvScanFinalNum, 9);
        sViewsWithIds.put(R.id.btn_begin_test, 10);
        sViewsWithIds.put(R.id.llc_second_card, 11);
        sViewsWithIds.put(R.id.btn_old_test, 12);
        sViewsWithIds.put(R.id.btn_old_relaeas, 13);
        sViewsWithIds.put(R.id.tvCct, 14);
        sViewsWithIds.put(R.id.seekbar_scene_control_double_int, 15);
        sViewsWithIds.put(R.id.btn_cyc_test_num, 16);
        sViewsWithIds.put(R.id.btn_cyc_relaeas_num, 17);
        sViewsWithIds.put(R.id.llc_three_card, 18);
        sViewsWithIds.put(R.id.btn_begin, 19);
        sViewsWithIds.put(R.id.btn_reset, 20);
        sViewsWithIds.put(R.id.btn_test_success_num, 21);
        sViewsWithIds.put(R.id.btn_test_fail_num, 22);
        sViewsWithIds.put(R.id.llScan, 23);
        sViewsWithIds.put(R.id.lvScan, 24);
        sViewsWithIds.put(R.id.tvAlreadyScanDeviceNum, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
    }

    public FactoryTestBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are 27 slots: index 0 is the root, index 1 is ivFirst, and indexes 2 through 26
        // come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and cleared together, so a change made while bindings run sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FactoryTestViewModel factoryTestViewModel = this.viewModel;
        // Either bit makes j2 non-zero. For example, setViewModel(null) gives j=1 and j2=1, the
        // command resolves to null, and the click binding is applied with null.
        long j2 = j & 3L;
        BindingCommand bindingCommand = j2 != 0L && factoryTestViewModel != null ? factoryTestViewModel.onBack : null;
        if (j2 != 0L) {
            BindingAdapters.onClickCommand(this.ivFirst, bindingCommand, false);
        }
    }

    @Override // unnamed.FragmentFactoryTestBinding
    public void setViewModel(@Nullable FactoryTestViewModel factoryTestViewModel) {
        this.viewModel = factoryTestViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 23 is the same variable id that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other variable id is rejected with false, telling the caller this layout has no such
        // variable.
        if (23 != i) {
            return false;
        }
        setViewModel((FactoryTestViewModel) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With no observable fields registered, a field change can never require a rebind here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private FactoryTestBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts follow the superclass constructor's parameter order, not slot order. Changing
        // the layout means updating the slot map and this list together.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[10], (AppCompatEditText) objArr[17], (AppCompatEditText) objArr[16], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[22], (AppCompatTextView) objArr[21], (ConstraintLayout) objArr[2], (ImageView) objArr[1], (ImageView) objArr[26], (RelativeLayout) objArr[23], (LinearLayoutCompat) objArr[5], (LinearLayoutCompat) objArr[11], (LinearLayoutCompat) objArr[18], (LoadingView) objArr[24], (RangeSeekBar) objArr[15], (AppCompatSeekBar) objArr[8], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[14], (TextView) objArr[4], (TextView) objArr[3], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[7]);
        this.mDirtyFlags = -1L;
        // The binding tags on ivFirst and the root are cleared after mapping, and setRootTag then
        // records this binding on the root view.
        this.ivFirst.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
