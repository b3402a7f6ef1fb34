/*
 * Keeps a time-lapse settings layout in step with a TimeLapseViewModel: the switch shows its
 * isTimeLapseOpen field and the delay EditText shows timeLapseDelay as text. setViewModel,
 * onFieldChange and invalidateAll set bits in mDirtyFlags under the instance lock and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views they
 * cover. Bit 0x1 stands for the switch field, 0x2 for the delay field, 0x4 for a new view model
 * and 0x8 for a full refresh.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel;

public class TimeLapseSettingBinding extends BaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mRoot;
    
    static {
        // Places each view that has an id in a fixed slot of the bindings array. Slots 0 to 2 are
        // not in this map; the constructor reads them as the root, the switch and the EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_setting_title, 4);
        sViewsWithIds.put(R.id.iv_setting_back, 5);
        sViewsWithIds.put(R.id.tv_setting_delete, 6);
        sViewsWithIds.put(R.id.rl_switch_tl, 7);
        sViewsWithIds.put(R.id.tv_switch_tl, 8);
        sViewsWithIds.put(R.id.rl_flash_delay, 9);
        sViewsWithIds.put(R.id.tv_flash_delay, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
        sViewsWithIds.put(R.id.tv_sec_description, 12);
    }

    public TimeLapseSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12, so the id map, this count and the casts below must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimeLapseSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched, which matches local ids 0 and 1 in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (Switch) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.delayInput.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.timeLapseSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x8 lies in both masks that
                // executeBindings checks and so already refreshes both views.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 for isTimeLapseOpen and 1 for
        // timeLapseDelay. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTimeLapseOpen((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeLapseDelay((ObservableField<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTimeLapseOpen(ObservableField<Boolean> ViewModelIsTimeLapseOpen, int fieldId) {
        // Only a whole-field notification (BR._all) marks the view dirty; other field ids change
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLapseDelay(ObservableField<Float> ViewModelTimeLapseDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TimeLapseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        // 23 is the id that setVariable accepts, so both paths name the same variable.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((TimeLapseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views update sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeLapseDelayJavaLangObjectNull = null;
        boolean viewModelIsTimeLapseOpenGet = false;
        TimeLapseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Float> viewModelTimeLapseDelay = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTimeLapseOpen = null;
        java.lang.Float viewModelTimeLapseDelayGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, so the switch state is read again when its field, the view
                // model or everything changed.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.isTimeLapseOpen
                        viewModelIsTimeLapseOpen = viewModel.isTimeLapseOpen();
                    }
                    // Registering under local id 0 sends later changes of this field to
                    // onFieldChange.
                    updateRegistration(0, viewModelIsTimeLapseOpen);

                    // A null view model, field or value leaves the switch unchecked, because
                    // safeUnbox turns a null Boolean into false.
                    if (viewModelIsTimeLapseOpen != null) {
                        // read ViewModel.isTimeLapseOpen.get()
                        viewModelIsTimeLapseOpenGet = ViewDataBinding.safeUnbox(viewModelIsTimeLapseOpen.get());
                    }
                }
                // 0xe is 0x2|0x4|0x8, the matching mask for the delay.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.timeLapseDelay
                        viewModelTimeLapseDelay = viewModel.getTimeLapseDelay();
                    }
                    updateRegistration(1, viewModelTimeLapseDelay);

                    // A null field or value is unboxed to 0f, so the text reads "0.0"; a delay of
                    // 2.5f reads "2.5".
                    if (viewModelTimeLapseDelay != null) {
                        // read ViewModel.timeLapseDelay.get()
                        viewModelTimeLapseDelayGet = viewModelTimeLapseDelay.get();
                    }

                    // read String.valueOf(ViewModel.timeLapseDelay.get())
                    viewModelTimeLapseDelayJavaLangObjectNull = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelTimeLapseDelayGet));
                }
        }
        // Each view is written only when its mask matched, so a change to one field leaves the
        // other view alone.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.delayInput, viewModelTimeLapseDelayJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.timeLapseSwitch, viewModelIsTimeLapseOpenGet);
        }
    }
}
