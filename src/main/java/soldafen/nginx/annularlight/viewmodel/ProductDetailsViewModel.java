/*
 * Loads one product's details by productId, shows its title, plain-text description and image
 * rows, and builds a cart item from it. onFetchData asks the use cases for the details and
 * onResponse fills the fields; clicking a row sets url to that image. mAddCart fires addCartCall
 * only once details have arrived, and realAddToCart then adds an item for the first variant to the
 * shared Cart.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.entity.ProductDetails;

import unnamed.ResponseCallback;
import unnamed.KeyboardUtils2;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ProductDetailsViewModel extends BaseViewModel implements ResponseCallback<ProductDetails> {
    private ProductDetails productDetails;
    /**
     * Image currently shown; empty until a row is clicked.
     */
    public ObservableField<String> url = new ObservableField<>("");
    public ObservableField<String> productTitle = new ObservableField<String>("");
    public ObservableField<String> description = new ObservableField<String>("");
    public ObservableList<ProductDetailItemViewModel> observableList
            = new ObservableArrayList<>();
    public ItemBinding<ProductDetailItemViewModel> itemBinding = ItemBinding.of(23, R.layout.pruductdetail_item);
    public SingleLiveEvent addCartCall = new SingleLiveEvent();
    public String productId;
    public Double pirce;

    public ProductDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void onFetchData() {
        App.useCases()
                .fetchProducts()
                .executeProductDetails(productId, this);
    }

    /**
     * The existing list is cleared before the images are added. Cached and fresh
     * responses both land here.
     */
    @Override
    public void onResponse(ProductDetails data, boolean cached) {
        this.productDetails = data;
        observableList.clear();
        for (int i = 0; i < data.images.size(); i++) {
            ProductDetailItemViewModel itemViewModel = new ProductDetailItemViewModel(this, data.images.get(i));
            observableList.add(itemViewModel);
        }
        productTitle.set(data.title);
        // The HTML is parsed into a Spanned and only its text is kept, so markup is dropped.
        Spanned spanned = Html.fromHtml(data.description);
        description.set(spanned.toString());
    }

    /**
     * Errors are ignored, so the fields keep what the last response set.
     */
    @Override
    public void onError(Throwable t) {
    }

    public BindingCommand mAddCart = new
            BindingCommand(() -> {
                // Keeps realAddToCart, which dereferences productDetails, from being reached
                // before a response.
                if (productDetails != null) {
                    addCartCall.call();
                }
            });

    /**
     * Needs a loaded productDetails. Takes the first variant, which goes through checkNotNull with
     * "can't find default variant" when there is none; the item gets that variant's id, title,
     * price and options, and the first product image.
     */
    public void realAddToCart() {
        ProductDetails.Variant defaultVariant = KeyboardUtils2.checkNotNull(
                KeyboardUtils2.firstItem(productDetails.variants),
                "can't find default variant"
        );
        CartItem item = new CartItem(
                productDetails.id,
                defaultVariant.id,
                productDetails.title,
                defaultVariant.title,
                defaultVariant.price,
                KeyboardUtils2.mapItems(defaultVariant.selectedOptions, option -> new CartItem.Option(option.name, option.value)),
                KeyboardUtils2.firstItem(productDetails.images)
        );
        Cart.getInstance().add(item);
    }
}
