/*
 * Holds the views of the battery tip dialog layout and provides the static entry points: two
 * inflate overloads that build the layout through ViewDataBinding.inflateInternal, and bind, which
 * wraps a view that is already inflated. The class declares no bindable variable and no setter.
 * Callers therefore fill the warning, section and port views directly through the public final
 * fields. All three entry points use DataBindingUtil's default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_battery_common_tip: its views in the order the binding constructor takes them.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final LinearLayout cellTempLayout;

  @NonNull
  public final LinearLayout portInfoLayout;

  @NonNull
  public final LinearLayout portExtraInfo;

  @NonNull
  public final TextView tvPortDirection;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSectionContent;

  @NonNull
  public final TextView tvSupportProtocol;

  @NonNull
  public final TextView tvWarningContent;

  @NonNull
  public final TextView tvWarningTitle;

  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout warningLayout,
      ImageView closeView,
      ImageView ivPort,
      LinearLayout cellTempLayout,
      LinearLayout portInfoLayout,
      LinearLayout portExtraInfo,
      TextView tvPortDirection,
      TextView tvPortName,
      TextView tvSectionTitle,
      TextView tvSectionContent,
      TextView tvSupportProtocol,
      TextView tvWarningContent,
      TextView tvWarningTitle) {
    // Must precede the field assignments. The local field count is passed straight through to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.warningLayout = warningLayout;
    this.closeView = closeView;
    this.ivPort = ivPort;
    this.cellTempLayout = cellTempLayout;
    this.portInfoLayout = portInfoLayout;
    this.portExtraInfo = portExtraInfo;
    this.tvPortDirection = tvPortDirection;
    this.tvPortName = tvPortName;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSectionContent = tvSectionContent;
    this.tvSupportProtocol = tvSupportProtocol;
    this.tvWarningContent = tvWarningContent;
    this.tvWarningTitle = tvWarningTitle;
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view, and the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_common_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the top view's layout_ attributes are not turned into layout parameters, so
    // whatever adds the returned view has to supply them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_common_tip, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseDataBinding bind(@NonNull View view) {
    // The result of ViewDataBinding.bind is cast straight to this type, so the view must come from
    // dialog_battery_common_tip. Unlike the inflate methods, this one is not annotated @NonNull.
    return (BaseDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_battery_common_tip);
  }
}
