/*
 * Holds the eleven views of a confirm dialog's layout as public final fields. A dialog reaches its
 * message text, positive and negative text buttons, background, divider and four guidelines
 * through them without an id lookup. A concrete subclass finds the views and passes them to the
 * protected constructor once, and nothing reassigns them after that.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_dl200_delete_favorite: its views in the order the binding constructor takes them.
 */
public abstract class AbstractConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final View view4;

  /**
   * The view arguments come in the same order as the fields. A subclass that swaps two views of
   * the same type, such as tvNegative and tvPositive, still compiles but binds each name to the
   * wrong view.
   */
  protected AbstractConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clViewBackground,
      View divider,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      TextView tvMessage,
      TextView tvNegative,
      TextView tvPositive,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clViewBackground = clViewBackground;
    this.divider = divider;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.view4 = view4;
  }
}
