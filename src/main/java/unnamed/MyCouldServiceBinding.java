package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_my_could_service: the views its screens use, set once in the constructor.
 */
public abstract class MyCouldServiceBinding extends ViewDataBinding {
  @NonNull
  public final View cloudServiceContainer;

  @NonNull
  public final ImageView cloudServiceIcon;

  @NonNull
  public final View cloudServiceLabel;

  @NonNull
  public final CompoundButton cloudServiceSwitch;

  @NonNull
  public final View titleBar;

  protected MyCouldServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cloudServiceContainer,
      ImageView cloudServiceIcon,
      View cloudServiceLabel,
      CompoundButton cloudServiceSwitch,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudServiceContainer = cloudServiceContainer;
    this.cloudServiceIcon = cloudServiceIcon;
    this.cloudServiceLabel = cloudServiceLabel;
    this.cloudServiceSwitch = cloudServiceSwitch;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MyCouldServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_could_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCouldServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_could_service, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MyCouldServiceBinding bind(@NonNull View view) {
    return (MyCouldServiceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_could_service);
  }
}
