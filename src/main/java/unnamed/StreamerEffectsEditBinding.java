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
  public final View C;

  @NonNull
  public final View D;

  @NonNull
  public final RecyclerView E;

  @NonNull
  public final View I;

  protected StreamerEffectsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View C,
      View D,
      RecyclerView E,
      View I) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.D = D;
    this.E = E;
    this.I = I;
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static StreamerEffectsEditBinding bind(@NonNull View view) {
    return (StreamerEffectsEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_streamer_effects_edit);
  }
}
