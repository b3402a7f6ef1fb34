/*
 * Holds the dialog container, the icon and the message text of the community message dialog
 * layout, and inflates that layout into a new binding with the default data binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_community_message_common (CommunityMessageCommonDialog): its views in the order the binding
 * constructor takes them.
 */
public abstract class CommunityMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  protected CommunityMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialog,
      AppCompatImageView ivIcon,
      AppCompatTextView tvMessage) {
    // The three views are final, so a binding cannot point at other views later.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialog = clDialog;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static CommunityMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_community_message_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
