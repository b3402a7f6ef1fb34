/*
 * Abstract data-binding base for the layout_saturttion layout, exposing five views as public final
 * fields that a subclass supplies through the constructor. Every static inflate and bind helper
 * routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SaturationBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton leftButton;
  @NonNull
  public final ImageButton rightButton;
  @NonNull
  public final RelativeLayout titleLayout;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView titleView;

  /**
   * Takes views that the subclass has already located; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected SaturationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton leftButton, ImageButton rightButton, RelativeLayout titleLayout,
      SeekBar seekBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleLayout = titleLayout;
    this.seekBar = seekBar;
    this.titleView = titleView;
  }

  @NonNull
  public static SaturationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout's binding class is a SaturationBinding; otherwise it
    // throws ClassCastException.
    return (SaturationBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.layout_saturttion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root is null and attachToRoot is false.
    return (SaturationBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.layout_saturttion, null, false, component);
  }

  public static SaturationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaturationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy that was already inflated from layout_saturttion rather than
    // inflating a new one.
    return (SaturationBinding) ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.layout_saturttion);
  }
}
