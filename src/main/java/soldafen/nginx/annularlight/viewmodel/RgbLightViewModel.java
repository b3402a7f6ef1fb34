/*
 * Builds the rows of a RecyclerView list, one RecycleItemViewModel for each stored RGB device.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.DataSyncUtils2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.SoldafenDevice;

public class RgbLightViewModel extends BaseViewModel {

    //给ListView绑定一个ObservableList
    public ObservableList<RecycleItemViewModel> observableList = new ObservableArrayList<>();

    //给RecyclerView添加ObservableList
    public ItemBinding<RecycleItemViewModel> itemBinding = ItemBinding.of(23, R.layout.recycler_item);

    public RgbLightViewModel(@NonNull Application application) {
        super(application);
    }

    public void initDeviceData() {
        // Clearing before refilling makes repeated calls replace the rows instead of duplicating
        // them; rows keep the order the data layer returns.
        observableList.clear();
        List<SoldafenDevice> soldafenList = DataSyncUtils2.getAllRGBDevice();
        for (SoldafenDevice device : soldafenList) {
            RecycleItemViewModel itemViewModel = new RecycleItemViewModel(this, device);
            observableList.add(itemViewModel);
        }
    }
}
