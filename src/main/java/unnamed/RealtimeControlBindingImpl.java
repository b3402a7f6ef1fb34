/*
 * Binds a realtime-control layout to a GMRealtimeViewModel. mDirtyFlags is changed under
 * synchronized(this) and holds 0x1 when the isConstantMode field changes, 0x2 when setViewModel is
 * called and 0x4 after invalidateAll. executeBindings takes and clears those bits, re-registers
 * isConstantMode and sets tvRunningModeValue's text from its boolean. On view-model or full
 * changes it also attaches the four click commands. The remaining views are only mapped into
 * fields by the constructor and get no bound values here.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public class RealtimeControlBindingImpl extends BindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 42 of the 43-slot array from mapBindings are views that have ids but no
        // binding expressions; slots 0 to 5 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_angle, 6);
        sViewsWithIds.put(R.id.tv_anticlockwise, 7);
        sViewsWithIds.put(R.id.icb_anticlockwise, 8);
        sViewsWithIds.put(R.id.view_anticlockwise_line, 9);
        sViewsWithIds.put(R.id.tv_clockwise, 10);
        sViewsWithIds.put(R.id.icb_clockwise, 11);
        sViewsWithIds.put(R.id.view_clockwise_line, 12);
        sViewsWithIds.put(R.id.tv_operating_angle, 13);
        sViewsWithIds.put(R.id.cl_loop_times, 14);
        sViewsWithIds.put(R.id.tv_loop_times_title, 15);
        sViewsWithIds.put(R.id.tv_loop_times_value, 16);
        sViewsWithIds.put(R.id.iv_loop_times_arrow, 17);
        sViewsWithIds.put(R.id.cl_running_mode, 18);
        sViewsWithIds.put(R.id.tv_running_mode_title, 19);
        sViewsWithIds.put(R.id.cl_running_time, 20);
        sViewsWithIds.put(R.id.tv_running_time_title, 21);
        sViewsWithIds.put(R.id.tv_hour_title, 22);
        sViewsWithIds.put(R.id.iv_hour_triangle_up, 23);
        sViewsWithIds.put(R.id.wp_time_hour_value, 24);
        sViewsWithIds.put(R.id.iv_hour_triangle_down, 25);
        sViewsWithIds.put(R.id.tv_left_colon, 26);
        sViewsWithIds.put(R.id.tv_min_title, 27);
        sViewsWithIds.put(R.id.iv_min_triangle_up, 28);
        sViewsWithIds.put(R.id.wp_time_min_value, 29);
        sViewsWithIds.put(R.id.iv_min_triangle_down, 30);
        sViewsWithIds.put(R.id.tv_right_colon, 31);
        sViewsWithIds.put(R.id.tv_second_title, 32);
        sViewsWithIds.put(R.id.iv_second_triangle_up, 33);
        sViewsWithIds.put(R.id.wp_time_second_value, 34);
        sViewsWithIds.put(R.id.iv_second_triangle_down, 35);
        sViewsWithIds.put(R.id.tv_count_down_title, 36);
        sViewsWithIds.put(R.id.countdown_progress, 37);
        sViewsWithIds.put(R.id.guide_line_center, 38);
        sViewsWithIds.put(R.id.ll_pause, 39);
        sViewsWithIds.put(R.id.progress_bar_pause, 40);
        sViewsWithIds.put(R.id.ll_stop, 41);
        sViewsWithIds.put(R.id.progress_bar_stop, 42);
    }

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout constraintRoot;

    public RealtimeControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private RealtimeControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, matching the single
        // case in onFieldChange. The remaining arguments pass each mapped view to the base class
        // in its parameter order, so changing the array indices would swap views.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[20], (CirCleGradientProgressView) bindings[37], (Guideline) bindings[38], (ImageCompoundButton) bindings[8], (ImageCompoundButton) bindings[11], (ImageView) bindings[25], (ImageView) bindings[23], (ImageView) bindings[17], (ImageView) bindings[30], (ImageView) bindings[28], (ImageView) bindings[2], (ImageView) bindings[35], (ImageView) bindings[33], (LinearLayout) bindings[39], (LinearLayout) bindings[41], (ProgressBar) bindings[40], (ProgressBar) bindings[42], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[36], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[27], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[31], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[1], (TextView) bindings[21], (TextView) bindings[32], (TextView) bindings[5], (View) bindings[9], (View) bindings[12], (WheelPicker) bindings[24], (WheelPicker) bindings[29], (WheelPicker) bindings[34]);
        // Overwritten immediately by invalidateAll, which leaves only 0x4 set.
        this.mDirtyFlags = -1;
        // Clears the layout-assigned binding tags from the views that carry bindings.
        this.ivRunningModeArrow.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvPause.setTag(null);
        this.tvRunning.setTag(null);
        this.tvRunningModeValue.setTag(null);
        this.tvStop.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; 0x4 lies inside both masks 6 and 7, so that pass
        // sets the text and all the click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits set while an executeBindings pass is running count as pending too.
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
        // Only id 23 maps to the view model; any other id returns false.
        if (23 == variableId) {
            setViewModel((GMRealtimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GMRealtimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches masks 6 and 7, so a new view model rereads isConstantMode and rebinds
            // every command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 pairs with updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConstantMode((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConstantMode(ObservableField<Boolean> ViewModelIsConstantMode, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only a whole-object change marks bit 0x1; other fieldIds return false and cause no
            // rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change during binding sets new bits
        // for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsConstantMode = null;
        BindingCommand<Void> viewModelOnPause = null;
        BindingCommand<Void> viewModelOnChangeRunMode = null;
        BindingCommand<Void> viewModelOnRunning = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsConstantMode1 = null;
        soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel viewModel = mViewModel;
        java.lang.String textCode = null;
        BindingCommand<Void> viewModelOnStop = null;

        // 7 covers all three bits. For example, flags of 0x1 alone (isConstantMode changed) skip
        // the command block under mask 6 but still reread the field and reset the text.
        if ((dirtyFlags & 7) != 0) {


                if ((dirtyFlags & 6) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onPause
                            viewModelOnPause = viewModel.getOnPause();
                            // read viewModel.onChangeRunMode
                            viewModelOnChangeRunMode = viewModel.getOnChangeRunMode();
                            // read viewModel.onStop
                            viewModelOnStop = viewModel.getOnStop();
                            // read viewModel.onRunning
                            viewModelOnRunning = viewModel.getOnRunning();
                        }
                }
                // isConstantMode is read for any of the three bits, since a new view model, a full
                // invalidation or a field change can each alter it.
                if (viewModel != null) {
                    // read viewModel.isConstantMode()
                    viewModelIsConstantMode1 = viewModel.isConstantMode();
                }
                // With no view model this registers null, which drops any listener left on the
                // previous view model's field.
                updateRegistration(0, viewModelIsConstantMode1);


                if (viewModelIsConstantMode1 != null) {
                    // read viewModel.isConstantMode().get()
                    viewModelIsConstantMode = viewModelIsConstantMode1.get();
                }
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset field
            // shows the er1_slow string.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConstantModeGet = ViewDataBinding.safeUnbox(viewModelIsConstantMode);
                if((dirtyFlags & 7) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConstantModeGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(viewModel.isConstantMode().get()) ? @string/er1_constant : @string/er1_slow
                textCode = androidxDatabindingViewDataBindingSafeUnboxViewModelIsConstantModeGet ? tvRunningModeValue.getResources().getString(R.string.er1_constant) : tvRunningModeValue.getResources().getString(R.string.er1_slow);
        }
        // ivRunningModeArrow and tvRunningModeValue both get onChangeRunMode, so tapping either
        // runs the same command; the commands are not observed and change only with the view
        // model.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.onClickCommand(this.ivRunningModeArrow, viewModelOnChangeRunMode, false);
            BindingAdapters.onClickCommand(this.tvPause, viewModelOnPause, false);
            BindingAdapters.onClickCommand(this.tvRunning, viewModelOnRunning, false);
            BindingAdapters.onClickCommand(this.tvRunningModeValue, viewModelOnChangeRunMode, false);
            BindingAdapters.onClickCommand(this.tvStop, viewModelOnStop, false);
        }
        if ((dirtyFlags & 7) != 0) {
            // Uses the same mask as the outer block that computes textCode, so textCode has always
            // been computed by the time it is set here.
            TextViewBindingAdapter.setText(this.tvRunningModeValue, textCode);
        }
    }
}
