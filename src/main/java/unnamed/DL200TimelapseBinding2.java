/*
 * Binds a timelapse screen layout to a DL200TimelapseViewModel. Click commands from the view model
 * go onto icons, texts and buttons, and the view model's isRunning value switches a progress bar
 * against an idle text. Setting the view model, a change in the observed isRunning field, or
 * invalidateAll each OR a bit into dirtyFlags and ask for a rebind. executeBindings later copies
 * and clears those bits under the object lock and reapplies only the parts the bits call for. The
 * constructor ends with invalidateAll, so the first pass reapplies everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

public class DL200TimelapseBinding2 extends DL200TimelapseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts nullBindingInfo = null;

    /**
     * Maps each view id known here to its slot, 13 to 44, in the array that mapBindings fills; the
     * constructor reads those slots by the same numbers, so a slot changed here must be changed
     * there too.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // Bit 1: isRunning changed, bit 2: view model set, bit 4: full rebind requested
    private long dirtyFlags = -1;

    /**
     * Taken from slot 0 of the mapped array; it gets its tag cleared but no binding of its own.
     */
    @NonNull
    private final FrameLayout frameRoot;

    /**
     * Taken from slot 9; executeBindings gives it the view model's onPauseClick command.
     */
    @NonNull
    private final RelativeLayout bottomRoot;

    static {
        viewIdMap.put(R.id.rl_timelapse, 13);
        viewIdMap.put(R.id.ll_run_length, 14);
        viewIdMap.put(R.id.tv_left, 15);
        viewIdMap.put(R.id.tv_right, 16);
        viewIdMap.put(R.id.iv_direction_left, 17);
        viewIdMap.put(R.id.tv_run_length, 18);
        viewIdMap.put(R.id.iv_direction_right, 19);
        viewIdMap.put(R.id.rl_shutter_speed, 20);
        viewIdMap.put(R.id.rl_single_frame_time, 21);
        viewIdMap.put(R.id.rl_num_of_shots, 22);
        viewIdMap.put(R.id.rl_establishing_shot, 23);
        viewIdMap.put(R.id.switch_point_taken, 24);
        viewIdMap.put(R.id.ll_bottom_control, 25);
        viewIdMap.put(R.id.tv_shooting_time, 26);
        viewIdMap.put(R.id.rl_timelapse_run, 27);
        viewIdMap.put(R.id.tv_time_remaining, 28);
        viewIdMap.put(R.id.tv_flag, 29);
        viewIdMap.put(R.id.tv_time_days, 30);
        viewIdMap.put(R.id.tv_count_down, 31);
        viewIdMap.put(R.id.tv_shooting_progress, 32);
        viewIdMap.put(R.id.tv_complete_and_total_num, 33);
        viewIdMap.put(R.id.tv_point, 34);
        viewIdMap.put(R.id.progressbar_point, 35);
        viewIdMap.put(R.id.switch_point_taken_run, 36);
        viewIdMap.put(R.id.rl_point_shot_content, 37);
        viewIdMap.put(R.id.tv_had_token_num, 38);
        viewIdMap.put(R.id.tv_had_token_num_value, 39);
        viewIdMap.put(R.id.tv_exposure_countdown, 40);
        viewIdMap.put(R.id.tv_exposure_countdown_value, 41);
        viewIdMap.put(R.id.next_photo_countdown_, 42);
        viewIdMap.put(R.id.next_photo_countdown_value, 43);
        viewIdMap.put(R.id.ll_bottom_btns, 44);
    }

    public DL200TimelapseBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 45 sizes the array that mapBindings fills with the layout's views, one more than the
        // highest slot, 44, used in viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 45, nullBindingInfo, viewIdMap));
    }

    private DL200TimelapseBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 tells ViewDataBinding that this binding watches one observable field, matching the
        // single slot 0 that executeBindings registers for isRunning. Each cast must match the
        // view type in its slot, or construction fails with a ClassCastException.
        super(
            dataBindingComponent,
            view,
            1,
            (ImageView) objArr[17],
            (ImageView) objArr[19],
            (ImageView) objArr[6],
            (ImageView) objArr[2],
            (ImageView) objArr[4],
            (LinearLayout) objArr[44],
            (LinearLayout) objArr[25],
            (LinearLayout) objArr[14],
            (TextView) objArr[42],
            (TextView) objArr[43],
            (ProgressBar) objArr[11],
            (ProgressBar) objArr[35],
            (RelativeLayout) objArr[23],
            (RelativeLayout) objArr[22],
            (LinearLayout) objArr[37],
            (RelativeLayout) objArr[20],
            (RelativeLayout) objArr[21],
            (RelativeLayout) objArr[13],
            (RelativeLayout) objArr[27],
            (Switch) objArr[24],
            (Switch) objArr[36],
            (TextView) objArr[12],
            (TextView) objArr[33],
            (TextView) objArr[31],
            (TextView) objArr[40],
            (TextView) objArr[41],
            (TextView) objArr[29],
            (TextView) objArr[38],
            (TextView) objArr[39],
            (TextView) objArr[15],
            (TextView) objArr[5],
            (TextView) objArr[10],
            (TextView) objArr[34],
            (TextView) objArr[16],
            (TextView) objArr[18],
            (TextView) objArr[32],
            (TextView) objArr[26],
            (TextView) objArr[1],
            (TextView) objArr[3],
            (TextView) objArr[30],
            (TextView) objArr[28],
            (TextView) objArr[7],
            (View) objArr[8]
        );
        // Clears the tags on the views this class binds, after mapBindings has already used them
        // to find those views.
        this.numberOfShotsIcon.setTag(null);
        this.shutterSpeedIcon.setTag(null);
        this.singleFrameTimeIcon.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameRoot = frameLayout;
        frameLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[9];
        this.bottomRoot = relativeLayout;
        relativeLayout.setTag(null);
        this.runningProgressBar.setTag(null);
        this.abortButton.setTag(null);
        this.numberOfShotsText.setTag(null);
        this.idleText.setTag(null);
        this.shutterSpeedText.setTag(null);
        this.singleFrameTimeText.setTag(null);
        this.runButton.setTag(null);
        this.placeHolderView.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can look the binding
        // up from that view; invalidateAll then marks a full rebind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the registered isRunning field reports a change. Only
     * field id 0 sets bit 1. Returning true lets the library schedule a rebind, while false
     * ignores the report.
     */
    private boolean onChangeViewModelIsRunning(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        BindingCommand bindingCommand3;
        BindingCommand bindingCommand4;
        BindingCommand bindingCommand5;
        BindingCommand bindingCommand6;
        BindingCommand bindingCommand7;
        long j;
        long j2;
        int i2;
        Integer num = null;
        // Copying and resetting the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DL200TimelapseViewModel dL200TimelapseViewModel = this.viewModel;
        // j3 is nonzero when any of bits 1, 2 or 4 was set; with none set, no view is touched
        // below.
        long j3 = 7 & j2;
        int i = 0;
        if (j3 != 0) {
            // Commands are reread only when the view model was set or a full rebind was requested.
            // An isRunning change alone leaves them null, but the click block below is then
            // skipped as well, so the listeners already on the views stay.
            if ((j2 & 6) == 0 || dL200TimelapseViewModel == null) {
                bindingCommand = null;
                bindingCommand5 = null;
                bindingCommand6 = null;
                bindingCommand3 = null;
                bindingCommand4 = null;
                bindingCommand2 = null;
                bindingCommand7 = null;
            } else {
                bindingCommand6 = dL200TimelapseViewModel.onPlaceHolder;
                bindingCommand7 = dL200TimelapseViewModel.onAbortClick;
                bindingCommand5 = dL200TimelapseViewModel.onShutterSpeed;
                bindingCommand3 = dL200TimelapseViewModel.onSingleFrameTime;
                bindingCommand4 = dL200TimelapseViewModel.onNumberOfShots;
                bindingCommand2 = dL200TimelapseViewModel.onRunnig;
                bindingCommand = dL200TimelapseViewModel.onPauseClick;
            }
            // A null view model yields a null field and so a null num.
            ObservableField<Integer> isRunning = dL200TimelapseViewModel != null ? dL200TimelapseViewModel.isRunning : null;
            // Ties slot 0 to the current isRunning field so its later changes come back through
            // onFieldChange with local id 0.
            updateRegistration(0, isRunning);
            if (isRunning != null) {
                num = isRunning.get();
            }
            // safeUnbox turns a null Integer into 0, so only a stored 1 counts as running: 1 gives
            // z true, while null, 0 or 2 give z false and z2 true.
            int s = ViewDataBinding.safeUnbox(num);
            boolean z = s == 1;
            boolean z2 = s != 1;
            if (j3 != 0) {
                if (z) {
                    j = 64;
                    j2 |= j;
                } else {
                    j = 32;
                    j2 |= j;
                }
            }
            if ((j2 & 7) != 0) {
                if (z2) {
                    j = 16;
                    j2 |= j;
                } else {
                    j = 8;
                    j2 |= j;
                }
            }
            // After the swaps below, bindingCommand holds onNumberOfShots, bindingCommand3
            // onPauseClick, bindingCommand4 onSingleFrameTime, bindingCommand6 onAbortClick and
            // bindingCommand7 onPlaceHolder. bindingCommand2 and bindingCommand5 keep onRunnig and
            // onShutterSpeed.
            BindingCommand bindingCommand8 = bindingCommand6;
            bindingCommand6 = bindingCommand7;
            bindingCommand7 = bindingCommand8;
            // 8 and 0 are View.GONE and View.VISIBLE. With isRunning at 1, i is 8 and i2 is 0, so
            // the idle text hides and the progress bar shows; any other value gives the reverse.
            i = z2 ? 0 : 8;
            BindingCommand bindingCommand9 = bindingCommand3;
            bindingCommand3 = bindingCommand;
            bindingCommand = bindingCommand4;
            bindingCommand4 = bindingCommand9;
            i2 = z ? 0 : 8;
        } else {
            bindingCommand = null;
            bindingCommand7 = null;
            bindingCommand6 = null;
            bindingCommand5 = null;
            bindingCommand4 = null;
            bindingCommand3 = null;
            bindingCommand2 = null;
            i2 = 0;
        }
        // The icon and the text of each setting row receive the same command, so either view
        // triggers it.
        if ((j2 & 6) != 0) {
            BindingAdapters.onClickCommand(this.numberOfShotsIcon, bindingCommand, false);
            BindingAdapters.onClickCommand(this.shutterSpeedIcon, bindingCommand5, false);
            BindingAdapters.onClickCommand(this.singleFrameTimeIcon, bindingCommand4, false);
            BindingAdapters.onClickCommand(this.bottomRoot, bindingCommand3, false);
            BindingAdapters.onClickCommand(this.abortButton, bindingCommand6, false);
            BindingAdapters.onClickCommand(this.numberOfShotsText, bindingCommand, false);
            BindingAdapters.onClickCommand(this.shutterSpeedText, bindingCommand5, false);
            BindingAdapters.onClickCommand(this.singleFrameTimeText, bindingCommand4, false);
            BindingAdapters.onClickCommand(this.runButton, bindingCommand2, false);
            BindingAdapters.onClickCommand(this.placeHolderView, bindingCommand7, false);
        }
        // Visibility is reapplied for any of the three bits, so an isRunning change alone updates
        // just these two views.
        if ((j2 & 7) != 0) {
            this.runningProgressBar.setVisibility(i2);
            this.idleText.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Stays true until executeBindings resets the flags; a new instance starts at -1, with
        // every bit set, before the constructor's invalidateAll sets it to 4.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with 4; that bit passes both the
            // 6 and the 7 masks in executeBindings, so everything is reapplied.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the isRunning registration, is handled; other ids return false.
        return i != 0 ? false : onChangeViewModelIsRunning((ObservableField) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 23 is the variable id that setViewModel also announces. Any other id is rejected with
        // false, and an object that is not a DL200TimelapseViewModel fails the cast.
        if (23 != i) {
            return false;
        }
        setViewModel((DL200TimelapseViewModel) obj);
        return true;
    }

    @Override // unnamed.DL200TimelapseBinding
    public void setViewModel(@Nullable DL200TimelapseViewModel dL200TimelapseViewModel) {
        // The field is written outside the lock while the flag bit is set inside it;
        // notifyPropertyChanged(23) informs this binding's listeners before requestRebind
        // schedules executeBindings.
        this.viewModel = dL200TimelapseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
