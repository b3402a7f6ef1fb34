/*
 * Shows one battery strategy row, an image and a port name, read from a BatteryStrategy held in
 * the view model's observable entity field. Three dirty bits drive it: 1 when that field changes,
 * 2 when a new view model is set, and 4 from invalidateAll. The flags start at -1, so the first
 * pass runs everything. setViewModel and field changes set their bit and request a rebind.
 * executeBindings then copies and clears the flags under the lock, re-registers the observer on
 * the current field and pushes the values into the views.
 */
package unnamed;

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

import soldafen.nginx.annularlight.entity.BatteryStrategy;
import soldafen.nginx.annularlight.viewmodel.BatteryStrategyItemViewModel;

public class BatteryStrategyItemBinding extends RecyclerItemStrategyDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public BatteryStrategyItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the entity field registered in executeBindings, is observed; any
        // other id reports no change.
        return localFieldId != 0 ? false : this.onChangeViewModelEntity((ObservableField)object, fieldId);
    }

    private boolean onChangeViewModelEntity(ObservableField<BatteryStrategy> basePortBatteryItemViewModelEntity, int fieldId) {
        // ObservableField.set notifies with property id 0, so that case marks bit 1; other
        // property ids are not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BatteryStrategyItemViewModel viewModel;

        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views update sets a fresh bit and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.viewModel;
        String portName = null;
        int portImgRes = 0;

        ObservableField<BatteryStrategy> strategyItemBattery=null;
        // Mask 7 covers all three bits. For example, after setViewModel the flags are 2, and 2 & 7
        // is non-zero, so the entity is read again.
        if ((dirtyFlags & 7L) != 0L) {

            if (viewModel != null) {
                strategyItemBattery = viewModel.entity;
            }

            // Registering even a null field drops the listener on a previous view model's field,
            // so that field can no longer dirty this row.
            this.updateRegistration(0, strategyItemBattery);

            BatteryStrategy strategy = null;
            if (strategyItemBattery != null) {
                strategy = strategyItemBattery.get();
            }

            // With no view model, entity or strategy, the views receive resource id 0 and a null
            // name.
            if (strategy != null) {
                portImgRes = strategy.getPortImg();
                portName = strategy.getPortName();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.imageView.setImageResource(portImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, portName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 23 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged.
        if (23 != variableId) return false;

        this.setViewModel((BatteryStrategyItemViewModel)object);
        return true;
    }

    @Override
    public void setViewModel(@Nullable BatteryStrategyItemViewModel implViewModel) {
        this.viewModel = implViewModel;


        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(23);
        super.requestRebind();
    }


    private BatteryStrategyItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 tells the base class that one observable slot is tracked, matching local field 0
        // used by updateRegistration.
        super(dataBindingComponent, view, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        imageView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

}
