/*
 * Declares the views of dialog_reconnect: two constraint layouts, a failure area, four guidelines,
 * a cancel icon, a progress seek bar, tip and percent texts, and a confirm text. Its static
 * methods create or attach the binding through the data binding library's default component. Every
 * view field is final and assigned once in the constructor, so the same view objects last as long
 * as the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_reconnect: its views in the order the binding constructor takes them.
 */
public abstract class ReconnectDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View layoutFail;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView textPercent;

  /**
   * The views arrive in exactly this order, so the subclass calling this constructor must pass
   * them in the same sequence; a view added to the layout changes this list.
   */
  protected ReconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clViewBackground,
      View layoutFail,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      ImageView buttonCancel,
      SeekBar progressBar,
      TextView textTip,
      TextView buttonConfirm,
      TextView textPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clViewBackground = clViewBackground;
    this.layoutFail = layoutFail;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.buttonCancel = buttonCancel;
    this.progressBar = progressBar;
    this.textTip = textTip;
    this.buttonConfirm = buttonConfirm;
    this.textPercent = textPercent;
  }

  /**
   * Inflates the layout and returns its binding. With attachToRoot true the new view is added to
   * root at once; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reconnect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not applied until the
   * view is added to a parent.
   */
  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reconnect, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated, which should be the root of dialog_reconnect; the cast
   * relies on the library returning this binding type for that layout.
   */
  public static ReconnectDialogBinding bind(@NonNull View view) {
    return (ReconnectDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reconnect);
  }
}
