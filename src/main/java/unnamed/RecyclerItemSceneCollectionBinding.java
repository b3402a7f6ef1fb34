/*
 * Abstract data binding for the recycler_item_scene_collection row layout, holding its constraint
 * layout root, three image views and a title text view in final fields. The static bind and
 * inflate methods resolve that layout through ViewDataBinding and cast the concrete result.
 * Overloads without a component argument add DataBindingUtil's default component, so every
 * creation path ends in one of two ViewDataBinding calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class RecyclerItemSceneCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView titleText;

    /**
     * The fields are assigned once from views the subclass found. The three image views share a
     * type, so their argument order decides which field holds which view.
     */
    protected RecyclerItemSceneCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.titleText = titleText;
    }

    public static RecyclerItemSceneCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemSceneCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false resolves the row's layout params against that
        // parent without adding the view to it, which is what RecyclerView expects of a row view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemSceneCollectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (RecyclerItemSceneCollectionBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_scene_collection);
    }

    @Deprecated
    @NonNull
    public static RecyclerItemSceneCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerItemSceneCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_collection, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemSceneCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemSceneCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root's layout params are not generated from a container.
        return (RecyclerItemSceneCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_collection, null, Boolean.valueOf(false), component);
    }
}
