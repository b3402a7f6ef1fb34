/*
 * Holds typed references to the 27 views of a verification layout and the view model bound to it.
 * One EditText takes the typed code, six separate TextView slots sit in a LinearLayout, and three
 * ConstraintLayout groups cover sets of views whose visibility changes together. A subclass passes
 * the views in constructor order and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

/**
 * Binding of R.layout.fragment_get_logout_verify: its views in the order the binding constructor takes them.
 */
public abstract class ViewDataBindingBase4 extends ViewDataBinding {
  @NonNull
  public final TextView getVerifyCodeButton;

  @NonNull
  public final TextView resendButton;

  /**
   * Typed as a FrameLayout, not a TextView, so it is a container; listeners attach to the frame,
   * and its label, if any, is a child view.
   */
  @NonNull
  public final FrameLayout startVerificationButton;

  @NonNull
  public final FrameLayout codeInputContainer;

  /**
   * The only editable view in this binding; the slot views below are plain TextViews.
   */
  @NonNull
  public final EditText editCode;

  /**
   * A Group sets the visibility of every view it references at once, so hiding this group hides
   * all of them together.
   */
  @NonNull
  public final Group codeInputGroup;

  @NonNull
  public final Group identityIntroGroup;

  @NonNull
  public final Group identityTargetGroup;

  @NonNull
  public final LinearLayout codeSlotsLayout;

  /**
   * A Guideline draws nothing and takes no touches; it only gives other views a line to constrain
   * to.
   */
  @NonNull
  public final Guideline primaryActionTop;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * First of six slots held in separate fields rather than an array, so code that fills them one
   * by one must name each field in turn, codeSlot1 through codeSlot6.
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
  public final TextView codeSentLabelText;

  @NonNull
  public final TextView codeSentTargetText;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView codeValidTipText;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final TextView tvIdentityPrompt;

  @NonNull
  public final TextView verificationTargetDisplayText;

  @NonNull
  public final TextView verificationTargetTipText;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView notReceivedContentText;

  @Bindable
  protected GetLogoutVerifyViewModel mViewModel;

  /**
   * Takes 27 views after the three base arguments, in the same order as the fields above.
   */
  protected ViewDataBindingBase4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getVerifyCodeButton,
      TextView resendButton,
      FrameLayout startVerificationButton,
      FrameLayout codeInputContainer,
      EditText editCode,
      Group codeInputGroup,
      Group identityIntroGroup,
      Group identityTargetGroup,
      LinearLayout codeSlotsLayout,
      Guideline primaryActionTop,
      RelativeLayout topBar,
      TextView codeSlot1,
      TextView codeSlot2,
      TextView codeSlot3,
      TextView codeSlot4,
      TextView codeSlot5,
      TextView codeSlot6,
      TextView codeSentLabelText,
      TextView codeSentTargetText,
      TextView tvCodeTitle,
      TextView codeValidTipText,
      TextView countDownTextView,
      TextView tvIdentityPrompt,
      TextView verificationTargetDisplayText,
      TextView verificationTargetTipText,
      TextView tvIdentityTitle,
      TextView notReceivedContentText) {
    // The base class receives the root and the local field count; then the views are stored by
    // position, so a swapped pair of TextView arguments would compile yet wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerifyCodeButton = getVerifyCodeButton;
    this.resendButton = resendButton;
    this.startVerificationButton = startVerificationButton;
    this.codeInputContainer = codeInputContainer;
    this.editCode = editCode;
    this.codeInputGroup = codeInputGroup;
    this.identityIntroGroup = identityIntroGroup;
    this.identityTargetGroup = identityTargetGroup;
    this.codeSlotsLayout = codeSlotsLayout;
    this.primaryActionTop = primaryActionTop;
    this.topBar = topBar;
    this.codeSlot1 = codeSlot1;
    this.codeSlot2 = codeSlot2;
    this.codeSlot3 = codeSlot3;
    this.codeSlot4 = codeSlot4;
    this.codeSlot5 = codeSlot5;
    this.codeSlot6 = codeSlot6;
    this.codeSentLabelText = codeSentLabelText;
    this.codeSentTargetText = codeSentTargetText;
    this.tvCodeTitle = tvCodeTitle;
    this.codeValidTipText = codeValidTipText;
    this.countDownTextView = countDownTextView;
    this.tvIdentityPrompt = tvIdentityPrompt;
    this.verificationTargetDisplayText = verificationTargetDisplayText;
    this.verificationTargetTipText = verificationTargetTipText;
    this.tvIdentityTitle = tvIdentityTitle;
    this.notReceivedContentText = notReceivedContentText;
  }

  public abstract void setViewModel(@Nullable GetLogoutVerifyViewModel value);
}
