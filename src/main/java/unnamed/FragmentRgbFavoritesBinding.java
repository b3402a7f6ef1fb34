/*
 * Gives typed access to the views of the fragment_rgb_favorites layout, which are a preview image,
 * a container and a favorites RecyclerView, together with a bindable RgbFavoritesViewModel.
 * Creation follows the same pattern as the other bindings here: inflate builds the layout, bind
 * wraps an existing view, and the short overloads supply DataBindingUtil.getDefaultComponent().
 * The view model field is shared between the abstract setter, which a subclass implements, and the
 * concrete getter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbFavoritesViewModel;

public abstract class FragmentRgbFavoritesBinding extends ViewDataBinding {
    /**
     * Null until it is set. getViewModel returns it directly, so it only reflects what a
     * setViewModel implementation stores here.
     */
    @Bindable
    protected RgbFavoritesViewModel rgbViewModel;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView favoritesList;

    protected FragmentRgbFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView previewImage, RelativeLayout container, RecyclerView favoritesList) {
        // Only the view fields are assigned here. rgbViewModel is not a constructor argument, so
        // it starts out null.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.container = container;
        this.favoritesList = favoritesList;
    }

    /**
     * The method is named setViewModel although the field is rgbViewModel. The getter reads
     * rgbViewModel, so an implementation has to write to that field.
     */
    public abstract void setViewModel(@Nullable RgbFavoritesViewModel rgbViewModel);

    @Nullable
    public RgbFavoritesViewModel getViewModel() {
        return rgbViewModel;
    }

    @NonNull
    public static FragmentRgbFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRgbFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRgbFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides what is inflated, and the declared return type assumes that
        // inflateInternal builds this binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgb_favorites, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRgbFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgb_favorites, null, false, component);
    }

    public static FragmentRgbFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRgbFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRgbFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rgb_favorites);
    }
}
