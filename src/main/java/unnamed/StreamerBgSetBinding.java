/*
 * Data-binding class for the streamer background setting screen. Slots 7 to 42 are found by view
 * ID; slots 0 to 6 come from binding tags in the layout, and the constructor clears those tags
 * once the views are resolved. The view model's colorMode observable decides which of four
 * containers is visible, and its comeBack and save commands become click handlers on the back and
 * save buttons. Changes arrive as three dirty bits: 0x1 means colorMode changed, 0x2 means the
 * view model was replaced and 0x4 means a full invalidate. executeBindings reads these bits to
 * decide what to recompute.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class StreamerBgSetBinding extends BaseStreamerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * IDs start at slot 7 because slots 0 to 6 hold the root and the views located through binding
     * tags.
     */
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.cl_control, 7);
        VIEWS_BY_ID.put(R.id.title, 8);
        VIEWS_BY_ID.put(R.id.streamer_bg_set, 9);
        VIEWS_BY_ID.put(R.id.streamer_direction_switch, 10);
        VIEWS_BY_ID.put(R.id.tv_gamut_control_int, 11);
        VIEWS_BY_ID.put(R.id.btn_gamut_control_int_less, 12);
        VIEWS_BY_ID.put(R.id.seekbar_cct_control_cct, 13);
        VIEWS_BY_ID.put(R.id.btn_gamut_control_int_add, 14);
        VIEWS_BY_ID.put(R.id.tv_cct_control_gm, 15);
        VIEWS_BY_ID.put(R.id.ll_control, 16);
        VIEWS_BY_ID.put(R.id.btn_cct_control_gm_less, 17);
        VIEWS_BY_ID.put(R.id.seekbar_cct_control_gm, 18);
        VIEWS_BY_ID.put(R.id.btn_cct_control_gm_add, 19);
        VIEWS_BY_ID.put(R.id.ll_rgb_control_hue, 20);
        VIEWS_BY_ID.put(R.id.tv_rgb_control_hue, 21);
        VIEWS_BY_ID.put(R.id.btn_rgb_control_hue_less, 22);
        VIEWS_BY_ID.put(R.id.seekbar_rgb_control_hue, 23);
        VIEWS_BY_ID.put(R.id.btn_rgb_control_hue_add, 24);
        VIEWS_BY_ID.put(R.id.ll_rgb_control_saturation, 25);
        VIEWS_BY_ID.put(R.id.tv_rgb_control_saturation, 26);
        VIEWS_BY_ID.put(R.id.ll_control_1, 27);
        VIEWS_BY_ID.put(R.id.btn_rgb_control_saturation_less, 28);
        VIEWS_BY_ID.put(R.id.seekbar_rgb_control_saturation, 29);
        VIEWS_BY_ID.put(R.id.btn_rgb_control_saturation_add, 30);
        VIEWS_BY_ID.put(R.id.rl_color1, 31);
        VIEWS_BY_ID.put(R.id.ivColor1, 32);
        VIEWS_BY_ID.put(R.id.rl_color2, 33);
        VIEWS_BY_ID.put(R.id.ivColor2, 34);
        VIEWS_BY_ID.put(R.id.rl_color3, 35);
        VIEWS_BY_ID.put(R.id.ivColor3, 36);
        VIEWS_BY_ID.put(R.id.rl_color4, 37);
        VIEWS_BY_ID.put(R.id.ivColor4, 38);
        VIEWS_BY_ID.put(R.id.rl_color5, 39);
        VIEWS_BY_ID.put(R.id.ivColor5, 40);
        VIEWS_BY_ID.put(R.id.rl_color6, 41);
        VIEWS_BY_ID.put(R.id.ivColor6, 42);
    }

    @NonNull
    private final android.widget.LinearLayout controlLayout;
    @NonNull
    private final android.widget.LinearLayout streamerDirectionLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public StreamerBgSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover indices 0 to 42, the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, INCLUDES, VIEWS_BY_ID));
    }

    private StreamerBgSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by colorMode at registration id 0. Views are
        // passed in the superclass's parameter order; for example, slot 13 becomes the
        // AppCompatSeekBar.
        super(bindingComponent, root, 1, (android.widget.ImageButton) bindings[19], (android.widget.ImageButton) bindings[17], (android.widget.ImageButton) bindings[14], (android.widget.ImageButton) bindings[12], (android.widget.ImageButton) bindings[24], (android.widget.ImageButton) bindings[22], (android.widget.ImageButton) bindings[30], (android.widget.ImageButton) bindings[28], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (android.widget.FrameLayout) bindings[6], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[32], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[34], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[36], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[38], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[40], (soldafen.nginx.annularlight.ui.view.round.RoundTextView) bindings[42], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[27], (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[25], (android.widget.RelativeLayout) bindings[31], (android.widget.RelativeLayout) bindings[33], (android.widget.RelativeLayout) bindings[35], (android.widget.RelativeLayout) bindings[37], (android.widget.RelativeLayout) bindings[39], (android.widget.RelativeLayout) bindings[41], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatSeekBar) bindings[13], (android.widget.SeekBar) bindings[18], (android.widget.SeekBar) bindings[23], (android.widget.SeekBar) bindings[29], (android.widget.LinearLayout) bindings[0], (android.view.View) bindings[9], (soldafen.nginx.annularlight.ui.CustomTabLayout) bindings[10], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[26]
        );
        // Views that were located through layout tags have those tags cleared once resolved.
        this.btnBack.setTag(null);
        this.flContent.setTag(null);
        // Slots 3 to 5 are held here rather than in the superclass; executeBindings sets their
        // visibility directly.
        this.streamerDirectionLayout = (android.widget.LinearLayout) bindings[3];
        this.streamerDirectionLayout.setTag(null);
        this.controlLayout = (android.widget.LinearLayout) bindings[4];
        this.controlLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.btnSave.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first pass, so every view is bound once even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelColorMode = null;
        int viewModelColorModeValue = 0;
        boolean colorModeNotTwo = false;
        boolean colorModeTwo = false;
        boolean colorModeZero = false;
        boolean colorModeOne = false;
        int colorModeNotTwoVisibility = 0;
        int colorModeTwoVisibility = 0;
        int colorModeZeroVisibility = 0;
        int colorModeOneVisibility = 0;
        soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel viewModel = mViewModel;
        BindingCommand viewModelComeBack = null;
        BindingCommand viewModelSave = null;

        // Any of the three bits means colorMode may have changed, so its value and all four
        // visibilities are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.colorMode
                viewModelColorMode = viewModel.colorMode;
            }
            // Registering at id 0 moves the change listener to the current field, or drops it when
            // the field is null, so later set() calls reach onFieldChange.
            updateRegistration(0, viewModelColorMode);


            // read viewModel.colorMode.get()
            viewModelColorModeValue = ViewDataBinding.safeUnbox(viewModelColorMode != null ? viewModelColorMode.get() : null);


            // A null view model or a null value unboxes to 0, so mode 0 is the default.
            colorModeNotTwo = viewModelColorModeValue != 2;
            colorModeTwo = viewModelColorModeValue == 2;
            colorModeZero = viewModelColorModeValue == 0;
            colorModeOne = viewModelColorModeValue == 1;
            // These blocks record which side of each comparison was taken, as extra bits in the
            // local copy only; the dirtyFlags field is untouched.
            if ((dirtyFlags & 0x7L) != 0) {
                if (colorModeNotTwo) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (colorModeTwo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (colorModeZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (colorModeOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read colorModeNotTwo ? View.VISIBLE : View.GONE
            colorModeNotTwoVisibility = ((colorModeNotTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read colorModeTwo ? View.VISIBLE : View.GONE
            colorModeTwoVisibility = ((colorModeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read colorModeZero ? View.VISIBLE : View.GONE
            colorModeZeroVisibility = ((colorModeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read colorModeOne ? View.VISIBLE : View.GONE
            colorModeOneVisibility = ((colorModeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The commands are re-read only when the view model was replaced or on a full
            // invalidate, not when only colorMode changed.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.comeBack
                viewModelComeBack = viewModel.comeBack;
                // read viewModel.save
                viewModelSave = viewModel.save;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for bits 0x2 or 0x4; a null command is passed through when no view model
            // is set.
            BindingAdapters.onClickCommand(this.btnBack, viewModelComeBack, false);
            BindingAdapters.onClickCommand(this.btnSave, viewModelSave, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: colorMode 1 shows flContent and controlLayout and hides the other two.
            // colorMode 2 shows only titleView. colorMode 0 shows flContent and
            // streamerDirectionLayout.
            this.flContent.setVisibility(colorModeNotTwoVisibility);
            this.streamerDirectionLayout.setVisibility(colorModeZeroVisibility);
            this.controlLayout.setVisibility(colorModeOneVisibility);
            this.titleView.setVisibility(colorModeTwoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start as all ones, so pending work is reported until the first pass clears
            // them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 23 is accepted; any other id returns false.
            case 23:
                setViewModel((soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read colorMode and both commands from the new view
            // model.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 23, then schedules a rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies both the 0x7 and the 0x6 checks, so a full pass rebinds
            // everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the colorMode registration; no other id is observed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelColorMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelColorMode(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorMode, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true reports the change as handled, and the base
        // class then schedules the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
