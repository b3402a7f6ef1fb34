/*
 * Base binding for the fragment_ls_lib_favorites layout. It stores the image view, RelativeLayout
 * container and RecyclerView handed over by a subclass, and keeps a bindable
 * LsLibFavoritesViewModel that the subclass sets through setViewModel. Each inflate or bind
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the fixed layout resource to ViewDataBinding and
 * casts the result.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LsLibFavoritesViewModel;

public abstract class LsLibFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected LsLibFavoritesViewModel viewModel;

    protected LsLibFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RelativeLayout container, RecyclerView recyclerView) {
        // ViewDataBinding is initialised with the component, root and local field count before the
        // views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable LsLibFavoritesViewModel viewModel);

    @Nullable
    public LsLibFavoritesViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LsLibFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view joins root; with false, root is only used for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LsLibFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must place the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LsLibFavoritesBinding bind(@NonNull View view) {
        // Binds an already inflated view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LsLibFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes fragment_ls_lib_favorites resolves to a binding of this type.
        return (LsLibFavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ls_lib_favorites, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LsLibFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LsLibFavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ls_lib_favorites, null, false, bindingComponent);
    }

    @Deprecated
    public static LsLibFavoritesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A view from any other layout makes this cast fail.
        return (LsLibFavoritesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_ls_lib_favorites);
    }
}
