/*
 * Gives the first forgot-password screen typed access to its account input area, get-code button,
 * top bar and tip texts, plus the view model bound to the layout. The constructor fixes the views
 * once, and the view model is set through the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordViewModel;

/**
 * Binding of R.layout.activity_forgot_password: its views in the order the binding constructor takes them.
 */
public abstract class ForgotPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountContainer;

  /**
   * The get-code control is a FrameLayout, so methods that exist only on Button do not apply to
   * it.
   */
  @NonNull
  public final FrameLayout getCodeButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView clearAccountButton;

  @NonNull
  public final ImageView inputIcon;

  @NonNull
  public final SoldafenTopBar topBar;

  /**
   * A Guideline draws nothing; it is a line that other views are constrained to. Holding it here
   * lets code move that line at runtime.
   */
  @NonNull
  public final Guideline primaryActionTop;

  @NonNull
  public final TextView accountTipText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected ForgotPasswordViewModel viewModel;

  /**
   * The parameters mix a container, a button, an input and two icons, and each must be passed in
   * exactly this sequence.
   */
  protected ForgotPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountContainer,
      FrameLayout getCodeButton,
      EditText accountInput,
      ImageView clearAccountButton,
      ImageView inputIcon,
      SoldafenTopBar topBar,
      Guideline primaryActionTop,
      TextView accountTipText,
      TextView countryCodeText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.getCodeButton = getCodeButton;
    this.accountInput = accountInput;
    this.clearAccountButton = clearAccountButton;
    this.inputIcon = inputIcon;
    this.topBar = topBar;
    this.primaryActionTop = primaryActionTop;
    this.accountTipText = accountTipText;
    this.countryCodeText = countryCodeText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel value);
}
