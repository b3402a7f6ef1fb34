/*
 * Wraps one shop collection for a list row. The constructor turns each product of the collection
 * into a ShopMainProductItemViewModel, in the collection's order, and holds them in an observable
 * list that the nested list binds through itemBinding. A tap on the row opens the product list
 * screen for that collection.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Collection;
import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductListFragment;

import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ItemViewModel;

public class ShopMainItemViewModel extends ItemViewModel<ShopViewModel> {
    public Collection entity;
    //用来存放 ShopMainProductItemViewModel
    public ObservableList<ShopMainProductItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ShopMainProductItemViewModel> itemBinding = ItemBinding.of(23, R.layout.mainpruduct_item);

    public ShopMainItemViewModel(@NonNull ShopViewModel viewModel, Collection entity) {
        super(viewModel);
        this.entity = entity;
        // An empty product list leaves observableList empty, so the nested list shows no rows.
        for (Product data : entity.products
        ) {
            ShopMainProductItemViewModel itemViewModel = new ShopMainProductItemViewModel(viewModel, data);
            //添加到集合中，收到添加的消息后，会立刻更新到UI上
            observableList.add(itemViewModel);
        }
        Log.e("Shopify", "success to execute query====>" + this.entity.image);
    }
    //点击CollectionView触发该条件
    public BindingCommand mCollectionClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("collection_id", entity.id);
        bundle.putString("collection_image_url", entity.image);
        bundle.putString("collection_title", entity.title);
        viewModel.startContainerActivity(ProductListFragment.class.getCanonicalName(), bundle);
    });
}
