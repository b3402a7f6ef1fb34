/*
 * Keeps a bindable list of item view models, one per ring device from
 * DataSyncUtils2.getAllRingDevice, and rebuilds it each time an Integer is posted on RxBus. The
 * subscription is held in DisposableManager2 so removeRxBus can drop it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.DataSyncUtils2;
import unnamed.DisposableManager2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.SoldafenDevice;
import unnamed.RxBus;

/**
 * 环灯
 */

public class RightLightViewModel extends BaseViewModel {
    public RightLightViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableList<RecycleItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * The first argument is the data-binding variable id each item is bound to in recycler_item.
     */
    public ItemBinding<RecycleItemViewModel> itemBinding = ItemBinding.of(23, R.layout.recycler_item);
    private Disposable mSubscription;

    @Override
    public void registerRxBus() {
        // The posted Integer's value is ignored; any Integer triggers a full rebuild.
        mSubscription = RxBus.getDefault().toObservable(Integer.class)
                .subscribe(integer -> initDeviceData());
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        //将订阅者从管理器中移除
        DisposableManager2.remove(mSubscription);
    }

    public void initDeviceData() {
        // Clearing first stops devices from being listed twice when the event fires again.
        observableList.clear();
        for (SoldafenDevice lightDevice : DataSyncUtils2.getAllRingDevice()) {
            RecycleItemViewModel item = new RecycleItemViewModel(RightLightViewModel.this, lightDevice);
            observableList.add(item);
        }
    }
}
