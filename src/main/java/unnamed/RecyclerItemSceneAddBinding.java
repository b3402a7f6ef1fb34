/*
 * Data binding for the recycler_item_scene_add layout that exposes no view fields and no
 * variables, so it provides only the inflated root. The static factories inflate that layout
 * through ViewDataBinding.inflateInternal or wrap an existing view with ViewDataBinding.bind. They
 * fill in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemSceneAddBinding extends ViewDataBinding {
    protected RecyclerItemSceneAddBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // Only the component, root and observable-field count are passed on; there are no views to
        // store.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static RecyclerItemSceneAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSceneAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerItemSceneAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once; with false, root only provides
        // layout parameters.
        return (RecyclerItemSceneAddBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.recycler_item_scene_add, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RecyclerItemSceneAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RecyclerItemSceneAddBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.recycler_item_scene_add, null, false, component);
    }
    public static RecyclerItemSceneAddBinding bind(@NonNull View view) {
        // Uses the default component to wrap an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerItemSceneAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerItemSceneAddBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.recycler_item_scene_add);
    }
}
