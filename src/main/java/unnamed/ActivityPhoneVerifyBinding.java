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
 * Binding for activity_phone_verify. It exposes every view as a final non-null field, plus one
 * bindable view model.
 */
public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout flCountdown;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView tvTitle;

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
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final TextView tvLabel10;

  @NonNull
  public final TextView tvLabel11;

  @NonNull
  public final TextView tvLabel12;

  @NonNull
  public final TextView tvLabel13;

  /**
   * Stays null until the generated subclass stores a value in setViewModel.
   */
  @Bindable
  protected PhoneVerifyViewModel mViewModel;

  /**
   * The generated subclass passes the views in exactly this order. Reordering the parameters would
   * assign the wrong views to the fields.
   */
  protected ActivityPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, FrameLayout flLoading, EditText etPhone, EditText etCode,
      FrameLayout flCountdown, Group groupPhone, Group groupCode, ImageView ivClearPhone,
      ImageView ivClearCode, ImageView ivShowPassword, LinearLayout llPhone, LinearLayout llCode,
      LinearLayout llAgreement, SoldafenTopBar topBar, ConstraintLayout rootLayout,
      Guideline guidelineStart, Guideline guidelineEnd, TextView tvTitle, TextView tvSubtitle,
      TextView tvPhoneLabel, TextView tvSendCode, TextView tvVerify, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6,
      TextView tvLabel7, TextView tvLabel8, TextView tvLabel9, TextView tvLabel10,
      TextView tvLabel11, TextView tvLabel12, TextView tvLabel13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flLoading = flLoading;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.flCountdown = flCountdown;
    this.groupPhone = groupPhone;
    this.groupCode = groupCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClearCode = ivClearCode;
    this.ivShowPassword = ivShowPassword;
    this.llPhone = llPhone;
    this.llCode = llCode;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.rootLayout = rootLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSendCode = tvSendCode;
    this.tvVerify = tvVerify;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
    this.tvLabel10 = tvLabel10;
    this.tvLabel11 = tvLabel11;
    this.tvLabel12 = tvLabel12;
    this.tvLabel13 = tvLabel13;
  }

  /**
   * The generated subclass stores the model and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable PhoneVerifyViewModel viewModel);

  @Nullable
  public PhoneVerifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is neither parented nor attached, so the caller must add the root itself.
    return (ActivityPhoneVerifyBinding) ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, root must be non-null for
    // the attach to happen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here with the same layout id.
    return (ActivityPhoneVerifyBinding) ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, root, attachToRoot, bindingComponent);
  }

  public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_phone_verify for the cast to hold.
    return (ActivityPhoneVerifyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_phone_verify);
  }
}
