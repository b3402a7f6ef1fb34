/*
 * Data binding for the DL200 favourites layout. The two inflate forms and bind build the concrete
 * binding through ViewDataBinding with the default binding component. The constructor stores the
 * back button, tab layout, title area and view pager once, so screens reach them as final fields.
 * No binding variables are declared here.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_dl200_favorites: the views its screens use, set once in the constructor.
 */
public abstract class DL200FavoritesBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are stored in the order they
   * are passed, so a subclass must pass them in this order.
   */
  protected DL200FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton,
      TabLayout tabLayout,
      View titleLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DL200FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DL200FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_dl200_favorites inflated with data binding. The result
   * is cast to this type.
   */
  public static DL200FavoritesBinding bind(@NonNull View view) {
    return (DL200FavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dl200_favorites);
  }
}
