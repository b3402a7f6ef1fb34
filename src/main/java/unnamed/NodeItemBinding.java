/*
 * Data-binding class for the item_node layout, exposing its icon ImageView, its name TextView and
 * a bindable NodeItemViewModel. The static bind and inflate helpers route to ViewDataBinding with
 * the item_node layout id. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one. setViewModel is left to a concrete
 * subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;

public abstract class NodeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;

    /**
     * Read back by getViewModel; concrete subclasses store it in setViewModel.
     */
    @Bindable
    protected NodeItemViewModel viewModel;

    @Deprecated
    public static NodeItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (NodeItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_node);
    }

    @Deprecated
    @NonNull
    public static NodeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated view is attached to viewGroup; obj is the binding
        // component.
        return (NodeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_node, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable NodeItemViewModel nodeItemViewModel);

    /**
     * i is handed to ViewDataBinding as its count of observed local fields.
     */
    protected NodeItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.nameView = textView;
    }

    public static NodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NodeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NodeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (NodeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_node, null, false, obj);
    }

    @Nullable
    public NodeItemViewModel getViewModel() {
        return this.viewModel;
    }
}
