/*
 * Holds typed references to the shop layout's RecyclerView list, its SwipeRefreshLayout and its
 * Toolbar, and to a ShopViewModel. The static inflate methods create fragment_shop through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Overloads without a component use DataBindingUtil's default component. A concrete subclass must
 * supply setViewModel, and getViewModel only reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

public abstract class ShopBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView shopList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until something assigns it, and getViewModel returns it unchanged.
     */
    @Bindable
    protected ShopViewModel viewModel;

    /**
     * The list, refresh layout and toolbar are stored in parameter order, so callers must pass
     * them in exactly that order.
     */
    protected ShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView shopList, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopList = shopList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Left abstract so the implementing class decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @Nullable
    public ShopViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToParent false gives a detached tree; the caller must add
        // getRoot() to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
    }

    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        // With a non-null root and attachToParent true, the tree is added to root at once; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, root, attachToParent, component);
    }

    public static ShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_shop, the layout id passed here.
        return (ShopBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop);
    }
}
