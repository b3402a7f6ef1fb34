/*
 * Data-binding class for a standby-time settings screen that shows a check icon on the option
 * matching the view model's standby time. Changes arrive three ways, and each sets one bit of
 * mDirtyFlags under the binding's lock: the observed standby-time field sets 1, a new view model
 * sets 2 and invalidateAll sets 4. executeBindings takes and clears those bits and re-registers
 * the field, so later changes come back through onFieldChange. When any bit was set, it makes each
 * of the seven check icons visible or gone. The other views are only looked up and handed to the
 * base class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel;

public class ScreenStandbyTimeBinding2 extends ScreenStandbyTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 7 of the mapBindings array hold the root and the seven check icons; these
        // ID-mapped views take slots 8 to 18, which is why 19 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_title, 8);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.tv_setting_title, 9);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.iv_setting_back, 10);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.tv_setting_delete, 11);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_30s, 12);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_1min, 13);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_1min30s, 14);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_2min, 15);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_2min30s, 16);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_3min, 17);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.rl_close, 18);
    }

    /**
     * Check icons in slots 1 to 7; executeBindings shows checkIcon1 to checkIcon6 for standby
     * values 1 to 6 and checkIcon7 for value 0.
     */
    private final android.widget.ImageView checkIcon1;
    private final android.widget.ImageView checkIcon2;
    private final android.widget.ImageView checkIcon3;
    private final android.widget.ImageView checkIcon4;
    private final android.widget.ImageView checkIcon5;
    private final android.widget.ImageView checkIcon6;
    private final android.widget.ImageView checkIcon7;
    /**
     * Bit 1 marks a standby-time field change, bit 2 a new view model and bit 4 a full
     * invalidation; the initial -1 keeps hasPendingBindings true until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ScreenStandbyTimeBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ScreenStandbyTimeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The count 1 sizes the base class's registry of observed fields for the single
        // standby-time field, registered under id 0.
        super(dataBindingComponent, view, 1, (ImageView) objArr[10], (RelativeLayout) objArr[13], (RelativeLayout) objArr[14], (RelativeLayout) objArr[15], (RelativeLayout) objArr[16], (RelativeLayout) objArr[12], (RelativeLayout) objArr[17], (RelativeLayout) objArr[18], (RelativeLayout) objArr[8], (TextView) objArr[11], (TextView) objArr[9]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding as the root's tag.
        this.rootLayout.setTag(null);
        this.checkIcon1 = (ImageView) objArr[1];
        this.checkIcon1.setTag(null);
        this.checkIcon2 = (ImageView) objArr[2];
        this.checkIcon2.setTag(null);
        this.checkIcon3 = (ImageView) objArr[3];
        this.checkIcon3.setTag(null);
        this.checkIcon4 = (ImageView) objArr[4];
        this.checkIcon4.setTag(null);
        this.checkIcon5 = (ImageView) objArr[5];
        this.checkIcon5.setTag(null);
        this.checkIcon6 = (ImageView) objArr[6];
        this.checkIcon6.setTag(null);
        this.checkIcon7 = (ImageView) objArr[7];
        this.checkIcon7.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; the value 4 alone already satisfies
            // the mask 7 that executeBindings tests.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the standby-time field, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelScreenStandbyTime((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelScreenStandbyTime(ObservableField<Integer> observableField, int fieldId) {
        // Field id 0 means the whole observable changed; only then is bit 1 set and true returned,
        // so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 23 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; other ids return false.
        if (23 != variableId) {
            return false;
        }
        setViewModel((ScreenStandbyTimeViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ScreenStandbyTimeViewModel screenStandbyTimeViewModel) {
        // The view model is stored before bit 2 is set, so any rebind that sees the bit reads the
        // new instance.
        this.viewModel = screenStandbyTimeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int icon1Visibility;
        int icon2Visibility;
        int icon3Visibility;
        int icon4Visibility;
        int icon5Visibility;
        int icon6Visibility;
        int icon7Visibility;
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScreenStandbyTimeViewModel screenStandbyTimeViewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            // A null view model yields a null field; updateRegistration with null drops the old
            // listener, and with a field it starts listening under id 0.
            ObservableField<Integer> observableField = screenStandbyTimeViewModel != null ? screenStandbyTimeViewModel.getScreenStandbyTime() : null;
            updateRegistration(0, observableField);
            // safeUnbox turns a null Integer into 0, so a missing view model or value selects
            // checkIcon7.
            int standbyTime = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            // Each check icon is shown only for its matching standby-time option.
            boolean icon2Checked = standbyTime == 2;
            boolean icon7Checked = standbyTime == 0;
            boolean icon3Checked = standbyTime == 3;
            boolean icon5Checked = standbyTime == 5;
            boolean icon1Checked = standbyTime == 1;
            boolean icon4Checked = standbyTime == 4;
            boolean icon6Checked = standbyTime == 6;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon2Checked ? 64L : 32L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon7Checked ? 1024L : 512L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon3Checked ? 65536L : 32768L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon5Checked ? 16384L : 8192L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon1Checked ? 16L : 8L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon4Checked ? 4096L : 2048L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= icon6Checked ? 256L : 128L;
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. For standby time 3, only checkIcon3
            // gets 0 and the other six get 8; a value outside 0 to 6 hides all seven.
            if (icon2Checked) {
                icon2Visibility = 0;
            } else {
                icon2Visibility = 8;
            }
            if (icon7Checked) {
                icon7Visibility = 0;
            } else {
                icon7Visibility = 8;
            }
            if (icon3Checked) {
                icon3Visibility = 0;
            } else {
                icon3Visibility = 8;
            }
            if (icon5Checked) {
                icon5Visibility = 0;
            } else {
                icon5Visibility = 8;
            }
            if (icon1Checked) {
                icon1Visibility = 0;
            } else {
                icon1Visibility = 8;
            }
            if (icon4Checked) {
                icon4Visibility = 0;
            } else {
                icon4Visibility = 8;
            }
            if (icon6Checked) {
                icon6Visibility = 0;
            } else {
                icon6Visibility = 8;
            }
        } else {
            icon7Visibility = 0;
            icon2Visibility = 0;
            icon3Visibility = 0;
            icon5Visibility = 0;
            icon1Visibility = 0;
            icon4Visibility = 0;
            icon6Visibility = 0;
        }
        // Views are written only when some bit of mask 7 was set, so a pass with nothing dirty
        // leaves every icon as it was.
        if ((dirtyFlags & 7) != 0) {
            this.checkIcon1.setVisibility(icon1Visibility);
            this.checkIcon2.setVisibility(icon2Visibility);
            this.checkIcon3.setVisibility(icon3Visibility);
            this.checkIcon4.setVisibility(icon4Visibility);
            this.checkIcon5.setVisibility(icon5Visibility);
            this.checkIcon6.setVisibility(icon6Visibility);
            this.checkIcon7.setVisibility(icon7Visibility);
        }
    }
}
