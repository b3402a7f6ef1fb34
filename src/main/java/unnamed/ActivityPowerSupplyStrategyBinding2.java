/*
 * Concrete data binding that shows a tip text chosen from the view model's device type and fills a
 * RecyclerView from the view model's item list. Two observables are registered with
 * updateRegistration: the device type as local field 0 and the list as local field 1. Their change
 * callbacks reach onFieldChange and set dirty bits 1 and 2, while setViewModel sets bit 4 and
 * invalidateAll sets bit 8. executeBindings takes and clears those bits under the lock, then
 * recomputes only the parts whose bits are set: mask 13 for the tip, 14 for the adapter and 8
 * alone for the layout manager. Bits 16 to 512 are local to one pass and only steer the tip
 * choice.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.BatteryStrategyItemViewModel;
import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel;

public class ActivityPowerSupplyStrategyBinding2 extends ActivityPowerSupplyStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings array slots 3 to 11. Slot 0 is the root. Slots 1 and 2 are not in
     * this map, yet the constructor reads them as the tip text and the recycler view, which makes
     * 12 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tipText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_setting_title, 4);
        sViewsWithIds.put(R.id.iv_setting_back, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.ll_tab, 7);
        sViewsWithIds.put(R.id.iv_default, 8);
        sViewsWithIds.put(R.id.iv_custom, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
        sViewsWithIds.put(R.id.tv_drag_tip, 11);
    }

    public ActivityPowerSupplyStrategyBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelDeviceType(ObservableField<Integer> observableField, int fieldId) {
        // Only field id 0 counts as a change. Other ids leave the flags alone and return false, so
        // the binding is not marked for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelObservableList(ObservableList<BatteryStrategyItemViewModel> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PowerSupplyStrategyViewModel powerSupplyStrategyViewModel = this.viewModel;
        ObservableList observableList = null;
        ItemBinding itemBinding;
        int deviceTypeValue;
        boolean isType113;
        int tipRes = 0;
        // Mask 15 means any of bits 1, 2, 4 or 8. With none of them set, nothing is read from the
        // view model.
        if ((15 & flags) != 0) {
            long deviceTypeFlags = flags & 13;
            if (deviceTypeFlags != 0) {
                ObservableField<Integer> deviceType = powerSupplyStrategyViewModel != null ? powerSupplyStrategyViewModel.getDeviceType() : null;
                // Registering moves the listener to the current observable, so replacing the view
                // model stops updates from the old one.
                updateRegistration(0, deviceType);
                // A null model or a null value unboxes to 0, which later falls through to the 50W
                // tip.
                deviceTypeValue = ViewDataBinding.safeUnbox(deviceType != null ? deviceType.get() : null);
                isType113 = deviceTypeValue == 113;
                if (deviceTypeFlags != 0) {
                    if (isType113) {
                        // Bit 32 marks type 113 and bit 16 marks any other type. Only bit 16 is
                        // tested further down.
                        flags |= 32;
                    } else {
                        flags |= 16;
                    }
                }
            } else {
                deviceTypeValue = 0;
                isType113 = false;
            }
            // Mask 14 means the list changed, the model was replaced, or everything was
            // invalidated.
            if ((flags & 14) != 0) {
                if (powerSupplyStrategyViewModel != null) {
                    itemBinding = powerSupplyStrategyViewModel.getItemBinding();
                    observableList = powerSupplyStrategyViewModel.getObservableList();
                } else {
                    itemBinding = null;
                }
                // With a null model, observableList stays null and the registration at local field
                // 1 is dropped.
                updateRegistration(1, observableList);
            } else {
                itemBinding = null;
                observableList = null;
            }
        } else {
            itemBinding = null;
            observableList = null;
            deviceTypeValue = 0;
            isType113 = false;
        }
        // Device types 113 and 237 show the general tip, 213 the 150W tip, any other the 50W tip.
        boolean showGeneralTip = (16 & flags) != 0 && deviceTypeValue == 237;
        // Example with type 237: bit 16 was set above, so showGeneralTip is already true here and
        // bit 512 is chosen. Type 113 reaches the same result through isType113.
        long tipFlags = flags & 13;
        if (tipFlags != 0) {
            if (isType113) {
                showGeneralTip = true;
            }
            if (tipFlags != 0) {
                if (showGeneralTip) {
                    flags |= 512;
                } else {
                    flags |= 256;
                }
            }
        } else {
            showGeneralTip = false;
        }
        int generalTipRes = (flags & 512) != 0 ? R.string.battery_power_supply_tips : 0;
        // isType213 starts true and is cleared when the type differs or when the watt tip was not
        // chosen. Example with type 213: bit 256 is set and the type matches, so bit 128 selects
        // the 150W string.
        boolean isType213 = true;
        long wattTipFlags = flags & 256;
        if (wattTipFlags != 0) {
            if (deviceTypeValue != 213) {
                isType213 = false;
            }
            if (wattTipFlags != 0) {
                if (isType213) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
        } else {
            isType213 = false;
        }
        int wattTipRes = (64 & flags) != 0 ? R.string.battery_power_supply_50w_tips : 0;
        int highWattTipRes = (128 & flags) != 0 ? R.string.battery_power_supply_150w_tips : 0;
        // Without bit 256 the general tip was chosen, so the watt resource is zeroed.
        if ((256 & flags) != 0) {
            if (isType213) {
                wattTipRes = highWattTipRes;
            }
        } else {
            wattTipRes = 0;
        }
        long textFlags = flags & 13;
        if (textFlags != 0) {
            // Example with a null model: type 0 leads to bits 16, 256 and 64, so tipRes becomes
            // the 50W string.
            tipRes = showGeneralTip ? generalTipRes : wattTipRes;
        }
        if (textFlags != 0) {
            // The int overload of setText takes a string resource id.
            this.tipText.setText(tipRes);
        }
        // Bit 8 comes only from invalidateAll, which the constructor calls. So the linear layout
        // manager is installed at creation and on each full invalidation, not when the model or
        // list changes.
        if ((flags & 8) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((flags & 14) != 0) {
            // A null item binding or list is passed straight to the adapter setter, and the
            // trailing nulls leave its optional arguments unset.
            BindingCollectionAdapters.setAdapter(this.recyclerView, itemBinding, observableList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 13 and 14 as well, so the next pass refreshes the tip, the
            // layout manager and the adapter.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 for the device type, 1
        // for the list. Any other id reports no change.
        if (localFieldId == 0) {
            return onChangeViewModelDeviceType((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelObservableList((ObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 23 sets the view model.
        if (23 != variableId) {
            return false;
        }
        setViewModel((PowerSupplyStrategyViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PowerSupplyStrategyViewModel powerSupplyStrategyViewModel) {
        this.viewModel = powerSupplyStrategyViewModel;
        synchronized (this) {
            // Bit 4 dirties both the tip and the adapter, since masks 13 and 14 include it, but
            // not the layout manager.
            this.dirtyFlags |= 4;
        }
        // Notifies listeners of this binding that variable 23 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private ActivityPowerSupplyStrategyBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 matches the two updateRegistration slots used in executeBindings.
        super(dataBindingComponent, view, 2, (TextView) bindings[9], (TextView) bindings[8], (ImageView) bindings[5], (LinearLayout) bindings[7], (RelativeLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[4]);
        // The invalidateAll call at the end of the constructor overwrites this value with 8.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.tipText = textView;
        textView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
