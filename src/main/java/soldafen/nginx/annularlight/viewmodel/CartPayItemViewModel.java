/*
 * Represents one cart line in the payment list, with add and remove commands that change the
 * shared Cart and then refresh the parent's total price.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class CartPayItemViewModel extends ItemViewModel<CartPayViewModel> {

    public CartItem mCartItem;
    public BindingCommand mRemoveClick;
    public BindingCommand mAddClick;

    public CartPayItemViewModel(@NonNull CartPayViewModel viewModel, CartItem cartItem) {
        super(viewModel);

        // The commands read mCartItem when clicked, not when built, so assigning it after the
        // lambdas is enough.
        mAddClick = new BindingCommand(() -> {
            Cart.getInstance().add(mCartItem);
            //更新总价
            viewModel.totalPrice.set(Cart.getInstance().totalPrice());
        });

        mRemoveClick = new BindingCommand(() -> {
            //数量减到0时移除cartlist条目
            if (Cart.getInstance().remove(mCartItem) == 0) {
                viewModel.observableList.remove(this);
            }
            //更新总价
            viewModel.totalPrice.set(Cart.getInstance().totalPrice());
        });

        mCartItem = cartItem;
    }

}
