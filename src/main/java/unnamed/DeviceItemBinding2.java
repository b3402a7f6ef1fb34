/*
 * Binds one device list row to a RecycleItemViewModel. It watches four observable fields: device
 * type, power state, collected flag and name. Each field has its own dirty bit, and two more bits
 * mark a new view model (16) and a full rebind (32). executeBindings re-reads only the groups
 * whose bits are set, then updates the device icon, the visibility of the switch icon and the name
 * text. The four click commands are read only when the view model is replaced or fully rebound,
 * because they are plain fields and send no change events.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;

public class DeviceItemBinding2 extends AbstractDeviceItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 1..8: observed view model fields changed, 16: view model replaced, 32: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Only slots 4 and 5 are found by id. Slot 0 and slots 1 to 3 (name text and the two
        // icons) are found by their binding tags.
        sViewsWithIds.put(R.id.device, 4);
        sViewsWithIds.put(R.id.control, 5);
    }

    public DeviceItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields, with local ids 0 to 3 in the order they are
        // registered below.
        super(bindingComponent, root, 4, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.deviceIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lightSwitchIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecycleItemViewModel viewModel = this.viewModel;
        BindingCommand mConnectLongPress = null;
        BindingCommand mConnectBnPress = null;
        BindingCommand connectBle = null;
        BindingCommand mBleLightSwitch = null;
        int deviceTypeInt = 0;
        boolean switchPowerBool = false;
        int collectVisibility = 0;
        String modifyNameValue = null;
        // 63 covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 63) != 0) {
            // 48 is 16|32. Commands are refreshed only for a new view model or a full rebind.
            if ((dirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    mConnectLongPress = viewModel.mConnectLongPress;
                    mConnectBnPress = viewModel.mConnectBnPress;
                    connectBle = viewModel.ConnectBle;
                    mBleLightSwitch = viewModel.mBleLightSwitch;
                }
            }
            // 51 is 1|2|16|32. The icon depends on both device type and power, so a change in
            // either re-reads both.
            if ((dirtyFlags & 51) != 0) {
                ObservableField<Integer> deviceType = viewModel != null ? viewModel.deviceType : null;
                ObservableField<Boolean> switchPower = viewModel != null ? viewModel.switchPower : null;
                updateRegistration(0, deviceType);
                updateRegistration(1, switchPower);
                Integer deviceTypeValue = deviceType != null ? deviceType.get() : null;
                Boolean switchPowerValue = switchPower != null ? switchPower.get() : null;
                deviceTypeInt = ViewDataBinding.safeUnbox(deviceTypeValue);
                switchPowerBool = ViewDataBinding.safeUnbox(switchPowerValue);
            }
            // 52 is 4|16|32, so the collected flag is re-read only for its own change, a new view
            // model or a full rebind.
            if ((dirtyFlags & 52) != 0) {
                ObservableField<Boolean> isCollect = viewModel != null ? viewModel.isCollect : null;
                updateRegistration(2, isCollect);
                boolean isCollectBool = ViewDataBinding.safeUnbox(isCollect != null ? isCollect.get() : null);
                if ((dirtyFlags & 52) != 0) {
                    long j;
                    if (isCollectBool) {
                        j = 128;
                    } else {
                        j = 64;
                    }
                    dirtyFlags |= j;
                }
                // Collected rows show the switch icon (0, VISIBLE). Others hide it (8, GONE); for
                // example, a null flag unboxes to false and gives 8.
                collectVisibility = isCollectBool ? 0 : 8;
            }
            // 56 is 8|16|32. A null field leaves the name null when it is set on the text view.
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> modifyName = viewModel != null ? viewModel.modifyName : null;
                updateRegistration(3, modifyName);
                if (modifyName != null) {
                    modifyNameValue = modifyName.get();
                }
            }
        }
        if ((dirtyFlags & 51) != 0) {
            // The icon is chosen from device type and power together. With no view model, both
            // unbox to 0 and false.
            IconBindingAdapter.setIconSrc(this.deviceIcon, deviceTypeInt, switchPowerBool);
        }
        if ((dirtyFlags & 48) != 0) {
            // All four commands are rebound together, so replacing the view model swaps every
            // handler at once.
            BindingAdapters.replyCurrentView(this.rootLayout, mConnectBnPress);
            BindingAdapters.onLongClickCommand(this.rootLayout, mConnectLongPress);
            BindingAdapters.onClickCommand(this.rootLayout, connectBle, false);
            BindingAdapters.onClickCommand(this.lightSwitchIcon, mBleLightSwitch, false);
        }
        if ((dirtyFlags & 52) != 0) {
            this.lightSwitchIcon.setVisibility(collectVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modifyNameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 passes every mask above, so the next pass refreshes every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * These four handlers set bits 8, 2, 1 and 4. Each reacts only to property id 0, which
     * ObservableField.set reports.
     */
    private boolean onChangeViewModelModifyName(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSwitchPower(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelDeviceType(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsCollect(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers are the local ids passed to updateRegistration in executeBindings.
        switch (i) {
            case 0:
                return onChangeViewModelDeviceType((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelSwitchPower((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelIsCollect((ObservableField) obj, i2);
            case 3:
                return onChangeViewModelModifyName((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 23, the same id setViewModel notifies.
        if (23 != variableId) {
            return false;
        }
        setViewModel((RecycleItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RecycleItemViewModel ViewModel) {
        // The field is stored before bit 16 is set, so the requested rebind sees the new view
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
