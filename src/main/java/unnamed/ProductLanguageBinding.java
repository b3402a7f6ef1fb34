/*
 * Holds typed references to the views of the product-language layout and to a
 * ProductLanguageViewModel. The views are a root ConstraintLayout and text views for each
 * language, the setting label and a name. The static inflate methods create that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Overloads that take no component use DataBindingUtil's default component. A concrete subclass
 * must supply setViewModel, and getViewModel returns whatever the protected field holds.
 */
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

public abstract class ProductLanguageBinding extends ViewDataBinding {

    /**
     * Read back by getViewModel; it stays null until something assigns it.
     */
    @Bindable
    protected ProductLanguageViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvDutch;

    @NonNull
    public final TextView tvEnglish;

    @NonNull
    public final TextView tvFrench;

    @NonNull
    public final TextView tvGerman;

    @NonNull
    public final TextView tvItalian;

    @NonNull
    public final TextView tvJapanese;

    @NonNull
    public final TextView tvLanguageSetting;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpanish;

    /**
     * Views are stored in parameter order, so a caller must pass them in exactly this order;
     * swapping two TextViews would still compile but would bind the wrong views.
     */
    protected ProductLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView tvChinese, TextView tvDutch, TextView tvEnglish,
            TextView tvFrench, TextView tvGerman, TextView tvItalian, TextView tvJapanese, TextView tvLanguageSetting,
            TextView tvName, TextView tvSpanish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvChinese = tvChinese;
        this.tvDutch = tvDutch;
        this.tvEnglish = tvEnglish;
        this.tvFrench = tvFrench;
        this.tvGerman = tvGerman;
        this.tvItalian = tvItalian;
        this.tvJapanese = tvJapanese;
        this.tvLanguageSetting = tvLanguageSetting;
        this.tvName = tvName;
        this.tvSpanish = tvSpanish;
    }

    /**
     * Left abstract so the implementing class decides how a new model reaches the bound views;
     * this base class never writes viewModel itself.
     */
    public abstract void setViewModel(@Nullable ProductLanguageViewModel viewModel);

    @Nullable
    public ProductLanguageViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToParent false, the tree is inflated detached and gets no
        // parent layout parameters; the caller must add getRoot() to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_language, null, false, component);
    }

    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With a non-null root and attachToParent true, the tree is added to root at once; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_language, root, attachToParent, component);
    }

    public static ProductLanguageBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the cast assumes the
        // view came from fragment_product_language.
        return (ProductLanguageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_product_language);
    }
}
