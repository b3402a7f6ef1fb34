/*
 * Abstract data-binding holder for the fragment_group layout: it exposes the cancel button and the
 * recycler view, and it stores a bindable GroupViewModel. The static bind and inflate overloads
 * that take no component fetch DataBindingUtil's default component. They forward it to the
 * deprecated overloads, which hand R.layout.fragment_group to ViewDataBinding and cast the result
 * to this type. A concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GroupViewModel;

public abstract class GroupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Only a subclass assigns this field, so it stays null until setViewModel runs and
     * getViewModel may return null before that.
     */
    @Bindable
    protected GroupViewModel viewModel;

    /**
     * The value i goes to ViewDataBinding as its count of observed local fields.
     */
    protected GroupFragmentBinding(Object obj, View view, int i, Button button, RecyclerView recyclerView) {
        super(obj, view, i);
        this.cancelButton = button;
        this.recyclerView = recyclerView;
    }

    public static GroupFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GroupViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable GroupViewModel groupViewModel);

    @Deprecated
    public static GroupFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the data-binding runtime maps R.layout.fragment_group to a subclass of
        // this type.
        return (GroupFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_group);
    }

    @Deprecated
    @NonNull
    public static GroupFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (GroupFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_group, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static GroupFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is added to viewGroup; when it is false, viewGroup only
        // supplies the layout parameters for the root.
        return (GroupFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_group, viewGroup, z, obj);
    }

    @NonNull
    public static GroupFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
