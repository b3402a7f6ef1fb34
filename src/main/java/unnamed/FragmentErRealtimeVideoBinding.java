/*
 * Holds the realtime video ER layout's twenty views as public final fields, among them a
 * chronometer, two radio groups, a switch and four wheel pickers. It also offers inflate and bind
 * entry points for R.layout.fragment_er_realtime_video. The entry points go through
 * ViewDataBinding with the default DataBindingComponent, which creates the concrete subclass. The
 * constructor only passes the component, root and local field count up and stores the views in the
 * order given.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.R;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding of R.layout.fragment_er_realtime_video: the views its screens use, set once in the constructor.
 */
public abstract class FragmentErRealtimeVideoBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final View ivRealtimeTips;

  @NonNull
  public final View layoutAbTrack;

  @NonNull
  public final View layoutDirection;

  @NonNull
  public final View layoutMode;

  @NonNull
  public final View layoutRecording;

  @NonNull
  public final View layoutRunningTime;

  @NonNull
  public final View rbAToB;

  /**
   * Typed as CompoundButton, unlike the other radio options held as plain View, so callers can
   * read or set its checked state without a cast.
   */
  @NonNull
  public final CompoundButton rbAutoAb;

  @NonNull
  public final View rbBToA;

  @NonNull
  public final View rbCustomAb;

  /**
   * Typed as RadioGroup, so check() and checked-change listeners can be used directly on both
   * groups.
   */
  @NonNull
  public final RadioGroup rgAbTrack;

  @NonNull
  public final RadioGroup rgDirection;

  @NonNull
  public final AwesomeSwitch switchAutoReturn;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStartStop;

  @NonNull
  public final WheelPicker wheelHour;

  @NonNull
  public final WheelPicker wheelMinute;

  @NonNull
  public final WheelPicker wheelSecond;

  @NonNull
  public final WheelPicker wheelSpeed;

  /**
   * Twenty views in a fixed order; the subclass's casts from its view array must match them
   * position by position.
   */
  protected FragmentErRealtimeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer,
      View ivRealtimeTips,
      View layoutAbTrack,
      View layoutDirection,
      View layoutMode,
      View layoutRecording,
      View layoutRunningTime,
      View rbAToB,
      CompoundButton rbAutoAb,
      View rbBToA,
      View rbCustomAb,
      RadioGroup rgAbTrack,
      RadioGroup rgDirection,
      AwesomeSwitch switchAutoReturn,
      TextView tvMode,
      TextView tvStartStop,
      WheelPicker wheelHour,
      WheelPicker wheelMinute,
      WheelPicker wheelSecond,
      WheelPicker wheelSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.ivRealtimeTips = ivRealtimeTips;
    this.layoutAbTrack = layoutAbTrack;
    this.layoutDirection = layoutDirection;
    this.layoutMode = layoutMode;
    this.layoutRecording = layoutRecording;
    this.layoutRunningTime = layoutRunningTime;
    this.rbAToB = rbAToB;
    this.rbAutoAb = rbAutoAb;
    this.rbBToA = rbBToA;
    this.rbCustomAb = rbCustomAb;
    this.rgAbTrack = rgAbTrack;
    this.rgDirection = rgDirection;
    this.switchAutoReturn = switchAutoReturn;
    this.tvMode = tvMode;
    this.tvStartStop = tvStartStop;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelSecond = wheelSecond;
    this.wheelSpeed = wheelSpeed;
  }

  @NonNull
  public static FragmentErRealtimeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies the layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentErRealtimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_video, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentErRealtimeVideoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout and casts the library's result to
    // this type.
    return (FragmentErRealtimeVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_er_realtime_video);
  }
}
