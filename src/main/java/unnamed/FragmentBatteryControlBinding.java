/*
 * Gives typed access to the views of the fragment_battery_control layout, plus a slot for a
 * BatteryMainContrlViewModel. Each view is a final field filled once in the constructor: the back
 * and power controls, the progress view, the input field, the icon row, the two seek bars, the
 * hue, sat, lum and cct labels and values, the time, mode and status texts, and the toolbar. The
 * static bind and inflate methods all reach ViewDataBinding with this layout id and cast the
 * result. The view model goes in through the abstract setViewModel and is read back through
 * getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.view.CircleProgressView;
import soldafen.nginx.annularlight.ui.view.BlinkTextView;
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel;

public abstract class FragmentBatteryControlBinding extends ViewDataBinding {
   /**
    * None of the view fields are reassigned after construction, and all are marked non-null.
    */
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ImageButton powerButton;
   @NonNull
   public final CircleProgressView batteryProgress;
   @NonNull
   public final EditText inputField;
   @NonNull
   public final ImageButton resetButton;
   @NonNull
   public final ImageView iconMode;
   @NonNull
   public final ImageView iconBrightness;
   @NonNull
   public final ImageView iconColor;
   @NonNull
   public final ImageView iconSpeed;
   @NonNull
   public final ImageView iconPlay;
   @NonNull
   public final ImageView iconPause;
   @NonNull
   public final ImageView iconStop;
   @NonNull
   public final ImageView iconLeft;
   @NonNull
   public final ImageView iconRight;
   @NonNull
   public final ImageView iconUp;
   @NonNull
   public final ImageView iconDown;
   @NonNull
   public final ImageView iconLock;
   @NonNull
   public final ImageView iconTimer;
   @NonNull
   public final ImageView iconMenu;
   @NonNull
   public final ImageView iconPower;
   @NonNull
   public final ImageView iconSettings;
   @NonNull
   public final LinearLayout panelTop;
   @NonNull
   public final SeekBar brightnessSeekBar;
   @NonNull
   public final SeekBar speedSeekBar;
   @NonNull
   public final LinearLayout panelBottom;
   @NonNull
   public final BlinkTextView blinkStatusText;
   @NonNull
   public final TextView labelHue;
   @NonNull
   public final TextView labelSat;
   @NonNull
   public final TextView labelLum;
   @NonNull
   public final TextView labelCct;
   @NonNull
   public final TextView valueHue;
   @NonNull
   public final TextView valueSat;
   @NonNull
   public final TextView valueLum;
   @NonNull
   public final TextView valueCct;
   @NonNull
   public final TextView valueTime;
   @NonNull
   public final TextView valueMode;
   @NonNull
   public final TextView valueStatus;
   @NonNull
   public final LinearLayout toolbar;
   /**
    * Marked Bindable so that changes to it can be reported to the binding. It stays null until
    * something stores a view model.
    */
   @Bindable
   protected BatteryMainContrlViewModel viewModel;

   /**
    * Receives every view in the same order as the fields. Component, root and localFieldCount go
    * unchanged to ViewDataBinding.
    */
   protected FragmentBatteryControlBinding(Object component, View root, int localFieldCount, ImageView backIcon, TextView titleText, ImageButton powerButton, CircleProgressView batteryProgress, EditText inputField, ImageButton resetButton, ImageView iconMode, ImageView iconBrightness, ImageView iconColor, ImageView iconSpeed, ImageView iconPlay, ImageView iconPause, ImageView iconStop, ImageView iconLeft, ImageView iconRight, ImageView iconUp, ImageView iconDown, ImageView iconLock, ImageView iconTimer, ImageView iconMenu, ImageView iconPower, ImageView iconSettings, LinearLayout panelTop, SeekBar brightnessSeekBar, SeekBar speedSeekBar, LinearLayout panelBottom, BlinkTextView blinkStatusText, TextView labelHue, TextView labelSat, TextView labelLum, TextView labelCct, TextView valueHue, TextView valueSat, TextView valueLum, TextView valueCct, TextView valueTime, TextView valueMode, TextView valueStatus, LinearLayout toolbar) {
      super(component, root, localFieldCount);
      this.backIcon = backIcon;
      this.titleText = titleText;
      this.powerButton = powerButton;
      this.batteryProgress = batteryProgress;
      this.inputField = inputField;
      this.resetButton = resetButton;
      this.iconMode = iconMode;
      this.iconBrightness = iconBrightness;
      this.iconColor = iconColor;
      this.iconSpeed = iconSpeed;
      this.iconPlay = iconPlay;
      this.iconPause = iconPause;
      this.iconStop = iconStop;
      this.iconLeft = iconLeft;
      this.iconRight = iconRight;
      this.iconUp = iconUp;
      this.iconDown = iconDown;
      this.iconLock = iconLock;
      this.iconTimer = iconTimer;
      this.iconMenu = iconMenu;
      this.iconPower = iconPower;
      this.iconSettings = iconSettings;
      this.panelTop = panelTop;
      this.brightnessSeekBar = brightnessSeekBar;
      this.speedSeekBar = speedSeekBar;
      this.panelBottom = panelBottom;
      this.blinkStatusText = blinkStatusText;
      this.labelHue = labelHue;
      this.labelSat = labelSat;
      this.labelLum = labelLum;
      this.labelCct = labelCct;
      this.valueHue = valueHue;
      this.valueSat = valueSat;
      this.valueLum = valueLum;
      this.valueCct = valueCct;
      this.valueTime = valueTime;
      this.valueMode = valueMode;
      this.valueStatus = valueStatus;
      this.toolbar = toolbar;
   }

   /**
    * For a view already inflated from fragment_battery_control, such as a fragment's existing
    * view. Nothing is inflated.
    */
   public static FragmentBatteryControlBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * root supplies layout parameters and may be null. With attachToRoot true, the view is also
    * added to root. Uses the default component.
    */
   @NonNull
   public static FragmentBatteryControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The concrete binding supplies the body. The annotation allows null.
    */
   public abstract void setViewModel(@Nullable BatteryMainContrlViewModel batteryMainContrlViewModel);

   /**
    * Returns the field as it stands, which is null before any view model is stored.
    */
   @Nullable
   public BatteryMainContrlViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Deprecated form with an explicit component. The layout id decides which binding
    * ViewDataBinding builds before the cast to this type.
    */
   @Deprecated
   public static FragmentBatteryControlBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentBatteryControlBinding)ViewDataBinding.bind(component, view, R.layout.fragment_battery_control);
   }

   /**
    * Common end of the inflate paths that take a root.
    */
   @Deprecated
   @NonNull
   public static FragmentBatteryControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentBatteryControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_control, root, attachToRoot, component);
   }

   /**
    * With no parent, the view is returned detached and the layout parameters on the XML root are
    * not applied.
    */
   @NonNull
   public static FragmentBatteryControlBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Same as the four-argument inflate with root null and attachToRoot false.
    */
   @Deprecated
   @NonNull
   public static FragmentBatteryControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentBatteryControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_control, (ViewGroup)null, false, component);
   }
}
