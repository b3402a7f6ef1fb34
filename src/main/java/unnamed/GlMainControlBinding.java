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
  @NonNull
  public final ImageButton C;

  @NonNull
  public final ConstraintLayout D;

  @NonNull
  public final ImageView E;

  @NonNull
  public final ImageView effect2View;

  @NonNull
  public final ImageView K;

  @NonNull
  public final ImageView L;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaskLayer N;

  @NonNull
  public final TabLayout O;

  @NonNull
  public final TextView P;

  @NonNull
  public final TextView Q;

  @NonNull
  public final TextView R_2;

  @NonNull
  public final TextView S;

  @NonNull
  public final CustomScrollViewPager T;

  @Bindable
  protected GLMainControlViewModel viewModel;

  protected GlMainControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton C,
      ConstraintLayout D,
      ImageView E,
      ImageView effect2View,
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
    this.D = D;
    this.E = E;
    this.effect2View = effect2View;
    this.K = K;
    this.L = L;
    this.llBottom = llBottom;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.R_2 = R_2;
    this.S = S;
    this.T = T;
  }

  public abstract void setViewModel(@Nullable GLMainControlViewModel value);
}
