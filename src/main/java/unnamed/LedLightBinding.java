/*
 * Abstract binding base for the LED list page. It keeps the RecyclerView a subclass passes in and
 * the @Bindable viewModel field, which the subclass's setViewModel fills.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;

/**
 * Binding of R.layout.fragment_ledlist: its views in the order the binding constructor takes them.
 */
public abstract class LedLightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LedLightViewModel viewModel;

  protected LedLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedLightViewModel value);
}
