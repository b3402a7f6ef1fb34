/*
 * Concrete binding for FragmentDl200abBinding that ties one DL200ABViewModel to its views.
 * Construction maps 35 view slots, and invalidateAll then schedules the first executeBindings
 * pass. Each pass reads the model's isShowCycleTime observable to show or hide containerLayout and
 * to pick the cycleLayout background. It also wires click commands from the model onto five views.
 * dirtyFlags, guarded by synchronized(this), records changes between passes: setViewModel and
 * onFieldChange set bits, and executeBindings consumes them.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

public class Dl200AbBinding extends FragmentDl200abBinding
{
    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 8 to 34 of the mapBindings result; slots 0 to 7 are not listed here.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;
    // bit 0: isShowCycleTime changed, bit 1: view model set, bit 2: invalidate all
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    
    static {
        (viewIdsMap = new SparseIntArray()).put(R.id.scrollView, 8);
        Dl200AbBinding.viewIdsMap.put(R.id.ll_speed, 9);
        Dl200AbBinding.viewIdsMap.put(R.id.tv_speed, 10);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_speed, 11);
        Dl200AbBinding.viewIdsMap.put(R.id.seekbar_speed, 12);
        Dl200AbBinding.viewIdsMap.put(R.id.rl_movement_mode, 13);
        Dl200AbBinding.viewIdsMap.put(R.id.ll_point, 14);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_point_a, 15);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_run_arrow, 16);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_point_b, 17);
        Dl200AbBinding.viewIdsMap.put(R.id.ll_ab_direction, 18);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_a_to_b, 19);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_b_to_a, 20);
        Dl200AbBinding.viewIdsMap.put(R.id.label, 21);
        Dl200AbBinding.viewIdsMap.put(R.id.input_layout, 22);
        Dl200AbBinding.viewIdsMap.put(R.id.edit_time_value, 23);
        Dl200AbBinding.viewIdsMap.put(R.id.rl_ab_point_setting, 24);
        Dl200AbBinding.viewIdsMap.put(R.id.ll_direction, 25);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_direction_left, 26);
        Dl200AbBinding.viewIdsMap.put(R.id.iv_direction_right, 27);
        Dl200AbBinding.viewIdsMap.put(R.id.tv_point_confirm, 28);
        Dl200AbBinding.viewIdsMap.put(R.id.ll_run_and_reset, 29);
        Dl200AbBinding.viewIdsMap.put(R.id.tv_run_start, 30);
        Dl200AbBinding.viewIdsMap.put(R.id.tv_reset, 31);
        Dl200AbBinding.viewIdsMap.put(R.id.rl_run_end, 32);
        Dl200AbBinding.viewIdsMap.put(R.id.tv_abort, 33);
        Dl200AbBinding.viewIdsMap.put(R.id.progressbar_abort, 34);
    }
    
    public Dl200AbBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 35 is the slot count, one more than the highest index, 34, used in the map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, Dl200AbBinding.includes, Dl200AbBinding.viewIdsMap));
    }
    
    private Dl200AbBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the count of observed local fields, matching the single observable registered
        // at index 0 in executeBindings. Casts pick views by slot index, so these indices must
        // agree with viewIdsMap.
        super(dataBindingComponent, view, 1, (AppCompatEditText)array[23], (LinearLayout)array[22], (ImageView)array[19], (ImageView)array[20], (ImageView)array[6], (ImageView)array[26], (ImageView)array[27], (ImageView)array[2], (ImageView)array[15], (ImageView)array[17], (ImageView)array[16], (ImageView)array[11], (AppCompatTextView)array[21], (LinearLayout)array[18], (LinearLayout)array[25], (LinearLayout)array[14], (LinearLayout)array[29], (RelativeLayout)array[9], (ProgressBar)array[34], (RelativeLayout)array[24], (RelativeLayout)array[4], (RelativeLayout)array[13], (RelativeLayout)array[32], (ScrollView)array[8], (SeekBar)array[12], (TextView)array[33], (TextView)array[5], (TextView)array[1], (TextView)array[28], (TextView)array[31], (TextView)array[30], (TextView)array[10], (View)array[3]);
        // All bits stay set until invalidateAll below replaces the value with 4.
        this.dirtyFlags = -1L;
        // Tags are cleared on the bound views once the slot array has been read.
        this.editTimeValue.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.rootRelativeLayout = (RelativeLayout)array[0];
        this.rootRelativeLayout.setTag((Object)null);
        this.containerLayout = (ConstraintLayout)array[7];
        this.containerLayout.setTag((Object)null);
        this.cycleLayout.setTag((Object)null);
        this.directionAToB.setTag((Object)null);
        this.directionBToA.setTag((Object)null);
        this.ivDirectionLeft.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Handles changes to isShowCycleTime. Only property id 0 sets bit 0 and returns true; any
     * other id is ignored.
     */
    private boolean onChangeViewModelIsShowCycleTime(final ObservableField<Boolean> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DL200ABViewModel viewModel = this.viewModel;
        final long n = dirtyFlags & 0x7L;
        final Boolean b = null;
        BindingCommand onChangeCycle = null;
        BindingCommand onPlaceHolder;
        BindingCommand onChangeRunMode;
        int n2;
        Drawable drawable;
        if (n != 0x0L) {
            // Commands are re-read only when the model was replaced or everything was invalidated
            // (bit 1 or 2). A change of the observable alone leaves the wired commands as they
            // were.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                onPlaceHolder = viewModel.onPlaceHolder;
                onChangeRunMode = viewModel.onChangeRunMode;
                onChangeCycle = viewModel.onChangeCycle;
            }
            else {
                onPlaceHolder = null;
                onChangeRunMode = null;
                onChangeCycle = null;
            }
            ObservableField<Boolean> isShowCycleTime;
            if (viewModel != null) {
                isShowCycleTime = viewModel.isShowCycleTime;
            }
            else {
                isShowCycleTime = null;
            }
            // Moves listener slot 0 to the current observable, replacing any earlier one. A new
            // model's field is therefore observed, and a null model drops the old listener.
            this.updateRegistration(0, isShowCycleTime);
            // A null model or null value unboxes to false. For example, true gives visibility 0
            // and the top-rounded background, while false gives 8 (GONE) and the fully rounded
            // one.
            final boolean t = ViewDataBinding.safeUnbox(isShowCycleTime != null ? isShowCycleTime.get() : b);
            if (n != 0x0L) {
                // Sets bits 4 and 6 (80) or bits 3 and 5 (40) on the local copy only. The masks
                // tested below cover only bits 0 to 2.
                dirtyFlags |= t ? 80L : 40L;
            }
            drawable = ContextCompat.getDrawable(this.cycleLayout.getContext(), t ? R.drawable.dl200_top_rounded_rectangle_bg : R.drawable.dl200_rounded_rectangle_bg);
            n2 = t ? 0 : 8;
        }
        else {
            drawable = null;
            onPlaceHolder = null;
            onChangeRunMode = null;
            // These values are not applied, because the setter block below requires the same bits
            // 0 to 2.
            n2 = 0;
        }
        // Runs on model replacement or full invalidation. With a null model every command passed
        // here is null.
        if ((0x6L & dirtyFlags) != 0x0L) {
            BindingAdapters.onClickCommand(this.editTimeValue, onChangeCycle, false);
            BindingAdapters.onClickCommand(this.inputLayout, onChangeRunMode, false);
            BindingAdapters.onClickCommand(this.directionAToB, onChangeCycle, false);
            BindingAdapters.onClickCommand(this.directionBToA, onChangeRunMode, false);
            BindingAdapters.onClickCommand(this.ivDirectionLeft, onPlaceHolder, false);
        }
        // Visibility and background are reapplied whenever any of bits 0 to 2 is set.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.containerLayout.setVisibility(n2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cycleLayout, drawable);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Assigns rather than ORs, because bit 2 alone satisfies both the 0x6 and the 0x7 checks in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    /**
     * Only local field 0, isShowCycleTime, is observed; other ids return false.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeViewModelIsShowCycleTime((ObservableField<Boolean>)o, n2);
    }
    
    /**
     * Only variable id 23 is accepted and goes to setViewModel; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((DL200ABViewModel)viewModel);
        return true;
    }
    
    /**
     * Stores the model, marks bit 1 and notifies property 23 listeners. It then schedules a pass
     * that registers the new model's observable.
     */
    @Override
    public void setViewModel(@Nullable final DL200ABViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }
}
