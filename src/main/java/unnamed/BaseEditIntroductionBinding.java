/*
 * Holds the edit-introduction screen's views as public final fields set in constructor order, plus
 * a bindable EditIntroductionViewModel that the subclass's setViewModel replaces. The text field,
 * the length counter, the save action and the toolbar are independent fields. Nothing in this
 * class links etIntroduction to tvInputLength, so the counter only changes through the layout's
 * expressions or code that updates it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.EditIntroductionViewModel;

/**
 * Binding of R.layout.fragment_edit_introduction: its views in the order the binding constructor takes them.
 */
public abstract class BaseEditIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvInputLength;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected and set only through setViewModel, which accepts null; a null value leaves the
   * layout's expressions without a view model.
   */
  @Bindable
  protected EditIntroductionViewModel viewModel;

  protected BaseEditIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIntroduction,
      AppCompatImageView ivBack,
      ConstraintLayout toolbar,
      AppCompatTextView tvInputLength,
      AppCompatTextView tvSave,
      AppCompatTextView tvTitle) {
    // The super call must come first; the six view fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntroduction = etIntroduction;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvInputLength = tvInputLength;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable EditIntroductionViewModel value);
}
