/*
 * Abstract data-binding class for the activity_factory_blue_test layout: it exposes typed
 * references to the layout's views and offers static helpers to inflate that layout or bind an
 * already inflated view. A concrete subclass locates the views and passes them to the protected
 * constructor, which stores them in public final fields. The non-deprecated inflate and bind
 * overloads fill in the default binding component from DataBindingUtil and forward to the
 * deprecated overloads that take a component explicitly, and those call into ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class FactoryBlueTestBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final LinearLayout panel1;

    @NonNull
    public final LinearLayout panel2;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label6;

    @NonNull
    public final AppCompatTextView label7;

    @NonNull
    public final AppCompatTextView label8;

    @NonNull
    public final AppCompatTextView label9;

    @NonNull
    public final AppCompatTextView label10;

    @NonNull
    public final AppCompatTextView label11;

    @NonNull
    public final AppCompatTextView label12;

    @NonNull
    public final AppCompatTextView label13;

    @NonNull
    public final AppCompatTextView label14;

    /**
     * Called by the concrete subclass with views already located in the inflated hierarchy;
     * _localFieldCount goes to ViewDataBinding, which sizes its observable-field registrations
     * from it. Each view argument is stored unchanged in the field of the same name.
     */
    protected FactoryBlueTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatEditText codeInput, AppCompatImageView icon1,
        AppCompatImageView icon2, AppCompatImageView icon3, LinearLayout panel1,
        LinearLayout panel2, ConstraintLayout contentLayout, AppCompatTextView label1,
        AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4,
        AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7,
        AppCompatTextView label8, AppCompatTextView label9, AppCompatTextView label10,
        AppCompatTextView label11, AppCompatTextView label12, AppCompatTextView label13,
        AppCompatTextView label14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
    }

    @NonNull
    public static FactoryBlueTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root lets the root supply layout parameters
        // without adding the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FactoryBlueTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FactoryBlueTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads end in inflateInternal with this layout's resource id,
        // so every inflate path produces the same layout.
        return ViewDataBinding.<FactoryBlueTestBinding>inflateInternal(inflater, R.layout.activity_factory_blue_test, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FactoryBlueTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FactoryBlueTestBinding>inflateInternal(inflater, R.layout.activity_factory_blue_test, null, false, component);
    }

    public static FactoryBlueTestBinding bind(@NonNull View view) {
        // Uses the default component, so a bound view is handled the same way as one from the
        // non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FactoryBlueTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast down to this abstract type; the concrete instance comes from
        // ViewDataBinding.bind for this layout id.
        return (FactoryBlueTestBinding)ViewDataBinding.bind(component, view, R.layout.activity_factory_blue_test);
    }
}
