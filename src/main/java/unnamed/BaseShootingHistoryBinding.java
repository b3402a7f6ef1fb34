/*
 * Holds the shooting-history screen's back button, delete action, title bar, list and loading
 * view, plus a bindable DL200ShootingHistoryViewModel. It also provides inflate and bind entry
 * points on activity_dl200_shooting_history through ViewDataBinding, using DataBindingUtil's
 * default component. The result is typed as this abstract class. Callers therefore work through
 * its fields and setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.DL200ShootingHistoryViewModel;

/**
 * Binding of R.layout.activity_dl200_shooting_history: its views in the order the binding constructor takes them.
 */
public abstract class BaseShootingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * A TextView rather than a Button; setting a click listener on it also makes it clickable.
   */
  @NonNull
  public final TextView deleteButton;

  /**
   * Protected and set only through setViewModel, which accepts null.
   */
  @Bindable
  protected DL200ShootingHistoryViewModel mViewModel;

  protected BaseShootingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      LoadingView loadingView,
      RecyclerView recyclerView,
      RelativeLayout titleLayout,
      TextView deleteButton) {
    // Must come first; the five view fields are assigned afterwards by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.deleteButton = deleteButton;
  }

  public abstract void setViewModel(@Nullable DL200ShootingHistoryViewModel value);

  @NonNull
  public static BaseShootingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view, and the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_shooting_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseShootingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root, the top view's layout_ attributes are not turned into layout parameters,
    // so whatever adds the returned root view has to supply them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_shooting_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseShootingHistoryBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must come from activity_dl200_shooting_history.
    // Unlike the inflate methods, this one is not marked @NonNull.
    return (BaseShootingHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dl200_shooting_history);
  }
}
