/*
 * Holds the thirteen views of the welcome dialog as final fields, each set once by the
 * constructor: four Guidelines, three ImageViews, three TextViews and three plain Views. It
 * declares no inflate or bind method, so a binding of this type only comes from a subclass calling
 * the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.None: its views in the order the binding constructor takes them.
 */
public abstract class WelcomeDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineBottomBorder;

  @NonNull
  public final Guideline guideLineLeftBorder;

  @NonNull
  public final Guideline guideLineRightBorder;

  @NonNull
  public final Guideline guideLineTopBorder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduce;

  @NonNull
  public final ImageView ivScenery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewTheTutorial;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewCenterDivider;

  /**
   * A subclass must pass the views in this parameter order. Swapping two Guidelines, two
   * ImageViews, two TextViews or two Views would still compile, but the wrong views would land in
   * the fields with no error.
   */
  protected WelcomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      Guideline guideLineBottomBorder,
      Guideline guideLineLeftBorder,
      Guideline guideLineRightBorder,
      Guideline guideLineTopBorder,
      ImageView ivClose,
      ImageView ivProduce,
      ImageView ivScenery,
      TextView tvName,
      TextView tvViewTheTutorial,
      TextView tvWelcome,
      View viewBackground,
      View viewCenterDivider) {
    // _localFieldCount is the number of observable fields the subclass tracks; the superclass
    // sizes its listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideLineBottomBorder = guideLineBottomBorder;
    this.guideLineLeftBorder = guideLineLeftBorder;
    this.guideLineRightBorder = guideLineRightBorder;
    this.guideLineTopBorder = guideLineTopBorder;
    this.ivClose = ivClose;
    this.ivProduce = ivProduce;
    this.ivScenery = ivScenery;
    this.tvName = tvName;
    this.tvViewTheTutorial = tvViewTheTutorial;
    this.tvWelcome = tvWelcome;
    this.viewBackground = viewBackground;
    this.viewCenterDivider = viewCenterDivider;
  }
}
