/*
 * Holds the fragment_about_us top bar and the AboutUsViewModel variable. setViewModel is left to a
 * subclass, which stores the model in viewModel.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.AboutUsViewModel;

/**
 * Binding of R.layout.fragment_about_us: its views in the order the binding constructor takes them.
 */
public abstract class AboutUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SoldafenTopBar topBar;

  @Bindable
  protected AboutUsViewModel viewModel;

  protected AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SoldafenTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel value);
}
