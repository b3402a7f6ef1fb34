/*
 * Holds typed references to the three views of the RGBCW favourites layout: an image, a
 * RelativeLayout container and a RecyclerView list. The static inflate methods build that layout
 * through ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already
 * inflated. Overloads without a component use DataBindingUtil's default component. Unlike the
 * other bindings here it carries no view model, so callers must fill the list and image
 * themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class RgbcwFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView favoritesImage;

    @NonNull
    public final RelativeLayout favoritesContainer;

    @NonNull
    public final RecyclerView favoritesList;

    /**
     * Views are stored in parameter order, so the image, container and list must be passed in
     * exactly that order.
     */
    protected RgbcwFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView favoritesImage, RelativeLayout favoritesContainer, RecyclerView favoritesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesImage = favoritesImage;
        this.favoritesContainer = favoritesContainer;
        this.favoritesList = favoritesList;
    }

    @NonNull
    public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToParent false gives a detached tree with no parent layout
        // parameters; the caller must add getRoot() to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw_favorites, null, false, component);
    }

    @NonNull
    public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With a non-null root and attachToParent true, the tree is added to root at once; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw_favorites, root, attachToParent, component);
    }

    public static RgbcwFavoritesBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RgbcwFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_rgbcw_favorites, the layout id
        // passed here.
        return (RgbcwFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rgbcw_favorites);
    }
}
