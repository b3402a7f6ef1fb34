/*
 * Concrete binding for FragmentGmManualBinding. It shows tvValue as the constant or the slow text
 * depending on the view model's isConstantMode field, and it routes clicks on ivTop and tvValue to
 * the view model's run-mode command. In mDirtyFlags, bit 0 marks a change inside the observed
 * field, bit 1 a new view model and bit 2 a call to invalidateAll. The field callback,
 * setViewModel and invalidateAll each set bits, and executeBindings consumes them.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel;

public class GMManualBinding extends FragmentGmManualBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are absent because the root, tvValue and ivTop are found by their binding tags
     * rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ll_need_mask, 3);
        sViewsWithIds.put(R.id.rl_speed, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.iv_speed, 6);
        sViewsWithIds.put(R.id.seekbar_speed, 7);
        sViewsWithIds.put(R.id.rl_movement_mode, 8);
        sViewsWithIds.put(R.id.mask_layer, 9);
        sViewsWithIds.put(R.id.ll_direction, 10);
        sViewsWithIds.put(R.id.iv_direction_left, 11);
        sViewsWithIds.put(R.id.iv_direction_right, 12);
    }

    public GMManualBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Invoked for observer slot 0. Only field id 0 sets bit 0 and triggers a rebind; other ids are
     * ignored.
     */
    private boolean onChangeViewModelIsConstantMode(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GMManualViewModel gMManualViewModel = this.viewModel;
        BindingCommand<Void> bindingCommand = null;
        // bit 0: constant mode changed, bit 1: view model changed, bit 2: full rebind
        if ((j & 7) != 0) {
            // The field is re-registered on each text pass, so a replaced view model moves the
            // observer to its new field. A null view model gives null here, which drops any
            // earlier observer.
            ObservableField<Boolean> isConstantMode = gMManualViewModel != null ? gMManualViewModel.isConstantMode() : null;
            updateRegistration(0, isConstantMode);
            // safeUnbox turns null into false, so a missing view model or an unset field shows the
            // er1_slow text.
            boolean constant = ViewDataBinding.safeUnbox(isConstantMode != null ? isConstantMode.get() : null);
            if ((j & 7) != 0) {
                j |= constant ? 16L : 8L;
            }
            str = this.tvValue.getResources().getString(constant ? R.string.er1_constant : R.string.er1_slow);
        } else {
            str = null;
        }
        // Mask 6 leaves out bit 0 because the command does not depend on the field. For example,
        // j=1 updates only the text, while j=2 fetches the command again and rebinds both views.
        long j2 = j & 6;
        if (j2 != 0 && gMManualViewModel != null) {
            bindingCommand = gMManualViewModel.getOnChangeRunMode();
        }
        if (j2 != 0) {
            BindingAdapters.onClickCommand(this.ivTop, bindingCommand, false);
            BindingAdapters.onClickCommand(this.tvValue, bindingCommand, false);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Slot 0 is the only registered observable, the isConstantMode field.
        return onChangeViewModelIsConstantMode((ObservableField) obj, i2);
    }

    @Override // unnamed.FragmentGmManualBinding
    public void setViewModel(@Nullable GMManualViewModel gMManualViewModel) {
        this.viewModel = gMManualViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (23 != i) {
            return false;
        }
        setViewModel((GMManualViewModel) obj);
        return true;
    }

    private GMManualBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 passed up is the number of observable slots and matches the single slot used by
        // updateRegistration.
        super(dataBindingComponent, view, 1, (ImageView) objArr[11], (ImageView) objArr[12], (ImageView) objArr[2], (ImageView) objArr[6], (LinearLayout) objArr[10], (LinearLayout) objArr[3], (MaskLayer) objArr[9], (RelativeLayout) objArr[8], (RelativeLayout) objArr[4], (SeekBar) objArr[7], (TextView) objArr[1], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // The binding tags on ivTop, the root and tvValue are cleared. invalidateAll then sets the
        // flags to 4, so the first pass runs every branch.
        this.ivTop.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
