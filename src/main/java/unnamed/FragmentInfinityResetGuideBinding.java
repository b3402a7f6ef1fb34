/*
 * Abstract binding base for the fragment_infinity_reset_guide layout that holds final references
 * to five of its views. Every static inflate and bind overload ends in ViewDataBinding with that
 * same layout resource and casts the result back to this type. The overloads without a component
 * argument supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class FragmentInfinityResetGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * Subclasses must pass the views in this order. titleView and contentView share a type, so
     * swapping them still compiles and binds the wrong views.
     */
    protected FragmentInfinityResetGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView titleView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @NonNull
    public static FragmentInfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInfinityResetGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_infinity_reset_guide, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without being attached anywhere.
        return (FragmentInfinityResetGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_infinity_reset_guide, null, false, component);
    }

    public static FragmentInfinityResetGuideBinding bind(@NonNull View view) {
        // view should be the root of an inflated fragment_infinity_reset_guide layout for the
        // binding lookup to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInfinityResetGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on data binding producing a subclass of this type for this layout id.
        return (FragmentInfinityResetGuideBinding)ViewDataBinding.bind(component, view, R.layout.fragment_infinity_reset_guide);
    }
}
