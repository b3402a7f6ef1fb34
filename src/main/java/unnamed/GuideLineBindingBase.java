/*
 * Holds the eight views of the data-sync finish dialog: two ConstraintLayouts, four Guidelines, a
 * loading image and a message text. A concrete subclass finds them and passes them to the
 * protected constructor, which stores each in the final field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_data_sync_finish: its views in the order the binding constructor takes them.
 */
public abstract class GuideLineBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvMessage;

  /**
   * The four Guideline arguments share one type and sit side by side, so their order at the call
   * site decides which edge each field refers to.
   */
  protected GuideLineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clViewBackground,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      ImageView ivLoading,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clViewBackground = clViewBackground;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.ivLoading = ivLoading;
    this.tvMessage = tvMessage;
  }
}
