/*
 * Data-binding class for a firmware version screen that fills text and visibility from a
 * VersionViewModel. Five observable fields (package size, version code, can-update flag, update
 * instructions and device description) are registered under local ids 0 to 4, each setting its own
 * dirty bit 1, 2, 4, 8 or 16. A new view model sets bit 32 and invalidateAll sets 64.
 * executeBindings takes and clears the bits, recomputes and re-registers each value whose mask
 * matches, and writes only the views behind matched masks. The project name comes from the view
 * model's unobserved device, so it refreshes only on bits 32 or 64.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

public class VersionInfoBinding extends VersionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 10 hold the root and the tagged views; these IDs fill slots 11 to 23, which
        // makes the 24 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_version_title, 11);
        sViewsWithIds.put(R.id.tv_version_title, 12);
        sViewsWithIds.put(R.id.iv_version_back, 13);
        sViewsWithIds.put(R.id.tv_version_num, 14);
        sViewsWithIds.put(R.id.tv_version_firmware, 15);
        sViewsWithIds.put(R.id.tv_version_content, 16);
        sViewsWithIds.put(R.id.rl_version_update_and_install, 17);
        sViewsWithIds.put(R.id.rlAnmini, 18);
        sViewsWithIds.put(R.id.ivBig, 19);
        sViewsWithIds.put(R.id.ivSmall, 20);
        sViewsWithIds.put(R.id.iv_firmware, 21);
        sViewsWithIds.put(R.id.linearLayout3, 22);
        sViewsWithIds.put(R.id.tv_current_version, 23);
    }

    /**
     * Slot 9 of the mapped views; it shows the update instructions and is hidden when they are
     * null or empty.
     */
    private final android.widget.TextView tvUpdateInstructions;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 64.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public VersionInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private VersionInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The count 5 sizes the base class's registry for the five observable fields tracked by
        // local ids 0 to 4.
        super(dataBindingComponent, view, 5, (Button) objArr[10], (ImageView) objArr[19], (ImageView) objArr[21], (ImageView) objArr[20], (ImageView) objArr[13], (LinearLayout) objArr[22], (RelativeLayout) objArr[18], (LinearLayout) objArr[8], (RelativeLayout) objArr[6], (RelativeLayout) objArr[4], (RelativeLayout) objArr[11], (RelativeLayout) objArr[17], (TextView) objArr[23], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[7], (TextView) objArr[14], (TextView) objArr[5], (TextView) objArr[12]);
        // Clears the lookup tags from each bound view before setRootTag stores this binding on the
        // root.
        this.updateButton.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.tvUpdateInstructions = (TextView) objArr[9];
        this.tvUpdateInstructions.setTag(null);
        this.llUpdateContent.setTag(null);
        this.rlPackageSize.setTag(null);
        this.view4.setTag(null);
        this.view2.setTag(null);
        this.tvProjectName.setTag(null);
        this.tvUpdateStatus.setTag(null);
        this.tvPackageSize.setTag(null);
        this.tvVersionCode.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone falls inside every mask executeBindings tests, from 96 to 127, so the
            // next pass refreshes every value.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings, from 0 for package size
        // to 4 for device description.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPackageSize((ObservableField) obj, fieldId);
            case 1:
                return onChangeViewModelVersionCode((ObservableField) obj, fieldId);
            case 2:
                return onChangeViewModelCanUpdate((ObservableField) obj, fieldId);
            case 3:
                return onChangeViewModelUpdateInstructions((ObservableField) obj, fieldId);
            case 4:
                return onChangeViewModelDeviceDesc((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPackageSize(ObservableField<String> observableField, int fieldId) {
        // Each handler below sets its field's bit only when fieldId is 0, the whole-value change,
        // and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVersionCode(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanUpdate(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUpdateInstructions(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceDesc(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts only variable id 23, the id setViewModel also announces through
        // notifyPropertyChanged.
        if (23 != variableId) {
            return false;
        }
        setViewModel((VersionViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VersionViewModel versionViewModel) {
        this.viewModel = versionViewModel;
        synchronized (this) {
            // Bit 32 is in every per-value mask, so a new view model refreshes all values and
            // re-registers all five fields.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int updateVisibility;
        String updateInstructions;
        String packageSize;
        String updateStatus;
        String versionCode;
        String projectName;
        String deviceDesc;
        int instructionsVisibility;
        long dirtyFlags;
        // Snapshot and clear under the lock; changes made during this pass set new bits and
        // trigger another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VersionViewModel versionViewModel = this.viewModel;
        if ((dirtyFlags & 127) != 0) {
            // Mask 96 is bits 32 and 64 only. The device is a plain field, so replacing it is not
            // picked up until a new view model is set or invalidateAll runs.
            if ((dirtyFlags & 96) != 0) {
                BleDevice bleDevice = versionViewModel != null ? versionViewModel.device : null;
                if (bleDevice != null) {
                    projectName = bleDevice.getProjectName();
                } else {
                    projectName = null;
                }
            } else {
                projectName = null;
            }
            // Mask 97 adds bit 1 to 96: the package size is reread when its field fires, the view
            // model changes or everything is invalidated.
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> packageSizeField = versionViewModel != null ? versionViewModel.packageSize : null;
                // Registering under id 0 routes later changes of this field to
                // onChangeViewModelPackageSize; a null field removes the earlier listener.
                updateRegistration(0, packageSizeField);
                if (packageSizeField != null) {
                    packageSize = packageSizeField.get();
                } else {
                    packageSize = null;
                }
            } else {
                packageSize = null;
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField<String> versionCodeField = versionViewModel != null ? versionViewModel.versionCode : null;
                updateRegistration(1, versionCodeField);
                if (versionCodeField != null) {
                    versionCode = versionCodeField.get();
                } else {
                    versionCode = null;
                }
            } else {
                versionCode = null;
            }
            long canUpdateDirty = dirtyFlags & 100;
            // Starts hidden and becomes visible only when the instructions turn out to be
            // non-empty.
            instructionsVisibility = 8;
            if (canUpdateDirty != 0) {
                ObservableField<Boolean> canUpdateField = versionViewModel != null ? versionViewModel.canUpdate : null;
                updateRegistration(2, canUpdateField);
                // safeUnbox maps a null Boolean to false, so a missing view model or value counts
                // as not updatable.
                boolean canUpdate = ViewDataBinding.safeUnbox(canUpdateField != null ? canUpdateField.get() : null);
                if (canUpdateDirty != 0) {
                    dirtyFlags |= canUpdate ? 4352L : 2176L;
                }
                // The status text comes from string resources: Updatable when an update exists,
                // otherwise the up-to-date message.
                updateStatus = this.tvUpdateStatus.getResources()
                        .getString(canUpdate ? R.string.Updatable : R.string.firmware_current_version_up_to_date);
                // Visible (0) when updatable and gone (8) otherwise; this one value drives the
                // button, the update content, the package size row and view4.
                if (canUpdate) {
                    updateVisibility = 0;
                } else {
                    updateVisibility = 8;
                }
            } else {
                updateVisibility = 0;
                updateStatus = null;
            }
            // Mask 104 is bit 8 plus 96, covering the instructions field, a new view model and
            // invalidateAll.
            long instructionsDirty = dirtyFlags & 104;
            if (instructionsDirty != 0) {
                ObservableField<String> updateInstructionsField = versionViewModel != null ? versionViewModel.updateInstructions : null;
                updateRegistration(3, updateInstructionsField);
                if (updateInstructionsField != null) {
                    updateInstructions = updateInstructionsField.get();
                } else {
                    updateInstructions = null;
                }
                // Null counts as length 0: for null or "" the text gets visibility 8, and for "v2
                // fixes" it gets 0.
                int length = updateInstructions != null ? updateInstructions.length() : 0;
                boolean hasInstructions = length > 0;
                if (instructionsDirty != 0) {
                    dirtyFlags |= hasInstructions ? 1024L : 512L;
                }
                if (hasInstructions) {
                    instructionsVisibility = 0;
                }
            } else {
                updateInstructions = null;
                instructionsVisibility = 0;
            }
            // Mask 112 is bit 16 plus 96, for the device description shown in view2.
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> deviceDescField = versionViewModel != null ? versionViewModel.deviceDesc : null;
                updateRegistration(4, deviceDescField);
                if (deviceDescField != null) {
                    deviceDesc = deviceDescField.get();
                } else {
                    deviceDesc = null;
                }
            } else {
                deviceDesc = null;
            }
        } else {
            instructionsVisibility = 0;
            updateVisibility = 0;
            updateStatus = null;
            deviceDesc = null;
            projectName = null;
            packageSize = null;
            versionCode = null;
            updateInstructions = null;
        }
        // These writes use the same masks that computed the values, so each view changes only when
        // its source did; with mask 100, canUpdate turning false hides four views and swaps the
        // status text together.
        if ((dirtyFlags & 100) != 0) {
            this.updateButton.setVisibility(updateVisibility);
            this.llUpdateContent.setVisibility(updateVisibility);
            this.rlPackageSize.setVisibility(updateVisibility);
            this.view4.setVisibility(updateVisibility);
            TextViewBindingAdapter.setText(this.tvUpdateStatus, updateStatus);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.tvUpdateInstructions, updateInstructions);
            this.tvUpdateInstructions.setVisibility(instructionsVisibility);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.view2, deviceDesc);
        }
        // The project name is written on bits 32 and 64 only, matching how it is computed.
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.tvProjectName, projectName);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.tvPackageSize, packageSize);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.tvVersionCode, versionCode);
        }
    }
}
