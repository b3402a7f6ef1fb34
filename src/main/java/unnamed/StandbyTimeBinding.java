/*
 * Holds seven views of the standby-time layout as final fields: a back control, a title bar and
 * five option views. Three static factories produce a binding for that layout. Both inflate
 * overloads call inflateInternal with the layout id and the default binding component, and the
 * one-argument form passes no parent and does not attach. bind wraps a view already inflated from
 * the layout and casts the result.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_standby_time: the views its screens use, set once in the constructor.
 */
public abstract class StandbyTimeBinding extends ViewDataBinding {
  @NonNull
  public final View backView;

  @NonNull
  public final View rlTitle;

  @NonNull
  public final View standbyOption0;

  @NonNull
  public final View standbyOption1;

  @NonNull
  public final View standbyOption2;

  @NonNull
  public final View standbyOption3;

  @NonNull
  public final View standbyOption4;

  /**
   * The super call must come first, as Java requires, before the views are stored in the same
   * order they are passed.
   */
  protected StandbyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backView,
      View rlTitle,
      View standbyOption0,
      View standbyOption1,
      View standbyOption2,
      View standbyOption3,
      View standbyOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.rlTitle = rlTitle;
    this.standbyOption0 = standbyOption0;
    this.standbyOption1 = standbyOption1;
    this.standbyOption2 = standbyOption2;
    this.standbyOption3 = standbyOption3;
    this.standbyOption4 = standbyOption4;
  }

  @NonNull
  public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_standby_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_standby_time, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static StandbyTimeBinding bind(@NonNull View view) {
    // The layout id tells bind which binding to build, so view must come from
    // activity_standby_time for the cast to hold.
    return (StandbyTimeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_standby_time);
  }
}
