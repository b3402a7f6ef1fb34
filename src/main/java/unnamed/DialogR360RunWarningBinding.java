/*
 * Data-binding base for the dialog_r360_run_warning layout, exposing its check box and warning
 * text as fields. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component argument
 * pass DataBindingUtil's default component. The constructor hands the object, root view and count
 * to ViewDataBinding, then stores the two views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogR360RunWarningBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView warningText;

    /**
     * The int is passed through to ViewDataBinding's constructor as the generated subclass's count
     * of observable local fields.
     */
    protected DialogR360RunWarningBinding(Object obj, View view, int i, CheckBox checkBox, TextView textView) {
        super(obj, view, i);
        this.checkBox = checkBox;
        this.warningText = textView;
    }

    public static DialogR360RunWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogR360RunWarningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogR360RunWarningBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogR360RunWarningBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_r360_run_warning);
    }

    @Deprecated
    @NonNull
    public static DialogR360RunWarningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true, the inflated root is attached to viewGroup; with z false, viewGroup only
        // supplies the layout params.
        return (DialogR360RunWarningBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_r360_run_warning, viewGroup, z, obj);
    }

    @NonNull
    public static DialogR360RunWarningBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogR360RunWarningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false for attaching, so the inflated view is added to no
        // container and gets no parent layout params.
        return (DialogR360RunWarningBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_r360_run_warning, null, false, obj);
    }
}
