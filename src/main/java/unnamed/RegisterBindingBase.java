/*
 * Abstract binding for the registration screen that holds sixteen views plus the bindable view
 * model. A concrete binding supplies the views, already found, through the constructor, and each
 * is stored once in a final field. The two password fields use the app's PasswordEditText, and two
 * Barrier references are kept next to the views. The view model reaches the layout only through
 * setViewModel, which a concrete subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

/**
 * Binding of R.layout.activity_registry: its views in the order the binding constructor takes them.
 */
public abstract class RegisterBindingBase extends ViewDataBinding {
  @NonNull
  public final PasswordEditText confirmPasswordEdit;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final LinearLayout llNewPassword;

  /**
   * Barriers are constraint helpers with no drawing of their own, kept here so code can reach them
   * like other views.
   */
  @NonNull
  public final Barrier passwordActionTopBarrier;

  @NonNull
  public final Barrier passwordFieldsTopBarrier;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView errorTipView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvError;

  @Bindable
  protected RegisterViewModel viewModel;

  /**
   * The parameter order is the contract with the concrete binding, which must pass its views in
   * exactly this order. For example, swapping passwordEdit and confirmPasswordEdit would compile,
   * since both have the same type, yet silently exchange the fields.
   */
  protected RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText confirmPasswordEdit,
      EditText etUserName,
      PasswordEditText passwordEdit,
      ImageView ivBack,
      ImageView ivHelp,
      LinearLayout llConfirmPassword,
      LinearLayout llSkip,
      LinearLayout llNewPassword,
      Barrier passwordActionTopBarrier,
      Barrier passwordFieldsTopBarrier,
      ConstraintLayout topBar,
      TextView errorTipView,
      TextView tvHint,
      TextView submitButton,
      TextView tvSkip,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.etUserName = etUserName;
    this.passwordEdit = passwordEdit;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llConfirmPassword = llConfirmPassword;
    this.llSkip = llSkip;
    this.llNewPassword = llNewPassword;
    this.passwordActionTopBarrier = passwordActionTopBarrier;
    this.passwordFieldsTopBarrier = passwordFieldsTopBarrier;
    this.topBar = topBar;
    this.errorTipView = errorTipView;
    this.tvHint = tvHint;
    this.submitButton = submitButton;
    this.tvSkip = tvSkip;
    this.tvError = tvError;
  }

  /**
   * Takes null as well; what a concrete binding does with the value decides when the layout
   * reflects it.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel value);
}
