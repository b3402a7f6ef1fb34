/*
 * Holds the views of the favorites screen (a title bar, an action bar, a tab strip and a paging
 * container) plus a view model slot. A concrete subclass finds the views and passes them in
 * constructor order, and the fields stay fixed after that. The view model can only be set through
 * the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

/**
 * Binding of R.layout.fragment_favorites: its views in the order the binding constructor takes them.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choiceActionBar;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Several controls whose names start with btn are typed as TextView or ImageView rather than
   * Button, so callers see only the methods of those classes.
   */
  @NonNull
  public final TextView btnCheckAll;

  @NonNull
  public final TextView tvCloudServiceTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnUncheckAll;

  /**
   * Typed as CustomScrollViewPager rather than a base pager class, so replacing the pager in the
   * layout means changing this field type and the constructor parameter too.
   */
  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * Named viewModel here rather than mViewModel as in some sibling bindings; a subclass must write
   * to this exact field.
   */
  @Bindable
  protected FavoriteViewModel viewModel;

  /**
   * Six consecutive TextView parameters appear at the end of the list, so arguments given in the
   * wrong order compile and bind the wrong views; this signature alone fixes the order.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout choiceActionBar,
      Guideline guideLineCenter,
      ImageButton btnDelete,
      ImageButton btnTop,
      ImageView btnBack,
      RelativeLayout titleBar,
      TabLayout tabLayout,
      TextView btnCheckAll,
      TextView tvCloudServiceTip,
      TextView tvTitle,
      TextView btnCancel,
      TextView btnEdit,
      TextView btnUncheckAll,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceActionBar = choiceActionBar;
    this.guideLineCenter = guideLineCenter;
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
    this.btnBack = btnBack;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.btnCheckAll = btnCheckAll;
    this.tvCloudServiceTip = tvCloudServiceTip;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnUncheckAll = btnUncheckAll;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FavoriteViewModel value);
}
