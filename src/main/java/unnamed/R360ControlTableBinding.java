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

/**
 * Data-binding holder for fragment_r360_control_table. Each final field holds one view from that
 * layout and is fixed at construction.
 */
public abstract class R360ControlTableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonOne;

  @NonNull
  public final AppCompatButton buttonTwo;

  @NonNull
  public final AppCompatButton buttonThree;

  @NonNull
  public final AppCompatButton buttonFour;

  @NonNull
  public final AppCompatButton buttonFive;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Views are assigned by position. Five buttons and three images share a type each, so passing
   * two of them in the wrong order still compiles and binds the wrong widget.
   */
  protected R360ControlTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOne, AppCompatButton buttonTwo, AppCompatButton buttonThree,
      AppCompatButton buttonFour, AppCompatButton buttonFive, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, LinearLayout controlsContainer, ScrollView scrollContainer,
      WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.controlsContainer = controlsContainer;
    this.scrollContainer = scrollContainer;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, so the caller must add the root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static R360ControlTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static R360ControlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_r360_control_table, whatever the caller passes.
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
    // The cast holds only when the view's root was inflated from fragment_r360_control_table.
    return (R360ControlTableBinding)bind(component, view, R.layout.fragment_r360_control_table);
  }
}
