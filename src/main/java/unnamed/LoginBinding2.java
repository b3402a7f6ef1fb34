/*
 * Abstract data-binding base for the activity_login layout. It holds the layout's nineteen views
 * as final fields and a LoginViewModel as bindable state. Static inflate and bind factories return
 * the concrete binding that ViewDataBinding creates for that layout, and a subclass implements
 * setViewModel. The non-deprecated overloads fill in the default DataBindingComponent and delegate
 * to the deprecated ones, which do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

public abstract class LoginBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox cbRemember;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final PasswordEditText etPassword;

    @NonNull
    public final FrameLayout flAccountClear;

    @NonNull
    public final FrameLayout flPasswordClear;

    @NonNull
    public final FrameLayout flLoginButton;

    @NonNull
    public final FrameLayout flRegisterButton;

    @NonNull
    public final ImageView ivAccountIcon;

    @NonNull
    public final ImageView ivPasswordIcon;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final SoldafenTopBar topBar;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegister;

    /**
     * Starts null; getViewModel returns whatever the subclass's setViewModel last stored.
     */
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Receives views the subclass has already located, in this fixed order; _localFieldCount goes
     * to ViewDataBinding as the number of observable slots the subclass watches.
     */
    protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatCheckBox cbRemember, EditText etAccount, PasswordEditText etPassword
            , FrameLayout flAccountClear, FrameLayout flPasswordClear, FrameLayout flLoginButton, FrameLayout flRegisterButton
            , ImageView ivAccountIcon, ImageView ivPasswordIcon, LinearLayout llAccount, LinearLayout llPassword
            , LinearLayout llOptions, SoldafenTopBar topBar, ConstraintLayout clContent, TextView tvTitle
            , TextView tvForgotPassword, TextView tvLogin, TextView tvRegister) {
        // The superclass must be set up first; each view is then stored once, and these final
        // fields never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cbRemember = cbRemember;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.flAccountClear = flAccountClear;
        this.flPasswordClear = flPasswordClear;
        this.flLoginButton = flLoginButton;
        this.flRegisterButton = flRegisterButton;
        this.ivAccountIcon = ivAccountIcon;
        this.ivPasswordIcon = ivPasswordIcon;
        this.llAccount = llAccount;
        this.llPassword = llPassword;
        this.llOptions = llOptions;
        this.topBar = topBar;
        this.clContent = clContent;
        this.tvTitle = tvTitle;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root view is detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // inflateInternal builds the binding generated for R.layout.activity_login, which is what
        // makes the cast to LoginBinding2 hold.
        return (LoginBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static LoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object dataBindingComponent) {
        // Same as above, but the caller chooses the parent and whether the inflated root is
        // attached to it.
        return (LoginBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, dataBindingComponent);
    }

    public static LoginBinding2 bind(@NonNull View view) {
        // view must be the root of an inflated activity_login layout; the default component is
        // filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding2 bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds view using the binding class registered for R.layout.activity_login; the cast
        // relies on that layout id matching the view.
        return (LoginBinding2)ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_login);
    }
}
