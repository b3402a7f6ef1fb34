/*
 * The abstract data binding for R.layout.activity_scheduled_tasks_setting. It holds 50 views of
 * the layout and one ScheduledTasksSettingViewModel slot. The constructor is the only place the
 * views are set: it copies each parameter into the public final field of the same name. Pages
 * therefore read views straight from the binding and change only the view model, through
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.ui.view.TouchOutsideViewGroup;
import soldafen.nginx.annularlight.ui.view.customwheelview.WheelView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel;

/**
 * Binding of R.layout.activity_scheduled_tasks_setting: its views in the order the binding constructor takes them.
 */
public abstract class ScheduledTaskSettingBinding extends ViewDataBinding {
  /**
   * Although their names start with tv, tvRepeatOnce, tvRepeatWeekly, tvDelete and tvRepeatDaily
   * are all typed ImageView, so only image and view calls apply to them, not setText.
   */
  @NonNull
  public final ImageView tvRepeatOnce;

  @NonNull
  public final ImageView tvRepeatWeekly;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final ImageView tvRepeatDaily;

  /**
   * These three containers are held directly, so a page can show or hide a whole block with one
   * visibility call instead of touching each child.
   */
  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * This block holds 20 RadioButtons. rbDate1 to rbDate7 are separate fields from the seven
   * buttons named after weekdays, so code that reads one set does not see the other.
   */
  @NonNull
  public final RadioButton rbActionOff;

  @NonNull
  public final RadioButton rbTypeCountdown;

  @NonNull
  public final RadioButton rbDate1;

  @NonNull
  public final RadioButton rbDate2;

  @NonNull
  public final RadioButton rbDate3;

  @NonNull
  public final RadioButton rbDate4;

  @NonNull
  public final RadioButton rbDate5;

  @NonNull
  public final RadioButton rbDate6;

  @NonNull
  public final RadioButton rbDate7;

  @NonNull
  public final RadioButton rb12Hour;

  @NonNull
  public final RadioButton rb24Hour;

  @NonNull
  public final RadioButton rbActionOn;

  @NonNull
  public final RadioButton rbTypeTime;

  @NonNull
  public final RadioButton rbFriday;

  @NonNull
  public final RadioButton rbMonday;

  @NonNull
  public final RadioButton rbSaturday;

  @NonNull
  public final RadioButton rbSunday;

  @NonNull
  public final RadioButton rbThursday;

  @NonNull
  public final RadioButton rbTuesday;

  @NonNull
  public final RadioButton rbWednesday;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked at a time. Which
   * buttons belong to which of these five groups is set in the layout, not here.
   */
  @NonNull
  public final RadioGroup rgSwicth7day;

  @NonNull
  public final RadioGroup rgAction;

  @NonNull
  public final RadioGroup rgHourlySystem;

  @NonNull
  public final RadioGroup rgTaskType;

  @NonNull
  public final RadioGroup rgWeekDay;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A RecyclerView shows nothing until the page gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvNumberPad;

  @NonNull
  public final TouchOutsideViewGroup outsideTouchLayout;

  @NonNull
  public final TextView tv10Min;

  @NonNull
  public final TextView tv1Hour;

  @NonNull
  public final TextView tv30Min;

  @NonNull
  public final TextView tv5Min;

  @NonNull
  public final TextView tvAmPm;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * There are six wheels: three with the Cd suffix and three without. Both sets exist at the same
   * time whichever one is on screen, so a page must read the set that matches the chosen mode.
   */
  @NonNull
  public final WheelView wheelHPicker;

  @NonNull
  public final WheelView wheelHPickerCd;

  @NonNull
  public final WheelView wheelMinPicker;

  @NonNull
  public final WheelView wheelMinPickerCd;

  @NonNull
  public final WheelView wheelSecondPicker;

  @NonNull
  public final WheelView wheelSecondPickerCd;

  @Bindable
  protected ScheduledTasksSettingViewModel mViewModel;

