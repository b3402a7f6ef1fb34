/*
 * Concrete binding for the gels control screen that keeps two seek bars, a done button and two
 * text views in step with the observable fields of a GELSControlViewModel. Each observable change
 * sets one bit in dirtyFlags through onFieldChange, setting the view model sets another, and
 * invalidateAll sets the all-bit. requestRebind then leads to executeBindings, which takes and
 * clears the flags under the lock, re-reads only the fields whose masks match, and pushes the
 * values to the views. updateRegistration ties each observable to a local field id from 0 to 3,
 * and that id is the switch key in onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GELSControlViewModel;

public class GelsControlBinding2 extends GelsControlBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // Bits: 1 brightness, 2 color paper info, 4 brightness text, 8 decimal brightness, 16 view model, 32 all.
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public GelsControlBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array. Slot 0 is the root, slots 6 to 14 come from
        // viewIdMap, and the rest are the bound views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_brightness_layout, 6);
        viewIdMap.put(R.id.cl_brightness_layout, 7);
        viewIdMap.put(R.id.ib_brightness_less, 8);
        viewIdMap.put(R.id.ib_brightness_add, 9);
        viewIdMap.put(R.id.cl_brightness_layout_1000, 10);
        viewIdMap.put(R.id.ib_brightness_less_1000, 11);
        viewIdMap.put(R.id.ib_brightness_add_1000, 12);
        viewIdMap.put(R.id.view_stroke_bg, 13);
        viewIdMap.put(R.id.mask_layer, 14);
    }

    private GelsControlBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 4 passed up is the number of observable fields this binding registers, matching the
        // local field ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4, (MaterialButton) bindings[5],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10],
                (ImageButton) bindings[9], (ImageButton) bindings[12],
                (ImageButton) bindings[8], (ImageButton) bindings[11],
                (LinearLayout) bindings[6], (MaskLayer) bindings[14], (SeekBar) bindings[2],
                (SeekBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3],
                (View) bindings[13]);
        this.dirtyFlags = -1;
        this.doneButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.decimalBrightnessSeekBar.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so changes that arrive during the view
        // updates set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueTextViewmodelBrightnessString = null;
        String valueTextViewmodelColorPaperShowInfoGet = null;
        int brightnessSeekBarProgress = 0;
        ObservableField<String> viewmodelColorPaperShowInfo = null;
        ObservableField<Integer> viewmodelBrightness = null;
        int decimalBrightnessSeekBarProgress = 0;
        ObservableField<String> viewmodelBrightnessString = null;
        ObservableField<Integer> viewmodelDecimalBrightness = null;
        GELSControlViewModel viewModel = this.viewModel;

        // 63 covers every bit, so this block runs on any pending change. Each sub-mask below is a
        // field's own bit plus 16 and 32, so a new view model or a full invalidation re-reads
        // everything.
        if ((63 & dirtyFlags) != 0) {
            // 57 is 1, 8, 16 and 32. The decimal seek bar value depends on both brightness and
            // decimal brightness, so a change to either recomputes both values.
            if ((dirtyFlags & 57) != 0) {
                if (viewModel != null) {
                    viewmodelBrightness = viewModel.getBrightness();
                    viewmodelDecimalBrightness = viewModel.getDecimalBrightness();
                }

                // Registering on every pass, even with null, keeps slots 0 and 3 pointing at the
                // current view model's fields after the view model is replaced.
                updateRegistration(0, viewmodelBrightness);
                updateRegistration(3, viewmodelDecimalBrightness);

                Integer viewModelBrightnessGet = null;
                if (viewmodelBrightness != null) {
                    viewModelBrightnessGet = viewmodelBrightness.get();
                }

                Integer viewModelDecimalBrightnessGet = null;
                if (viewmodelDecimalBrightness != null) {
                    viewModelDecimalBrightnessGet = viewmodelDecimalBrightness.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing view model or an unset field
                // shows as zero progress.
                int viewModelBrightnessGetInt = ViewDataBinding.safeUnbox(viewModelBrightnessGet);
                int viewModelDecimalBrightnessGetInt = ViewDataBinding.safeUnbox(viewModelDecimalBrightnessGet);
                // Null values unbox to 0; brightness 45 with decimal 7 gives 457 for the
                // decimal brightness seek bar.
                int i = viewModelBrightnessGetInt * 10 + viewModelDecimalBrightnessGetInt;

                brightnessSeekBarProgress = viewModelBrightnessGetInt;
                decimalBrightnessSeekBarProgress = ViewDataBinding.safeUnbox(i);
            }
            // 50 is 2, 16 and 32, so the done button text is refreshed only by the colour paper
            // info bit, a new view model or a full invalidation.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    viewmodelColorPaperShowInfo = viewModel.getColorPaperShowInfo();
                }

                updateRegistration(1, viewmodelColorPaperShowInfo);

                String viewmodelColorPaperShowInfoGetString = null;
                if (viewmodelColorPaperShowInfo != null) {
                    viewmodelColorPaperShowInfoGetString = viewmodelColorPaperShowInfo.get();
                }

                valueTextViewmodelColorPaperShowInfoGet = viewmodelColorPaperShowInfoGetString;
            }
            // 52 is 4, 16 and 32, and the brightness string feeds both text views.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    viewmodelBrightnessString = viewModel.getBrightnessString();
                }

                updateRegistration(2, viewmodelBrightnessString);

                String viewmodelBrightnessStringGetString = null;
                if (viewmodelBrightnessString != null) {
                    viewmodelBrightnessStringGetString = viewmodelBrightnessString.get();
                }

                valueTextViewmodelBrightnessString = viewmodelBrightnessStringGetString;
            }
        }

        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.doneButton, valueTextViewmodelColorPaperShowInfoGet);
        }
        // 49 leaves out bit 8. When only decimal brightness changes, the flags equal 8, so mask 57
        // updates the decimal seek bar and the brightness seek bar is left alone.
        if ((dirtyFlags & 49) != 0) {
            SeekBarBindingAdapter.setProgress(this.brightnessSeekBar, brightnessSeekBarProgress);
        }
        if ((dirtyFlags & 57) != 0) {
            SeekBarBindingAdapter.setProgress(this.decimalBrightnessSeekBar, decimalBrightnessSeekBarProgress);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valueTextViewmodelBrightnessString);
            TextViewBindingAdapter.setText(this.valueText, valueTextViewmodelBrightnessString);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any other bits, and because 32 is in every mask the next pass
            // still rebinds all views.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration: 0 is brightness, 1 colour paper info, 2 brightness
        // string and 3 decimal brightness. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrightness((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelColorPaperShowInfo((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelBrightnessString((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelDecimalBrightness((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBrightness(ObservableField<Integer> ObservableField, int fieldId) {
        // Only field id 0 sets the brightness bit. Returning true tells the framework to schedule
        // a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelColorPaperShowInfo(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelBrightnessString(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDecimalBrightness(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 23 is handled, the same id setViewModel reports through
        // notifyPropertyChanged. Other ids return false.
        if (23 != variableId) {
            return false;
        }
        setViewModel((GELSControlViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GELSControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 16 is in every expression mask, so a new view model makes the next pass re-read and
        // re-register all four observables.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
