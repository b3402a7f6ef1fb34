/*
 * Holds the three views of the seek-bar layout (a plus view, a minus view and a RangeSeekBar) as
 * final fields set once by the constructor. It offers three ways to get a binding: two inflate
 * overloads and bind on an existing view. All three go through ViewDataBinding with the default
 * binding component, so the library picks the concrete binding class from the layout itself.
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
import com.jaygoo.widget.RangeSeekBar;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.view_seek_bar: the views its screens use, set once in the constructor.
 */
public abstract class ViewSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final View ivSeekBarAdd;

  @NonNull
  public final View ivSeekBarMinus;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  protected ViewSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivSeekBarAdd,
      View ivSeekBarMinus,
      RangeSeekBar rangeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeekBarAdd = ivSeekBarAdd;
    this.ivSeekBarMinus = ivSeekBarMinus;
    this.rangeSeekBar = rangeSeekBar;
  }

  @NonNull
  public static ViewSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters and the new view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_seek_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_seek_bar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSeekBarBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an inflated view_seek_bar layout.
    return (ViewSeekBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_seek_bar);
  }
}