  /**
   * The views must arrive in exactly this order, because the layout's concrete binding passes them
   * by position. Swapping two parameters of the same type would still compile but would bind the
   * wrong view to a field.
   */
  protected ScheduledTaskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvRepeatOnce,
      ImageView tvRepeatWeekly,
      ImageView ivBack,
      ImageView tvDelete,
      ImageView tvRepeatDaily,
      LinearLayout llCountdown,
      LinearLayout llTimePicker,
      LinearLayout llTimer,
      RadioButton rbActionOff,
      RadioButton rbTypeCountdown,
      RadioButton rbDate1,
      RadioButton rbDate2,
      RadioButton rbDate3,
      RadioButton rbDate4,
      RadioButton rbDate5,
      RadioButton rbDate6,
      RadioButton rbDate7,
      RadioButton rb12Hour,
      RadioButton rb24Hour,
      RadioButton rbActionOn,
      RadioButton rbTypeTime,
      RadioButton rbFriday,
      RadioButton rbMonday,
      RadioButton rbSaturday,
      RadioButton rbSunday,
      RadioButton rbThursday,
      RadioButton rbTuesday,
      RadioButton rbWednesday,
      RadioGroup rgSwicth7day,
      RadioGroup rgAction,
      RadioGroup rgHourlySystem,
      RadioGroup rgTaskType,
      RadioGroup rgWeekDay,
      RelativeLayout rlTitle,
      RecyclerView rvNumberPad,
      TouchOutsideViewGroup outsideTouchLayout,
      TextView tv10Min,
      TextView tv1Hour,
      TextView tv30Min,
      TextView tv5Min,
      TextView tvAmPm,
      TextView tvSave,
      TextView tvSettingTitle,
      TextView tvTime,
      WheelView wheelHPicker,
      WheelView wheelHPickerCd,
      WheelView wheelMinPicker,
      WheelView wheelMinPickerCd,
      WheelView wheelSecondPicker,
      WheelView wheelSecondPickerCd) {
    // Every field below is final, so each view is fixed for the binding's whole life once it is
    // assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRepeatOnce = tvRepeatOnce;
    this.tvRepeatWeekly = tvRepeatWeekly;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvRepeatDaily = tvRepeatDaily;
    this.llCountdown = llCountdown;
    this.llTimePicker = llTimePicker;
    this.llTimer = llTimer;
    this.rbActionOff = rbActionOff;
    this.rbTypeCountdown = rbTypeCountdown;
    this.rbDate1 = rbDate1;
    this.rbDate2 = rbDate2;
    this.rbDate3 = rbDate3;
    this.rbDate4 = rbDate4;
    this.rbDate5 = rbDate5;
    this.rbDate6 = rbDate6;
    this.rbDate7 = rbDate7;
    this.rb12Hour = rb12Hour;
    this.rb24Hour = rb24Hour;
    this.rbActionOn = rbActionOn;
    this.rbTypeTime = rbTypeTime;
    this.rbFriday = rbFriday;
    this.rbMonday = rbMonday;
    this.rbSaturday = rbSaturday;
    this.rbSunday = rbSunday;
    this.rbThursday = rbThursday;
    this.rbTuesday = rbTuesday;
    this.rbWednesday = rbWednesday;
    this.rgSwicth7day = rgSwicth7day;
    this.rgAction = rgAction;
    this.rgHourlySystem = rgHourlySystem;
    this.rgTaskType = rgTaskType;
    this.rgWeekDay = rgWeekDay;
    this.rlTitle = rlTitle;
    this.rvNumberPad = rvNumberPad;
    this.outsideTouchLayout = outsideTouchLayout;
    this.tv10Min = tv10Min;
    this.tv1Hour = tv1Hour;
    this.tv30Min = tv30Min;
    this.tv5Min = tv5Min;
    this.tvAmPm = tvAmPm;
    this.tvSave = tvSave;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTime = tvTime;
    this.wheelHPicker = wheelHPicker;
    this.wheelHPickerCd = wheelHPickerCd;
    this.wheelMinPicker = wheelMinPicker;
    this.wheelMinPickerCd = wheelMinPickerCd;
    this.wheelSecondPicker = wheelSecondPicker;
    this.wheelSecondPickerCd = wheelSecondPickerCd;
  }

  /**
   * The concrete binding for the layout implements this; passing null clears the model the layout
   * reads.
   */
  public abstract void setViewModel(@Nullable ScheduledTasksSettingViewModel value);
}
