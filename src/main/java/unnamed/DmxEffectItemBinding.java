/*
 * Exposes four views of an effect row (the root ConstraintLayout, an icon, a more button and the
 * name text) as final fields, each filled once by the constructor. Unlike the screen bindings, it
 * declares no view model and no setViewModel, so whatever code fills the row writes these views
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.None: its views in the order the binding constructor takes them.
 */
public abstract class DmxEffectItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  protected DmxEffectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView ivIcon,
      ImageView ivMore,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvName = tvName;
  }
}
