/*
 * Binds the RGB scene control layout to an RGBSenceViewModel: the view model's name, light and
 * effect-index observable fields drive two text views and an effect icon, and its six
 * BindingCommand fields become click handlers on the effect buttons. Changes arrive through
 * onFieldChange or setViewModel, each setting a bit in mDirtyFlags and requesting a rebind;
 * executeBindings then snapshots and clears the bits and refreshes only the views whose bits are
 * set. Listener slots 0 to 2 follow the three observable fields.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;

public class RgbSceneControlBinding extends FragmentRgbsenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 10 to 14 of the 15-slot bindings array; slot 0, the root, and slots
        // 1 to 9 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_effect, 10);
        sViewsWithIds.put(R.id.layout_seek, 11);
        sViewsWithIds.put(R.id.btn_scene_control_int_less, 12);
        sViewsWithIds.put(R.id.bright_bar, 13);
        sViewsWithIds.put(R.id.btn_scene_control_int_add, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public RgbSceneControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RgbSceneControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves listener slots 0, 1 and 2, the ones executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Mapping is finished, so the bound views' tags are cleared before setRootTag attaches
        // this binding to the root.
        this.effectModeCButton.setTag(null);
        this.effectTypeThreeButton.setTag(null);
        this.effectModeAButton.setTag(null);
        this.effectModeBButton.setTag(null);
        this.effectB.setTag(null);
        this.effectTypeOneButton.setTag(null);
        this.effectTypeTwoButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lightText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, included in every mask executeBindings tests, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 routes to setViewModel, the same id it announces through notifyPropertyChanged; a
        // value of another type makes the cast throw.
        if (23 == variableId) {
            setViewModel((RGBSenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RGBSenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model rereads all fields, re-points the
            // listeners and refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 effect index, 1
        // name, 2 light; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEffectIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMLight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEffectIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMEffectIndex, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends from set; it marks bit 0x1
        // and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMName(androidx.databinding.ObservableField<java.lang.String> ViewModelMName, int fieldId) {
        // Same pattern for the name field, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLight(androidx.databinding.ObservableField<java.lang.String> ViewModelMLight, int fieldId) {
        // Same pattern for the light field, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, then read outside it; a change arriving
        // mid-pass sets a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMNameGet = null;
        java.lang.String lightTextFormatted = null;
        soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel viewModel = this.viewModel;
        BindingCommand viewModelBnEffectPolice = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMEffectIndexGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMEffectIndex = null;
        java.lang.Integer boxEffectIndex = null;
        BindingCommand viewModelBnEffectlightning = null;
        BindingCommand viewModelBnEffectParty = null;
        java.lang.String viewModelMLightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLight = null;
        BindingCommand viewModelBnEffectC = null;
        BindingCommand viewModelBnEffectA = null;
        BindingCommand viewModelBnEffectB = null;

        // 0x1f covers all five bits. For example, after only mName changes, dirtyFlags is 0x2: 0x2
        // & 0x1a is nonzero, so the name is reread and nameText set, while 0x18, 0x19 and 0x1c
        // give zero, leaving the commands, icon and light text as they were.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x18 is the view-model or catch-all bit; the commands are plain fields, not
                // observables, so only a new view model or a full refresh rereads them, and with a
                // null view model they stay null.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.Bn_effectPolice
                    viewModelBnEffectPolice = viewModel.Bn_effectPolice;
                    // read viewModel.Bn_effectlightning
                    viewModelBnEffectlightning = viewModel.Bn_effectlightning;
                    // read viewModel.Bn_effectParty
                    viewModelBnEffectParty = viewModel.Bn_effectParty;
                    // read viewModel.Bn_effectA
                    viewModelBnEffectA = viewModel.Bn_effectA;
                    // read viewModel.Bn_effectB
                    viewModelBnEffectB = viewModel.Bn_effectB;
                    // read viewModel.Bn_effectC
                    viewModelBnEffectC = viewModel.Bn_effectC;
                }

                // Mask 0x19 adds the effect-index bit to the view-model and catch-all bits.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEffect_index
                            viewModelMEffectIndex = viewModel.mEffect_index;
                        }
                        // Re-points slot 0 at the current field, so the listener follows whichever
                        // view model is current.
                        updateRegistration(0, viewModelMEffectIndex);


                        // read viewModel.mEffect_index.get()
                        boxEffectIndex = viewModelMEffectIndex != null ? viewModelMEffectIndex.get() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mEffect_index.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMEffectIndexGet = ViewDataBinding.safeUnbox(boxEffectIndex);
                }
                // Mask 0x1a covers the name bit; a null name string is passed on to setText as is.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mName
                            viewModelMName = viewModel.mName;
                        }
                        updateRegistration(1, viewModelMName);


                        // read viewModel.mName.get()
                        viewModelMNameGet = viewModelMName != null ? viewModelMName.get() : null;
                }
                // Mask 0x1c covers the light bit; the formatted text is rebuilt from the resource
                // string each time this bit is set.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mLight
                            viewModelMLight = viewModel.mLight;
                        }
                        updateRegistration(2, viewModelMLight);


                        // read viewModel.mLight.get()
                        viewModelMLightGet = viewModelMLight != null ? viewModelMLight.get() : null;
                        // the light value is shown through the control_int_three format string
                        lightTextFormatted = String.format(this.lightText.getResources().getString(R.string.control_int_three), viewModelMLightGet);
                }

        }

        // Each of the six buttons gets its own command; the icon and the two texts below are set
        // only when their own mask matches.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.onClickCommand(this.effectTypeOneButton, viewModelBnEffectPolice, false);
            BindingAdapters.onClickCommand(this.effectTypeTwoButton, viewModelBnEffectParty, false);
            BindingAdapters.onClickCommand(this.effectTypeThreeButton, viewModelBnEffectlightning, false);
            BindingAdapters.onClickCommand(this.effectModeAButton, viewModelBnEffectA, false);
            BindingAdapters.onClickCommand(this.effectModeBButton, viewModelBnEffectB, false);
            BindingAdapters.onClickCommand(this.effectModeCButton, viewModelBnEffectC, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model, field or value reaches here as 0 through safeUnbox.
            IconBindingAdapter.showEffectSrc(this.view8, androidxDatabindingViewDataBindingSafeUnboxViewModelMEffectIndexGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.lightText, lightTextFormatted);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelMNameGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEffect_index
        flag 1 (0x2L): viewModel.mName
        flag 2 (0x4L): viewModel.mLight
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
