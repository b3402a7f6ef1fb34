/*
 * Data-binding base for fragment_shop_cart, holding two ConstraintLayouts, two TextViews and a
 * bindable view model. The views are set once through the constructor. Every bind and inflate
 * overload resolves through ViewDataBinding with that layout id, defaulting to DataBindingUtil's
 * component when none is passed. The concrete subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopCartViewModel;

public abstract class FragmentShopCartBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout cartLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final ConstraintLayout toolbar;
    @Bindable
    protected ShopCartViewModel viewModel;

    /**
     * Order matters: the first ConstraintLayout becomes cartLayout and the last becomes toolbar.
     * The first TextView becomes totalPriceText and the second countText, so swapping them would
     * show the price and the count in each other's place.
     */
    protected FragmentShopCartBinding(Object obj, View view, int i, ConstraintLayout constraintlayout, TextView textview, TextView textview1, ConstraintLayout toolbar)
    {
        super(obj, view, i);
        cartLayout = constraintlayout;
        totalPriceText = textview;
        countText = textview1;
        // The explicit this is needed because the parameter has the same name as the field.
        this.toolbar = toolbar;
    }

    public static FragmentShopCartBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopCartBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // The cast relies on the binding produced for fragment_shop_cart being a subclass of this
        // class.
        return (FragmentShopCartBinding)ViewDataBinding.bind(obj, view, R.layout.fragment_shop_cart);
    }

    @NonNull
    public static FragmentShopCartBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopCartBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopCartBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        // When attach is false, the root stays unattached and the parent only supplies layout
        // parameters.
        return (FragmentShopCartBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_shop_cart, viewgroup, flag, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentShopCartBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Passes no parent and attach false, so the root gets no layout parameters from a
        // container.
        return (FragmentShopCartBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_shop_cart, null, false, obj);
    }

    @Nullable
    public ShopCartViewModel getViewModel()
    {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ShopCartViewModel shopcartviewmodel);
}
