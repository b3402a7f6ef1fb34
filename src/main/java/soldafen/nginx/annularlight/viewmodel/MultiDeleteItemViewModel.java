/*
 * Holds the state of one row in the multi-delete list: the device entity, bound copies of its
 * display name, type, collect flag and power flag, and a checked flag. Tapping the row flips
 * checkStatus and posts this item on RxBus, where the parent view model recounts the selection.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;
import unnamed.SoldafenDevice;
import unnamed.RxBus;

public class MultiDeleteItemViewModel extends ItemViewModel {
    // 该条目需要显示的数据
    //控件绑定的数据放置在此
    public ObservableField<SoldafenDevice> entity = new ObservableField<>();
    //条目的状态(是否选择)
    public ObservableField<Boolean> checkStatus = new ObservableField<>(false);

    /**
     * Copied from the entity at construction and later set through setPowerSwitchVisible.
     */
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    public ObservableField<String> modifyName = new ObservableField<>();
    public ObservableField<Integer> deviceType = new ObservableField<>();
    public ObservableField<Boolean> switchPower = new ObservableField<>();

    public BindingCommand selectDevice;

    //注册多选删除点击事件
    public MultiDeleteItemViewModel(@NonNull @NotNull BaseViewModel viewModel, SoldafenDevice soldafenDevice) {
        super(viewModel);
        selectDevice = new BindingCommand(() ->{
            // A null status is left as it is, but the item is still posted so that listeners
            // recount.
            Boolean v = checkStatus.get();
            if (v != null) {
                checkStatus.set(!v);
            }
            RxBus.getDefault().post(MultiDeleteItemViewModel.this);

        });
        // With a null device the command still exists, but entity and the display fields stay
        // unset.
        if (soldafenDevice == null) {
            return;
        }
        entity.set(soldafenDevice);
        // Falls back to the nickname only when the modified name is null; an empty modified name
        // is still shown.
        modifyName.set(entity.get().getModifiedName() == null ? entity.get().getDeviceNickName() : entity.get().getModifiedName());
        deviceType.set(entity.get().getDeviceType());
        isCollect.set(entity.get().isCollect());
        switchPower.set(entity.get().isSwitchPower());
    }

    /**
     * Copies the argument into isCollect; the parent's notify handler calls it with the entity's
     * collect flag right after setting that flag to true.
     */
    public void setPowerSwitchVisible(boolean isSelect) {
        if (isSelect) {
            isCollect.set(true);
        } else {
            isCollect.set(false);
        }
    }
}
