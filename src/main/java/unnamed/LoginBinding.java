/*
 * Holds fixed references to the views of a password login screen, plus a bindable view model slot;
 * a concrete subclass supplies setViewModel and the binding logic. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * once in a public final field. Callers therefore read views straight from the binding instead of
 * looking them up by id.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

/**
 * Binding of R.layout.activity_overseas_password_login: the overseas password login page (OverseasPasswordLoginActivity, LoginBindingImpl).
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatImageView llGoogleLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView passwordLoginScroll;

  @NonNull
  public final TextView ivClearAccount;

  @NonNull
  public final TextView ivClearPassword;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView tvAgreement;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Each view argument is assigned to the field of the same name, so the subclass must pass them
   * in exactly this order; _localFieldCount is forwarded unchanged to size ViewDataBinding's
   * tracking of observed fields.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbRemember,
      EditText etAccount,
      PasswordEditText etPassword,
      ImageView backImage,
      AppCompatImageView llGoogleLogin,
      ImageView ivLogo,
      AppCompatImageView ivPrivacy,
      LinearLayout lineTitle,
      LinearLayout llEmail,
      LinearLayout llPassword,
      LinearLayout llPrivacy,
      LinearLayout llRemember,
      ConstraintLayout rootLayout,
      NestedScrollView passwordLoginScroll,
      TextView ivClearAccount,
      TextView ivClearPassword,
      TextView forgetText,
      TextView btnLogin,
      TextView changeText,
      TextView tvAgreement) {
    // The superclass is initialized first; the final view fields can only be assigned here, in the
    // constructor, and nowhere later.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemember = cbRemember;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.backImage = backImage;
    this.llGoogleLogin = llGoogleLogin;
    this.ivLogo = ivLogo;
    this.ivPrivacy = ivPrivacy;
    this.lineTitle = lineTitle;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPrivacy = llPrivacy;
    this.llRemember = llRemember;
    this.rootLayout = rootLayout;
    this.passwordLoginScroll = passwordLoginScroll;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPassword = ivClearPassword;
    this.forgetText = forgetText;
    this.btnLogin = btnLogin;
    this.changeText = changeText;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Implemented by the subclass; it accepts null, so callers can also clear the model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel value);
}
