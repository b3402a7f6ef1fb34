/*
 * Holds the manual ER layout's views as public final fields and offers static ways to get a
 * binding of R.layout.fragment_er_manual. Both inflate overloads and bind go through
 * ViewDataBinding with the default DataBindingComponent, and the library creates the concrete
 * subclass for the layout. The constructor only passes the component, root and local field count
 * up and stores the twelve views it is handed.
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
 * Binding of R.layout.fragment_er_manual: the views its screens use, set once in the constructor.
 */
public abstract class FragmentErManualBinding extends ViewDataBinding {
  @NonNull
  public final View ivHelp;

  @NonNull
  public final View ivIncreaseSpeed;

  @NonNull
  public final View ivLeft;

  @NonNull
  public final View ivReduceSpeed;

  @NonNull
  public final View ivRight;

  @NonNull
  public final View layoutMode;

  @NonNull
  public final View maskLayerBack;

  @NonNull
  public final View maskLayerFront;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPercentTime;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Twelve views in a fixed order; the subclass's casts from its view array must match them
   * position by position.
   */
  protected FragmentErManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivHelp,
      View ivIncreaseSpeed,
      View ivLeft,
      View ivReduceSpeed,
      View ivRight,
      View layoutMode,
      View maskLayerBack,
      View maskLayerFront,
      SeekBar sbSpeed,
      TextView tvMode,
      TextView tvPercentTime,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.ivIncreaseSpeed = ivIncreaseSpeed;
    this.ivLeft = ivLeft;
    this.ivReduceSpeed = ivReduceSpeed;
    this.ivRight = ivRight;
    this.layoutMode = layoutMode;
    this.maskLayerBack = maskLayerBack;
    this.maskLayerFront = maskLayerFront;
    this.sbSpeed = sbSpeed;
    this.tvMode = tvMode;
    this.tvPercentTime = tvPercentTime;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static FragmentErManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies the layout params and the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_manual, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentErManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_manual, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_er_manual and casts the library's result
   * to this type.
   */
  public static FragmentErManualBinding bind(@NonNull View view) {
    return (FragmentErManualBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_er_manual);
  }
}
