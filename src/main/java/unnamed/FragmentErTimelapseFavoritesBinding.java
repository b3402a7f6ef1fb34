/*
 * Holds the single RecyclerView of the fragment_er_timelapse_favorites layout and provides static
 * bind and inflate entry points that return a binding for it. A subclass supplies the list view
 * through the protected constructor. The short overloads use DataBindingUtil's default component
 * and delegate to deprecated overloads, which call ViewDataBinding.bind or inflateInternal with
 * the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class FragmentErTimelapseFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFavorites;

    /**
     * The int goes straight to ViewDataBinding as the count of observed local fields.
     */
    protected FragmentErTimelapseFavoritesBinding(Object obj, View view, int i, RecyclerView rvFavorites) {
        super(obj, view, i);
        this.rvFavorites = rvFavorites;
    }

    public static FragmentErTimelapseFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentErTimelapseFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErTimelapseFavoritesBinding bind(@NonNull View view, @Nullable Object obj) {
        // Succeeds only if the view is the root of fragment_er_timelapse_favorites, since the
        // result is cast to this type.
        return (FragmentErTimelapseFavoritesBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_er_timelapse_favorites);
    }

    @Deprecated
    @NonNull
    public static FragmentErTimelapseFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the root is attached to viewGroup; when it is false, viewGroup still
        // supplies layout parameters.
        return (FragmentErTimelapseFavoritesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_er_timelapse_favorites, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentErTimelapseFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErTimelapseFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and no attachment, so the root gets no container layout parameters.
        return (FragmentErTimelapseFavoritesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_er_timelapse_favorites, null, false, obj);
    }
}
