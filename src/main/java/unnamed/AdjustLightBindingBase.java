package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.CCTRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

/**
 * Binding of R.layout.fragment_adjustlight: its views in the order the binding constructor takes them.
 */
public abstract class AdjustLightBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView I;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView O;

  @NonNull
  public final TextView P;

  @NonNull
  public final BRRRoundSeekBar Q;

  @NonNull
  public final CCTRoundSeekBar R_2;

  @NonNull
  public final TextView S;

  @NonNull
  public final TextView T;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView V;

  @Bindable
  protected AdjustLightViewModel mViewModel;

  protected AdjustLightBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView C,
      TextView D,
      TextView E,
      TextView I,
      TextView K,
      TextView L,
      TextView M,
      TextView N,
      TextView O,
      TextView P,
      BRRRoundSeekBar Q,
      CCTRoundSeekBar R_2,
      TextView S,
      TextView T,
      LinearLayout llMain,
      TextView V) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.D = D;
    this.E = E;
    this.I = I;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.R_2 = R_2;
    this.S = S;
    this.T = T;
    this.llMain = llMain;
    this.V = V;
  }

  public abstract void setViewModel(@Nullable AdjustLightViewModel value);
}
