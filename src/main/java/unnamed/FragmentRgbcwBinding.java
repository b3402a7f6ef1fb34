package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_rgbcw: the views its screens use, set once in the constructor.
 */
public abstract class FragmentRgbcwBinding extends ViewDataBinding {
  @NonNull
  public final View C;

  @NonNull
  public final View D;

  @NonNull
  public final View K;

  @NonNull
  public final View L;

  @NonNull
  public final View M;

  @NonNull
  public final View N;

  @NonNull
  public final View O;

  @NonNull
  public final View P;

  @NonNull
  public final View Q;

  @NonNull
  public final View R_2;

  @NonNull
  public final View S;

  @NonNull
  public final View T;

  @NonNull
  public final View U;

  @NonNull
  public final View V;

  @NonNull
  public final View W;

  @NonNull
  public final View X;

  @NonNull
  public final View Y;

  @NonNull
  public final SeekBar Z;

  @NonNull
  public final SeekBar a0;

  @NonNull
  public final SeekBar b0;

  @NonNull
  public final SeekBar c0;

  @NonNull
  public final SeekBar d0;

  @NonNull
  public final SeekBar e0;

  @NonNull
  public final SeekBar f0;

  @NonNull
  public final TextView j0;

  @NonNull
  public final View m0;

  @NonNull
  public final View o0;

  protected FragmentRgbcwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View C,
      View D,
      View K,
      View L,
      View M,
      View N,
      View O,
      View P,
      View Q,
      View R_2,
      View S,
      View T,
      View U,
      View V,
      View W,
      View X,
      View Y,
      SeekBar Z,
      SeekBar a0,
      SeekBar b0,
      SeekBar c0,
      SeekBar d0,
      SeekBar e0,
      SeekBar f0,
      TextView j0,
      View m0,
      View o0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.D = D;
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
    this.e0 = e0;
    this.f0 = f0;
    this.j0 = j0;
    this.m0 = m0;
    this.o0 = o0;
  }

  @NonNull
  public static FragmentRgbcwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRgbcwBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRgbcwBinding bind(@NonNull View view) {
    return (FragmentRgbcwBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rgbcw);
  }
}
