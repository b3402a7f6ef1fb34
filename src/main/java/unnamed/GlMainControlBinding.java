package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

/**
 * Binding of R.layout.fragment_gl_main_control: its views in the order the binding constructor takes them.
 */
public abstract class GlMainControlBinding extends ViewDataBinding {
  /** The power switch (slot 1). */
  @NonNull
  public final ImageButton switchPowerView;

  /** The title bar (id control_title_layout), moved below the status bar. */
  @NonNull
  public final ConstraintLayout controlTitleLayout;

  /** The back image (id iv_back). */
  @NonNull
  public final ImageView ivBack;

  /** Bound to the command that opens the favourites list (slot 5). */
  @NonNull
  public final ImageView effectEventView;

  /** The add-to-favourites image (slot 4). */
  @NonNull
  public final ImageView favoriteView;

  /** The settings image (id iv_setting). */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBottom;

  /** Covers the pages while the light is off (id mask_layer). */
  @NonNull
  public final MaskLayer maskLayer;

  @NonNull
  public final TabLayout tabLayout;

  /** The "+1" shown for a moment when a favourite is saved (id tv_add_one). */
  @NonNull
  public final TextView tvAddOne;

  /** The light's name (id tv_name). */
  @NonNull
  public final TextView tvName;

  /** Effect 1 (slot 2). */
  @NonNull
  public final TextView effect1View;

  /** Effect 2 (slot 3). */
  @NonNull
  public final TextView effect2View;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected GLMainControlViewModel viewModel;

  protected GlMainControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton switchPowerView,
      ConstraintLayout controlTitleLayout,
      ImageView ivBack,
      ImageView effectEventView,
      ImageView favoriteView,
      ImageView ivSetting,
      LinearLayout llBottom,
      MaskLayer maskLayer,
      TabLayout tabLayout,
      TextView tvAddOne,
      TextView tvName,
      TextView effect1View,
      TextView effect2View,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchPowerView = switchPowerView;
    this.controlTitleLayout = controlTitleLayout;
    this.ivBack = ivBack;
    this.effectEventView = effectEventView;
    this.favoriteView = favoriteView;
    this.ivSetting = ivSetting;
    this.llBottom = llBottom;
    this.maskLayer = maskLayer;
    this.tabLayout = tabLayout;
    this.tvAddOne = tvAddOne;
    this.tvName = tvName;
    this.effect1View = effect1View;
    this.effect2View = effect2View;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GLMainControlViewModel value);
}
