/*
 * Holds the views of the DMX group screen and offers static ways to create the binding. The views
 * are back and setting buttons, a device name text, a fragment button, a status bar view, seven
 * group views A to G, and three wheel pickers for hundreds, tens and ones. inflate builds the
 * layout and its binding together, while bind wraps a view already inflated from
 * activity_dmx_group. All three methods use the default binding component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_dmx_group: the views its screens use, set once in the constructor.
 */
public abstract class ActivityDmxGroupBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final View dmxFragmentButton;

  @NonNull
  public final View groupA;

  @NonNull
  public final View groupB;

  @NonNull
  public final View groupC;

  @NonNull
  public final View groupD;

  @NonNull
  public final View groupE;

  @NonNull
  public final View groupF;

  @NonNull
  public final View groupG;

  @NonNull
  public final WheelPicker hundredsPicker;

  @NonNull
  public final WheelPicker onesPicker;

  @NonNull
  public final View settingButton;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final WheelPicker tensPicker;

  /**
   * The fields get their values only from this constructor, called by the implementing subclass
   * with the views it found, in field order.
   */
  protected ActivityDmxGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton,
      TextView deviceNameText,
      View dmxFragmentButton,
      View groupA,
      View groupB,
      View groupC,
      View groupD,
      View groupE,
      View groupF,
      View groupG,
      WheelPicker hundredsPicker,
      WheelPicker onesPicker,
      View settingButton,
      View statusBarView,
      WheelPicker tensPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deviceNameText = deviceNameText;
    this.dmxFragmentButton = dmxFragmentButton;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.groupD = groupD;
    this.groupE = groupE;
    this.groupF = groupF;
    this.groupG = groupG;
    this.hundredsPicker = hundredsPicker;
    this.onesPicker = onesPicker;
    this.settingButton = settingButton;
    this.statusBarView = statusBarView;
    this.tensPicker = tensPicker;
  }

  @NonNull
  public static ActivityDmxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new root view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dmx_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDmxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dmx_group, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDmxGroupBinding bind(@NonNull View view) {
    // The view must be the root of an activity_dmx_group layout, and the result is cast to this
    // type.
    return (ActivityDmxGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dmx_group);
  }
}
