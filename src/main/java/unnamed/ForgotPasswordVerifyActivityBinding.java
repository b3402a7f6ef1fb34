/*
 * Gives the verification step of password recovery typed access to a code input, six TextView
 * slots with their container and row, tip texts, a resend view, a title and a top bar, plus its
 * view model. The constructor assigns the views once. The view model reaches the mViewModel field
 * through the abstract setViewModel.
 */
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
  public final FrameLayout codeSlotsArea;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout codeSlotsLayout;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final Guideline primaryActionTop;

  /**
   * The six slots are separate fields rather than an array, so code that fills them in turn must
   * map each index to its field itself, for example index 2 to codeSlot3.
   */
  @NonNull
  public final TextView codeSlot1;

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
  public final TextView codeValidTipView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView resendView;

  @NonNull
  public final TextView notReceivedView;

  /**
   * Unlike the other bindings here, this field carries an m prefix, but its setter is still named
   * setViewModel.
   */
  @Bindable
  protected ForgotPasswordVerifyViewModel mViewModel;

  /**
   * The slots are passed in order from 1 to 6, and keeping that order is what ties codeSlot1 to
   * the first slot view.
   */
  protected ForgotPasswordVerifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout codeSlotsArea,
      EditText codeInput,
      LinearLayout codeSlotsLayout,
      SoldafenTopBar topBar,
      Guideline primaryActionTop,
      TextView codeSlot1,
      TextView codeSlot2,
      TextView codeSlot3,
      TextView codeSlot4,
      TextView codeSlot5,
      TextView codeSlot6,
      TextView codeSentTipView,
      TextView codeValidTipView,
      TextView titleView,
      TextView resendView,
      TextView notReceivedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeSlotsArea = codeSlotsArea;
    this.codeInput = codeInput;
    this.codeSlotsLayout = codeSlotsLayout;
    this.topBar = topBar;
    this.primaryActionTop = primaryActionTop;
    this.codeSlot1 = codeSlot1;
    this.codeSlot2 = codeSlot2;
    this.codeSlot3 = codeSlot3;
    this.codeSlot4 = codeSlot4;
    this.codeSlot5 = codeSlot5;
    this.codeSlot6 = codeSlot6;
    this.codeSentTipView = codeSentTipView;
    this.codeValidTipView = codeValidTipView;
    this.titleView = titleView;
    this.resendView = resendView;
    this.notReceivedView = notReceivedView;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordVerifyViewModel value);
}
