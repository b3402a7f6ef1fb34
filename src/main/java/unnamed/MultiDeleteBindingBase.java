/*
 * Holds the views of R.layout.fragment_multi_delete as final fields, plus one bindable
 * MultiDeleteViewModel variable. The constructor receives every view already found, stores each
 * once, and passes the binding component, root and observed-field count on to ViewDataBinding.
 * setViewModel is the public way to supply the model afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

/**
 * Binding of R.layout.fragment_multi_delete: its views in the order the binding constructor takes them.
 */
public abstract class MultiDeleteBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView draggableImage;

  @NonNull
  public final ImageView nextButton;

  /**
   * Typed RecyclerView, so code using this field gets list methods; go by the type, not the name.
   */
  @NonNull
  public final RecyclerView prevButton;

  @NonNull
  public final TextView contentLayout;

  @NonNull
  public final TextView statusImage;

  @NonNull
  public final TextView tvName;

  /**
   * Starts null, as any Java field does, until a model is stored; it is protected so the subclass
   * implementing setViewModel can reach it.
   */
  @Bindable
  protected MultiDeleteViewModel viewModel;

  /**
   * Each view argument goes straight into its final field and can't be set later, so every one
   * must be passed non-null.
   */
  protected MultiDeleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deleteButton,
      ConstraintLayout titleBar,
      ImageView draggableImage,
      ImageView nextButton,
      RecyclerView prevButton,
      TextView contentLayout,
      TextView statusImage,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.titleBar = titleBar;
    this.draggableImage = draggableImage;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.contentLayout = contentLayout;
    this.statusImage = statusImage;
    this.tvName = tvName;
  }

  /**
   * Abstract, so a concrete subclass gives the body that stores the model and updates the views;
   * the annotation accepts null.
   */
  public abstract void setViewModel(@Nullable MultiDeleteViewModel value);
}
