/*
 * Holds the four views of the flash control layout and offers static methods that either inflate
 * the layout or wrap a view that is already inflated. Every static method uses the default binding
 * component. No view model is declared.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_flash_control: the views its screens use, set once in the constructor.
 */
public abstract class FragmentFlashControlBinding extends ViewDataBinding {
  /**
   * ivClose, ivMore and toolbar are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final View ivMore;

  @NonNull
  public final RecyclerView rvFlashList;

  @NonNull
  public final View toolbar;

  protected FragmentFlashControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivClose,
      View ivMore,
      RecyclerView rvFlashList,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.rvFlashList = rvFlashList;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the app-wide default DataBindingComponent; attachToRoot decides whether the new
   * root view is added to root.
   */
  @NonNull
  public static FragmentFlashControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flash_control, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlashControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the layout's root are not resolved against
    // any container, and the caller must attach the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flash_control, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes the view came from
   * fragment_flash_control.
   */
  public static FragmentFlashControlBinding bind(@NonNull View view) {
    return (FragmentFlashControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_flash_control);
  }
}
