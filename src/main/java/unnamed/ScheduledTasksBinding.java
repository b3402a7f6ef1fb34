/*
 * Keeps a scheduled-tasks screen in step with a ScheduledTasksViewModel through five observable
 * fields. Each field change and each view-model swap ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags and re-reads only the affected fields.
 * It re-registers listeners on the current observables and writes the derived texts, icons and
 * visibilities to the views. Bits above the seven input bits are set only inside executeBindings,
 * on its local copy of the flags.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ScheduledTasksBean;
import soldafen.nginx.annularlight.ui.view.CountDownTextView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel;

public class ScheduledTasksBinding extends ScheduledTasksBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Views that carry ids but no bound values sit in slots 11 to 16 of the 17-entry bindings
        // array. Slots 0 to 10 hold the views that receive values in executeBindings.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rl_title, 11);
        sViewIds.put(R.id.tv_setting_title, 12);
        sViewIds.put(R.id.iv_setting_back, 13);
        sViewIds.put(R.id.tv_setting_delete, 14);
        sViewIds.put(R.id.iv_add_task, 15);
        sViewIds.put(R.id.iv_edit_task, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starts at -1, so every bit, including the derived ones, is set and the first executeBindings
     * runs every branch.
     */
    private long mDirtyFlags = -1L;
    public ScheduledTasksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewIds));
    }
    private ScheduledTasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding watches. It matches local ids 0 to
        // 4 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5, (CountDownTextView) bindings[8], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[13], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[11], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[6]);
        // Clears the tag on each bound view now that the bindings array has located it.
        this.countDownView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the 0x40 bit. Every branch mask in executeBindings includes 0x40, so
                // this alone refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the id this binding uses for its view model, the same id setViewModel notifies.
        // Any other id returns false and stores nothing.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every branch mask, so a new view model makes each field be read from
            // it again and its listener be re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to ObservableField. The local id is the slot passed to
        // updateRegistration and also the bit position of that field's dirty flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmPmStr((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTimeStr((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleStr((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIsHaveTask((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelScheduledTasksBean((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmPmStr(ObservableField<String> ViewModelAmPmStr, int fieldId) {
        // Field id 0 is what an ObservableField reports when its whole value is set. Only then is
        // the bit marked and true returned, so a rebind follows; the four handlers below work the
        // same way with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeStr(ObservableField<String> ViewModelTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleStr(ObservableField<String> ViewModelSubtitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveTask(ObservableField<Boolean> ViewModelIsHaveTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduledTasksBean(ObservableField<ScheduledTasksBean> ViewModelScheduledTasksBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmPmStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmPmStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleStr = null;
        java.lang.String viewModelTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveTask = null;
        java.lang.String viewModelSubtitleStrGet = null;
        ScheduledTasksViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsHaveTaskGet = null;
        androidx.databinding.ObservableField<soldafen.nginx.annularlight.entity.ScheduledTasksBean> viewModelScheduledTasksBean = null;
        boolean viewModelIsHaveTaskBoolean = false;
        int viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewGONEViewVISIBLE = 0;
        int viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewVISIBLEViewGONE = 0;
        soldafen.nginx.annularlight.entity.ScheduledTasksBean viewModelScheduledTasksBeanGet = null;
        int viewModelScheduledTasksBeanType = 0;
        boolean viewModelScheduledTasksBeanBoolean = false;
        boolean viewModelScheduledTasksBeanTypeBoolean1 = false;
        java.lang.String viewModelScheduledTasksBeanDateTime = null;
        boolean viewModelScheduledTasksBeanActionOpen = false;

        // 0x7f covers all seven input bits. Each inner mask is one field's bit plus 0x20 and 0x40;
        // for example, 0x61 runs the amPmStr branch when that field changes, the view model is
        // replaced or invalidateAll is called.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.amPmStr
                        viewModelAmPmStr = viewModel.getAmPmStr();
                    }
                // updateRegistration moves slot 0's change listener onto the observable just read,
                // or unregisters it when that observable is null, so later set calls reach
                // onFieldChange.
                updateRegistration(0, viewModelAmPmStr);


                    if (viewModelAmPmStr != null) {
                        // read viewModel.amPmStr.get()
                        viewModelAmPmStrGet = viewModelAmPmStr.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeStr
                        viewModelTimeStr = viewModel.getTimeStr();
                    }
                updateRegistration(1, viewModelTimeStr);


                    if (viewModelTimeStr != null) {
                        // read viewModel.timeStr.get()
                        viewModelTimeStrGet = viewModelTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitleStr
                        viewModelSubtitleStr = viewModel.getSubtitleStr();
                    }
                updateRegistration(2, viewModelSubtitleStr);


                    if (viewModelSubtitleStr != null) {
                        // read viewModel.subtitleStr.get()
                        viewModelSubtitleStrGet = viewModelSubtitleStr.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isHaveTask
                        viewModelIsHaveTask = viewModel.isHaveTask();
                    }
                updateRegistration(3, viewModelIsHaveTask);


                    if (viewModelIsHaveTask != null) {
                        // read viewModel.isHaveTask.get()
                        viewModelIsHaveTaskGet = viewModelIsHaveTask.get();
                    }


                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // shows the top layout and hides the bottom one.
                viewModelIsHaveTaskBoolean = ViewDataBinding.safeUnbox(viewModelIsHaveTaskGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsHaveTaskBoolean) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // The two visibilities are always opposites: with a task, topLayout is GONE and
                // bottomLayout VISIBLE; without one, the reverse.
                viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewGONEViewVISIBLE = ((viewModelIsHaveTaskBoolean) ? (View.GONE) : (View.VISIBLE));


                viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewVISIBLEViewGONE = ((viewModelIsHaveTaskBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scheduledTasksBean
                        viewModelScheduledTasksBean = viewModel.getScheduledTasksBean();
                    }
                updateRegistration(4, viewModelScheduledTasksBean);


                    if (viewModelScheduledTasksBean != null) {
                        // read viewModel.scheduledTasksBean.get()
                        viewModelScheduledTasksBeanGet = viewModelScheduledTasksBean.get();
                    }


                // A present bean sets 0x100000, 0x40000, 0x4000 and 0x400, and a null bean sets
                // 0x80000, 0x20000, 0x2000 and 0x200. Of these, 0x40000, 0x400 and 0x100000 gate
                // the countdown check, the date-time read and the action check further down.
                viewModelScheduledTasksBeanBoolean = viewModelScheduledTasksBeanGet != null;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelScheduledTasksBeanBoolean) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // The type stays 0 when there is no bean, so it matches neither 1 nor 2.
                if(viewModelScheduledTasksBeanGet != null) {
                    // read viewModel.scheduledTasksBean.type
                    viewModelScheduledTasksBeanType = viewModelScheduledTasksBeanGet.getType();
                }


                // Type 1 sets 0x100 and any other type sets 0x80; the one that is set picks the
                // task icon below.
                viewModelScheduledTasksBeanTypeBoolean1 = viewModelScheduledTasksBeanType == 1;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelScheduledTasksBeanTypeBoolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // the bits from 0x80 upward record which branch each derived value took
        boolean timeVisible = false;
        int timeVisibility = 0;
        if ((dirtyFlags & 0x70L) != 0) {
            // The time views show only for a present bean of type 1. For example, type 2 or no
            // bean makes both mboundView7 and timeText GONE.
            timeVisible = viewModelScheduledTasksBeanBoolean && viewModelScheduledTasksBeanTypeBoolean1;
            if ((dirtyFlags & 0x70L) != 0) {
                if (timeVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            timeVisibility = timeVisible ? View.VISIBLE : View.GONE;
        }
        // The countdown view shows only for a present bean of type 2; it is forced off again below
        // when the bean is null.
        boolean countDownVisible = (dirtyFlags & 0x40000L) != 0 && viewModelScheduledTasksBeanType == 2;
        // Type 1 ends with icon_timer_lighting, swapped in below. Any other type, including no
        // bean, gets icon_count_down. Because 0x80 or 0x100 is always set together with 0x70, the
        // icon id written to mboundView3 is never 0.
        int taskIconRes = (dirtyFlags & 0x80L) != 0 ? R.mipmap.icon_count_down : 0;
        if ((dirtyFlags & 0x400L) != 0 && viewModelScheduledTasksBeanGet != null) {
            viewModelScheduledTasksBeanDateTime = viewModelScheduledTasksBeanGet.getDateTime();
        }
        // The action counts as open only when a bean is present and its action is 1; any other
        // value, or no bean, reads as closed.
        viewModelScheduledTasksBeanActionOpen = (dirtyFlags & 0x100000L) != 0
                && (viewModelScheduledTasksBeanGet != null ? viewModelScheduledTasksBeanGet.getAction() : 0) == 1;
        int timerLightingIconRes = (dirtyFlags & 0x100L) != 0 ? R.mipmap.icon_timer_lighting : 0;
        int countDownVisibility;
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModelScheduledTasksBeanTypeBoolean1) {
                taskIconRes = timerLightingIconRes;
            }
            if (!viewModelScheduledTasksBeanBoolean) {
                // With no bean, the date text becomes a single space and the countdown and open
                // state are forced off, whatever the gated reads above produced.
                viewModelScheduledTasksBeanDateTime = " ";
                countDownVisible = false;
                viewModelScheduledTasksBeanActionOpen = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (countDownVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModelScheduledTasksBeanActionOpen) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            countDownVisibility = countDownVisible ? View.VISIBLE : View.GONE;
        } else {
            // These zero values are never written to views, because every view write that uses
            // them sits under the same 0x70 mask.
            countDownVisibility = 0;
            viewModelScheduledTasksBeanActionOpen = false;
            taskIconRes = 0;
            viewModelScheduledTasksBeanDateTime = null;
        }
        // Exactly one of 0x10000 and 0x8000 is set whenever 0x70 is. So the chosen string id is
        // either open or close, and setText below never receives 0.
        int actionTextRes = (dirtyFlags & 0x10000L) != 0 ? R.string.open : 0;
        int closeTextRes = (dirtyFlags & 0x8000L) != 0 ? R.string.close : 0;
        if ((dirtyFlags & 0x70L) != 0) {
            if (!viewModelScheduledTasksBeanActionOpen) {
                actionTextRes = closeTextRes;
            }
        } else {
            actionTextRes = 0;
        }

        // Views are written only for branches whose bits were set, so a change to one field leaves
        // views fed by other fields untouched.
        if ((dirtyFlags & 0x70L) != 0) {
            this.countDownView.setVisibility(countDownVisibility);
            this.mboundView3.setImageResource(taskIconRes);
            // mboundView4 and mboundView9 both show the same open or close string resource.
            this.mboundView4.setText(actionTextRes);
            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the current text.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelScheduledTasksBeanDateTime);
            this.mboundView7.setVisibility(timeVisibility);
            this.mboundView9.setText(actionTextRes);
            this.timeText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.topLayout.setVisibility(viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewGONEViewVISIBLE);
            this.bottomLayout.setVisibility(viewModelIsHaveTaskDynamicViewModelIsHaveTaskBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSubtitleStrGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mboundView7 takes its text from amPmStr but its visibility from the bean branch, so
            // the two are updated under different masks.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelAmPmStrGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeStrGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.amPmStr
        flag 1 (0x2L): viewModel.timeStr
        flag 2 (0x4L): viewModel.subtitleStr
        flag 3 (0x8L): viewModel.isHaveTask
        flag 4 (0x10L): viewModel.scheduledTasksBean
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
