/*
 * Concrete binding for the realtime video ER layout. The constructor maps 21 slots, casts slots 1
 * to 20 to the types the base fields declare, passes them up and schedules a first pass. It
 * accepts no variable and observes no field, so each pass only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding for R.layout.fragment_er_realtime_video. The views are found by the ids named after the fields of FragmentErRealtimeVideoBinding.
 */
public class FragmentErRealtimeVideoBindingImpl extends FragmentErRealtimeVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two ids are written with underscores, yet they reach rbAToB and rbBToA through slots 8 and
    // 10; the slot, not the name, decides which field receives a view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chronometer, 1);
    sViewsWithIds.put(R.id.ivRealtimeTips, 2);
    sViewsWithIds.put(R.id.layoutAbTrack, 3);
    sViewsWithIds.put(R.id.layoutDirection, 4);
    sViewsWithIds.put(R.id.layoutMode, 5);
    sViewsWithIds.put(R.id.layoutRecording, 6);
    sViewsWithIds.put(R.id.layoutRunningTime, 7);
    sViewsWithIds.put(R.id.rb_a_to_b, 8);
    sViewsWithIds.put(R.id.rbAutoAb, 9);
    sViewsWithIds.put(R.id.rb_b_to_a, 10);
    sViewsWithIds.put(R.id.rbCustomAb, 11);
    sViewsWithIds.put(R.id.rgAbTrack, 12);
    sViewsWithIds.put(R.id.rgDirection, 13);
    sViewsWithIds.put(R.id.switchAutoReturn, 14);
    sViewsWithIds.put(R.id.tvMode, 15);
    sViewsWithIds.put(R.id.tvStartStop, 16);
    sViewsWithIds.put(R.id.wheelHour, 17);
    sViewsWithIds.put(R.id.wheelMinute, 18);
    sViewsWithIds.put(R.id.wheelSecond, 19);
    sViewsWithIds.put(R.id.wheelSpeed, 20);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentErRealtimeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the twenty id'd views plus slot 0, which this class does not read.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentErRealtimeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 9 is cast to CompoundButton and slot 14 to AwesomeSwitch. If the layout holds another
    // view type at either id, the cast throws ClassCastException during construction.
    super(bindingComponent, root, 0, (Chronometer) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (CompoundButton) bindings[9], (View) bindings[10], (View) bindings[11], (RadioGroup) bindings[12], (RadioGroup) bindings[13], (AwesomeSwitch) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (WheelPicker) bindings[17], (WheelPicker) bindings[18], (WheelPicker) bindings[19], (WheelPicker) bindings[20]);
    setRootTag(root);
    // Leaves bit 0x1 pending until the first pass clears it, so hasPendingBindings reports true
    // until then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id returns false, because this binding holds no variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
