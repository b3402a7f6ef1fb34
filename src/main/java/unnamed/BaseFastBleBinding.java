/*
 * Holds the views of the BLE device list screen: the toolbar with back and refresh icons, a
 * RecyclerView with a progress bar and a no-result text, two buttons and two text actions. It also
 * holds two bindables, the list adapter and the FastBleViewModel, each with its own abstract
 * setter. Three fields are second names for views already held. Each alias is assigned the same
 * constructor argument as its partner, so both names always point to one object, and the
 * constructor takes no separate argument for it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

/**
 * Binding of R.layout.fragment_fastble: its views in the order the binding constructor takes them.
 */
public abstract class BaseFastBleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFindDevice;

  /** The screen's name for tvFindDevice. */
  @NonNull
  public final TextView initiallyHiddenView;

  @NonNull
  public final TextView tvAddAll;

  /** The screen's name for tvAddAll. */
  @NonNull
  public final TextView secondInitiallyHiddenView;

  @NonNull
  public final Button btnNewChoiceDevice;

  @NonNull
  public final Button btnChoiceDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  /** The screen's name for the toolbar, which it moves below the status bar. */
  @NonNull
  public final ConstraintLayout statusBarView;

  @NonNull
  public final TextView tvTotalConnect;

  @NonNull
  public final TextView tvNoFindDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Raw BindingRecyclerViewAdapter type, set through setAdapter apart from the view model; either
   * can be null or replaced without touching the other.
   */
  @Bindable
  protected BindingRecyclerViewAdapter adapter;

  @Bindable
  protected FastBleViewModel viewModel;

  protected BaseFastBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFindDevice,
      TextView tvAddAll,
      Button btnNewChoiceDevice,
      Button btnChoiceDevice,
      ImageView ivBack,
      ImageView ivRefresh,
      RecyclerView recyclerView,
      ProgressBar progressBar,
      ConstraintLayout toolbar,
      TextView tvTotalConnect,
      TextView tvNoFindDevice,
      TextView tvTitle) {
    // Must come first; the assignments below, aliases included, run only after ViewDataBinding is
    // set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFindDevice = tvFindDevice;
    // Same object as tvFindDevice: hiding or showing it under either name changes the one view.
    this.initiallyHiddenView = tvFindDevice;
    this.tvAddAll = tvAddAll;
    // Same object as tvAddAll, with the same rule: a change through either name is a change to
    // both.
    this.secondInitiallyHiddenView = tvAddAll;
    this.btnNewChoiceDevice = btnNewChoiceDevice;
    this.btnChoiceDevice = btnChoiceDevice;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    // Same instance as toolbar, so padding or margins set through statusBarView also move toolbar.
    this.statusBarView = toolbar;
    this.tvTotalConnect = tvTotalConnect;
    this.tvNoFindDevice = tvNoFindDevice;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter value);

  public abstract void setViewModel(@Nullable FastBleViewModel value);
}
