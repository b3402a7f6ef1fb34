/*
 * Holds typed references to the twelve views of the dialog_er1_realtime_video_mode_tip layout,
 * among them a check box, a title, a message, confirm and cancel texts, and a divider. Static bind
 * and inflate methods are the entry points. The shorter overloads fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads call
 * ViewDataBinding with this layout's id and cast the result to this abstract type, whose concrete
 * subclass passes the views in through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogEr1RealtimeVideoModeTipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The parameter order differs from the field order. It runs check box, content layout, then the
   * guidelines as start, top, bottom, end and center, then title, message, confirm and cancel
   * texts, and the divider last. Two views of the same type swapped in a positional call would
   * still compile and fill the wrong fields.
   */
  protected DialogEr1RealtimeVideoModeTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout contentLayout,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineCenter, TextView titleText, TextView messageText,
      TextView confirmText, TextView cancelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static DialogEr1RealtimeVideoModeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEr1RealtimeVideoModeTipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id. The cast throws ClassCastException
    // if the binding it returns is of another type.
    return (DialogEr1RealtimeVideoModeTipBinding)bind(bindingComponent, view, R.layout.dialog_er1_realtime_video_mode_tip);
  }

  @NonNull
  public static DialogEr1RealtimeVideoModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1RealtimeVideoModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout parameters, and attachToRoot decides whether the view is added to
    // it. The default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEr1RealtimeVideoModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogEr1RealtimeVideoModeTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_realtime_video_mode_tip, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogEr1RealtimeVideoModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the dialog's root view is returned detached and has no
    // parent layout parameters applied.
    return (DialogEr1RealtimeVideoModeTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_realtime_video_mode_tip, null, false, bindingComponent);
  }
}
