package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

/**
 * Binding of R.layout.fragment_er_timelapse: its views in the order the binding constructor takes them.
 */
public abstract class FragmentErTimelapseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbSetting;

  @NonNull
  public final ConstraintLayout clShutterSpeed;

  @NonNull
  public final ConstraintLayout clSingleFrameTime;

  @NonNull
  public final ConstraintLayout clTimeLength;

  @NonNull
  public final View divider;

  @NonNull
  public final Group L;

  @NonNull
  public final Group M;

  @NonNull
  public final Group N;

  @NonNull
  public final Group O;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageView Q;

  @NonNull
  public final ImageView R_2;

  @NonNull
  public final ImageView S;

  @NonNull
  public final ImageView T;

  @NonNull
  public final RadioButton U;

  @NonNull
  public final RadioButton V;

  @NonNull
  public final RadioButton W;

  @NonNull
  public final RadioButton X;

  @NonNull
  public final RadioButton Y;

  @NonNull
  public final RadioButton Z;

  @NonNull
  public final RadioButton a0;

  @NonNull
  public final RadioGroup b0;

  @NonNull
  public final RadioGroup c0;

  @NonNull
  public final RadioGroup d0;

  @NonNull
  public final TextView f0;

  @NonNull
  public final TextView h0;

  @NonNull
  public final TextView j0;

  @NonNull
  public final TextView l0;

  @NonNull
  public final TextView n0;

  @NonNull
  public final TextView o0;

  @NonNull
  public final TextView r0;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView v0;

  @NonNull
  public final TextView tvAbTitle;

  @NonNull
  public final TextView tvNumberOfShotsTitle;

  @NonNull
  public final TextView tvShootingTimeTitle;

  @NonNull
  public final TextView tvShutterSpeedTitle;

  @NonNull
  public final TextView tvRemainingTimeTitle;

  @NonNull
  public final TextView tvSingleFrameTimeTitle;

  @NonNull
  public final TextView tvShootingNumberTitle;

  @NonNull
  public final TextView tvTimeLengthTitle;

  @NonNull
  public final TextView tvShootingProgressTitle;

  @NonNull
  public final View viewTabPlaceholder;

  @Bindable
  protected ERTimelapseViewModel mViewModel;

  protected FragmentErTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbSetting,
      ConstraintLayout clShutterSpeed,
      ConstraintLayout clSingleFrameTime,
      ConstraintLayout clTimeLength,
      View divider,
      Group L,
      Group M,
      Group N,
      Group O,
      Guideline guideLineCenter,
      ImageView Q,
      ImageView R_2,
      ImageView S,
      ImageView T,
      RadioButton U,
      RadioButton V,
      RadioButton W,
      RadioButton X,
      RadioButton Y,
      RadioButton Z,
      RadioButton a0,
      RadioGroup b0,
      RadioGroup c0,
      RadioGroup d0,
      TextView tvAbTitle,
      TextView f0,
      TextView tvNumberOfShotsTitle,
      TextView h0,
      TextView tvRemainingTimeTitle,
      TextView j0,
      TextView tvShootingNumberTitle,
      TextView n0,
      TextView tvShootingProgressTitle,
      TextView l0,
      TextView o0,
      TextView tvShootingTimeTitle,
      TextView tvShutterSpeedTitle,
      TextView r0,
      TextView tvSingleFrameTimeTitle,
      TextView t0,
      TextView tvTimeLengthTitle,
      TextView v0,
      View viewTabPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbSetting = clAbSetting;
    this.clShutterSpeed = clShutterSpeed;
    this.clSingleFrameTime = clSingleFrameTime;
    this.clTimeLength = clTimeLength;
    this.divider = divider;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.guideLineCenter = guideLineCenter;
    this.Q = Q;
    this.R_2 = R_2;
    this.S = S;
    this.T = T;
    this.U = U;
    this.V = V;
    this.W = W;
    this.X = X;
    this.Y = Y;
    this.Z = Z;
    this.a0 = a0;
    this.b0 = b0;
    this.c0 = c0;
    this.d0 = d0;
    this.f0 = f0;
    this.h0 = h0;
    this.j0 = j0;
    this.l0 = l0;
    this.n0 = n0;
    this.o0 = o0;
    this.r0 = r0;
    this.t0 = t0;
    this.v0 = v0;
    this.tvAbTitle = tvAbTitle;
    this.tvNumberOfShotsTitle = tvNumberOfShotsTitle;
    this.tvShootingTimeTitle = tvShootingTimeTitle;
    this.tvShutterSpeedTitle = tvShutterSpeedTitle;
    this.tvRemainingTimeTitle = tvRemainingTimeTitle;
    this.tvSingleFrameTimeTitle = tvSingleFrameTimeTitle;
    this.tvShootingNumberTitle = tvShootingNumberTitle;
    this.tvTimeLengthTitle = tvTimeLengthTitle;
    this.tvShootingProgressTitle = tvShootingProgressTitle;
    this.viewTabPlaceholder = viewTabPlaceholder;
  }

  public abstract void setViewModel(@Nullable ERTimelapseViewModel value);
}
