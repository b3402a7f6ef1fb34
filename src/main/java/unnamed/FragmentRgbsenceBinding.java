/*
 * Holds the fourteen views of the RGB scene layout as final public fields. They are set once by
 * the protected constructor, which a concrete binding calls with views it has already located. The
 * parent constructor runs first with the local field count, then each argument is copied to its
 * field. The viewModel field is marked @Bindable and is filled by a subclass through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;

/**
 * Binding of R.layout.fragment_rgbsence: its views in the order the binding constructor takes them.
 */
public abstract class FragmentRgbsenceBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageButton brightnessAddButton;

  @NonNull
  public final ImageButton brightnessSubButton;

  @NonNull
  public final ImageView effectTypeOneButton;

  @NonNull
  public final ImageView effectTypeTwoButton;

  @NonNull
  public final ImageView view8;

  @NonNull
  public final TextView effectTypeThreeButton;

  @NonNull
  public final TextView effectModeAButton;

  @NonNull
  public final TextView effectModeBButton;

  @NonNull
  public final ImageView effectModeCButton;

  @NonNull
  public final LinearLayout effectB;

  @NonNull
  public final LinearLayout layoutSeek;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView lightText;

  /**
   * Stays null until a subclass's setViewModel stores a model; nothing in this class reads it.
   */
  @Bindable
  protected RGBSenceViewModel viewModel;

  /**
   * Parameters are positional. A caller passing views in another order would put, for example,
   * nameText's view into lightText, since both are TextView, and this would compile without error.
   */
  protected FragmentRgbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar brightnessSeekBar,
      ImageButton brightnessAddButton,
      ImageButton brightnessSubButton,
      ImageView effectTypeOneButton,
      ImageView effectTypeTwoButton,
      ImageView view8,
      TextView effectTypeThreeButton,
      TextView effectModeAButton,
      TextView effectModeBButton,
      ImageView effectModeCButton,
      LinearLayout effectB,
      LinearLayout layoutSeek,
      TextView nameText,
      TextView lightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessAddButton = brightnessAddButton;
    this.brightnessSubButton = brightnessSubButton;
    this.effectTypeOneButton = effectTypeOneButton;
    this.effectTypeTwoButton = effectTypeTwoButton;
    this.view8 = view8;
    this.effectTypeThreeButton = effectTypeThreeButton;
    this.effectModeAButton = effectModeAButton;
    this.effectModeBButton = effectModeBButton;
    this.effectModeCButton = effectModeCButton;
    this.effectB = effectB;
    this.layoutSeek = layoutSeek;
    this.nameText = nameText;
    this.lightText = lightText;
  }

  /**
   * Each concrete binding supplies how the model is stored and whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable RGBSenceViewModel value);
}
