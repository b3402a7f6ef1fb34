/*
 * Binds the color-coordinate screen's brightness controls to a ColorCoordinateViewModel: two seek
 * bars follow the observables mBrightness and mDecimalBrightness, and a label shows
 * mBrightnessString. Each observable is registered under a local field id (0 decimal, 1 string, 2
 * whole brightness), and a change to it sets bit 1 << id in mDirtyFlags; setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears those bits, reads only the observables
 * behind them and writes only the views they feed. The other views are looked up by id and passed
 * to FragmentColorCoordinateBinding with no bound values.
 */
package unnamed;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class ColorCoordinateBinding extends FragmentColorCoordinateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // These ids fill slots 4 to 17. Slots 1 to 3 are not listed; they hold the TextView and
        // the two SeekBars that carry bound values.
        VIEW_ID_MAP.put(R.id.ll_brightness, 4);
        VIEW_ID_MAP.put(R.id.ll_int_100, 5);
        VIEW_ID_MAP.put(R.id.btn_color_coordinate_int_less, 6);
        VIEW_ID_MAP.put(R.id.btn_color_coordinate_int_add, 7);
        VIEW_ID_MAP.put(R.id.ll_int_1000, 8);
        VIEW_ID_MAP.put(R.id.btn_color_coordinate_int_less_1000, 9);
        VIEW_ID_MAP.put(R.id.btn_color_coordinate_int_add_1000, 10);
        VIEW_ID_MAP.put(R.id.ll_xyedittext, 11);
        VIEW_ID_MAP.put(R.id.ll_coordinate_x, 12);
        VIEW_ID_MAP.put(R.id.tv_coordinate_x, 13);
        VIEW_ID_MAP.put(R.id.ll_coordinate_y, 14);
        VIEW_ID_MAP.put(R.id.tv_coordinate_y, 15);
        VIEW_ID_MAP.put(R.id.ccv_color_coordinate, 16);
        VIEW_ID_MAP.put(R.id.mask_layer, 17);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, which every
     * mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public ColorCoordinateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 is the root RelativeLayout, 1 to 3 are the bound views, and 4 to 17 are the
        // ids in VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a change made during the pass sets
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMDecimalBrightness = null;
        java.lang.Integer viewModelMBrightnessGet = null;
        java.lang.String viewModelMBrightnessStringGet = null;
        int viewModelMDecimalBrightnessGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMDecimalBrightnessGet = 0;
        java.lang.Integer viewModelMDecimalBrightnessGet2 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMBrightnessGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMBrightness = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMBrightnessString = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMDecimalBrightnessGetViewModelMBrightnessGet = 0;


        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is 0x10 | 0x8 | 0x4 | 0x1. Invalidation, a new view model or a change to either
            // integer observable rereads both integers, because the decimal seek bar needs both of
            // them.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDecimalBrightness
                        viewModelMDecimalBrightness = viewModel.mDecimalBrightness;
                        // read viewModel.mBrightness
                        viewModelMBrightness = viewModel.mBrightness;
                    }
                    // Local ids 0 and 2 route later changes to onChangeViewModelMDecimalBrightness
                    // and onChangeViewModelMBrightness. A null view model registers null for both.
                    updateRegistration(0, viewModelMDecimalBrightness);
                    updateRegistration(2, viewModelMBrightness);


                    if (viewModelMDecimalBrightness != null) {
                        // read viewModel.mDecimalBrightness.get()
                        viewModelMDecimalBrightnessGet2 = viewModelMDecimalBrightness.get();
                    }
                    if (viewModelMBrightness != null) {
                        // read viewModel.mBrightness.get()
                        viewModelMBrightnessGet = viewModelMBrightness.get();
                    }


                    // safeUnbox turns a null Integer into 0, so with no view model both seek bars
                    // are set to 0.
                    viewModelMDecimalBrightnessGet = ViewDataBinding.safeUnbox(viewModelMDecimalBrightnessGet2);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMBrightnessGet = ViewDataBinding.safeUnbox(viewModelMBrightnessGet);
            }
            // 0x1a is 0x10 | 0x8 | 0x2. Only invalidation, a new view model or a change to the
            // label text rereads the string, so a brightness change leaves the label alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBrightnessString
                        viewModelMBrightnessString = viewModel.mBrightnessString;
                    }
                    updateRegistration(1, viewModelMBrightnessString);

                if (viewModelMBrightnessString != null) {
                    // read viewModel.mBrightnessString.get()
                    viewModelMBrightnessStringGet = viewModelMBrightnessString.get();
                }
            }
        }
        // When only bit 0x2 is set, this block and the next are skipped, so the zero defaults of
        // the integers that were not read never reach the seek bars.
        if ((dirtyFlags & 0x1dL) != 0) {

            // brightness in tenths: whole part * 10 + decimal part
            androidxDatabindingViewDataBindingSafeUnboxViewModelMDecimalBrightnessGetViewModelMBrightnessGet = ViewDataBinding.safeUnbox(viewModelMDecimalBrightnessGet + (10) * (androidxDatabindingViewDataBindingSafeUnboxViewModelMBrightnessGet));
            // With mBrightness 45 and mDecimalBrightness 3, sbDecimalBrightness gets 453, while sbBrightness
            // below gets 45.
            SeekBarBindingAdapter.setProgress(this.sbDecimalBrightness, androidxDatabindingViewDataBindingSafeUnboxViewModelMDecimalBrightnessGetViewModelMBrightnessGet);
        }
        // Mask 0x1c leaves out the decimal bit, so a decimal-only change leaves sbBrightness
        // unchanged.
        if ((dirtyFlags & 0x1cL) != 0) {

            SeekBarBindingAdapter.setProgress(this.sbBrightness, androidxDatabindingViewDataBindingSafeUnboxViewModelMBrightnessGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or a null observable value passes null text to the label.
            TextViewBindingAdapter.setText(this.label, viewModelMBrightnessStringGet);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches all three masks that write views, so one pass rewrites every
            // bound view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDecimalBrightness((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMBrightnessString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMBrightness((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDecimalBrightness(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMDecimalBrightness, int fieldId) {
        // Field id 0 is a change of the observable's whole value. Returning true makes the base
        // class request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBrightnessString(androidx.databinding.ObservableField<java.lang.String> ViewModelMBrightnessString, int fieldId) {
        // Same rule for local field 1, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBrightness(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMBrightness, int fieldId) {
        // Same rule for local field 2, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the view-model id, shared with notifyPropertyChanged in setViewModel. Other ids
        // return false.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a replaced view model rereads all three observables and
            // rewrites their views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private ColorCoordinateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2, that onFieldChange handles. The
        // views that follow are in the superclass's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (soldafen.nginx.annularlight.ui.ColorCoordinateView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (soldafen.nginx.annularlight.ui.view.MaskLayer) bindings[17]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.sbBrightness.setTag(null);
        this.sbDecimalBrightness.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
