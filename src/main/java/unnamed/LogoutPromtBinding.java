/*
 * Holds the views of the logout prompt layout as public final fields set once by the constructor,
 * plus a protected @Bindable LogoutPromtViewModel handled by the subclass's setViewModel. The
 * question and answer texts each have their own TextView.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

/**
 * Binding of R.layout.fragment_logout_promt: its views in the order the binding constructor takes them.
 * statusBarView is the title bar that LogoutPromtFragment pushes below the status bar.
 */
public abstract class LogoutPromtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * A layout Guideline, used only to place other views.
   */
  @NonNull
  public final Guideline primaryActionTop;

  /**
   * A RelativeLayout, so code that moves it works with its layout params.
   */
  @NonNull
  public final RelativeLayout statusBarView;

  @NonNull
  public final TextView tvConfirmQuestion;

  @NonNull
  public final TextView tvDeleteDataAnswer;

  @NonNull
  public final TextView tvDeleteDataQuestion;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvReuseAnswer;

  @NonNull
  public final TextView tvReuseQuestion;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected LogoutPromtViewModel mViewModel;

  /**
   * The arguments must keep the field order; most are TextViews, so a swap would still compile.
   */
  protected LogoutPromtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm,
      Guideline primaryActionTop,
      RelativeLayout statusBarView,
      TextView tvConfirmQuestion,
      TextView tvDeleteDataAnswer,
      TextView tvDeleteDataQuestion,
      TextView tvPageTitle,
      TextView tvReuseAnswer,
      TextView tvReuseQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.primaryActionTop = primaryActionTop;
    this.statusBarView = statusBarView;
    this.tvConfirmQuestion = tvConfirmQuestion;
    this.tvDeleteDataAnswer = tvDeleteDataAnswer;
    this.tvDeleteDataQuestion = tvDeleteDataQuestion;
    this.tvPageTitle = tvPageTitle;
    this.tvReuseAnswer = tvReuseAnswer;
    this.tvReuseQuestion = tvReuseQuestion;
  }

  /**
   * Null is accepted to detach the view model.
   */
  public abstract void setViewModel(@Nullable LogoutPromtViewModel viewModel);
}
