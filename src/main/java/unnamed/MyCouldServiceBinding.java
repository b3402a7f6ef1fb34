/*
 * Holds the five views of R.layout.fragment_my_could_service and two bindable variables, a User
 * and a boolean isLogin. A binding is obtained through inflate, which builds the view tree from
 * the layout, or through bind, which wraps a view already inflated from it; both use the default
 * DataBindingComponent. The constructor fixes the view fields once, and setUser and setIsLogin
 * feed the variables afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import ss.anoop.awesomeswitch.AwesomeSwitch;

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

  /**
   * An AwesomeSwitch from the ss.anoop library rather than a platform switch, so its state and
   * listener calls follow that library.
   */
  @NonNull
  public final AwesomeSwitch cloudServiceSwitch;

  @NonNull
  public final View titleBar;

  @Bindable
  protected User user;

  /**
   * A primitive, so it reads false until setIsLogin stores a value.
   */
  @Bindable
  protected boolean isLogin;

  protected MyCouldServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cloudServiceContainer,
      ImageView cloudServiceIcon,
      View cloudServiceLabel,
      AwesomeSwitch cloudServiceSwitch,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudServiceContainer = cloudServiceContainer;
    this.cloudServiceIcon = cloudServiceIcon;
    this.cloudServiceLabel = cloudServiceLabel;
    this.cloudServiceSwitch = cloudServiceSwitch;
    this.titleBar = titleBar;
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setIsLogin(boolean isLogin);

  @NonNull
  public static MyCouldServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the new tree, and with attachToRoot true the tree is
    // also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_could_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCouldServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, and the layout_width and
    // layout_height set in the XML are not applied until it is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_could_service, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MyCouldServiceBinding bind(@NonNull View view) {
    // Looks up the binding for a view that was inflated from this layout; the cast holds only if
    // the view came from fragment_my_could_service.
    return (MyCouldServiceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_could_service);
  }
}
