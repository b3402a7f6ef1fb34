/*
 * Abstract data-binding class for the activity_set_language layout, holding a list view, a top bar
 * and a title view plus the bound SettingLanguageViewModel. A concrete subclass supplies the views
 * through the protected constructor and implements setViewModel; the static inflate and bind
 * helpers fill in the default binding component and reach ViewDataBinding with this layout's
 * resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

public abstract class SetLanguageBinding extends ViewDataBinding {

    /**
     * Read back by getViewModel; it stays null until something assigns it.
     */
    @Bindable
    protected SettingLanguageViewModel mViewModel;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SoldafenTopBar topBar;

    @NonNull
    public final TextView titleView;

    protected SetLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView listView, SoldafenTopBar topBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.topBar = topBar;
        this.titleView = titleView;
    }

    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters;
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned detached and without container
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SetLanguageBinding>inflateInternal(inflater, R.layout.activity_set_language, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SetLanguageBinding>inflateInternal(inflater, R.layout.activity_set_language, null, false, component);
    }

    public static SetLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast to this abstract type; the instance itself comes from ViewDataBinding.bind for this
        // layout id.
        return (SetLanguageBinding)ViewDataBinding.bind(component, view, R.layout.activity_set_language);
    }

    @Nullable
    public SettingLanguageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the concrete subclass, which decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable SettingLanguageViewModel viewModel);
}
