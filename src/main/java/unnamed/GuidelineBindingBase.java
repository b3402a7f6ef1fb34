/*
 * Holds the six views of the fusion loading mask layer: two ConstraintLayouts and four Guidelines.
 * These are the same fields as GuideLineBindingBase without its image and message. Three factories
 * get a binding: inflate under a parent, inflate standalone, or bind an inflated view, each
 * through ViewDataBinding with DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.mask_layer_fusion_loading: its views in the order the binding constructor takes them.
 */
public abstract class GuidelineBindingBase extends ViewDataBinding {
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

  /**
   * Stores each argument in the final field of the same name; the four Guidelines share a type, so
   * their order decides which edge each field holds.
   */
  protected GuidelineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clViewBackground,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clViewBackground = clViewBackground;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
  }

  @NonNull
  public static GuidelineBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mask_layer_fusion_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineBindingBase inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached and without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mask_layer_fusion_loading, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GuidelineBindingBase bind(@NonNull View view) {
    // The view must be the root of this layout; the cast narrows the ViewDataBinding result to
    // this type.
    return (GuidelineBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mask_layer_fusion_loading);
  }
}
