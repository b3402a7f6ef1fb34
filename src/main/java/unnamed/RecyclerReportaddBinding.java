/*
 * Binding holder for the recycler_reportadd layout, which exposes no views, only a bindable
 * ReportPicItemViewModel. The static bind and inflate helpers without a component argument fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one. Those end
 * in ViewDataBinding's bind or inflateInternal with this layout's id, and cast the result to this
 * class. Subclasses implement setViewModel.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ReportPicItemViewModel;

public abstract class RecyclerReportaddBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setViewModel can assign it; stays null until a model is set.
     */
    @Bindable
    protected ReportPicItemViewModel viewModel;

    /**
     * No view fields are taken, so the layout is reached only through the binding's root view.
     */
    protected RecyclerReportaddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RecyclerReportaddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerReportaddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerReportaddBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the binding to recycler_reportadd; the generic result is cast to this
        // class.
        return (RecyclerReportaddBinding) bind(component, view, R.layout.recycler_reportadd);
    }

    @NonNull
    @Deprecated
    public static RecyclerReportaddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the inflated view is returned unattached.
        return (RecyclerReportaddBinding) inflateInternal(inflater, R.layout.recycler_reportadd, root,
                attachToRoot, component);
    }

    @NonNull
    public static RecyclerReportaddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerReportaddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach flag: the root comes back detached, with no parent layout
        // params applied.
        return (RecyclerReportaddBinding) inflateInternal(inflater,
                R.layout.recycler_reportadd, null, false, component);
    }

    public abstract void setViewModel(@Nullable ReportPicItemViewModel viewModel);

    @Nullable
    public ReportPicItemViewModel getViewModel() {
        // Returns the field as stored, null before any model is set.
        return viewModel;
    }

}
