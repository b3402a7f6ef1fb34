/*
 * Holds four views of the streamer-effects edit layout: a back control, a status-bar spacer, the
 * device list and an edit control. It also offers the usual inflate and bind factories. Inflating
 * goes through inflateInternal with this layout id and the default binding component, while bind
 * attaches to an already inflated view. There is no bindable field, so no setter follows.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_streamer_effects_edit: the views its screens use, set once in the constructor.
 */
public abstract class StreamerEffectsEditBinding extends ViewDataBinding {
  @NonNull
  public final View ibBack;

  @NonNull
  public final View statusBarView;

  /**
   * The only field typed beyond View, so an adapter and layout manager can be set on it without
   * casting.
   */
  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final View tvEdit;

  protected StreamerEffectsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ibBack,
      View statusBarView,
      RecyclerView rvDeviceList,
      View tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.statusBarView = statusBarView;
    this.rvDeviceList = rvDeviceList;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params; the caller adds
    // it to its container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static StreamerEffectsEditBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_streamer_effects_edit.
    return (StreamerEffectsEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_streamer_effects_edit);
  }
}
