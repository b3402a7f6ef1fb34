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
  public final ConstraintLayout layoutFail;

  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View buttonConfirm;

  @NonNull
  public final Guideline buttonCancel;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvProgress;

  protected ReconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFail,
      ConstraintLayout clViewBackground,
      View buttonConfirm,
      Guideline buttonCancel,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      ImageView ivClose,
      SeekBar progressBar,
      TextView textPercent,
      TextView textTip,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFail = layoutFail;
    this.clViewBackground = clViewBackground;
    this.buttonConfirm = buttonConfirm;
    this.buttonCancel = buttonCancel;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.textPercent = textPercent;
    this.textTip = textTip;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reconnect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reconnect, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReconnectDialogBinding bind(@NonNull View view) {
    return (ReconnectDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reconnect);
  }
}
