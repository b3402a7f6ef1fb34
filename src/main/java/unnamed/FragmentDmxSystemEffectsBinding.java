/*
 * Declares the binding type for the fragment_dmx_system_effects layout: four view fields that the
 * constructor sets once, plus a bindable viewModel slot whose setter a concrete subclass supplies.
 * The static inflate and bind overloads pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and use DataBindingUtil's default component when no component is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;

public abstract class FragmentDmxSystemEffectsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView statusText;
    @Bindable
    protected NWDMXSystemEffectsViewModel viewModel;

    public abstract void setViewModel(@Nullable NWDMXSystemEffectsViewModel nWDMXSystemEffectsViewModel);

    protected FragmentDmxSystemEffectsBinding(Object obj, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.contentLayout = constraintLayout;
        this.statusText = textView;
    }

    @Nullable
    public NWDMXSystemEffectsViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static FragmentDmxSystemEffectsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDmxSystemEffectsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentDmxSystemEffectsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dmx_system_effects, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentDmxSystemEffectsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and false, so the view comes back detached, cast to this binding
        // type.
        return (FragmentDmxSystemEffectsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dmx_system_effects, null, false, obj);
    }

    /**
     * Builds the binding over a view tree that was already inflated from this layout, instead of
     * inflating a new one.
     */
    public static FragmentDmxSystemEffectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDmxSystemEffectsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentDmxSystemEffectsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_dmx_system_effects);
    }

    @NonNull
    public static FragmentDmxSystemEffectsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
