/*
 * Gives the FAQ screen typed access to its back button, two tappable rows, title area and text
 * views, plus the view model bound to the layout. The views are fixed at construction, and the
 * view model is swapped through the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.FlashFAQViewModel;

/**
 * Binding of R.layout.activity_flash_faq: its views in the order the binding constructor takes them.
 */
public abstract class FlashFAQBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout abnormalButton;

  @NonNull
  public final RelativeLayout ohpButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSettingDelete;

  @NonNull
  public final TextView tvSettingTitle;

  @Bindable
  protected FlashFAQViewModel viewModel;

  /**
   * The three RelativeLayouts arrive back to back, so their order here decides which field holds
   * which row. The compiler would not catch a mix-up among them.
   */
  protected FlashFAQBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      RelativeLayout abnormalButton,
      RelativeLayout ohpButton,
      RelativeLayout titleLayout,
      TextView tvDescription,
      TextView tvSettingDelete,
      TextView tvSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.abnormalButton = abnormalButton;
    this.ohpButton = ohpButton;
    this.titleLayout = titleLayout;
    this.tvDescription = tvDescription;
    this.tvSettingDelete = tvSettingDelete;
    this.tvSettingTitle = tvSettingTitle;
  }

  public abstract void setViewModel(@Nullable FlashFAQViewModel value);
}
