/*
 * Backs one row of a BLE device list, holding the device plus connect, select and show-MAC flags.
 * Tapping the row adds or removes the device in the parent FastBleViewModel's addInfinityList or
 * addBleList, chosen by isInfinity, and flips isSelect to match.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.DownEvent;

import unnamed.LightModelCatalog;
import soldafen.clj.fastble.BleManager;
import unnamed.RxBus;
import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class FastBleItemViewModel extends ItemViewModel<FastBleViewModel> {
    public ObservableBoolean isConnect = new ObservableBoolean(false);
    public ObservableBoolean isSelect = new ObservableBoolean(false);
    public ObservableField<BleDevice> entity = new ObservableField<>();
    public ObservableBoolean isShowMac = new ObservableBoolean(false);


    public BindingCommand selectBle = new BindingCommand<>(() -> {
        BleDevice entity1 = entity.get();
        //1真机模式下需要做以下判断，二Demo模式下，不需要做任何判断，都可以再进行选择
        if (App.getInstance().currentScene.isDemoScene()) {

        } else {
            // Outside the demo scene, a missing or already connected device cannot be toggled; the
            // demo scene skips this check.
            if (entity1 == null || BleManager.getInstance().isConnected(entity1)) {
                return;
            }
        }

        // A name starting with NH posts a DownEvent, and the device is never added to either list.
        if (entity1.getName() != null && entity1.getName().startsWith("NH")) {
            RxBus.getDefault().post(new DownEvent());
            return;
        }

        if (isSelect.get()) {
            if (viewModel.isInfinity(entity1)) {
                viewModel.addInfinityList.remove(entity1);
            } else {
                viewModel.addBleList.remove(entity1);
            }
        } else {
            if (viewModel.isInfinity(entity1)) {
                viewModel.addInfinityList.add(entity1);
            } else {
                viewModel.addBleList.add(entity1);
            }

        }
        // Flipped after the list change, so the flag matches list membership as long as this
        // command is the only thing that changes either one.
        isSelect.set(!isSelect.get());
    });

    FastBleItemViewModel(@NonNull FastBleViewModel viewModel, BleDevice entity) {
        super(viewModel);
        this.entity.set(entity);
        this.isShowMac.set(false);
    }

    public String getDevicName(String name) {
        // Only the display text changes: NH-prefixed names show as Smart Home Lights, and any
        // other name, including null, is returned as given.
        return name != null && name.startsWith("NH") ? "Smart Home Lights" : name;
    }

    /**
     * Sets the nick name from LightModelCatalog on the given object itself and returns that same
     * object; a null name leaves it unchanged.
     */
    private BleDevice getTwoDeviceName(BleDevice entity) {
        if (entity.getName() != null) {
            entity.setNickName(LightModelCatalog.getNickName(entity.getName()));
        }
        return entity;
    }

}
