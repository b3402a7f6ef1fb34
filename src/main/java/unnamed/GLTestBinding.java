/*
 * Holds the thirteen views of the GL test layout, which are three SeekBars, seven Buttons and
 * three TextViews, plus the bindable view model. A concrete subclass finds the views, passes them
 * to the protected constructor in parameter order and implements setViewModel. The declared type
 * of each field, not its name, tells which widget it is.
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
import soldafen.nginx.annularlight.viewmodel.GLTestViewModel;

/**
 * Binding of R.layout.fragment_gltest: its views in the order the binding constructor takes them.
 */
public abstract class GLTestBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar bar1;

  @NonNull
  public final SeekBar bar2;

  @NonNull
  public final SeekBar bar3;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnR0;

  @NonNull
  public final Button btnB1;

  @NonNull
  public final Button textRed;

  @NonNull
  public final Button textBlue;

  @NonNull
  public final Button btnR1;

  @NonNull
  public final Button btnB0;

  @NonNull
  public final TextView btnG0;

  @NonNull
  public final TextView btnG1;

  @NonNull
  public final TextView textGreen;

  @Bindable
  protected GLTestViewModel mViewModel;

  protected GLTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar bar1,
      SeekBar bar2,
      SeekBar bar3,
      Button btnTest,
      Button btnR0,
      Button btnB1,
      Button textRed,
      Button textBlue,
      Button btnR1,
      Button btnB0,
      TextView btnG0,
      TextView btnG1,
      TextView textGreen) {
    // Each argument goes to the field of the same name; swapping two arguments of the same type at
    // the call site would compile and cross the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.btnTest = btnTest;
    this.btnR0 = btnR0;
    this.btnB1 = btnB1;
    this.textRed = textRed;
    this.textBlue = textBlue;
    this.btnR1 = btnR1;
    this.btnB0 = btnB0;
    this.btnG0 = btnG0;
    this.btnG1 = btnG1;
    this.textGreen = textGreen;
  }

  public abstract void setViewModel(@Nullable GLTestViewModel value);
}
