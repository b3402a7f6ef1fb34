/*
 * Abstract data-binding class for the mainpruduct_item layout, for example a list row. It holds no
 * view references, only a bindable product-item view model that a concrete subclass stores through
 * setViewModel. Every factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.mainpruduct_item. The no-component overloads pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopMainProductItemViewModel;

public abstract class MainProductItemBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can assign it; getViewModel returns null until that
     * happens.
     */
    @Bindable
    protected ShopMainProductItemViewModel viewModel;

    /**
     * Only the binding component, root and local field count are forwarded, because the layout
     * exposes no view fields here.
     */
    protected MainProductItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static MainProductItemBinding bind(@NonNull View view) {
        return MainProductItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return MainProductItemBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ShopMainProductItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static MainProductItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from mainpruduct_item.
        return (MainProductItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mainpruduct_item);
    }

    @Deprecated
    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (MainProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mainpruduct_item, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return MainProductItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with no parent and attachToParent false gives a root without parent layout
        // parameters; a list adapter would normally use the overload that takes the parent.
        return (MainProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mainpruduct_item, null, false, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ShopMainProductItemViewModel viewModel);
}
