/*
 * Wraps one product for a nested row inside a collection row. It logs the product image when
 * built, and on tap opens the product detail screen with that product's id, image URL, title and
 * price.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductDetailsFragment;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class ShopMainProductItemViewModel extends ItemViewModel {
    public Product entity;
    public ShopMainProductItemViewModel(@NonNull BaseViewModel viewModel, Product entity) {
        super(viewModel);
        this.entity = entity;
        Log.e("Shopify", "success to execute query====>" + this.entity.image);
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
