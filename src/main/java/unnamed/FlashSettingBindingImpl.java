/*
 * Binds a FlashLightDevice and a FlashSettingViewModel to the flash settings layout. The
 * constructor maps 49 view slots, clears the binding tags and calls invalidateAll to schedule a
 * first full pass. setDevice, setViewModel and changes to the view model's two observable fields
 * each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the object lock, derives texts and visibilities from the device and from the view model's
 * trigger method and device name, then updates only the views whose inputs were marked dirty.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel;

public class FlashSettingBindingImpl extends FlashSettingBinding {
    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title, 14);
        sViewsWithIds.put(R.id.tv_setting_title, 15);
        sViewsWithIds.put(R.id.iv_setting_back, 16);
        sViewsWithIds.put(R.id.tv_setting_delete, 17);
        sViewsWithIds.put(R.id.rl_setting_device_name, 18);
        sViewsWithIds.put(R.id.tv_setting_device_name, 19);
        sViewsWithIds.put(R.id.iv_setting_name_next, 20);
        sViewsWithIds.put(R.id.tv_alt_num, 21);
        sViewsWithIds.put(R.id.rl_burst_mode, 22);
        sViewsWithIds.put(R.id.rl_tl_pg, 23);
        sViewsWithIds.put(R.id.rl_cct_constant, 24);
        sViewsWithIds.put(R.id.rl_flash_type, 25);
        sViewsWithIds.put(R.id.tv_flash_type, 26);
        sViewsWithIds.put(R.id.rl_modeling_light, 27);
        sViewsWithIds.put(R.id.ll_24g_wifi, 28);
        sViewsWithIds.put(R.id.tv_24g_sync, 29);
        sViewsWithIds.put(R.id.rl_24g_channel, 30);
        sViewsWithIds.put(R.id.tv_24g_channel, 31);
        sViewsWithIds.put(R.id.sp_24g_channel, 32);
        sViewsWithIds.put(R.id.rl_24g_group, 33);
        sViewsWithIds.put(R.id.tv_24g_group, 34);
        sViewsWithIds.put(R.id.sp_24g_group, 35);
        sViewsWithIds.put(R.id.rl_24g_id, 36);
        sViewsWithIds.put(R.id.tv_24g_id, 37);
        sViewsWithIds.put(R.id.rl_s1_once, 38);
        sViewsWithIds.put(R.id.tv_s1_once, 39);
        sViewsWithIds.put(R.id.rl_s2_twice, 40);
        sViewsWithIds.put(R.id.tv_s2_twice, 41);
        sViewsWithIds.put(R.id.rl_pc, 42);
        sViewsWithIds.put(R.id.tv_pc, 43);
        sViewsWithIds.put(R.id.rl_advanced_setting, 44);
        sViewsWithIds.put(R.id.rl_advanced_back, 45);
        sViewsWithIds.put(R.id.rl_delete_device, 46);
        sViewsWithIds.put(R.id.tv_delete_device, 47);
        sViewsWithIds.put(R.id.loadingView, 48);
    }

    /**
     * Slot 0 of the bindings array; its tag is cleared like the other bound views.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Slot 13, typed only as View; executeBindings drives its visibility from the device's
     * isCanUpdate.
     */
    @NonNull
    private final View mTitleBar;
    // 1: trigger method, 2: device name, 4: device, 8: view model, 16: rebind all
    private long mDirtyFlags = -1;

    /**
     * Asks mapBindings to fill an array of 49 slots, which covers the highest slot number 48 used
     * by loadingView.
     */
    public FlashSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private FlashSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: 0 for the trigger method field and 1 for the
        // device name field, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
                , (EditText) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[16]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[7]
                , (LoadingView) bindings[48]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[36]
                , (ImageView) bindings[45]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[38]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[23]
                , (Spinner) bindings[32]
                , (Spinner) bindings[35]
                , (Switch) bindings[9]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
                , (TextView) bindings[37]
                , (TextView) bindings[29]
                , (TextView) bindings[21]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[47]
                , (TextView) bindings[26]
                , (TextView) bindings[5]
                , (TextView) bindings[43]
                , (TextView) bindings[39]
                , (TextView) bindings[41]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
        );
        // Clears the tags on the views that carry binding expressions once they have been mapped
        // into fields.
        this.deviceIdEdit.setTag(null);
        this.firstTriggerIcon.setTag(null);
        this.secondTriggerIcon.setTag(null);
        this.thirdTriggerIcon.setTag(null);
        this.fourthTriggerIcon.setTag(null);
        this.triggerLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleBar = (View) bindings[13];
        this.mTitleBar.setTag(null);
        this.deviceIdSwitch.setTag(null);
        this.txtSelectMode.setTag(null);
        this.txtSelectMode2.setTag(null);
        this.txtSelectMode3.setTag(null);
        this.txtSettingName.setTag(null);
        this.txtTimeLapseMode3.setTag(null);
        // Links the root view to this binding so that the binding can later be found from the
        // view.
        setRootTag(root);
        // Sets every dirty bit so that the first executeBindings fills all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 already makes every group in executeBindings
            // run.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or field change until executeBindings resets the flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (6 == variableId) {
            setDevice((FlashLightDevice) value);
        } else if (23 == variableId) {
            setViewModel((FlashSettingViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable FlashLightDevice Device) {
        this.Device = Device;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FlashSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTriggerMethod((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelDeviceName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTriggerMethod(ObservableField<Integer> ViewModelTriggerMethod, int fieldId) {
        // Only fieldId 0, meaning the whole field changed, marks the binding dirty; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceName(ObservableField<String> ViewModelDeviceName, int fieldId) {
        // Same rule as the trigger method handler, but it sets bit 2, which only the device name
        // group reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // updating sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashLightDevice Device = this.Device;
        FlashSettingViewModel viewModel = this.viewModel;
        // 0x14 covers bit 4 (device set) and bit 16 (rebind all).
        long deviceDirtyFlags = dirtyFlags & 0x14L;
        String cctModeText;
        String burstModeText;
        String timeLapseText;
        boolean hasId;
        int updateVisibility;
        String flashTypeText;
        String idText;
        int idVisibility;
        if (deviceDirtyFlags != 0) {
            boolean cctMode;
            boolean burstMode;
            boolean timeLapse;
            int motifMode;
            int deviceId;
            boolean canUpdate;
            // With no device, every input falls back to false or 0. The result is "close" for all
            // three mode texts, "CONT" as the flash type, a hidden id field and mTitleBar set to
            // GONE.
            if (Device != null) {
                cctMode = Device.isCCTMode();
                burstMode = Device.isBurstMode();
                timeLapse = Device.isTimeLapse();
                motifMode = Device.getMOTIFMode();
                deviceId = Device.getId();
                canUpdate = Device.isCanUpdate();
            } else {
                canUpdate = false;
                cctMode = false;
                burstMode = false;
                timeLapse = false;
                motifMode = 0;
                deviceId = 0;
            }
            if (deviceDirtyFlags != 0) {
                dirtyFlags |= cctMode ? 64L : 32L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= burstMode ? 256L : 128L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= timeLapse ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= canUpdate ? 1024L : 512L;
            }
            // Each text is taken from the resources of the view it will be shown in, choosing the
            // open string for true and the close string for false.
            cctModeText = txtSelectMode2.getResources().getString(cctMode ? R.string.open : R.string.close);
            burstModeText = txtSelectMode.getResources().getString(burstMode ? R.string.open : R.string.close);
            timeLapseText = timeLapse ? txtTimeLapseMode3.getResources().getString(R.string.open) : txtTimeLapseMode3.getResources().getString(R.string.close);
            // Only motifMode 0 gives "CONT"; any other value, such as 1, gives "INTER".
            boolean continuousMode = motifMode == 0;
            // Id 0 counts as no id. For example, id 0 leaves the id field deviceIdEdit GONE and the switch deviceIdSwitch
            // unchecked, while id 5 shows "5" and checks the switch.
            hasId = deviceId != 0;
            // Set even for id 0, which gives "0", but the field is then GONE.
            idText = String.valueOf(deviceId);
            // mTitleBar is shown only when the device reports isCanUpdate.
            updateVisibility = canUpdate ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= continuousMode ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= hasId ? 1048576L : 524288L;
            }
            flashTypeText = continuousMode ? "CONT" : "INTER";
            idVisibility = hasId ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders never reach a view, because the apply block below tests the same
            // 0x14 mask.
            updateVisibility = 0;
            idVisibility = 0;
            hasId = false;
            timeLapseText = null;
            flashTypeText = null;
            idText = null;
            cctModeText = null;
            burstModeText = null;
        }
        String viewModelDeviceName;
        int triggerMethod2Visibility;
        int triggerMethod3Visibility;
        int triggerMethod0Visibility;
        int triggerMethod1Visibility;
        // 0x1b is any view-model-related bit: 1 (trigger method), 2 (name), 8 (view model) or 16
        // (rebind all).
        if ((dirtyFlags & 0x1bL) != 0) {
            long triggerDirtyFlags = dirtyFlags & 0x19L;
            if (triggerDirtyFlags != 0) {
                // Re-registering slot 0 on the current field moves change tracking to it; a null
                // view model passes null and leaves nothing observed in that slot.
                ObservableField<Integer> ViewModelTriggerMethod = viewModel != null ? viewModel.getTriggerMethod() : null;
                updateRegistration(0, ViewModelTriggerMethod);
                // safeUnbox turns null into 0, so a missing view model or an unset field selects
                // method 0: firstTriggerIcon and triggerLayout visible, the rest GONE. For
                // example, method 3 shows only secondTriggerIcon, and a value outside 0 to 3 hides
                // all five views.
                int triggerMethod = ViewDataBinding.safeUnbox(ViewModelTriggerMethod != null ? ViewModelTriggerMethod.get() : null);
                boolean isTriggerMethod3 = triggerMethod == 3;
                boolean isTriggerMethod2 = triggerMethod == 2;
                boolean isTriggerMethod1 = triggerMethod == 1;
                boolean isTriggerMethod0 = triggerMethod == 0;
                if (triggerDirtyFlags != 0) {
                    dirtyFlags |= isTriggerMethod3 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= isTriggerMethod2 ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= isTriggerMethod1 ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= isTriggerMethod0 ? 65536L : 32768L;
                }
                triggerMethod3Visibility = isTriggerMethod3 ? View.VISIBLE : View.GONE;
                triggerMethod2Visibility = isTriggerMethod2 ? View.VISIBLE : View.GONE;
                triggerMethod1Visibility = isTriggerMethod1 ? View.VISIBLE : View.GONE;
                triggerMethod0Visibility = isTriggerMethod0 ? View.VISIBLE : View.GONE;
            } else {
                triggerMethod0Visibility = 0;
                triggerMethod2Visibility = 0;
                triggerMethod1Visibility = 0;
                triggerMethod3Visibility = 0;
            }
            // 0x1a covers bit 2 (name changed), bit 8 (view model) and bit 16 (rebind all).
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> ViewModelDeviceName = viewModel != null ? viewModel.getDeviceName() : null;
                updateRegistration(1, ViewModelDeviceName);
                // Becomes null when there is no view model or the field holds no value, and that
                // null is passed on to the name view's setText.
                viewModelDeviceName = ViewModelDeviceName != null ? ViewModelDeviceName.get() : null;
            } else {
                viewModelDeviceName = null;
            }
        } else {
            triggerMethod3Visibility = 0;
            triggerMethod1Visibility = 0;
            triggerMethod2Visibility = 0;
            viewModelDeviceName = null;
            triggerMethod0Visibility = 0;
        }
        // Writes the whole device group together, because all of its values were computed under
        // the same 0x14 test above.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(deviceIdEdit, idText);
            deviceIdEdit.setVisibility(idVisibility);
            mTitleBar.setVisibility(updateVisibility);
            CompoundButtonBindingAdapter.setChecked(deviceIdSwitch, hasId);
            TextViewBindingAdapter.setText(txtSelectMode, burstModeText);
            TextViewBindingAdapter.setText(txtSelectMode2, cctModeText);
            TextViewBindingAdapter.setText(txtSelectMode3, flashTypeText);
            TextViewBindingAdapter.setText(txtTimeLapseMode3, timeLapseText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Icons map to methods out of numeric order: first to 0, second to 3, third to 1 and
            // fourth to 2.
            firstTriggerIcon.setVisibility(triggerMethod0Visibility);
            secondTriggerIcon.setVisibility(triggerMethod3Visibility);
            thirdTriggerIcon.setVisibility(triggerMethod1Visibility);
            fourthTriggerIcon.setVisibility(triggerMethod2Visibility);
            // triggerLayout shares method 0's visibility, so it is hidden whenever the trigger
            // method is 1, 2 or 3.
            triggerLayout.setVisibility(triggerMethod0Visibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs only when the name, the view model or everything is dirty, so a trigger method
            // change alone leaves the name text untouched.
            TextViewBindingAdapter.setText(txtSettingName, viewModelDeviceName);
        }
    }
}
