package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding of R.layout.fragment_er_main: its views in the order the binding constructor takes them.
 */
public abstract class FragmentErMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout C;

  @NonNull
  public final ConstraintLayout clStatusLayout;

  @NonNull
  public final Guideline guideLineCollection;

  @NonNull
  public final ImageCompoundButton I;

  @NonNull
  public final ImageView K;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView N;

  @NonNull
  public final AppCompatImageView O;

  @NonNull
  public final ImageView P;

  @NonNull
  public final MaskLayer Q;

  @NonNull
  public final TabLayout R_2;

  @NonNull
  public final ConstraintLayout S;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView U;

  @NonNull
  public final TextView V;

  @NonNull
  public final ViewPager2 W;

  @Bindable
  protected ERMainViewModel mViewModel;

  protected FragmentErMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout C,
      ConstraintLayout clStatusLayout,
      Guideline guideLineCollection,
      ImageCompoundButton I,
      ImageView K,
      ImageView ivBattery,
      ImageView ivDisconnect,
      ImageView N,
      AppCompatImageView O,
      ImageView P,
      MaskLayer Q,
      TabLayout R_2,
      ConstraintLayout S,
      TextView tvBattery,
      TextView U,
      TextView V,
      ViewPager2 W) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.clStatusLayout = clStatusLayout;
    this.guideLineCollection = guideLineCollection;
    this.I = I;
    this.K = K;
    this.ivBattery = ivBattery;
    this.ivDisconnect = ivDisconnect;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.R_2 = R_2;
    this.S = S;
    this.tvBattery = tvBattery;
    this.U = U;
    this.V = V;
    this.W = W;
  }

  public abstract void setViewModel(@Nullable ERMainViewModel value);
}
