/*
 * Works the same way as ShopMainProductItemViewModel but without the constructor log: it holds one
 * product and opens ProductDetailsFragment with its id, image URL, title and price.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductDetailsFragment;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class ShopProductItemViewModel extends ItemViewModel {
    public Product entity;

    public ShopProductItemViewModel(@NonNull BaseViewModel viewModel, Product entity) {
        super(viewModel);
        this.entity = entity;
    }

    //点击Item触发该条件
    public BindingCommand mProductClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", entity.id);
        bundle.putString("product_image_url", entity.image);
        bundle.putString("product_title", entity.title);
        bundle.putDouble("product_price", entity.price.doubleValue());
        viewModel.startContainerActivity(ProductDetailsFragment.class.getCanonicalName(), bundle);
    });
}
