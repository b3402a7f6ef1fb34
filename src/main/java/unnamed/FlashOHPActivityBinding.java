/*
 * Inflates or binds the OHP screen layout and exposes its back control and its title bar as plain
 * Views. The static inflate and bind methods are the entry points. Each of them uses the default
 * data binding component, and none of them takes a view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_flash_ohp: the views its screens use, set once in the constructor.
 */
public abstract class FlashOHPActivityBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  @NonNull
  public final View rlTitle;

  protected FlashOHPActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack,
      View rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
  }

  @NonNull
  public static FlashOHPActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new layout is added to root. The binding is returned in both
    // cases.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_ohp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlashOHPActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_ohp, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FlashOHPActivityBinding bind(@NonNull View view) {
    // The cast depends on the view having been inflated from activity_flash_ohp.
    return (FlashOHPActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_flash_ohp);
  }
}
