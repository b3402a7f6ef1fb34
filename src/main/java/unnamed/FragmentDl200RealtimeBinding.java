package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

/**
 * Binding of R.layout.fragment_dl200_realtime: its views in the order the binding constructor takes them.
 */
public abstract class FragmentDl200RealtimeBinding extends ViewDataBinding {
  @NonNull
  public final CirCleGradientProgressView C;

  @NonNull
  public final ImageView D;

  @NonNull
  public final ImageView E;

  @NonNull
  public final ImageView rlAbort;

  @NonNull
  public final LinearLayout llRunTime;

  @NonNull
  public final ProgressBar L;

  @NonNull
  public final ProgressBar M;

  @NonNull
  public final RelativeLayout N;

  @NonNull
  public final RelativeLayout O;

  @NonNull
  public final RelativeLayout P;

  @NonNull
  public final TextView Q;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView S;

  @NonNull
  public final TextView T;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView V;

  @NonNull
  public final TextView tvTimeDays;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvChangeRunMode;

  @NonNull
  public final WheelPicker Z;

  @NonNull
  public final WheelPicker a0;

  @NonNull
  public final WheelPicker b0;

  @Bindable
  protected DL200RealtimeViewModel viewModel;

  protected FragmentDl200RealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirCleGradientProgressView C,
      ImageView D,
      ImageView E,
      ImageView rlAbort,
      LinearLayout llRunTime,
      ProgressBar L,
      ProgressBar M,
      RelativeLayout N,
      RelativeLayout O,
      RelativeLayout P,
      TextView Q,
      TextView tvLeft,
      TextView S,
      TextView T,
      TextView tvRight,
      TextView V,
      TextView tvTimeDays,
      TextView tvTimeRemaining,
      TextView tvChangeRunMode,
      WheelPicker Z,
      WheelPicker a0,
      WheelPicker b0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.D = D;
    this.E = E;
    this.rlAbort = rlAbort;
    this.llRunTime = llRunTime;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.P = P;
    this.Q = Q;
    this.tvLeft = tvLeft;
    this.S = S;
    this.T = T;
    this.tvRight = tvRight;
    this.V = V;
    this.tvTimeDays = tvTimeDays;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvChangeRunMode = tvChangeRunMode;
    this.Z = Z;
    this.a0 = a0;
    this.b0 = b0;
  }

  public abstract void setViewModel(@Nullable DL200RealtimeViewModel value);
}
