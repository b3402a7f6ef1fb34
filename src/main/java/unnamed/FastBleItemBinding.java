/*
 * Binds one row of a scanned BLE device list to a per-row view model that exposes four observables
 * (isConnect, entity, isSelect and isShowMac) plus a selectBle click command. Each observable is
 * registered under a local field id from 0 to 3. When one fires, onFieldChange routes its id to a
 * handler that sets that field's dirty bit. executeBindings snapshots and clears the bits,
 * recomputes only the groups whose mask they hit, then writes each result to its views, so a
 * change to one observable touches only the views that depend on it.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FastBleItemViewModel;

public class FastBleItemBinding extends RecyclerItemScanDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvMac;
    @NonNull
    private final ImageView ivSelect;
    // dirty flags: 0x1 isConnect, 0x2 entity, 0x4 isSelect, 0x8 isShowMac, 0x10 viewModel, 0x20 everything
    private long dirtyFlags = -1L;

    public FastBleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FastBleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields the base class tracks, matching local ids 0 to 3 in
        // onFieldChange. The id map is null, so all five child slots come from binding tags.
        super(bindingComponent, root, 4 , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMac = (TextView) bindings[3];
        this.tvMac.setTag(null);
        this.ivSelect = (ImageView) bindings[5];
        this.ivSelect.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the everything bit and lies in every mask that executeBindings tests, so
                // the first pass after construction computes and applies all values.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable accepted and goes to setViewModel; any other id returns
        // false.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.FastBleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.FastBleItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask. A new view model therefore rereads all four observables
            // and re-registers them under ids 0 to 3, dropping the listeners on the old model's
            // observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is isConnect, 1
        // entity, 2 isSelect and 3 isShowMac. Returning true tells the base class a rebind is
        // needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<soldafen.clj.fastble.data.BleDevice>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowMac((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConnect(androidx.databinding.ObservableBoolean ViewModelIsConnect, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable as a whole changed, which is what a set on
            // ObservableBoolean reports. Any other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<soldafen.clj.fastble.data.BleDevice> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            // Any change to the whole entity field sets 0x2, which reruns the entity group: mac,
            // name, light type and the display name.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the selection image depends on 0x4, so this change rebinds just
                        // ivSelect's image.
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMac(androidx.databinding.ObservableBoolean ViewModelIsShowMac, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 drives only the visibility of the MAC text.
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the local copy and zeroes the field under the lock, so changes during this
            // pass set new bits and schedule another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsConnectViewVISIBLEViewModelIsConnectViewGONE = 0;
        int viewModelEntityLightTypeInt0 = 0;
        java.lang.String viewModelEntityMac = null;
        int viewModelIsShowMacViewVISIBLEViewModelIsShowMacViewGONE = 0;
        int viewModelIsConnectViewGONEViewModelIsConnectViewVISIBLE = 0;
        int viewModelIsConnectNameTextColor = 0;
        BindingCommand viewModelSelectBle = null;
        boolean viewModelIsSelectGet = false;
        boolean viewModelIsConnectGet = false;
        boolean viewModelIsShowMacGet = false;
        FastBleItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityName = null;
        ObservableField<BleDevice> viewModelEntity = null;
        ObservableBoolean viewModelIsConnect = null;
        BleDevice viewModelEntityGet = null;
        ObservableBoolean viewModelIsSelect = null;
        ObservableBoolean viewModelIsShowMac = null;
        java.lang.String viewModelGetDevicNameViewModelEntityName = null;

        // 0x3f covers the five data bits and the everything bit; if none of them is set, there is
        // nothing to recompute.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means isConnect, view model or everything. For example, if only isConnect
            // fired, the bits are 0x1: 0x1 & 0x31 is nonzero, so this group runs, while 0x1 & 0x32
            // is zero, so the entity group is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isConnect
                        viewModelIsConnect = viewModel.isConnect;
                    }
                    // Registers the current isConnect, which may be null, under id 0, so its
                    // changes come back through onFieldChange case 0. With a null view model the
                    // boolean stays false.
                    updateRegistration(0, viewModelIsConnect);


                    if (viewModelIsConnect != null) {
                        // read ViewModel.isConnect.get()
                        viewModelIsConnectGet = viewModelIsConnect.get();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= viewModelIsConnectGet ? 2688L : 1344L;
                }


                    // read ViewModel.isConnect.get() ? View.VISIBLE : View.GONE
                    viewModelIsConnectViewVISIBLEViewModelIsConnectViewGONE = ((viewModelIsConnectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.isConnect.get() ? View.GONE : View.VISIBLE
                    viewModelIsConnectViewGONEViewModelIsConnectViewVISIBLE = ((viewModelIsConnectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.isConnect.get() ? @color/blue : @color/white
                    viewModelIsConnectNameTextColor = ((viewModelIsConnectGet) ? (getColorFromResource(nameText, R.color.blue)) : (getColorFromResource(nameText, R.color.white)));
            }


            // Entity group. When the device or the view model is null, mac and name stay null and
            // the light type stays 0. getDevicName still receives that null name whenever the view
            // model exists.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read ViewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read ViewModel.entity.get().mac
                        viewModelEntityMac = viewModelEntityGet.getMac();
                        // read ViewModel.entity.get().name
                        viewModelEntityName = viewModelEntityGet.getName();
                        // read ViewModel.entity.get().getLightType()
                        viewModelEntityLightTypeInt0 = viewModelEntityGet.getLightType();
                    }
                    if (viewModel != null) {
                        // read ViewModel.getDevicName(ViewModel.entity.get().name)
                        viewModelGetDevicNameViewModelEntityName = viewModel.getDevicName(viewModelEntityName);
                    }
            }


            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isSelect
                        viewModelIsSelect = viewModel.isSelect;
                    }
                    updateRegistration(2, viewModelIsSelect);


                    if (viewModelIsSelect != null) {
                        // read ViewModel.isSelect.get()
                        viewModelIsSelectGet = viewModelIsSelect.get();
                    }
            }
            // selectBle is a plain field, not an observable, so it is reread only when the view
            // model changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectBle
                        viewModelSelectBle = viewModel.selectBle;
                    }
            }
            // isShowMac group. A null view model or observable leaves the flag false, so the MAC
            // text is hidden with GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowMac
                        viewModelIsShowMac = viewModel.isShowMac;
                    }
                    updateRegistration(3, viewModelIsShowMac);


                    if (viewModelIsShowMac != null) {
                        // read ViewModel.isShowMac.get()
                        viewModelIsShowMacGet = viewModelIsShowMac.get();
                    }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= viewModelIsShowMacGet ? 8192L : 4096L;
                }


                    // read ViewModel.isShowMac.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowMacViewVISIBLEViewModelIsShowMacViewGONE = ((viewModelIsShowMacGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase. Each block uses the same mask as the group that computed its values, so a
        // view is written only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            IconBindingAdapter.setIconSrc(this.iconImage, viewModelEntityLightTypeInt0, true);
            TextViewBindingAdapter.setText(this.tvMac, viewModelEntityMac);
            TextViewBindingAdapter.setText(this.nameText, viewModelGetDevicNameViewModelEntityName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.onClickCommand(this.rootLayout, viewModelSelectBle, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvMac.setVisibility(viewModelIsShowMacViewVISIBLEViewModelIsShowMacViewGONE);
        }
        // When connected, the name takes the blue color resource, addressText is shown and
        // ivSelect is hidden. When not connected, the reverse holds and the name takes the white
        // color.
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivSelect.setVisibility(viewModelIsConnectViewGONEViewModelIsConnectViewVISIBLE);
            this.nameText.setTextColor(viewModelIsConnectNameTextColor);
            this.addressText.setVisibility(viewModelIsConnectViewVISIBLEViewModelIsConnectViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The selection image follows isSelect; the adapter receives false when isSelect or
            // the view model is null.
            IconBindingAdapter.setSrc(this.ivSelect, viewModelIsSelectGet);
        }
    }
}
