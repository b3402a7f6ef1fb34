/*
 * Loads a product list in pages of 10 and exposes it as bindable item view models. onFetchData
 * stores the given cursor and asks the fetchProducts use case for a page, passing itself as the
 * callback. onResponse then reads that same cursor field to decide between replacing and extending
 * the list, and overwrites it with the next page's cursor or null.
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
import soldafen.nginx.annularlight.entity.Product;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;

public class ProductListViewModel extends BaseViewModel implements ResponseCallback<List<Product>> {

    /**
     * Sent as the first argument to fetchProducts with every request.
     */
    public String id;
    public String url;
    public String cursor;
    public ObservableList<ShopProductItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ShopProductItemViewModel> itemBinding = ItemBinding.of(23, R.layout.pruduct_item);
    public SingleLiveEvent<Boolean> initDialog = new SingleLiveEvent<>();


    public ProductListViewModel(@NonNull Application application) {
        super(application);
    }

    public void onFetchData(String cursor){
        this.cursor = cursor;
        App.useCases().fetchProducts().execute(id, cursor, 10, this);
    }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onResponse(List<Product> data, boolean hasMore) {
        // A null cursor marks a first-page load, so earlier items are dropped; a non-null cursor
        // appends instead.
        if (cursor == null)
            observableList.clear();

        for (int i = 0; i < data.size(); i++) {
            ShopProductItemViewModel itemViewModel = new ShopProductItemViewModel(this, data.get(i));
            observableList.add(itemViewModel);
        }

        // The last item's cursor is what the next request should pass; null ends paging and makes
        // the next onFetchData(cursor) call with that value reload from the start.
        if (hasMore)
            cursor = data.get(data.size() - 1).cursor;
        else
            cursor = null;
        // Fired after every response, even an empty one.
        initDialog.call();

    }
}
