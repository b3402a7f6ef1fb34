/*
 * Declares the shutter speed screen's binding type: fourteen public final view references assigned
 * once in the constructor, with static inflate and bind entry points. Both inflate overloads and
 * bind use the default binding component. A concrete subclass finds the views in the inflated
 * layout and passes them to the constructor in parameter order. The class adds no variables or
 * binding logic of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

/**
 * Binding of R.layout.activity_shutter_speed: the views its screens use, set once in the constructor.
 */
public abstract class ActivityShutterSpeedBinding extends ViewDataBinding {
  @NonNull
  public final View bModeSeparator;

  @NonNull
  public final View bModeTitle;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View clTitleLayout;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivHelp;

  @NonNull
  public final View mModeImage;

  @NonNull
  public final View mModeTips;

  @NonNull
  public final View mModeTitle;

  /**
   * rbModeB and rbModeM are typed as CompoundButton, so callers can use checked state and change
   * listeners.
   */
  @NonNull
  public final CompoundButton rbModeB;

  @NonNull
  public final CompoundButton rbModeM;

  /**
   * rgShutterMode is typed as RadioGroup so callers can read the checked id or listen for a new
   * choice.
   */
  @NonNull
  public final RadioGroup rgShutterMode;

  @NonNull
  public final TextView tvBModeTips;

  @NonNull
  public final ThreeLevelWheelView wheelPicker;

  /**
   * The parameter order must match what the subclass passes, because equal types such as the nine
   * View parameters would otherwise be stored in the wrong fields without any error.
   */
  protected ActivityShutterSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bModeSeparator,
      View bModeTitle,
      View btnConfirm,
      View clTitleLayout,
      View ivBack,
      View ivHelp,
      View mModeImage,
      View mModeTips,
      View mModeTitle,
      CompoundButton rbModeB,
      CompoundButton rbModeM,
      RadioGroup rgShutterMode,
      TextView tvBModeTips,
      ThreeLevelWheelView wheelPicker) {
    // The superclass is built first, with the local field count that sets how many observable
    // slots it keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.bModeSeparator = bModeSeparator;
    this.bModeTitle = bModeTitle;
    this.btnConfirm = btnConfirm;
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.mModeImage = mModeImage;
    this.mModeTips = mModeTips;
    this.mModeTitle = mModeTitle;
    this.rbModeB = rbModeB;
    this.rbModeM = rbModeM;
    this.rgShutterMode = rgShutterMode;
    this.tvBModeTips = tvBModeTips;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shutter_speed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is left detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shutter_speed, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShutterSpeedBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_shutter_speed, because the result is cast to this
    // type.
    return (ActivityShutterSpeedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_shutter_speed);
  }
}
