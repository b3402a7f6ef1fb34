package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

/**
 * Binding of R.layout.activity_version: its views in the order the binding constructor takes them.
 */
public abstract class VersionBinding extends ViewDataBinding {
  @NonNull
  public final Button view10;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivFirmware;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout rlPackageSize;

  @NonNull
  public final RelativeLayout llUpdateContent;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final RelativeLayout view6;

  @NonNull
  public final RelativeLayout view4;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout updateButton;

  @NonNull
  public final TextView deviceVersionText;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView tvPackageSize;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView tvVersionCode;

  @Bindable
  protected VersionViewModel viewModel;

  protected VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button view10,
      ImageView ivBig,
      ImageView ivFirmware,
      ImageView ivSmall,
      ImageView backButton,
      LinearLayout rlPackageSize,
      RelativeLayout llUpdateContent,
      LinearLayout view8,
      RelativeLayout view6,
      RelativeLayout view4,
      RelativeLayout titleBar,
      RelativeLayout updateButton,
      TextView deviceVersionText,
      TextView view2,
      TextView view1,
      TextView view3,
      TextView tvProjectName,
      TextView tvUpdateStatus,
      TextView view7,
      TextView tvPackageSize,
      TextView view5,
      TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view10 = view10;
    this.ivBig = ivBig;
    this.ivFirmware = ivFirmware;
    this.ivSmall = ivSmall;
    this.backButton = backButton;
    this.rlPackageSize = rlPackageSize;
    this.llUpdateContent = llUpdateContent;
    this.view8 = view8;
    this.view6 = view6;
    this.view4 = view4;
    this.titleBar = titleBar;
    this.updateButton = updateButton;
    this.deviceVersionText = deviceVersionText;
    this.view2 = view2;
    this.view1 = view1;
    this.view3 = view3;
    this.tvProjectName = tvProjectName;
    this.tvUpdateStatus = tvUpdateStatus;
    this.view7 = view7;
    this.tvPackageSize = tvPackageSize;
    this.view5 = view5;
    this.tvVersionCode = tvVersionCode;
  }

  public abstract void setViewModel(@Nullable VersionViewModel value);
}
