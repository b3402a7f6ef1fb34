/*
 * Data binding for one row of the recycler_item_dl200_favorites layout, exposing two image views,
 * a RelativeLayout container and a title text as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id and the bind overloads in
 * ViewDataBinding.bind. Any overload without a component passes
 * DataBindingUtil.getDefaultComponent(). The abstract type is the cast target for the concrete
 * binding those calls return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemDl200FavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    protected RecyclerItemDl200FavoritesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageOne, ImageView imageTwo, RelativeLayout container,
        TextView titleText) {
        // _localFieldCount is handed to the base class, then the four view references are stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.titleText = titleText;
    }
    @NonNull
    public static RecyclerItemDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the inflated root gets no
        // parent-derived layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes parent and attach flag through; with attachToRoot false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerItemDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerItemDl200FavoritesBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.recycler_item_dl200_favorites, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RecyclerItemDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RecyclerItemDl200FavoritesBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.recycler_item_dl200_favorites, null, false, component);
    }
    public static RecyclerItemDl200FavoritesBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerItemDl200FavoritesBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (RecyclerItemDl200FavoritesBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.recycler_item_dl200_favorites);
    }
}
