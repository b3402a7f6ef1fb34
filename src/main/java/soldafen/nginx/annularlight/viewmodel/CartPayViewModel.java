/*
 * Drives the cart payment screen. It lists one item view model per Cart entry and shows the cart
 * total. On the checkout command it passes the Cart to the payCheckout use case, with itself as
 * the callback. onResponse posts the checkout's web URL through checkOutUrl, and both onResponse
 * and onError close the progress dialog the command opened.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import com.blankj.utilcode.util.ToastUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.entity.Checkout;

import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartPayViewModel extends BaseViewModel implements ResponseCallback<Checkout> {

    /**
     * Read from Cart once at construction; the item commands set it again after each add or
     * remove.
     */
    public ObservableField<String> totalPrice = new ObservableField<>(Cart.getInstance().totalPrice());
    public ObservableList<CartPayItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<CartPayItemViewModel> itemBinding = ItemBinding.of(23, R.layout.cart_list_item);
    public SingleLiveEvent<String> checkOutUrl = new SingleLiveEvent<>();

    public CartPayViewModel(@NonNull Application application) {
        super(application);

        // Rows follow the order returned by cartItems at construction time.
        for (CartItem cartItem : Cart.getInstance().cartItems()) {
            observableList.add(new CartPayItemViewModel(this, cartItem));
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this command already exists
     * when the constructor finishes and the screen binds.
     */
    public BindingCommand mWebCheckClick = new BindingCommand(() -> {
        showDialog();
        App.useCases().payCheckout().execute(Cart.getInstance(), this);
    });

    @Override
    public void onResponse(Checkout checkout, boolean ok) {
        dismissDialog();
        checkOutUrl.setValue(checkout.webUrl);
    }

    @Override
    public void onError(Throwable error) {
        dismissDialog();
        // An error without a message closes the dialog but shows no toast.
        if (error != null && error.getMessage() != null) {
            ToastUtils.showShort(error.getMessage());
        }
    }
}
