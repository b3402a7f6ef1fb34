/*
 * Typed view holder for the activity_phone_verify layout, plus a PhoneVerifyViewModel variable
 * that the layout's expressions can read. The static inflate and bind factories give the layout id
 * to ViewDataBinding, and the generated subclass locates each view and feeds it to the protected
 * constructor, which fixes the fields once. Callers set the model through the abstract
 * setViewModel, which the generated subclass implements. getViewModel reads the mViewModel field
 * declared here. The factories without a component argument use DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.PhoneVerifyViewModel;

/**
 * Abstract because the generated subclass supplies view mapping, setViewModel and the binding
 * logic; obtain instances only through inflate or bind.
 */
public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout getCodeLayout;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout weChatLoginLayout;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, which
   * lets code show or hide a whole set of views with one call.
   */
  @NonNull
  public final Group codeInputGroup;

  @NonNull
  public final Group phoneInputGroup;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout loginOptionsTitleLayout;

  @NonNull
  public final LinearLayout llCodeSlots;

  @NonNull
  public final LinearLayout loginOptionsLayout;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final ConstraintLayout phoneInputLayout;

  /**
   * These are invisible constraint anchors; moving one, for example with setGuidelinePercent,
   * shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView tvAutoRegisterTip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvCodeSentTip;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvCodeValidTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvInputDescription;

  @NonNull
  public final TextView tvNotReceived;

  @NonNull
  public final TextView tvInputPageTitle;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvSuccessCountdown;

  @NonNull
  public final TextView tvResend;

  @Bindable
  protected PhoneVerifyViewModel mViewModel;

  /**
   * Invoked by the generated subclass with the views it found in the inflated tree. The argument
   * order must match the parameter list exactly, because same-typed arguments such as the many
   * TextViews would still compile if swapped but would wire the wrong view to a field.
   */
  protected ActivityPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout getCodeLayout, FrameLayout flLoading, EditText etPhone, EditText etCode,
      FrameLayout weChatLoginLayout, Group codeInputGroup, Group phoneInputGroup, ImageView ivClearPhone,
      ImageView ivClearCode, ImageView ivSuccess, LinearLayout loginOptionsTitleLayout, LinearLayout llCodeSlots,
      LinearLayout loginOptionsLayout, SoldafenTopBar topBar, ConstraintLayout phoneInputLayout,
      Guideline guidelineStart, Guideline guidelineEnd, TextView tvAutoRegisterTip, TextView tvSubtitle,
      TextView tvPhoneLabel, TextView tvSendCode, TextView tvVerify, TextView tvLabel1,
      TextView tvLabel2, TextView tvCodeSentTip, TextView tvCodeTitle, TextView tvCodeValidTip, TextView tvCountDown,
      TextView tvLabel7, TextView tvInputDescription, TextView tvNotReceived, TextView tvInputPageTitle,
      TextView tvSuccessMessage, TextView tvSuccessCountdown, TextView tvResend) {
    // The base constructor must run before any field assignment, as Java requires for super calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeLayout = getCodeLayout;
    this.flLoading = flLoading;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.weChatLoginLayout = weChatLoginLayout;
    this.codeInputGroup = codeInputGroup;
    this.phoneInputGroup = phoneInputGroup;
    this.ivClearPhone = ivClearPhone;
    this.ivClearCode = ivClearCode;
    this.ivSuccess = ivSuccess;
    this.loginOptionsTitleLayout = loginOptionsTitleLayout;
    this.llCodeSlots = llCodeSlots;
    this.loginOptionsLayout = loginOptionsLayout;
    this.topBar = topBar;
    this.phoneInputLayout = phoneInputLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.tvAutoRegisterTip = tvAutoRegisterTip;
    this.tvSubtitle = tvSubtitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSendCode = tvSendCode;
    this.tvVerify = tvVerify;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvCodeSentTip = tvCodeSentTip;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCodeValidTip = tvCodeValidTip;
    this.tvCountDown = tvCountDown;
    this.tvLabel7 = tvLabel7;
    this.tvInputDescription = tvInputDescription;
    this.tvNotReceived = tvNotReceived;
    this.tvInputPageTitle = tvInputPageTitle;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvSuccessCountdown = tvSuccessCountdown;
    this.tvResend = tvResend;
  }

  /**
   * Implemented by the generated subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable PhoneVerifyViewModel viewModel);

  @Nullable
  public PhoneVerifyViewModel getViewModel() {
    // Returns whatever mViewModel currently holds, or null if nothing has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and nothing attached, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Here root supplies layout params, and with attachToRoot true the tree is also added to it.
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, root, attachToRoot, bindingComponent);
  }

  public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view tree rather than inflating one; the cast assumes the view came from
    // activity_phone_verify.
    return (ActivityPhoneVerifyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_phone_verify);
  }
}
