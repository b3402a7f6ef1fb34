/*
 * Holds the ten views of R.layout.activity_option: four typed as plain View and six TextViews. It
 * has no bindable variables, so it only gives typed access to the views. inflate builds the tree
 * from the layout, and bind wraps one already built, both through the default
 * DataBindingComponent.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_option: the views its screens use, set once in the constructor.
 */
public abstract class OptionBinding extends ViewDataBinding {
  /**
   * The four View fields carry no widget type, so clicks and visibility are all they offer without
   * a cast.
   */
  @NonNull
  public final View backIcon;

  @NonNull
  public final View layoutOption1;

  @NonNull
  public final View layoutOption2;

  @NonNull
  public final View rlTitle;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOptionDes;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvSubDes1;

  @NonNull
  public final TextView tvSubDes2;

  /**
   * Each of the ten arguments is stored in the field of the same name. Swapping two same-typed
   * arguments in a call still compiles but puts views in the wrong fields.
   */
  protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backIcon,
      View layoutOption1,
      View layoutOption2,
      View rlTitle,
      TextView tvOption1,
      TextView tvOption2,
      TextView tvOptionDes,
      TextView tvOptionTitle,
      TextView tvSubDes1,
      TextView tvSubDes2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.rlTitle = rlTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOptionDes = tvOptionDes;
    this.tvOptionTitle = tvOptionTitle;
    this.tvSubDes1 = tvSubDes1;
    this.tvSubDes2 = tvSubDes2;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the new tree is also added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places the returned root; its XML layout
    // params apply only once it has a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_option, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OptionBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from activity_option.
    return (OptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_option);
  }
}
