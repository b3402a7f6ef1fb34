/*
 * Holds the views of R.layout.activity_permission_setting: four LinearLayout rows, four TextViews,
 * an AwesomeSwitch and a SoldafenTopBar, plus a bindable PermissonViewModel. The constructor fixes
 * each view once, and setViewModel supplies the model for the concrete subclass to apply.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.PermissonViewModel;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding of R.layout.activity_permission_setting: its views in the order the binding constructor takes them.
 */
public abstract class PermissionActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBlu;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMaiKeFeng;

  /**
   * An AwesomeSwitch from the ss.anoop library, not a platform switch, so its state and listener
   * calls follow that library.
   */
  @NonNull
  public final AwesomeSwitch switchStatus;

  @NonNull
  public final LinearLayout tllPhoto;

  /**
   * SoldafenTopBar is the app's own view class from ui.view, so its methods are that class's.
   */
  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvMaiKeFeng;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected PermissonViewModel mViewModel;

  /**
   * Ten views arrive in the listed order and each goes into the field of the same name. All must
   * be non-null, because the fields are final.
   */
  protected PermissionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBlu,
      LinearLayout llCamera,
      LinearLayout llMaiKeFeng,
      AwesomeSwitch switchStatus,
      LinearLayout tllPhoto,
      SoldafenTopBar topBar,
      TextView tvCamera,
      TextView tvMaiKeFeng,
      TextView tvPhoto,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBlu = llBlu;
    this.llCamera = llCamera;
    this.llMaiKeFeng = llMaiKeFeng;
    this.switchStatus = switchStatus;
    this.tllPhoto = tllPhoto;
    this.topBar = topBar;
    this.tvCamera = tvCamera;
    this.tvMaiKeFeng = tvMaiKeFeng;
    this.tvPhoto = tvPhoto;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable PermissonViewModel value);
}
