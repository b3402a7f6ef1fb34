/*
 * Generated data binding for the ER timelapse fragment that copies four observable strings and one
 * observable boolean from ERTimelapseViewModel into four TextViews. Each observable, and the view
 * model itself, owns a bit in mDirtyFlags. Change callbacks set bits under the object lock, and
 * executeBindings takes and clears them, then rewrites only the views whose mask overlaps the
 * taken bits. The constructor maps 44 views, clears the tags of the bound ones and calls
 * invalidateAll, so the first pass writes everything.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

public class ERTimelapseBindingImpl extends FragmentErTimelapseBinding {

    /**
     * No included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bindings to their slots in the bindings array; slots 0 to
     * 4 hold the root and the bound TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-update bits: 1 progress, 2 count-down days, 4 photo count, 8 day-text visibility
     * flag, 16 count-down, 32 view model replaced, 64 full invalidation. Within a pass, bits 128
     * and 256 record which branch the boolean took.
     */
    private long mDirtyFlags;

    public ERTimelapseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the number of view slots, indices 0 through 43.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange helper ORs its field's bit into mDirtyFlags under the lock and returns true,
     * so the base class schedules a rebind; any other change id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModelMCountDownDayString(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMCountDownString(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMNumberOfPhoto(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMProgressString(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNeedShowDayString(ObservableField<Boolean> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override 
    protected void executeBindings() {
        long j;
        int visibility;
        // Takes and resets the flags atomically, so a change that arrives mid-pass sets a fresh
        // bit and is handled by the next pass rather than lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model may be null; then every field reads as null, updateRegistration with null
        // drops the old listener, the texts are set to null and the boolean unboxes to false.
        ERTimelapseViewModel eRTimelapseViewModel = this.mViewModel;
        String str = null;
        boolean z = false;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // 127 covers bits 1 through 64. For example, a lone photo-count change gives j = 4, which
        // passes here and the 100 mask only, so just tvEr1ShootingNumber is rewritten.
        if ((127 & j) != 0) {
            // Each mask is the field's own bit plus 32 and 64, so replacing the view model or
            // invalidating everything reads every field again; 97 = 1 + 32 + 64.
            if ((j & 97) != 0) {
                ObservableField<String> observableField = eRTimelapseViewModel != null ? eRTimelapseViewModel.mProgressString : null;
                // Registering as local field 0 routes later changes of this observable to
                // onFieldChange case 0, which sets bit 1.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = observableField.get();
                }
            }
            if ((j & 98) != 0) {
                ObservableField<String> observableField2 = eRTimelapseViewModel != null ? eRTimelapseViewModel.mCountDownDayString : null;
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    str2 = observableField2.get();
                }
            }
            if ((j & 100) != 0) {
                ObservableField<String> observableField3 = eRTimelapseViewModel != null ? eRTimelapseViewModel.mNumberOfPhoto : null;
                updateRegistration(2, observableField3);
                if (observableField3 != null) {
                    str3 = observableField3.get();
                }
            }
            if ((j & 104) != 0) {
                // needShowDayString is local field 3, and its mask is 104 = 8 + 32 + 64.
                ObservableField<Boolean> observableField4 = eRTimelapseViewModel != null ? eRTimelapseViewModel.needShowDayString : null;
                updateRegistration(3, observableField4);
                // safeUnbox turns a null Boolean into false, so a missing flag hides the day text.
                z = ViewDataBinding.safeUnbox(observableField4 != null ? observableField4.get() : null);
                if ((j & 104) != 0) {
                    j = z ? j | 256 : j | 128;
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden day text still keeps
                // its layout space.
                visibility = z ? 0 : 4;
            } else {
                // Placeholder only: visibility is applied just when the 104 mask matches, and that
                // case always takes the branch above.
                visibility = 0;
            }
            if ((j & 112) != 0) {
                ObservableField<String> observableField5 = eRTimelapseViewModel != null ? eRTimelapseViewModel.mCountDownString : null;
                updateRegistration(4, observableField5);
                if (observableField5 != null) {
                    str4 = observableField5.get();
                }
            }
        } else {
            visibility = 0;
        }
        // Each write uses the same mask as its read, so a view is set only in passes where its
        // value was actually fetched.
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.tvEr1RemainingDays, str2);
        }
        // tvEr1RemainingDays takes its text from bit 2 and its visibility from bit 8, and each updates
        // independently.
        if ((j & 104) != 0) {
            this.tvEr1RemainingDays.setVisibility(visibility);
        }
        if ((112 & j) != 0) {
            TextViewBindingAdapter.setText(this.tvEr1RemainingTime, str4);
        }
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.tvEr1ShootingNumber, str3);
        }
        if ((97 & j) != 0) {
            TextViewBindingAdapter.setText(this.tvEr1ShootingProgress, str);
        }
    }

    /**
     * Any set bit counts as pending, including the 32 and 64 bits.
     */
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone appears in every mask, so the next pass refreshes
            // all four views and re-registers all five observables.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override 
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Cases follow the local field ids given to updateRegistration in executeBindings; the
        // casts rely on each id being registered only with an ObservableField.
        switch (i) {
            case 0:
                return onChangeViewModelMProgressString((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelMCountDownDayString((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelMNumberOfPhoto((ObservableField) obj, i2);
            case 3:
                return onChangeViewModelNeedShowDayString((ObservableField) obj, i2);
            case 4:
                return onChangeViewModelMCountDownString((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override 
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 23 is handled, the same id setViewModel announces through
        // notifyPropertyChanged; an object of the wrong type throws ClassCastException.
        if (23 != i) {
            return false;
        }
        setViewModel((ERTimelapseViewModel) obj);
        return true;
    }

    @Override 
    public void setViewModel(@Nullable ERTimelapseViewModel eRTimelapseViewModel) {
        // The field is written before bit 32 is set, so the pass that requestRebind triggers reads
        // the new model.
        this.mViewModel = eRTimelapseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    static {
        // Indices 5 to 43 belong to views reached only by id; they must match the positions the
        // private constructor reads from bindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guide_line_center, 5);
        sparseIntArray.put(R.id.cl_ab_setting, 6);
        sparseIntArray.put(R.id.tv_ab_title, 7);
        sparseIntArray.put(R.id.rg_ab_direction, 8);
        sparseIntArray.put(R.id.rb_a_to_b, 9);
        sparseIntArray.put(R.id.rb_b_to_a, 10);
        sparseIntArray.put(R.id.rg_ab_mode, 11);
        sparseIntArray.put(R.id.rb_auto, 12);
        sparseIntArray.put(R.id.rb_custom, 13);
        sparseIntArray.put(R.id.cl_time_length, 14);
        sparseIntArray.put(R.id.rg_fps, 15);
        sparseIntArray.put(R.id.rb_30_fps, 16);
        sparseIntArray.put(R.id.rb_60_fps, 17);
        sparseIntArray.put(R.id.rb_120_fps, 18);
        sparseIntArray.put(R.id.divider, 19);
        sparseIntArray.put(R.id.tv_time_length_title, 20);
        sparseIntArray.put(R.id.tv_time_length_value, 21);
        sparseIntArray.put(R.id.iv_time_length_arrow, 22);
        sparseIntArray.put(R.id.cl_shutter_speed, 23);
        sparseIntArray.put(R.id.tv_shutter_speed_title, 24);
        sparseIntArray.put(R.id.tv_shutter_speed_value, 25);
        sparseIntArray.put(R.id.iv_shutter_speed_arrow, 26);
        sparseIntArray.put(R.id.cl_single_frame_time, 27);
        sparseIntArray.put(R.id.tv_single_frame_time_title, 28);
        sparseIntArray.put(R.id.tv_single_frame_time_value, 29);
        sparseIntArray.put(R.id.iv_single_frame_time_arrow, 30);
        sparseIntArray.put(R.id.group_setting_view, 31);
        sparseIntArray.put(R.id.tv_number_of_shots_title, 32);
        sparseIntArray.put(R.id.tv_number_of_shots, 33);
        sparseIntArray.put(R.id.group_number_of_shots, 34);
        sparseIntArray.put(R.id.iv_photo_shoot, 35);
        sparseIntArray.put(R.id.tv_shooting_time_title, 36);
        sparseIntArray.put(R.id.tv_shooting_time, 37);
        sparseIntArray.put(R.id.group_shooting_time, 38);
        sparseIntArray.put(R.id.tv_remaining_time_title, 39);
        sparseIntArray.put(R.id.tv_shooting_progress_title, 40);
        sparseIntArray.put(R.id.tv_shooting_number_title, 41);
        sparseIntArray.put(R.id.group_timelapse, 42);
        sparseIntArray.put(R.id.view_tab_placeholder, 43);
    }

    private ERTimelapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching ids 0 to 4. The bound TextViews sit
        // at slots 1 to 4, and the argument order must match the base class constructor.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[14], (View) bindings[19], (Group) bindings[34], (Group) bindings[31], (Group) bindings[38], (Group) bindings[42], (Guideline) bindings[5], (ImageView) bindings[35], (ImageView) bindings[26], (ImageView) bindings[30], (ImageView) bindings[22], (RadioButton) bindings[18], (RadioButton) bindings[16], (RadioButton) bindings[17], (RadioButton) bindings[9], (RadioButton) bindings[12], (RadioButton) bindings[10], (RadioButton) bindings[13], (RadioGroup) bindings[8], (RadioGroup) bindings[11], (RadioGroup) bindings[15], (TextView) bindings[7], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[1], (TextView) bindings[39], (TextView) bindings[2], (TextView) bindings[41], (TextView) bindings[4], (TextView) bindings[40], (TextView) bindings[3], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[20], (TextView) bindings[21], (View) bindings[43]);
        // -1 sets every bit, keeping bindings pending until invalidateAll narrows the flags to 64
        // at the end of construction.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clearing the tags removes the binding markers from the layout once these views have been
        // mapped.
        constraintLayout.setTag(null);
        this.tvEr1RemainingDays.setTag(null);
        this.tvEr1RemainingTime.setTag(null);
        this.tvEr1ShootingNumber.setTag(null);
        this.tvEr1ShootingProgress.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }
}
