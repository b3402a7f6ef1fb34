/*
 * Holds typed references to the views of the dialog_er1_setting_tip layout and offers static
 * factories that inflate the layout or bind to it through ViewDataBinding. The short overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component object.
 * Those cast whatever the library returns for that layout to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class Er1SettingTipDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * The int goes straight to ViewDataBinding as the count of observable fields the concrete
     * binding watches. The view arguments are stored in declaration order, so callers must pass
     * them in that same order.
     */
    protected Er1SettingTipDialogBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ProgressBar progressBar2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.topGuideline = guideline;
        this.startGuideline = guideline2;
        this.endGuideline = guideline3;
        this.bottomGuideline = guideline4;
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.messageText = textView2;
    }

    public static Er1SettingTipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Er1SettingTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Er1SettingTipDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (Er1SettingTipDialogBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_er1_setting_tip);
    }

    @Deprecated
    @NonNull
    public static Er1SettingTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is attachToParent: when true, the inflated root is added to viewGroup.
        return (Er1SettingTipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_er1_setting_tip, viewGroup, z, obj);
    }

    @NonNull
    public static Er1SettingTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Er1SettingTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (Er1SettingTipDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_er1_setting_tip, null, false, obj);
    }
}
