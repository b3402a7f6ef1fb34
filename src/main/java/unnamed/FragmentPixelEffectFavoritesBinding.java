/*
 * Gives typed access to the three views of the fragment_pixel_effect_favorites layout: a preview
 * ImageView, a RelativeLayout container and a RecyclerView for the favorites list. It carries no
 * view model. The inflate overloads create the layout and the bind overloads wrap an existing
 * view. The shorter forms fill in DataBindingUtil.getDefaultComponent() before they delegate to
 * the deprecated forms.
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

public abstract class FragmentPixelEffectFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView favoritesList;

    protected FragmentPixelEffectFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView previewImage, RelativeLayout container, RecyclerView favoritesList) {
        // The three views are stored exactly as they are passed, in parameter order. Nothing here
        // checks them against their @NonNull annotations.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.container = container;
        this.favoritesList = favoritesList;
    }

    @NonNull
    public static FragmentPixelEffectFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments follow the same rules as in LayoutInflater.inflate,
        // and the default component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPixelEffectFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPixelEffectFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pixel_effect_favorites, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPixelEffectFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, so the caller attaches the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pixel_effect_favorites, null, false, component);
    }

    public static FragmentPixelEffectFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPixelEffectFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_pixel_effect_favorites. The cast
        // fails if the binding that is found is of another type.
        return (FragmentPixelEffectFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pixel_effect_favorites);
    }
}
