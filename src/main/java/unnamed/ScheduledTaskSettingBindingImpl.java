/*
 * Keeps a layout's views in step with four integer ObservableFields on a view model: repeat type,
 * hourly system, type and AM/PM. Each field is registered in its own local slot 0–3. A change to a
 * field sets the matching low dirty bit, setViewModel sets bit 0x10 and invalidateAll sets 0x20,
 * and each of these requests a rebind. executeBindings then takes and clears the bits under the
 * object lock. It re-reads only the fields whose bits are set, adds higher bits that decide which
 * icon resources to resolve, and applies icons, visibilities and the AM/PM text. A null view model
 * or null field reads as 0 throughout.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.TouchOutsideViewGroup;
import soldafen.nginx.annularlight.ui.view.customwheelview.WheelView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel;

public class ScheduledTaskSettingBindingImpl extends ScheduledTaskSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 43 layout ids to array slots 10–52 for mapBindings; slots 0–9 hold the views the
     * bindings write to, whose layout tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 10);
        sViewsWithIds.put(R.id.tv_setting_title, 11);
        sViewsWithIds.put(R.id.iv_setting_back, 12);
        sViewsWithIds.put(R.id.iv_setting_delete, 13);
        sViewsWithIds.put(R.id.ll_time_picker, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.rg_switch_action, 16);
        sViewsWithIds.put(R.id.rb_open, 17);
        sViewsWithIds.put(R.id.rb_close, 18);
        sViewsWithIds.put(R.id.rg_switch_type, 19);
        sViewsWithIds.put(R.id.rb_timer, 20);
        sViewsWithIds.put(R.id.rb_countdown, 21);
        sViewsWithIds.put(R.id.rg_switch_hourly_system, 22);
        sViewsWithIds.put(R.id.rb_hour12, 23);
        sViewsWithIds.put(R.id.rb_hour24, 24);
        sViewsWithIds.put(R.id.wheel_hour_picker, 25);
        sViewsWithIds.put(R.id.wheel_min_picker, 26);
        sViewsWithIds.put(R.id.wheel_second_picker, 27);
        sViewsWithIds.put(R.id.rg_weekly_repeat, 28);
        sViewsWithIds.put(R.id.rb_weekly_sun, 29);
        sViewsWithIds.put(R.id.rb_weekly_mon, 30);
        sViewsWithIds.put(R.id.rb_weekly_tue, 31);
        sViewsWithIds.put(R.id.rb_weekly_wed, 32);
        sViewsWithIds.put(R.id.rb_weekly_thu, 33);
        sViewsWithIds.put(R.id.rb_weekly_fri, 34);
        sViewsWithIds.put(R.id.rb_weekly_sat, 35);
        sViewsWithIds.put(R.id.rg_swicth_7day, 36);
        sViewsWithIds.put(R.id.rb_day1, 37);
        sViewsWithIds.put(R.id.rb_day2, 38);
        sViewsWithIds.put(R.id.rb_day3, 39);
        sViewsWithIds.put(R.id.rb_day4, 40);
        sViewsWithIds.put(R.id.rb_day5, 41);
        sViewsWithIds.put(R.id.rb_day6, 42);
        sViewsWithIds.put(R.id.rb_day7, 43);
        sViewsWithIds.put(R.id.tv_5mins, 44);
        sViewsWithIds.put(R.id.tv_10mins, 45);
        sViewsWithIds.put(R.id.tv_30mins, 46);
        sViewsWithIds.put(R.id.tv_1hrs, 47);
        sViewsWithIds.put(R.id.wheel_hour_picker_cd, 48);
        sViewsWithIds.put(R.id.wheel_min_picker_cd, 49);
        sViewsWithIds.put(R.id.wheel_second_picker_cd, 50);
        sViewsWithIds.put(R.id.tv_save, 51);
        sViewsWithIds.put(R.id.rv_number, 52);
    }

    // views
    @NonNull
    private final HorizontalScrollView mHsvRepeatOptions;
    @NonNull
    private final LinearLayout mLlWeekly;
    @NonNull
    private final TextView mTvRepeatHint;
    // bits 0-3: observed view model fields, bit 4: view model, bit 5: full rebind;
    // higher bits record which icon resources are needed
    private long mDirtyFlags = -1L;

    /**
     * Walks the view tree under root once, filling a 53-slot array where each id-mapped view lands
     * at its slot from sViewsWithIds, then hands the array to the private constructor.
     */
    public ScheduledTaskSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private ScheduledTaskSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots this binding registers (0–3 in
        // executeBindings); each cast must match the view type at that array slot or construction
        // throws ClassCastException.
        super(bindingComponent, root, 4, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[4], (LinearLayout) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (RadioButton) bindings[18], (RadioButton) bindings[21], (RadioButton) bindings[37], (RadioButton) bindings[38], (RadioButton) bindings[39], (RadioButton) bindings[40], (RadioButton) bindings[41], (RadioButton) bindings[42], (RadioButton) bindings[43], (RadioButton) bindings[23], (RadioButton) bindings[24], (RadioButton) bindings[17], (RadioButton) bindings[20], (RadioButton) bindings[34], (RadioButton) bindings[30], (RadioButton) bindings[35], (RadioButton) bindings[29], (RadioButton) bindings[33], (RadioButton) bindings[31], (RadioButton) bindings[32], (RadioGroup) bindings[36], (RadioGroup) bindings[16], (RadioGroup) bindings[22], (RadioGroup) bindings[19], (RadioGroup) bindings[28], (RelativeLayout) bindings[10], (RecyclerView) bindings[52], (TouchOutsideViewGroup) bindings[0], (TextView) bindings[45], (TextView) bindings[47], (TextView) bindings[46], (TextView) bindings[44], (TextView) bindings[2], (TextView) bindings[51], (TextView) bindings[11], (TextView) bindings[15], (WheelView) bindings[25], (WheelView) bindings[48], (WheelView) bindings[26], (WheelView) bindings[49], (WheelView) bindings[27], (WheelView) bindings[50]);
        // The tags used to find these views during mapping are cleared, then the root is tagged
        // with this binding.
        this.tvRepeatDaily.setTag(null);
        this.tvRepeatOnce.setTag(null);
        this.tvRepeatWeekly.setTag(null);
        this.llCountdown.setTag(null);
        this.llTimer.setTag(null);
        this.mLlWeekly = (LinearLayout) bindings[5];
        this.mLlWeekly.setTag(null);
        this.mHsvRepeatOptions = (HorizontalScrollView) bindings[7];
        this.mHsvRepeatOptions.setTag(null);
        this.mTvRepeatHint = (TextView) bindings[8];
        this.mTvRepeatHint.setTag(null);
        this.outsideTouchLayout.setTag(null);
        this.tvAmPm.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with the single full-rebind bit 0x20 and schedules the
        // first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 on its own is in every view-model mask
            // tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38), so one pass refreshes
            // every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is outstanding, including the -1 that stands briefly
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id this binding takes; any other id returns false so the caller
        // can tell the variable was not set.
        if (23 == variableId) {
            setViewModel((ScheduledTasksSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduledTasksSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all four field masks, so the next pass reads every field from the new
            // model and re-registers each slot, which drops the listeners on the old model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that its view-model property changed before the rebind
        // is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Field changes can arrive from whatever thread calls set(), so the flags are copied and
        // zeroed under the lock; a change during the pass sets fresh bits and causes another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduledTasksSettingViewModel viewModel = mViewModel;
        ObservableField<Integer> ViewModelMRepeatType = null;
        ObservableField<Integer> viewModelMHourlySystem = null;
        ObservableField<Integer> viewModelMType = null;
        ObservableField<Integer> viewModelMAmPm = null;
        boolean repeatTypeIs0 = false;
        boolean repeatTypeIs1 = false;
        boolean repeatTypeIs2 = false;
        int repeatType0Visibility = 0;
        int repeatType2Visibility = 0;
        int hourlySystemVisibility = 0;
        int timerVisibility = 0;
        int countdownVisibility = 0;
        String amPmText = null;
        int ivRepeatType0AndroidAttrSrc = 0;
        int ivRepeatType1AndroidAttrSrc = 0;
        int ivRepeatType2AndroidAttrSrc = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means the repeat type changed, the view model was replaced, or a full rebind
            // was asked for.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    ViewModelMRepeatType = viewModel.getMRepeatType();
                }
                // Slot 0 routes later set() calls on this field to onFieldChange with localFieldId
                // 0; passing null when there is no view model drops any earlier registration.
                updateRegistration(0, ViewModelMRepeatType);

                // safeUnbox turns a null field or value into 0, so a missing view model behaves
                // like repeat type 0.
                int viewModelMRepeatTypeGet = safeUnbox(ViewModelMRepeatType != null ? ViewModelMRepeatType.get() : null);
                repeatTypeIs0 = viewModelMRepeatTypeGet == 0;
                repeatTypeIs1 = viewModelMRepeatTypeGet == 1;
                repeatTypeIs2 = viewModelMRepeatTypeGet == 2;
                if ((dirtyFlags & 0x31L) != 0) {
                    // These bits feed the icon step below: 0x280 carries 0x80, which asks for the
                    // selected icon for type 0, and 0x140 carries 0x40, which asks for the
                    // not-selected icon.
                    if (repeatTypeIs0) {
                        dirtyFlags |= 0x280L;
                    } else {
                        dirtyFlags |= 0x140L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // For type 1 the request bits are 0x20000 for the selected icon and 0x10000
                    // for the not-selected icon.
                    if (repeatTypeIs1) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // For type 2, 0x88000 carries 0x80000 for the selected icon and 0x44000
                    // carries 0x40000 for the not-selected icon.
                    if (repeatTypeIs2) {
                        dirtyFlags |= 0x88000L;
                    } else {
                        dirtyFlags |= 0x44000L;
                    }
                }
                // Type 0 shows the options scroller and the hint, and type 2 shows the weekly row;
                // type 1, or any other value, hides all three.
                repeatType0Visibility = repeatTypeIs0 ? View.VISIBLE : View.GONE;
                repeatType2Visibility = repeatTypeIs2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelMHourlySystem = viewModel.getMHourlySystem();
                }
                // Slot 1 feeds changes of this field into onChangeViewModelMHourlySystem.
                updateRegistration(1, viewModelMHourlySystem);

                boolean hourlySystemIs0 = safeUnbox(viewModelMHourlySystem != null ? viewModelMHourlySystem.get() : null) == 0;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (hourlySystemIs0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A value of 0, or a null field, shows the AM/PM label; any other value hides it.
                hourlySystemVisibility = hourlySystemIs0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelMType = viewModel.getMType();
                }
                // Slot 2 feeds changes of this field into onChangeViewModelMType.
                updateRegistration(2, viewModelMType);

                int viewModelMTypeGet = safeUnbox(viewModelMType != null ? viewModelMType.get() : null);
                boolean typeIs1 = viewModelMTypeGet == 1;
                boolean typeIs2 = viewModelMTypeGet == 2;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (typeIs1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (typeIs2) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Type 1 shows the timer panel and type 2 the countdown panel; any other value,
                // including 0 from a null field, hides both.
                timerVisibility = typeIs1 ? View.VISIBLE : View.GONE;
                countdownVisibility = typeIs2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelMAmPm = viewModel.getMAmPm();
                }
                // Slot 3 feeds changes of this field into onChangeViewModelMAmPm.
                updateRegistration(3, viewModelMAmPm);

                boolean isAM = safeUnbox(viewModelMAmPm != null ? viewModelMAmPm.get() : null) == 0;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isAM) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // 0, including a null field, reads as "AM"; every other value reads as "PM".
                amPmText = isAM ? "AM" : "PM";
            }
        }

        // icon resources are only resolved when a repeat type flag asked for them
        int iconSelected = 0;
        // 0xa0080 is the union of the three selected-icon bits. Example: repeat type 1 sets 0x40,
        // 0x20000 and 0x40000, so 0x20000 matches here and 0x40 matches the not-selected mask
        // below, and both ids get loaded.
        if ((dirtyFlags & 0xa0080L) != 0) {
            iconSelected = R.mipmap.icon_selected;
        }
        int iconNotSelected = 0;
        if ((dirtyFlags & 0x50040L) != 0) {
            iconNotSelected = R.mipmap.icon_not_selected;
        }
        // Continuing repeat type 1 gives not-selected, selected and not-selected for types 0, 1
        // and 2; when 0x31 is clear the ints stay 0, but they are not applied either.
        if ((dirtyFlags & 0x31L) != 0) {
            ivRepeatType0AndroidAttrSrc = repeatTypeIs0 ? iconSelected : iconNotSelected;
            ivRepeatType2AndroidAttrSrc = repeatTypeIs2 ? iconSelected : iconNotSelected;
            ivRepeatType1AndroidAttrSrc = repeatTypeIs1 ? iconSelected : iconNotSelected;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The daily view shows the type 1 icon, the once view shows type 0 and the weekly view
            // shows type 2.
            this.tvRepeatDaily.setImageResource(ivRepeatType1AndroidAttrSrc);
            this.tvRepeatOnce.setImageResource(ivRepeatType0AndroidAttrSrc);
            this.tvRepeatWeekly.setImageResource(ivRepeatType2AndroidAttrSrc);

            // The weekly row follows type 2, while the options scroller and the hint both follow
            // type 0.
            this.mLlWeekly.setVisibility(repeatType2Visibility);
            this.mHsvRepeatOptions.setVisibility(repeatType0Visibility);
            this.mTvRepeatHint.setVisibility(repeatType0Visibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.llCountdown.setVisibility(countdownVisibility);
            this.llTimer.setVisibility(timerVisibility);
        }
        // tvAmPm takes its text from the AM/PM field and its visibility from the hourly-system
        // field, so each part is touched only when its own bit is set.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmPm, amPmText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvAmPm.setVisibility(hourlySystemVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMRepeatType((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelMHourlySystem((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelMType((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelMAmPm((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMRepeatType(ObservableField<Integer> ViewModelMRepeatType, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change; returning true makes the
        // base class request a rebind, which then runs executeBindings with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 only satisfies masks 0x32 and 0x3f, so the rebind refreshes just the AM/PM label's
     * visibility.
     */
    private boolean onChangeViewModelMHourlySystem(ObservableField<Integer> viewModelMHourlySystem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 leads through mask 0x34 to a refresh of only the timer and countdown panels.
     */
    private boolean onChangeViewModelMType(ObservableField<Integer> viewModelMType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 leads through mask 0x38 to a refresh of only the AM/PM text.
     */
    private boolean onChangeViewModelMAmPm(ObservableField<Integer> viewModelMAmPm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
