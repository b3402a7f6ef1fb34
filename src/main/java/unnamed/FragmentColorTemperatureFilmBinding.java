/*
 * Holds typed references to the views of R.layout.fragment_color_temperature_film and offers the
 * static ways to get them. inflate builds the view tree from the layout, and bind wraps a tree
 * that is already built. Both go through ViewDataBinding with the default binding component, which
 * returns the concrete subclass for this layout id. The constructor is protected, so only a
 * subclass fills the final fields, once and by argument position; nothing here reassigns them
 * afterwards.
 */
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
import soldafen.nginx.annularlight.ui.pickerView.LoopView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

/**
 * Binding of R.layout.fragment_color_temperature_film: the views its screens use, set once in the constructor.
 */
public abstract class FragmentColorTemperatureFilmBinding extends ViewDataBinding {
  @NonNull
  public final View btnIntAdd;

  @NonNull
  public final View btnIntSub;

  @NonNull
  public final View btnIntUnitAdd;

  @NonNull
  public final View btnIntUnitSub;

  @NonNull
  public final SelectableTextView btnLampType1;

  @NonNull
  public final SelectableTextView btnLampType2;

  @NonNull
  public final View layoutControl;

  @NonNull
  public final View layoutInt100;

  @NonNull
  public final View layoutInt1000;

  @NonNull
  public final SeekBar sbInt;

  @NonNull
  public final SeekBar sbInt1000;

  @NonNull
  public final TextView tvInt;

  @NonNull
  public final TextView tvLampType;

  @NonNull
  public final LoopView wLvCtb;

  @NonNull
  public final LoopView wLvCto;

  /**
   * The arguments after _localFieldCount must come in exactly this order, because a subclass
   * passes its views by position. _localFieldCount is the number of observable slots the base
   * class tracks.
   */
  protected FragmentColorTemperatureFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnIntAdd,
      View btnIntSub,
      View btnIntUnitAdd,
      View btnIntUnitSub,
      SelectableTextView btnLampType1,
      SelectableTextView btnLampType2,
      View layoutControl,
      View layoutInt100,
      View layoutInt1000,
      SeekBar sbInt,
      SeekBar sbInt1000,
      TextView tvInt,
      TextView tvLampType,
      LoopView wLvCtb,
      LoopView wLvCto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIntAdd = btnIntAdd;
    this.btnIntSub = btnIntSub;
    this.btnIntUnitAdd = btnIntUnitAdd;
    this.btnIntUnitSub = btnIntUnitSub;
    this.btnLampType1 = btnLampType1;
    this.btnLampType2 = btnLampType2;
    this.layoutControl = layoutControl;
    this.layoutInt100 = layoutInt100;
    this.layoutInt1000 = layoutInt1000;
    this.sbInt = sbInt;
    this.sbInt1000 = sbInt1000;
    this.tvInt = tvInt;
    this.tvLampType = tvLampType;
    this.wLvCtb = wLvCtb;
    this.wLvCto = wLvCto;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. root may be null; then the layout's
   * own root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentColorTemperatureFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_temperature_film, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentColorTemperatureFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_temperature_film, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentColorTemperatureFilmBinding bind(@NonNull View view) {
    return (FragmentColorTemperatureFilmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_color_temperature_film);
  }
}
