/*
 * Binds one device row's view model to its root layout, device icon, name text and master marker,
 * refreshing only the views whose inputs changed. Each input owns a bit in dirtyFlags: 1 for
 * isMaster, 2 for lightType, 4 for name, 8 for the view model itself and 16 for full invalidation.
 * Observable callbacks and setViewModel set bits under the object lock. executeBindings takes and
 * clears them, then uses masks such as 28 (4|8|16) to pick which views to write. The
 * updateRegistration calls in executeBindings, with local ids 0, 1 and 2, are what route later
 * field changes back through onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;

public class DeviceItemBinding3 extends NodeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Read and written only inside synchronized(this) blocks, so a bit set while executeBindings
     * runs is kept for the next pass rather than lost.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView masterIcon;

    public DeviceItemBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings collects 4 views from the tree. Index 0 is the root layout, 1 the icon, 2
        // the name text and 3 the master icon, and the private constructor unpacks them by those
        // positions.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0, the data binding id for a whole-field change, marks the bit; any other id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelIsMaster(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLightType(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int masterVisibility;
        BindingCommand connectCommand;
        int visibility;
        ObservableField<String> nameField;
        String nameValue;
        // Snapshot and clear happen in one locked step, so a change posted during this pass sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NodeItemViewModel viewModel = this.viewModel;
        int lightType = 0;
        String name = null;
        // 31 covers all five bits, so the view model is read only when something is dirty;
        // otherwise the command stays null and the visibility stays 0.
        if ((flags & 31) != 0) {
            // The click command is read only when bit 8 or 16 is set (mask 24), because it is a
            // plain field on the view model with no observer behind it.
            BindingCommand command = ((flags & 24) == 0 || viewModel == null) ? null : viewModel.ConnectBle;
            long masterFlags = flags & 25;
            if (masterFlags != 0) {
                ObservableField<Boolean> isMasterField = viewModel != null ? viewModel.isMaster : null;
                // Registering the current field, or null, replaces whatever slot 0 watched before,
                // so after a view model swap only the new isMaster field can set bit 1.
                updateRegistration(0, isMasterField);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // field hides the marker.
                boolean isMaster = ViewDataBinding.safeUnbox(isMasterField != null ? isMasterField.get() : null);
                if (masterFlags != 0) {
                    flags |= isMaster ? 64L : 32L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a non-master row removes the marker
                // from the layout instead of leaving a blank gap.
                visibility = isMaster ? 0 : 8;
            } else {
                visibility = 0;
            }
            if ((flags & 26) != 0) {
                ObservableField<Integer> lightTypeField = viewModel != null ? viewModel.lightType : null;
                updateRegistration(1, lightTypeField);
                // A null Integer unboxes to 0, which is then passed to setIconSrc as the type.
                lightType = ViewDataBinding.safeUnbox(lightTypeField != null ? lightTypeField.get() : null);
            }
            if ((flags & 28) != 0) {
                if (viewModel != null) {
                    nameField = viewModel.name;
                } else {
                    nameField = null;
                }
                updateRegistration(2, nameField);
                if (nameField != null) {
                    nameValue = nameField.get();
                } else {
                    nameValue = null;
                }
                name = nameValue;
            }
            masterVisibility = visibility;
            connectCommand = command;
        } else {
            masterVisibility = 0;
            connectCommand = null;
        }
        // Each view is written only when its mask matches. For example, a name change calls
        // onFieldChange(2, field, 0), which sets bit 4; since 4&26, 4&24 and 4&25 are all 0, only
        // the setText under mask 28 runs.
        if ((flags & 26) != 0) {
            IconBindingAdapter.setIconSrc(this.iconView, lightType, true);
        }
        if ((flags & 24) != 0) {
            BindingAdapters.onClickCommand(this.rootLayout, connectCommand, false);
        }
        if ((flags & 25) != 0) {
            this.masterIcon.setVisibility(masterVisibility);
        }
        if ((flags & 28) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 alone is enough: every mask used in
            // executeBindings includes it, so all four views refresh on the next pass.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is isMaster, 1 is lightType and 2
        // is name; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelName((ObservableField) object, fieldId);
            }
            return onChangeViewModelLightType((ObservableField) object, fieldId);
        }
        return onChangeViewModelIsMaster((ObservableField) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 23 is the one this binding treats as its view model, the same id
        // setViewModel sends to notifyPropertyChanged; any other id is declined with false.
        if (23 != variableId) {
            return false;
        }
        setViewModel((NodeItemViewModel) variable);
        return true;
    }

    @Override // unnamed.NodeItemBinding
    public void setViewModel(@Nullable NodeItemViewModel nodeItemViewModel) {
        this.viewModel = nodeItemViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read every field and re-register all three slots
            // against the new view model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private DeviceItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        // Starts with all bits set, then invalidateAll narrows it to 16; either way, the first
        // pass binds every view.
        this.dirtyFlags = -1L;
        // Clearing the tags drops the layout's binding markers once the views are captured, and
        // setRootTag then ties the root view to this binding.
        this.iconView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[3];
        this.masterIcon = imageView;
        imageView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
