/*
 * Holds the views of the e-mail/password login layout as public final fields, assigned once in the
 * constructor from the views the generated subclass passes in. The LoginViewModel sits in a
 * protected @Bindable field whose setting is left to the subclass's setViewModel. Code that
 * reaches the views through this binding relies on every field being non-null and of the declared
 * type, so the layout and these types must change together.
 */
package unnamed;

import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

/**
 * Binding of R.layout.activity_login: the e-mail/password login page (LoginActivity); names follow the screen and ActivityLoginBindingImpl.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
  /**
   * The layout's root view, a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final EditText etAccount;

  /**
   * Typed as the custom PasswordEditText, not a plain EditText like etAccount.
   */
  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final FrameLayout flAppLogo;

  @NonNull
  public final FrameLayout flLoginButton;

  @NonNull
  public final FrameLayout flPasswordClear;

  @NonNull
  public final FrameLayout flRegisterButton;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivPasswordIcon;

  @NonNull
  public final LinearLayout lineOtherLogin;

  /**
   * The field name is kept as spelled, since it must match the view id the binding was built from.
   */
  @NonNull
  public final LinearLayout llRememberPasswod;

  @NonNull
  public final LinearLayout llThirdPartyLogin;

  @NonNull
  public final SoldafenTopBar topBar;

  /**
   * A ConstraintLayout despite the ll prefix that other LinearLayout fields carry.
   */
  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordLabel;

  /**
   * Null until a view model is set.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * The view parameters must come in the same order as the fields; swapping two of the same type
   * would compile and bind the wrong views.
   */
  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      AppCompatCheckBox cbRemember,
      EditText etAccount,
      PasswordEditText etPassword,
      FrameLayout flAppLogo,
      FrameLayout flLoginButton,
      FrameLayout flPasswordClear,
      FrameLayout flRegisterButton,
      ImageView ivAccountIcon,
      ImageView ivPasswordIcon,
      LinearLayout lineOtherLogin,
      LinearLayout llRememberPasswod,
      LinearLayout llThirdPartyLogin,
      SoldafenTopBar topBar,
      ConstraintLayout llPassword,
      TextView tvAccountLabel,
      TextView tvForgotPassword,
      TextView tvLogin,
      TextView tvPasswordLabel) {
    // Java requires the super call first; the views are only assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cbRemember = cbRemember;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.flAppLogo = flAppLogo;
    this.flLoginButton = flLoginButton;
    this.flPasswordClear = flPasswordClear;
    this.flRegisterButton = flRegisterButton;
    this.ivAccountIcon = ivAccountIcon;
    this.ivPasswordIcon = ivPasswordIcon;
    this.lineOtherLogin = lineOtherLogin;
    this.llRememberPasswod = llRememberPasswod;
    this.llThirdPartyLogin = llThirdPartyLogin;
    this.topBar = topBar;
    this.llPassword = llPassword;
    this.tvAccountLabel = tvAccountLabel;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvPasswordLabel = tvPasswordLabel;
  }

  /**
   * Accepts null, so a caller can detach the view model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel value);
}
