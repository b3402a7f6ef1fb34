/*
 * Lists the stored photography-suite devices as RecycleItemViewModel rows bound to recycler_item.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.SoldafenDevice;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.DataSyncUtils2;

public class PhotographySuiteViewModel extends BaseViewModel {
    public ItemBinding<RecycleItemViewModel> itemBinding = ItemBinding.of(23, R.layout.recycler_item);
    public ObservableList<RecycleItemViewModel> observableList = new ObservableArrayList<>();

    public PhotographySuiteViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clears first, so repeated calls rebuild the list rather than append; each row gets this view
     * model and one SoldafenDevice, in the order DataSyncUtils2 returns them.
     */
    public void initDeviceData(){
        observableList.clear();
        List<SoldafenDevice> soldafenDeviceList = DataSyncUtils2.getAllPhotographySuiteDevice();
        for (SoldafenDevice device : soldafenDeviceList) {
            RecycleItemViewModel recycleitemViewModel = new RecycleItemViewModel(this, device);
            observableList.add(recycleitemViewModel);
        }
    }
}
