/*
 * Declares the simple verification screen's binding type: twenty-six view references, stored as
 * public final fields in one constructor, plus a bindable SimpleVerifyViewModel reference. The
 * views include a code input, six code text views, timer and tip texts, two guidelines and the
 * containers around them. A concrete subclass supplies the views in parameter order and implements
 * setViewModel. The class has no inflate or bind helpers and does no binding work of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel;

/**
 * Binding of R.layout.activity_simple_verify: its views in the order the binding constructor takes them.
 */
public abstract class ActivitySimpleVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView tvResend;

  /**
   * A Guideline is an invisible ConstraintLayout helper that sibling views anchor to; it draws
   * nothing.
   */
  @NonNull
  public final Guideline codeActionTop;

  @NonNull
  public final FrameLayout codeInputArea;

  @NonNull
  public final ConstraintLayout layoutCodeInput;

  /**
   * This is the only EditText here, so it is the one view in this binding that takes typed input.
   */
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ConstraintLayout layoutIdentity;

  @NonNull
  public final Guideline initialActionTop;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout layoutCodeSlots;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * tvCode1 to tvCode6 are six separate fields, so code that fills them has to address each one by
   * name.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvCodeIdentityTitle;

  @NonNull
  public final TextView tvCodeSentTip;

  @NonNull
  public final TextView tvValidTip;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvInitialIdentityTitle;

  @NonNull
  public final TextView tvVerifyTarget;

  @NonNull
  public final TextView tvVerifyTip;

  @NonNull
  public final TextView tvNotReceivedContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SimpleVerifyViewModel mViewModel;

  /**
   * The parameter order must match the subclass's arguments. Many parameters share a type
   * (eighteen TextViews, three ConstraintLayouts, two Guidelines), so a swap compiles and only
   * puts views into the wrong fields.
   */
  protected ActivitySimpleVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode,
      TextView tvResend,
      Guideline codeActionTop,
      FrameLayout codeInputArea,
      ConstraintLayout layoutCodeInput,
      EditText etVerifyCode,
      ConstraintLayout layoutIdentity,
      Guideline initialActionTop,
      ImageView backView,
      LinearLayout layoutCodeSlots,
      ConstraintLayout toolbar,
      TextView tvCode1,
      TextView tvCode2,
      TextView tvCode3,
      TextView tvCode4,
      TextView tvCode5,
      TextView tvCode6,
      TextView tvCodeIdentityTitle,
      TextView tvCodeSentTip,
      TextView tvValidTip,
      TextView tvTimer,
      TextView tvInitialIdentityTitle,
      TextView tvVerifyTarget,
      TextView tvVerifyTip,
      TextView tvNotReceivedContent,
      TextView tvTitle) {
    // The superclass is built before the fields are set, with the local field count that sets its
    // observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.tvResend = tvResend;
    this.codeActionTop = codeActionTop;
    this.codeInputArea = codeInputArea;
    this.layoutCodeInput = layoutCodeInput;
    this.etVerifyCode = etVerifyCode;
    this.layoutIdentity = layoutIdentity;
    this.initialActionTop = initialActionTop;
    this.backView = backView;
    this.layoutCodeSlots = layoutCodeSlots;
    this.toolbar = toolbar;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCodeIdentityTitle = tvCodeIdentityTitle;
    this.tvCodeSentTip = tvCodeSentTip;
    this.tvValidTip = tvValidTip;
    this.tvTimer = tvTimer;
    this.tvInitialIdentityTitle = tvInitialIdentityTitle;
    this.tvVerifyTarget = tvVerifyTarget;
    this.tvVerifyTip = tvVerifyTip;
    this.tvNotReceivedContent = tvNotReceivedContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Each concrete binding decides whether a new view model sets dirty bits and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SimpleVerifyViewModel value);
}
