/*
 * Binds a StreamColorSetViewModel to a color-setting layout. Three ObservableField<Integer> values
 * drive it: HUE_NUM sets the hue SeekBar, seekBarProgress sets the progress SeekBar, and colorMode
 * picks which control panels are visible; the comeBack and save commands are attached to two
 * TextViews. setViewModel and the observable callbacks only mark bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-registers the observables it reads and updates
 * only the views whose bits are set. Most views are only looked up by id and handed to the
 * superclass.
 */
package unnamed;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

public class StreamColorSetBinding extends FragmentStreamColorsetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Forty views are found by resource id into slots 9 to 48 of the bindings array; slots 0
        // to 8 are filled by mapBindings from the root's view hierarchy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_control, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tv_cct_control_int, 11);
        sViewsWithIds.put(R.id.btn_cct_control_int_less, 12);
        sViewsWithIds.put(R.id.btn_cct_control_int_add, 13);
        sViewsWithIds.put(R.id.color_set_scrollview, 14);
        sViewsWithIds.put(R.id.color_block_view, 15);
        sViewsWithIds.put(R.id.color_select_all, 16);
        sViewsWithIds.put(R.id.streamer_direction_switch, 17);
        sViewsWithIds.put(R.id.tv_gamut_control_int, 18);
        sViewsWithIds.put(R.id.btn_gamut_control_int_less, 19);
        sViewsWithIds.put(R.id.seekbar_cct_control_cct, 20);
        sViewsWithIds.put(R.id.btn_gamut_control_int_add, 21);
        sViewsWithIds.put(R.id.tv_cct_control_gm, 22);
        sViewsWithIds.put(R.id.ll_control, 23);
        sViewsWithIds.put(R.id.btn_cct_control_gm_less, 24);
        sViewsWithIds.put(R.id.seekbar_cct_control_gm, 25);
        sViewsWithIds.put(R.id.btn_cct_control_gm_add, 26);
        sViewsWithIds.put(R.id.ll_rgb_control_hue, 27);
        sViewsWithIds.put(R.id.tv_rgb_control_hue, 28);
        sViewsWithIds.put(R.id.btn_rgb_control_hue_less, 29);
        sViewsWithIds.put(R.id.btn_rgb_control_hue_add, 30);
        sViewsWithIds.put(R.id.ll_rgb_control_saturation, 31);
        sViewsWithIds.put(R.id.tv_rgb_control_saturation, 32);
        sViewsWithIds.put(R.id.ll_control_1, 33);
        sViewsWithIds.put(R.id.btn_rgb_control_saturation_less, 34);
        sViewsWithIds.put(R.id.seekbar_rgb_control_saturation, 35);
        sViewsWithIds.put(R.id.btn_rgb_control_saturation_add, 36);
        sViewsWithIds.put(R.id.rl_color1, 37);
        sViewsWithIds.put(R.id.ivColor1, 38);
        sViewsWithIds.put(R.id.rl_color2, 39);
        sViewsWithIds.put(R.id.ivColor2, 40);
        sViewsWithIds.put(R.id.rl_color3, 41);
        sViewsWithIds.put(R.id.ivColor3, 42);
        sViewsWithIds.put(R.id.rl_color4, 43);
        sViewsWithIds.put(R.id.ivColor4, 44);
        sViewsWithIds.put(R.id.rl_color5, 45);
        sViewsWithIds.put(R.id.ivColor5, 46);
        sViewsWithIds.put(R.id.rl_color6, 47);
        sViewsWithIds.put(R.id.ivColor6, 48);
    }

    /**
     * Bit meanings: 0x1 HUE_NUM, 0x2 seekBarProgress, 0x4 colorMode, 0x8 view model replaced, 0x10
     * full invalidation. The initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mBoundView1;
    @NonNull
    private final LinearLayout mBoundView2;
    @NonNull
    private final TextView mBoundView3;

    public StreamColorSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 49 slots (0 to 48), and each index used by the private constructor must
        // match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private StreamColorSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields the binding can register, matching local ids 0
        // to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root,
                3,
                (ImageButton) bindings[26],
                (ImageButton) bindings[24],
                (ImageButton) bindings[13],
                (ImageButton) bindings[12],
                (ImageButton) bindings[21],
                (ImageButton) bindings[19],
                (ImageButton) bindings[30],
                (ImageButton) bindings[29],
                (ImageButton) bindings[36],
                (ImageButton) bindings[34],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[9],
                (ColorBlockView) bindings[15],
                (ImageView) bindings[16],
                (ScrollView) bindings[14],
                (FrameLayout) bindings[8],
                (RoundTextView) bindings[38],
                (RoundTextView) bindings[40],
                (RoundTextView) bindings[42],
                (RoundTextView) bindings[44],
                (RoundTextView) bindings[46],
                (RoundTextView) bindings[48],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[31],
                (RelativeLayout) bindings[37],
                (RelativeLayout) bindings[39],
                (RelativeLayout) bindings[41],
                (RelativeLayout) bindings[43],
                (RelativeLayout) bindings[45],
                (RelativeLayout) bindings[47],
                (TextView) bindings[2],
                (AppCompatSeekBar) bindings[20],
                (AppCompatSeekBar) bindings[25],
                (AppCompatSeekBar) bindings[3],
                (AppCompatSeekBar) bindings[6],
                (AppCompatSeekBar) bindings[35],
                (LinearLayout) bindings[0],
                (CustomTabLayout) bindings[17],
                (TextView) bindings[10],
                (TextView) bindings[22],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[28],
                (TextView) bindings[32]);
        this.tvComeBack.setTag(null);
        this.flControl.setTag(null);
        // Slots 4, 5 and 7 are kept in private fields because executeBindings toggles their
        // visibility by color mode.
        this.mBoundView1 = (LinearLayout) bindings[4];
        this.mBoundView1.setTag(null);
        this.mBoundView2 = (LinearLayout) bindings[5];
        this.mBoundView2.setTag(null);
        this.mBoundView3 = (TextView) bindings[7];
        this.mBoundView3.setTag(null);
        this.tvSave.setTag(null);
        this.seekbarProgress.setTag(null);
        this.seekbarHue.setTag(null);
        this.llRoot.setTag(null);
        // Marks the root view so this binding can be found from it later.
        setRootTag(root);
        // Schedules the first full bind, so every bound view is set once on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, and it is part of every mask executeBindings tests (0x19, 0x1a, 0x1c,
            // 0x18), so the next pass updates every bound view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 23 is accepted; any other id returns false without changing the
        // binding.
        if (23 != variableId) {
            return false;
        }
        setViewModel((StreamColorSetViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable StreamColorSetViewModel ViewModel) {
        // Setting 0x8 after the assignment makes the next pass re-read all three observables and
        // both commands from the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 HUE_NUM, 1
        // seekBarProgress, 2 colorMode.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHUENUM((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSeekBarProgress((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelColorMode((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHUENUM(ObservableField<Integer> ViewModelHUENUMObservableFieldInteger, int fieldId) {
        // ObservableField reports a set() with fieldId 0; other field ids are not treated as
        // changes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSeekBarProgress(ObservableField<Integer> ViewModelSeekBarProgressObservableFieldInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelColorMode(ObservableField<Integer> ViewModelColorModeObservableFieldInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<Integer> ViewModelHUENUM;
        ObservableField<Integer> ViewModelSeekBarProgress;
        ObservableField<Integer> ViewModelColorMode;
        int ViewModelHUENUMGetInteger = 0;
        int ViewModelSeekBarProgressGetInteger = 0;
        int notMode2Visibility = 0;
        int mode0Visibility = 0;
        int mode1Visibility = 0;
        int mode2Visibility = 0;
        BindingCommand ViewModelComeBack = null;
        BindingCommand ViewModelSave = null;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a value changed during binding
            // leaves new bits for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StreamColorSetViewModel viewModel = this.mViewModel;
        if ((0x1fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    ViewModelHUENUM = viewModel.HUE_NUM;
                } else {
                    ViewModelHUENUM = null;
                }
                updateRegistration(0, ViewModelHUENUM);
                // safeUnbox turns a null view model, a null field or a null stored value into 0,
                // so the hue SeekBar then shows progress 0.
                ViewModelHUENUMGetInteger = ViewDataBinding.safeUnbox(ViewModelHUENUM != null ? ViewModelHUENUM.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    ViewModelSeekBarProgress = viewModel.seekBarProgress;
                } else {
                    ViewModelSeekBarProgress = null;
                }
                updateRegistration(1, ViewModelSeekBarProgress);
                ViewModelSeekBarProgressGetInteger = ViewDataBinding.safeUnbox(ViewModelSeekBarProgress != null ? ViewModelSeekBarProgress.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    ViewModelColorMode = viewModel.colorMode;
                } else {
                    ViewModelColorMode = null;
                }
                updateRegistration(2, ViewModelColorMode);
                // With a null value the mode unboxes to 0, so the mode-0 panel is shown.
                int ViewModelColorModeGetInteger = ViewDataBinding.safeUnbox(ViewModelColorMode != null ? ViewModelColorMode.get() : null);
                boolean isNotMode2 = ViewModelColorModeGetInteger != 2;
                boolean isMode2 = ViewModelColorModeGetInteger == 2;
                boolean isMode0 = ViewModelColorModeGetInteger == 0;
                boolean isMode1 = ViewModelColorModeGetInteger == 1;
                // The extra bits from 0x20 to 0x1000 are set only in the local copy and record
                // which branch each mode test took. mDirtyFlags itself is not changed.
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isNotMode2 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isMode2 ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isMode0 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isMode1 ? 0x40L : 0x20L;
                }
                // Mode 2 hides flControl and shows only mBoundView3. Any other mode keeps
                // flControl visible; for example, mode 1 shows mBoundView2 and hides the other
                // two, while a mode such as 5 hides all three.
                notMode2Visibility = isNotMode2 ? View.VISIBLE : View.GONE;
                mode2Visibility = isMode2 ? View.VISIBLE : View.GONE;
                mode0Visibility = isMode0 ? View.VISIBLE : View.GONE;
                mode1Visibility = isMode1 ? View.VISIBLE : View.GONE;
            }
            // Commands are read only when the view model changed or everything was invalidated,
            // never on a value change alone.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                ViewModelComeBack = viewModel.comeBack;
                ViewModelSave = viewModel.save;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both commands are bound with false as the third argument. With a null view model the
            // commands passed are null.
            BindingAdapters.onClickCommand(this.tvComeBack, ViewModelComeBack, false);
            BindingAdapters.onClickCommand(this.tvSave, ViewModelSave, false);
        }
        // All four visibilities are written together whenever colorMode, the view model or full
        // invalidation is dirty, so the panels never disagree about the current mode.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.flControl.setVisibility(notMode2Visibility);
            this.mBoundView1.setVisibility(mode0Visibility);
            this.mBoundView2.setVisibility(mode1Visibility);
            this.mBoundView3.setVisibility(mode2Visibility);
        }
        // seekbarProgress follows seekBarProgress and seekbarHue follows HUE_NUM; each is set only
        // when its own bit, 0x8 or 0x10 is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbarProgress, ViewModelSeekBarProgressGetInteger);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbarHue, ViewModelHUENUMGetInteger);
        }
    }

}
