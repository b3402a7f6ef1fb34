/*
 * Holds one product image URL; a click shows that image as the parent's url.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class ProductDetailItemViewModel extends ItemViewModel<ProductDetailsViewModel> {
    public BindingCommand mProductClick;
    public String image;

    ProductDetailItemViewModel(@NonNull ProductDetailsViewModel viewModel,String imUrl) {
        super(viewModel);
        // The lambda reads image at click time, so assigning it on the next line still takes
        // effect.
        this.mProductClick = new BindingCommand(() -> this.viewModel.url.set(image));
        image=imUrl;
    }
}
