/*
 * Gives the DMX frame-editing screen typed access to its nineteen views, each a public final field
 * filled once by the constructor in the same order as its parameters, plus a bindable view model
 * set through setViewModel. The frame controls (previous, start, stop, next, add, delete, reset)
 * are plain ImageViews. This class attaches no listeners to them, so every action must be wired by
 * the code holding the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.dmx.NWDMXEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding of R.layout.fragment_dmx_edit_view: its views in the order the binding constructor takes them.
 */
public abstract class DmxEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout blockBackground;

  @NonNull
  public final DMXBlockView dmxBlockView;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivDeleteFrame;

  /**
   * This binding sets neither an adapter nor a layout manager on the frame list.
   */
  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivAddFrame;

  @NonNull
  public final ImageView actionPanel;

  @NonNull
  public final ImageView ivPanelAction;

  @NonNull
  public final RelativeLayout dmxViewRl;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view1;

  /**
   * A second DMXBlockView besides dmxBlockView. Both are exposed, so callers choose which one to
   * draw into.
   */
  @NonNull
  public final DMXBlockView previewBlockView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView titleBar;

  /**
   * Null until setViewModel is called, since the constructor leaves it unset.
   */
  @Bindable
  protected NWDMXEditViewModel viewModel;

  /**
   * The nineteen view arguments follow the three base arguments. Many slots share the ImageView
   * type, so passing two of them out of order still compiles but puts a view of the wrong role in
   * a field.
   */
  protected DmxEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ConstraintLayout blockBackground,
      DMXBlockView dmxBlockView,
      ImageView ivStop,
      ImageView ivPrevious,
      ImageView ivStart,
      ImageView ivDeleteFrame,
      RecyclerView rvFrames,
      ImageView ivReset,
      ImageView ivNext,
      ImageView ivAddFrame,
      ImageView actionPanel,
      ImageView ivPanelAction,
      RelativeLayout dmxViewRl,
      ImageView view2,
      ImageView view1,
      DMXBlockView previewBlockView,
      ScrollView scrollview,
      TextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.blockBackground = blockBackground;
    this.dmxBlockView = dmxBlockView;
    this.ivStop = ivStop;
    this.ivPrevious = ivPrevious;
    this.ivStart = ivStart;
    this.ivDeleteFrame = ivDeleteFrame;
    this.rvFrames = rvFrames;
    this.ivReset = ivReset;
    this.ivNext = ivNext;
    this.ivAddFrame = ivAddFrame;
    this.actionPanel = actionPanel;
    this.ivPanelAction = ivPanelAction;
    this.dmxViewRl = dmxViewRl;
    this.view2 = view2;
    this.view1 = view1;
    this.previewBlockView = previewBlockView;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable NWDMXEditViewModel value);
}
