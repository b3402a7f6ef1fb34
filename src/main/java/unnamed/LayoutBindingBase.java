/*
 * Abstract binding base that holds the update dialog's seven views as public final fields, set
 * once in the constructor. A subclass finds the views and must pass them in this parameter order,
 * since several share a type and a swap would still compile. Nothing here binds or observes data.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_app_update: its views in the order the binding constructor takes them.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAppUpdate;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvVersionNum;

  protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate,
      ConstraintLayout clUpdate,
      Guideline guideLine,
      ImageView ivClose,
      TextView tvAppUpdate,
      TextView tvUpdateTitle,
      TextView tvVersionNum) {
    // _localFieldCount is passed to ViewDataBinding unchanged; it is the number of observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Final fields fix each view for the life of the binding; callers read them directly rather
    // than through getters.
    this.btnUpdate = btnUpdate;
    this.clUpdate = clUpdate;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.tvAppUpdate = tvAppUpdate;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvVersionNum = tvVersionNum;
  }
}
