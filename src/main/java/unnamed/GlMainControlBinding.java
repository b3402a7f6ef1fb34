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
  /** The power switch (slot 1); switchPowerView is the binding's name for it. */
  @NonNull
  public final ImageButton C;

  @NonNull
  public final ImageButton switchPowerView;

  /** The title bar (id control_title_layout), moved below the status bar. */
  @NonNull
  public final ConstraintLayout D;

  /** The back image (id iv_back). */
  @NonNull
  public final ImageView E;

  /** Bound to the command that opens the favourites list (slot 5). */
  @NonNull
  public final ImageView effectEventView;

  /** The add-to-favourites image (slot 4); favoriteView is the binding's name for it. */
  @NonNull
  public final ImageView K;

  @NonNull
  public final ImageView favoriteView;

  /** The settings image (id iv_setting). */
  @NonNull
  public final ImageView L;

  @NonNull
  public final LinearLayout llBottom;

  /** Covers the pages while the light is off (id mask_layer). */
  @NonNull
  public final MaskLayer N;

  @NonNull
  public final TabLayout O;

  /** The "+1" shown for a moment when a favourite is saved (id tv_add_one). */
  @NonNull
  public final TextView P;

  /** The light's name (id tv_name). */
  @NonNull
  public final TextView Q;

  /** Effect 1 (slot 2); effect1View is the binding's name for it. */
  @NonNull
  public final TextView R_2;

  @NonNull
  public final TextView effect1View;

  /** Effect 2 (slot 3); effect2View is the binding's name for it. */
  @NonNull
  public final TextView S;

  @NonNull
  public final TextView effect2View;

  @NonNull
  public final CustomScrollViewPager T;

  @Bindable
  protected GLMainControlViewModel viewModel;

  protected GlMainControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton C,
      ConstraintLayout D,
      ImageView E,
      ImageView effectEventView,
      ImageView K,
      ImageView L,
      LinearLayout llBottom,
      MaskLayer N,
      TabLayout O,
      TextView P,
      TextView Q,
      TextView R_2,
      TextView S,
      CustomScrollViewPager T) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.switchPowerView = C;
    this.D = D;
    this.E = E;
    this.effectEventView = effectEventView;
    this.K = K;
    this.favoriteView = K;
    this.L = L;
    this.llBottom = llBottom;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.R_2 = R_2;
    this.effect1View = R_2;
    this.S = S;
    this.effect2View = S;
    this.T = T;
  }

  public abstract void setViewModel(@Nullable GLMainControlViewModel value);
}
