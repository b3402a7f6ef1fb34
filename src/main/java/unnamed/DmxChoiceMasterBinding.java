/*
 * Holds the views of the master-choice screen as public final fields, each set once by the
 * constructor, plus a bindable view model that a concrete subclass sets through setViewModel.
 * Callers read the views straight from the fields after inflation. The constructor takes the five
 * views after the three base arguments, in the same order as the fields are declared.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.dmx.NWDMXChoiceMasterViewModel;
import soldafen.nginx.annularlight.ui.LoadingView;

/**
 * Binding of R.layout.fragment_nw_dmx_choice_master: its views in the order the binding constructor takes them.
 */
public abstract class DmxChoiceMasterBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout statusBarView;

  @Bindable
  protected NWDMXChoiceMasterViewModel viewModel;

  protected DmxChoiceMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      ImageView backButton,
      RecyclerView recyclerView,
      LoadingView loadingView,
      RelativeLayout statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.statusBarView = statusBarView;
  }

  public abstract void setViewModel(@Nullable NWDMXChoiceMasterViewModel value);
}
