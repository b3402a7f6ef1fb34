/*
 * Keeps the title layout, back image and three tip texts as public final fields, so callers reach
 * them without an id lookup. A concrete subclass fills them once through the protected
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_er1_realtime_time_tips: its views in the order the binding constructor takes them.
 */
public abstract class AbstractTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * The tip texts are passed in order tvTips1 to tvTips3, the same order as the fields.
   */
  protected AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleLayout,
      ImageView ivBack,
      TextView tvTips1,
      TextView tvTips2,
      TextView tvTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }
}
