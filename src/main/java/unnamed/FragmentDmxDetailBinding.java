/*
 * Abstract binding for the DMX detail layout. It holds final references to a block view, its
 * container, a channel list and a status bar view. It also offers static methods that inflate the
 * layout or bind an inflated view through ViewDataBinding with the default component.
 * FragmentDmxDetailBindingImpl in this document is the subclass that finds these views and passes
 * them to the constructor.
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
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding of R.layout.fragment_dmx_detail: the views its screens use, set once in the constructor.
 */
public abstract class FragmentDmxDetailBinding extends ViewDataBinding {
  @NonNull
  public final DMXBlockView dmxBlockView;

  @NonNull
  public final View rlContainer;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final View statusBarView;

  /**
   * The parameter order must match the slots the subclass passes, 1 to 4 in turn. rlContainer and
   * statusBarView are both plain Views, so swapping them would still compile.
   */
  protected FragmentDmxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DMXBlockView dmxBlockView,
      View rlContainer,
      RecyclerView rvChannelList,
      View statusBarView) {
    // The base class is set up first with the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dmxBlockView = dmxBlockView;
    this.rlContainer = rlContainer;
    this.rvChannelList = rvChannelList;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static FragmentDmxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentDmxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding created for the fragment_dmx_detail id is of this type.
   */
  public static FragmentDmxDetailBinding bind(@NonNull View view) {
    return (FragmentDmxDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dmx_detail);
  }
}
