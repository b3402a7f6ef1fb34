/*
 * Holds the views of one device row and that row's view model. The views are two layouts, the
 * device icon, the light switch icon and the name text. A concrete subclass passes the views it
 * found to the constructor and implements setViewModel, which is the shown code's only way to
 * change the bindable viewModel field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;

/**
 * Binding of R.layout.recycler_item: its views in the order the binding constructor takes them.
 */
public abstract class AbstractDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout control;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView lightSwitchIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Starts null and stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected RecycleItemViewModel viewModel;

  protected AbstractDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout control,
      LinearLayout contentLayout,
      ImageView deviceIcon,
      ImageView lightSwitchIcon,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.control = control;
    this.contentLayout = contentLayout;
    this.deviceIcon = deviceIcon;
    this.lightSwitchIcon = lightSwitchIcon;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable RecycleItemViewModel value);
}
