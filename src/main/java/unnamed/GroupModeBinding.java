/*
 * Exposes the eleven views of the group-mode selection dialog and one bindable GroupModeTipsBean.
 * A concrete subclass finds the views and implements the setter, while the getter reads the field
 * back. inflate creates the dialog layout through DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;

/**
 * Binding of R.layout.dialog_select_group_model: its views in the order the binding constructor takes them.
 */
public abstract class GroupModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final CustomTabLayout customTab;

  @NonNull
  public final ImageView modeTipsIconView;

  @NonNull
  public final TextView currentModeText;

  @NonNull
  public final TextView modelNameText;

  @NonNull
  public final LinearLayout lltabLayout;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected GroupModeTipsBean mGroupModeTipsBean;

  /**
   * Arguments are stored in the fields of the same names in this order; four TextViews sit among
   * them, so a swapped pair would still compile.
   */
  protected GroupModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton,
      ConstraintLayout clControl,
      TextView tipsText,
      ImageView ivTopIcon,
      ImageButton confirmButton,
      CustomTabLayout customTab,
      ImageView modeTipsIconView,
      TextView currentModeText,
      TextView modelNameText,
      LinearLayout lltabLayout,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clControl = clControl;
    this.tipsText = tipsText;
    this.ivTopIcon = ivTopIcon;
    this.confirmButton = confirmButton;
    this.customTab = customTab;
    this.modeTipsIconView = modeTipsIconView;
    this.currentModeText = currentModeText;
    this.modelNameText = modelNameText;
    this.lltabLayout = lltabLayout;
    this.nameText = nameText;
  }

  @Nullable
  public GroupModeTipsBean getMGroupModeTipsBean() {
    return mGroupModeTipsBean;
  }

  /**
   * Left to the concrete binding; accepts null.
   */
  public abstract void setMGroupModeTipsBean(@Nullable GroupModeTipsBean value);

  @NonNull
  public static GroupModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, which must then be non-null; with
    // false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_group_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
