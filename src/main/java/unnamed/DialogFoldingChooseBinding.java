/*
 * Holds direct references to the three views of the dialog_folding_choose layout: a root
 * LinearLayout, a RecyclerView and a title TextView. Instances come from the static bind and
 * inflate methods, which pass the layout id to ViewDataBinding and cast the result to this
 * abstract type. Overloads without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class DialogFoldingChooseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * i is handed to ViewDataBinding as its local field count. The three views are stored in the
     * order the arguments arrive.
     */
    protected DialogFoldingChooseBinding(Object obj, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView2, TextView textView) {
        super(obj, view, i);
        this.layoutRoot = linearLayout;
        this.recyclerView = recyclerView2;
        this.tvTitle = textView;
    }

    /**
     * bind wraps a view tree that is already inflated from this layout instead of inflating a new
     * one.
     */
    public static DialogFoldingChooseBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFoldingChooseBinding bind(@NonNull View rootView, @Nullable Object dataBindingComponent) {
        // ViewDataBinding picks the binding for the layout id, and the result is cast to this
        // abstract type.
        return (DialogFoldingChooseBinding) ViewDataBinding.bind(dataBindingComponent, rootView, R.layout.dialog_folding_choose);
    }

    @NonNull
    public static DialogFoldingChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFoldingChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFoldingChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (DialogFoldingChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_folding_choose, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogFoldingChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a container and
        // stays detached.
        return (DialogFoldingChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_folding_choose, null, false, component);
    }
}
