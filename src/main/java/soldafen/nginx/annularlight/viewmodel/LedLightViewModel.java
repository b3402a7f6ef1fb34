/*
 * Lists stored LED devices in a RecyclerView through data binding. initDeviceData rebuilds
 * observableList from DataSyncUtils2, one RecycleItemViewModel per device. While this object is
 * registered, any Integer posted on RxBus triggers a rebuild.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.DisposableManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.DataSyncUtils2;

public class LedLightViewModel extends BaseViewModel {
  public ObservableList<RecycleItemViewModel> observableList = new ObservableArrayList<>();
  // 23: binding variable id of the item view model
  public ItemBinding<RecycleItemViewModel> itemBinding = ItemBinding.of(23,R.layout.recycler_item);
  private Disposable mSubscription;

  public LedLightViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Clears first, so repeated calls replace the list rather than append to it; a null result
   * leaves it empty.
   */
  public void initDeviceData(){
    observableList.clear();
    List<SoldafenDevice> deviceEntities = DataSyncUtils2.getAllLEDDevice();
    if (deviceEntities!=null) {
      for (SoldafenDevice deviceEntity : deviceEntities) {
        // Each item gets this view model as its parent.
        RecycleItemViewModel itemViewModel = new RecycleItemViewModel(this,deviceEntity);
        observableList.add(itemViewModel);
      }
    }
  }

  @Override
  public void registerRxBus() {

    // The posted value is ignored; only its arrival matters.
    mSubscription = RxBus.getDefault().toObservable(Integer.class).subscribe(aBoolean -> {
      initDeviceData();

    });

    DisposableManager.add(mSubscription);
  }

  @Override
  public void removeRxBus() {
    DisposableManager.remove(mSubscription);
  }


}
