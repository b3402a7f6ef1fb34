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
  public final TextView initiallyHiddenView;

  @NonNull
  public final TextView secondInitiallyHiddenView;

  @NonNull
  public final Button ivRefresh;

  @NonNull
  public final Button ivBack;

  @NonNull
  public final ImageView tvNoFindDevice;

  @NonNull
  public final ImageView statusBarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar btnNewChoiceDevice;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTotalConnect;

  @NonNull
  public final TextView btnChoiceDevice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BindingRecyclerViewAdapter adapter;

  @Bindable
  protected FastBleViewModel viewModel;

  protected BaseFastBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initiallyHiddenView,
      TextView secondInitiallyHiddenView,
      Button ivRefresh,
      Button ivBack,
      ImageView tvNoFindDevice,
      ImageView statusBarView,
      RecyclerView recyclerView,
      ProgressBar btnNewChoiceDevice,
      ConstraintLayout toolbar,
      TextView tvTotalConnect,
      TextView btnChoiceDevice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initiallyHiddenView = initiallyHiddenView;
    this.secondInitiallyHiddenView = secondInitiallyHiddenView;
    this.ivRefresh = ivRefresh;
    this.ivBack = ivBack;
    this.tvNoFindDevice = tvNoFindDevice;
    this.statusBarView = statusBarView;
    this.recyclerView = recyclerView;
    this.btnNewChoiceDevice = btnNewChoiceDevice;
    this.toolbar = toolbar;
    this.tvTotalConnect = tvTotalConnect;
    this.btnChoiceDevice = btnChoiceDevice;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter value);

  public abstract void setViewModel(@Nullable FastBleViewModel value);
}
