/*
 * Data-binding base for the fragment_rgblist layout, holding its single RecyclerView and a
 * bindable view model. Each bind and inflate overload reaches ViewDataBinding with that layout id,
 * and the shorter overloads fill in DataBindingUtil's default component. The concrete subclass
 * implements setViewModel; getViewModel returns the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbLightViewModel;

public abstract class FragmentRgbListBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected RgbLightViewModel viewModel;

    protected FragmentRgbListBinding(Object obj, View view, int i, RecyclerView recyclerview)
    {
        super(obj, view, i);
        // The RecyclerView is fixed at construction and cannot be replaced afterward.
        recyclerView = recyclerview;
    }

    public static FragmentRgbListBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRgbListBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // The layout id here is fragment_rgblist, and every bind and inflate path uses that same
        // resource.
        return (FragmentRgbListBinding)ViewDataBinding.bind(obj, view, R.layout.fragment_rgblist);
    }

    @NonNull
    public static FragmentRgbListBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRgbListBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRgbListBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        // When attach is false, the root stays unattached and the parent only supplies layout
        // parameters.
        return (FragmentRgbListBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_rgblist, viewgroup, flag, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentRgbListBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Passes no parent and attach false, so the root gets no layout parameters from a
        // container.
        return (FragmentRgbListBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.fragment_rgblist, null, false, obj);
    }

    @Nullable
    public RgbLightViewModel getViewModel()
    {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RgbLightViewModel rgblightviewmodel);
}
