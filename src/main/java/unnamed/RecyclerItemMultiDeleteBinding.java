/*
 * Binding holder for the recycler_item_multi_delete layout, exposing two image views and a title
 * text view, plus a bindable MultiDeleteItemViewModel. The static bind and inflate helpers without
 * a component argument fill in DataBindingUtil's default component and call the deprecated
 * overloads that take one. Those end in ViewDataBinding's bind or inflateInternal with this
 * layout's id, and cast the result to this class. Subclasses must implement setViewModel, while
 * getViewModel returns whatever the field holds.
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
import soldafen.nginx.annularlight.viewmodel.MultiDeleteItemViewModel;

public abstract class RecyclerItemMultiDeleteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView textTitle;

    /**
     * Protected so the subclass's setViewModel can assign it; null until a model is set.
     */
    @Bindable
    protected MultiDeleteItemViewModel viewModel;

    /**
     * Views passed by a subclass are stored unchanged; the model is not part of construction and
     * starts null.
     */
    protected RecyclerItemMultiDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageLeft, ImageView imageRight, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textTitle = textTitle;
    }

    public static RecyclerItemMultiDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemMultiDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the binding to recycler_item_multi_delete; the generic result is cast
        // to this class.
        return (RecyclerItemMultiDeleteBinding) bind(component, view, R.layout.recycler_item_multi_delete);
    }

    @NonNull
    @Deprecated
    public static RecyclerItemMultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inside a recycler adapter, passing the parent with attachToRoot false gives the item the
        // parent's layout params while leaving attachment to the RecyclerView.
        return (RecyclerItemMultiDeleteBinding) inflateInternal(inflater, R.layout.recycler_item_multi_delete, root,
                attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemMultiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemMultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach flag: the root comes back detached, with no parent layout
        // params applied.
        return (RecyclerItemMultiDeleteBinding) inflateInternal(inflater,
                R.layout.recycler_item_multi_delete, null, false, component);
    }

    /**
     * Abstract, so each concrete binding decides how storing a model marks the bindings dirty and
     * triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MultiDeleteItemViewModel viewModel);

    @Nullable
    public MultiDeleteItemViewModel getViewModel() {
        // Returns the stored field as is, null before any model is set.
        return viewModel;
    }

}
