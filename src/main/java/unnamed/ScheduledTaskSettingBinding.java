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
  @NonNull
  public final ImageView llCountdown;

  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tvRepeatOnce;

  @NonNull
  public final ImageView llTimer;

  @NonNull
  public final LinearLayout view9;

  @NonNull
  public final LinearLayout rbTypeTime;

  @NonNull
  public final LinearLayout tv1Hour;

  @NonNull
  public final RadioButton rbSunday;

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
  public final RadioButton rbTuesday;

  @NonNull
  public final RadioButton rbWednesday;

  @NonNull
  public final RadioButton rbSaturday;

  @NonNull
  public final RadioButton rbActionOn;

  @NonNull
  public final RadioButton rbActionOff;

  @NonNull
  public final RadioButton rbThursday;

  @NonNull
  public final RadioButton rbFriday;

  @NonNull
  public final RadioButton tvRepeatWeekly;

  @NonNull
  public final RadioButton rbMonday;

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

  @NonNull
  public final RecyclerView rvNumberPad;

  @NonNull
  public final TouchOutsideViewGroup outsideTouchLayout;

  @NonNull
  public final TextView tvAmPm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRepeatDaily;

  @NonNull
  public final TextView tv5Min;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tv10Min;

  @NonNull
  public final TextView tv30Min;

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

  protected ScheduledTaskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView llCountdown,
      ImageView rootView,
      ImageView ivBack,
      ImageView tvRepeatOnce,
      ImageView llTimer,
      LinearLayout view9,
      LinearLayout rbTypeTime,
      LinearLayout tv1Hour,
      RadioButton rbSunday,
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
      RadioButton rbTuesday,
      RadioButton rbWednesday,
      RadioButton rbSaturday,
      RadioButton rbActionOn,
      RadioButton rbActionOff,
      RadioButton rbThursday,
      RadioButton rbFriday,
      RadioButton tvRepeatWeekly,
      RadioButton rbMonday,
      RadioGroup rgSwicth7day,
      RadioGroup rgAction,
      RadioGroup rgHourlySystem,
      RadioGroup rgTaskType,
      RadioGroup rgWeekDay,
      RelativeLayout rlTitle,
      RecyclerView rvNumberPad,
      TouchOutsideViewGroup outsideTouchLayout,
      TextView tvAmPm,
      TextView tvDelete,
      TextView tvRepeatDaily,
      TextView tv5Min,
      TextView view2,
      TextView tvSave,
      TextView tv10Min,
      TextView tv30Min,
      WheelView wheelHPicker,
      WheelView wheelHPickerCd,
      WheelView wheelMinPicker,
      WheelView wheelMinPickerCd,
      WheelView wheelSecondPicker,
      WheelView wheelSecondPickerCd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCountdown = llCountdown;
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRepeatOnce = tvRepeatOnce;
    this.llTimer = llTimer;
    this.view9 = view9;
    this.rbTypeTime = rbTypeTime;
    this.tv1Hour = tv1Hour;
    this.rbSunday = rbSunday;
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
    this.rbTuesday = rbTuesday;
    this.rbWednesday = rbWednesday;
    this.rbSaturday = rbSaturday;
    this.rbActionOn = rbActionOn;
    this.rbActionOff = rbActionOff;
    this.rbThursday = rbThursday;
    this.rbFriday = rbFriday;
    this.tvRepeatWeekly = tvRepeatWeekly;
    this.rbMonday = rbMonday;
    this.rgSwicth7day = rgSwicth7day;
    this.rgAction = rgAction;
    this.rgHourlySystem = rgHourlySystem;
    this.rgTaskType = rgTaskType;
    this.rgWeekDay = rgWeekDay;
    this.rlTitle = rlTitle;
    this.rvNumberPad = rvNumberPad;
    this.outsideTouchLayout = outsideTouchLayout;
    this.tvAmPm = tvAmPm;
    this.tvDelete = tvDelete;
    this.tvRepeatDaily = tvRepeatDaily;
    this.tv5Min = tv5Min;
    this.view2 = view2;
    this.tvSave = tvSave;
    this.tv10Min = tv10Min;
    this.tv30Min = tv30Min;
    this.wheelHPicker = wheelHPicker;
    this.wheelHPickerCd = wheelHPickerCd;
    this.wheelMinPicker = wheelMinPicker;
    this.wheelMinPickerCd = wheelMinPickerCd;
    this.wheelSecondPicker = wheelSecondPicker;
    this.wheelSecondPickerCd = wheelSecondPickerCd;
  }

  public abstract void setViewModel(@Nullable ScheduledTasksSettingViewModel value);
}
