/*
 * Exposes the container and three text views of the dialog_er1_reset_failed layout as final fields
 * of a data binding. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on, and the component-taking ones inflate the layout
 * through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The
 * returned object is the concrete binding built for this layout, cast to this abstract type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEr1ResetFailedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView actionText;
    protected DialogEr1ResetFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView messageText,
        AppCompatTextView actionText) {
        // The base constructor receives the component, root view and count of observable fields
        // before the four view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
    @NonNull
    public static DialogEr1ResetFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEr1ResetFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot reach inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEr1ResetFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEr1ResetFailedBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_er1_reset_failed, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogEr1ResetFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates detached, with no parent and attachToRoot false.
        return (DialogEr1ResetFailedBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_er1_reset_failed, null, false, component);
    }
    public static DialogEr1ResetFailedBinding bind(@NonNull View view) {
        // Uses the default component and wraps an existing view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEr1ResetFailedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEr1ResetFailedBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.dialog_er1_reset_failed);
    }
}
