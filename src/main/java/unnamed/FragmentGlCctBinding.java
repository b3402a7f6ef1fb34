/*
 * Holds the views of a panel with three control rows, cct, gm and int. Each row has a SeekBar with
 * a minus and a plus control; cct and int also have text views, and gm has its own container.
 * Static methods inflate the layout or wrap an existing view through the default binding
 * component, and the constructor sets every field once. No view model is declared.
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

/**
 * Binding of R.layout.fragment_gl_cct: the views its screens use, set once in the constructor.
 */
public abstract class FragmentGlCctBinding extends ViewDataBinding {
  /**
   * The minus and plus controls are plain View, so listeners attach through View methods; this
   * binding does not set the step each press applies.
   */
  @NonNull
  public final View cctMinusButton;

  @NonNull
  public final View cctPlusButton;

  @NonNull
  public final SeekBar cctSeekBar;

  @NonNull
  public final TextView cctValueText;

  @NonNull
  public final View gmLayout;

  @NonNull
  public final View gmMinusButton;

  @NonNull
  public final View gmPlusButton;

  @NonNull
  public final SeekBar gmSeekBar;

  /**
   * The int row has both a label text and a value text, the cct row has only a value text, and the
   * gm row has neither.
   */
  @NonNull
  public final TextView intLabelText;

  @NonNull
  public final View intMinusButton;

  @NonNull
  public final View intPlusButton;

  @NonNull
  public final SeekBar intSeekBar;

  @NonNull
  public final TextView intValueText;

  @NonNull
  public final View sliderLayout;

  /**
   * Takes fourteen views in one fixed order. Three SeekBar and three TextView parameters sit among
   * plain View parameters, so a misordered call may still compile.
   */
  protected FragmentGlCctBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cctMinusButton,
      View cctPlusButton,
      SeekBar cctSeekBar,
      TextView cctValueText,
      View gmLayout,
      View gmMinusButton,
      View gmPlusButton,
      SeekBar gmSeekBar,
      TextView intLabelText,
      View intMinusButton,
      View intPlusButton,
      SeekBar intSeekBar,
      TextView intValueText,
      View sliderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cctMinusButton = cctMinusButton;
    this.cctPlusButton = cctPlusButton;
    this.cctSeekBar = cctSeekBar;
    this.cctValueText = cctValueText;
    this.gmLayout = gmLayout;
    this.gmMinusButton = gmMinusButton;
    this.gmPlusButton = gmPlusButton;
    this.gmSeekBar = gmSeekBar;
    this.intLabelText = intLabelText;
    this.intMinusButton = intMinusButton;
    this.intPlusButton = intPlusButton;
    this.intSeekBar = intSeekBar;
    this.intValueText = intValueText;
    this.sliderLayout = sliderLayout;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the inflated root
   * is added to root.
   */
  @NonNull
  public static FragmentGlCctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gl_cct, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlCctBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gl_cct, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_gl_cct; the cast assumes the view came from that
   * layout.
   */
  public static FragmentGlCctBinding bind(@NonNull View view) {
    return (FragmentGlCctBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gl_cct);
  }
}
