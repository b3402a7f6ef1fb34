/*
 * Data-binding base class for the fragment_r360_control_table layout, holding non-null references
 * to its duration buttons, play and direction images, table panel, scroll container and speed
 * wheel picker. The overloads that take no component pass DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads ask ViewDataBinding to inflate or bind the
 * layout resource and return the concrete binding. The class declares no bindable variable, so
 * callers wire behaviour through these view fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.R;

public abstract class R360ControlTableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton durationInfinite;

  @NonNull
  public final AppCompatButton duration10s;

  @NonNull
  public final AppCompatButton duration20s;

  @NonNull
  public final AppCompatButton duration30s;

  @NonNull
  public final AppCompatButton durationCustom;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView clockwise;

  @NonNull
  public final ImageView counterclockwise;

  @NonNull
  public final LinearLayout tablePanel;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final WheelPicker speedPicker;

  /**
   * The views are positional. Swapping two arguments of the same type, such as any of the five
   * AppCompatButtons, still compiles but wires the wrong views to the fields.
   */
  protected R360ControlTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton durationInfinite, AppCompatButton duration10s, AppCompatButton duration20s,
      AppCompatButton duration30s, AppCompatButton durationCustom, ImageView playButton, ImageView clockwise,
      ImageView counterclockwise, LinearLayout tablePanel, ScrollView scrollContainer,
      WheelPicker speedPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationInfinite = durationInfinite;
    this.duration10s = duration10s;
    this.duration20s = duration20s;
    this.duration30s = duration30s;
    this.durationCustom = durationCustom;
    this.playButton = playButton;
    this.clockwise = clockwise;
    this.counterclockwise = counterclockwise;
    this.tablePanel = tablePanel;
    this.scrollContainer = scrollContainer;
    this.speedPicker = speedPicker;
  }

  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument overload with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so parent layout params are not applied to
    // the root view; the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that has already been inflated; it must be the root of fragment_r360_control_table
   * for the binding to match.
   */
  public static R360ControlTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method, so the layout id appears only in these
    // three deprecated methods.
    return ViewDataBinding.<R360ControlTableBinding>inflateInternal(inflater, R.layout.fragment_r360_control_table, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<R360ControlTableBinding>inflateInternal(inflater, R.layout.fragment_r360_control_table, null, false, component);
  }

  @Deprecated
  public static R360ControlTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's bind result to this type, which assumes the view came
    // from this layout.
    return (R360ControlTableBinding)bind(component, view, R.layout.fragment_r360_control_table);
  }
}
