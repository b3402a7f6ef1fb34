/*
 * Binding holder for the recycler_item_batch_control layout, exposing its button, image and text
 * views as final fields. The static bind and inflate helpers without a component argument fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one. Those end
 * in ViewDataBinding's bind or inflateInternal with this layout's id, and cast the result to this
 * class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class BatchControlItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageCompoundButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Subclasses pass in the views found in the inflated layout; each is stored once, so the
     * fields keep pointing at the views this binding was built with.
     */
    protected BatchControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageCompoundButton button, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static BatchControlItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatchControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatchControlItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view must come from; the generic
        // binding it returns is cast to this class.
        return (BatchControlItemBinding) bind(component, view, R.layout.recycler_item_batch_control);
    }

    @NonNull
    @Deprecated
    public static BatchControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the inflated view is returned unattached.
        return (BatchControlItemBinding) inflateInternal(inflater, R.layout.recycler_item_batch_control, root,
                attachToRoot, component);
    }

    @NonNull
    public static BatchControlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BatchControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag return a detached root view, with no parent layout
        // params applied to it.
        return (BatchControlItemBinding) inflateInternal(inflater,
                R.layout.recycler_item_batch_control, null, false, component);
    }
}
