/*
 * Holds typed references to a card, an icon and a label from the recycler_item_community_device
 * layout as final fields set once by the constructor. The static bind and inflate methods find or
 * inflate that layout through ViewDataBinding and cast the result to this type. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class RecyclerItemCommunityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * The views are passed as card, icon and label and stored as given. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected RecyclerItemCommunityDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public static RecyclerItemCommunityDeviceBinding bind(@NonNull View view) {
    // Binds an item view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCommunityDeviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view is of another type.
    return (RecyclerItemCommunityDeviceBinding)bind(bindingComponent, view, R.layout.recycler_item_community_device);
  }

  @NonNull
  public static RecyclerItemCommunityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters the item root declares for a parent are not
    // applied until it is added. The three-argument form with a parent and false avoids that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemCommunityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout parameters, and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemCommunityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RecyclerItemCommunityDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_community_device, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemCommunityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, the same as the one-argument form.
    return (RecyclerItemCommunityDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_community_device, null, false, bindingComponent);
  }
}
