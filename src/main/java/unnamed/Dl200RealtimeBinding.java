/*
 * Concrete binding for the DL200 realtime fragment layout that wires four click commands from a
 * DL200RealtimeViewModel onto five views. Construction maps the inflated tree into a 24-slot
 * array, hands the typed views to the superclass and keeps two views locally. A two-bit dirty mask
 * records a view-model change (0x1) or a full invalidation (0x2). setViewModel and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the mask under the lock
 * before reapplying the commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

public class Dl200RealtimeBinding extends FragmentDl200RealtimeBinding {

	/**
	 * No included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view ids to their slot in the bindings array. Slots 0 to 5 are not listed here,
	 * so those views are found by binding tag instead.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rl_realtime, 6);
		sViewsWithIds.put(R.id.tv_left, 7);
		sViewsWithIds.put(R.id.tv_right, 8);
		sViewsWithIds.put(R.id.iv_direction_left, 9);
		sViewsWithIds.put(R.id.tv_run_length, 10);
		sViewsWithIds.put(R.id.iv_direction_right, 11);
		sViewsWithIds.put(R.id.ll_run_time, 12);
		sViewsWithIds.put(R.id.wp_time_h_value, 13);
		sViewsWithIds.put(R.id.wp_time_min_value, 14);
		sViewsWithIds.put(R.id.wp_time_s_value, 15);
		sViewsWithIds.put(R.id.rl_realtime_running, 16);
		sViewsWithIds.put(R.id.tv_time_remaining, 17);
		sViewsWithIds.put(R.id.tv_time_days, 18);
		sViewsWithIds.put(R.id.circle_progress, 19);
		sViewsWithIds.put(R.id.tv_pause, 20);
		sViewsWithIds.put(R.id.progressbar_pause, 21);
		sViewsWithIds.put(R.id.tv_abort, 22);
		sViewsWithIds.put(R.id.progressbar_abort, 23);
	}

	// views
	@NonNull
	private final RelativeLayout rlRealtime;
	@NonNull
	private final FrameLayout flFrame;

	public Dl200RealtimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 24 is the slot count, one more than the highest index (23) used in the id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}

	private Dl200RealtimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (CirCleGradientProgressView) bindings[19], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[2], (LinearLayout) bindings[12], (ProgressBar) bindings[23], (ProgressBar) bindings[21], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[16], (TextView) bindings[22], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[3], (WheelPicker) bindings[13], (WheelPicker) bindings[14], (WheelPicker) bindings[15]);
		// Clears the binding tags on the views taken from slots 0 to 5 now that they have been
		// located.
		this.ivChangeRunMode.setTag(null);
		this.flFrame = (FrameLayout) bindings[0];
		this.flFrame.setTag(null);
		this.rlRealtime = (RelativeLayout) bindings[4];
		this.rlRealtime.setTag(null);
		this.rlAbort.setTag(null);
		this.tvChangeRunMode.setTag(null);
		this.tvRunning.setTag(null);
		// Stores this binding on the root so DataBindingUtil can look it up from the view later.
		setRootTag(root);
		// Marks the binding dirty with 0x2, so the first executeBindings applies the commands even
		// before any view model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Plain assignment rather than OR overwrites the all-ones initial mask, leaving only
			// the invalidate bit.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No observable fields are registered (localFieldCount is 0), so field changes never trigger a
	 * rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        // Id 23 is the only variable this binding accepts, and setViewModel reports the same id to
        // notifyPropertyChanged. Any other id returns false.
        if (23 == variableId) {
            setViewModel((DL200RealtimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
	}

	@Override
	public void setViewModel(@Nullable DL200RealtimeViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
                    // Example: right after construction the mask is 0x2, setting a view model
                    // makes it 0x3, and the next executeBindings sees both bits.
                    mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Copying and zeroing the mask inside the lock means a setViewModel racing with this pass
		// sets fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		DL200RealtimeViewModel viewModel = this.viewModel;
		BindingCommand viewModelOnAbortClickCommand = null;
		BindingCommand viewModelOnPauseClickCommand = null;
		BindingCommand viewModelOnChangeRunModeCommand = null;
		BindingCommand viewModelOnRunningCommand = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// With a null view model all four commands stay null and are still passed to the
				// adapters below.
				if (viewModel != null) {
					// read viewModel.onAbortClick
					viewModelOnAbortClickCommand = viewModel.onAbortClick;
					// read viewModel.onPauseClick
					viewModelOnPauseClickCommand = viewModel.onPauseClick;
					// read viewModel.onChangeRunMode
					viewModelOnChangeRunModeCommand = viewModel.onChangeRunMode;
					// read viewModel.onRunning
					viewModelOnRunningCommand = viewModel.onRunning;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			BindingAdapters.onClickCommand(this.ivChangeRunMode, viewModelOnChangeRunModeCommand, false);
			// The realtime container receives the pause command, and both change-run-mode views
			// share a single command.
			BindingAdapters.onClickCommand(this.rlRealtime, viewModelOnPauseClickCommand, false);
			BindingAdapters.onClickCommand(this.rlAbort, viewModelOnAbortClickCommand, false);
			BindingAdapters.onClickCommand(this.tvChangeRunMode, viewModelOnChangeRunModeCommand, false);
			BindingAdapters.onClickCommand(this.tvRunning, viewModelOnRunningCommand, false);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
