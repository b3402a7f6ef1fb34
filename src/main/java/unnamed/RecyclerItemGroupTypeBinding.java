/*
 * Gives typed access to the views of the recycler_item_group_type item layout: a constraint
 * layout, two image views and two text views. A concrete subclass passes them into the protected
 * constructor. The bind and inflate factories are the entry points. Their short overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding with this layout id and cast the result.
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

public abstract class RecyclerItemGroupTypeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Each view argument is stored in the field of matching type and position. The object, root
     * view and int go to the superclass unchanged.
     */
    protected RecyclerItemGroupTypeBinding(Object obj, View view, int i, ConstraintLayout constraintLayout2, ImageView imageView3, ImageView imageView4, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout2;
        this.imageView1 = imageView3;
        this.imageView2 = imageView4;
        this.textView1 = textView3;
        this.textView2 = textView4;
    }

    /**
     * Use this for an item view that was already inflated from this layout.
     */
    public static RecyclerItemGroupTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGroupTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemGroupTypeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from recycler_item_group_type.
        return (RecyclerItemGroupTypeBinding) ViewDataBinding.bind(obj, view, R.layout.recycler_item_group_type);
    }

    @Deprecated
    @NonNull
    public static RecyclerItemGroupTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the item layout and builds its binding in one call.
        return (RecyclerItemGroupTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_group_type, viewGroup, z, obj);
    }

    @NonNull
    public static RecyclerItemGroupTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemGroupTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Without a parent, the root's layout attributes have no container to be resolved against.
        return (RecyclerItemGroupTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_group_type, null, false, obj);
    }
}
