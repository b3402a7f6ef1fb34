package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R$layout;
import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

/**
 * Abstract data-binding class for the fragment_product_language layout; a subclass implements
 * setViewModel and fills the view fields.
 */
public abstract class ProductLanguageBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel; may be null before one is set.
     */
    @Bindable
    protected ProductLanguageViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView noteText;

    /**
     * Every view reference is final and assigned once here, so it stays fixed for the life of the
     * binding.
     */
    protected ProductLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView statusText,
            TextView timeText, TextView unitText, TextView sizeText, TextView infoText, TextView hintText,
            TextView tipText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.unitText = unitText;
        this.sizeText = sizeText;
        this.infoText = infoText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.noteText = noteText;
    }

    /**
     * Implementations store the model and schedule a rebind; passing null is allowed.
     */
    public abstract void setViewModel(@Nullable ProductLanguageViewModel viewModel);

    @Nullable
    public ProductLanguageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component and creates the layout with no parent attached.
     */
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a root, layout params from the XML root are not applied until the view is added to a
     * parent.
     */
    @Deprecated
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflate(inflater, R$layout.fragment_product_language, null, false, component);
    }

    /**
     * Set attachToParent to false when a fragment or adapter adds the view itself, or it is added
     * twice.
     */
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflate(inflater, R$layout.fragment_product_language, root, attachToParent, component);
    }

    /**
     * The view must be the root of fragment_product_language, or binding to it fails.
     */
    public static ProductLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R$layout.fragment_product_language);
    }
}
