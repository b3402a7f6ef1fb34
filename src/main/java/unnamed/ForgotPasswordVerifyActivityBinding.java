package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordVerifyViewModel;

/**
 * Binding of R.layout.activity_forgot_password_verify: its views in the order the binding constructor takes them.
 */
public abstract class ForgotPasswordVerifyActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout view5;

  @NonNull
  public final EditText etVerifyCodeHidden;

  @NonNull
  public final LinearLayout codeSlot1;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final Guideline primaryActionTop;

  @NonNull
  public final TextView codeValidTipView;

  @NonNull
  public final TextView codeSlot2;

  @NonNull
  public final TextView codeSlot3;

  @NonNull
  public final TextView codeSlot4;

  @NonNull
  public final TextView codeSlot5;

  @NonNull
  public final TextView codeSlot6;

  @NonNull
  public final TextView codeSentTipView;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView codeInput;

  @NonNull
  public final TextView notReceivedView;

  @Bindable
  protected ForgotPasswordVerifyViewModel mViewModel;

  protected ForgotPasswordVerifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout view5,
      EditText etVerifyCodeHidden,
      LinearLayout codeSlot1,
      SoldafenTopBar topBar,
      Guideline primaryActionTop,
      TextView codeValidTipView,
      TextView codeSlot2,
      TextView codeSlot3,
      TextView codeSlot4,
      TextView codeSlot5,
      TextView codeSlot6,
      TextView codeSentTipView,
      TextView view2,
      TextView titleView,
      TextView codeInput,
      TextView notReceivedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view5 = view5;
    this.etVerifyCodeHidden = etVerifyCodeHidden;
    this.codeSlot1 = codeSlot1;
    this.topBar = topBar;
    this.primaryActionTop = primaryActionTop;
    this.codeValidTipView = codeValidTipView;
    this.codeSlot2 = codeSlot2;
    this.codeSlot3 = codeSlot3;
    this.codeSlot4 = codeSlot4;
    this.codeSlot5 = codeSlot5;
    this.codeSlot6 = codeSlot6;
    this.codeSentTipView = codeSentTipView;
    this.view2 = view2;
    this.titleView = titleView;
    this.codeInput = codeInput;
    this.notReceivedView = notReceivedView;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordVerifyViewModel value);
}
