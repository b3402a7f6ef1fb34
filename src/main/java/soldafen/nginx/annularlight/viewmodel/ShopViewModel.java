/*
 * Loads shop collections page by page and exposes each one as a ShopMainItemViewModel row.
 * onFetchData asks for up to 10 collections after a cursor, with this object as the callback.
 * onResponse then replaces or extends observableList and stores the next cursor. initDialog fires
 * after every success and every error alike.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Collection;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;

public class ShopViewModel extends BaseViewModel implements ResponseCallback<List<Collection>> {
    public SingleLiveEvent<Boolean> initDialog = new SingleLiveEvent<>();

    /**
     * Holds the cursor of the last collection received while more pages remain; null means the
     * next response starts a fresh list.
     */
    public String cursor = null;
    public ObservableList<ShopMainItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ShopMainItemViewModel> itemBinding = ItemBinding.of(23, R.layout.shop_collection_item);


    public ShopViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResponse(List<Collection> data, boolean hasNext) {
        // The check reads the stored cursor, not the one passed to onFetchData. Once a last page
        // has reset it to null, the next response clears the list before adding.
        if (cursor == null) {
            observableList.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            ShopMainItemViewModel itemViewModel = new ShopMainItemViewModel(this, data.get(i));
            observableList.add(itemViewModel);
        }
        if (hasNext) {
            cursor = data.get(data.size() - 1).cursor;
        } else {
            cursor = null;
        }
        initDialog.call();
    }

    @Override
    public void onError(Throwable throwable) {
        initDialog.call();
    }

    public void onFetchData(String cursor) {
        App.useCases()
                .fetchCollections()
                .execute(cursor, 10, this);
    }
}
