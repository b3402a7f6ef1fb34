/*
 * Holds the back image, the RecyclerView rvGroupType and the TextView tvSelectGroupType of the
 * group-type selection dialog. A concrete subclass finds them and passes them to the protected
 * constructor, which stores each in its final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of R.layout.dialog_select_group_type: its views in the order the binding constructor takes them.
 */
public abstract class GroupTypeBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGroupType;

  @NonNull
  public final TextView tvSelectGroupType;

  protected GroupTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvGroupType,
      TextView tvSelectGroupType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvGroupType = rvGroupType;
    this.tvSelectGroupType = tvSelectGroupType;
  }
}
