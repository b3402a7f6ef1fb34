/*
 * Holds ten view references for the dialog_timelapse_overtime layout: two constraint layouts, a
 * divider view, four guide lines and three text views. A subclass passes these views to the
 * protected constructor. The constructor sets up ViewDataBinding and then stores each view in a
 * final field, so the references never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_timelapse_overtime: the time-lapse overtime notice (title, message, confirm) inside its guide lines; ConfirmDialogBinding2 implements it.
 */
public abstract class DialogTimelapseOvertimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A second constraint layout, kept apart from clRoot.
   */
  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View divider;

  /**
   * The four guide lines are passed in bottom, left, right, top order, not in the order of their
   * names' positions on screen.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments map to fields by parameter position. A subclass must pass them in this order, from
   * clRoot first to tvTitle last.
   */
  protected DialogTimelapseOvertimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ConstraintLayout clViewBackground,
      View divider,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      TextView tvConfirm,
      TextView tvMessage,
      TextView tvTitle) {
    // Java requires the superclass to be set up first. Each final field is then assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clViewBackground = clViewBackground;
    this.divider = divider;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }
}
