/*
 * Keeps the eighteen views of the RGB test layout as final fields assigned once from the protected
 * constructor: four seek bars, ten buttons and four text views. A @Bindable mViewModel is left for
 * a concrete subclass to set through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

/**
 * Binding of R.layout.fragment_rgbtest: its views in the order the binding constructor takes them.
 */
public abstract class FragmentRgbtestBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar B;

  @NonNull
  public final SeekBar G;

  /**
   * Inside this class a field named R obscures any type named R in expressions, so a resource
   * reference added here must use the fully qualified R class.
   */
  @NonNull
  public final SeekBar R;

  @NonNull
  public final SeekBar BRR;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnR0;

  @NonNull
  public final Button btnBrr0;

  @NonNull
  public final Button btnG1;

  @NonNull
  public final Button tvRed;

  @NonNull
  public final Button btnRest;

  @NonNull
  public final Button tvBlue;

  @NonNull
  public final Button btnBrr1;

  @NonNull
  public final Button btnB0;

  @NonNull
  public final Button tvBrr;

  @NonNull
  public final TextView btnG0;

  @NonNull
  public final TextView btnB1;

  @NonNull
  public final TextView btnR1;

  @NonNull
  public final TextView tvGreen;

  /**
   * Named mViewModel, unlike the viewModel field in the scene and list bindings, so subclass code
   * must use this name.
   */
  @Bindable
  protected RgbTestViewModel mViewModel;

  /**
   * Type alone does not fix the order. Any of the ten Button parameters can be swapped with
   * another and still compile, so callers must follow the declared sequence exactly.
   */
  protected FragmentRgbtestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar B,
      SeekBar G,
      SeekBar R,
      SeekBar BRR,
      Button btnTest,
      Button btnR0,
      Button btnBrr0,
      Button btnG1,
      Button tvRed,
      Button btnRest,
      Button tvBlue,
      Button btnBrr1,
      Button btnB0,
      Button tvBrr,
      TextView btnG0,
      TextView btnB1,
      TextView btnR1,
      TextView tvGreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.B = B;
    this.G = G;
    this.R = R;
    this.BRR = BRR;
    this.btnTest = btnTest;
    this.btnR0 = btnR0;
    this.btnBrr0 = btnBrr0;
    this.btnG1 = btnG1;
    this.tvRed = tvRed;
    this.btnRest = btnRest;
    this.tvBlue = tvBlue;
    this.btnBrr1 = btnBrr1;
    this.btnB0 = btnB0;
    this.tvBrr = tvBrr;
    this.btnG0 = btnG0;
    this.btnB1 = btnB1;
    this.btnR1 = btnR1;
    this.tvGreen = tvGreen;
  }

  public abstract void setViewModel(@Nullable RgbTestViewModel value);
}
