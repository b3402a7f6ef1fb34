/*
 * Declares the view fields, the view model slot and the static factories for a password-change
 * screen's data binding. Each bind and inflate overload either supplies DataBindingUtil's default
 * component or passes the given one, then hands the work to ViewDataBinding with the
 * activity_change_password layout. Setting the view model is left to a subclass, while reading it
 * back is done here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @Bindable
    protected PasswordEditViewModel mViewModel;

    @NonNull
    public final PasswordEditText passwordEdit;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView toggleIcon;

    @NonNull
    public final PasswordEditText confirmPasswordEdit;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancelText;

    /**
     * Receives views already looked up from the inflated layout. localFieldCount goes to
     * ViewDataBinding as the number of observables the subclass may register.
     */
    protected ActivityChangePasswordBinding(Object dataBindingComponent, View root, int localFieldCount, PasswordEditText passwordEdit, TextView hintText, ImageView toggleIcon, PasswordEditText confirmPasswordEdit, Guideline guideline, LinearLayout buttonLayout, TextView submitText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView cancelText) {
        super(dataBindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.hintText = hintText;
        this.toggleIcon = toggleIcon;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.guideline = guideline;
        this.buttonLayout = buttonLayout;
        this.submitText = submitText;
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
    }

    /**
     * Overloads without a component argument fall back to DataBindingUtil's default component.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this view having been created for
        // activity_change_password.
        return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_password);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the new view gets no layout params
        // from a parent.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable PasswordEditViewModel vm);

    @Nullable
    public PasswordEditViewModel getViewModel() {
        return mViewModel;
    }
}
