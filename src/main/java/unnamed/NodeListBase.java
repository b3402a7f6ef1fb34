/*
 * Holds the four views of R.layout.fragment_nodelist and a bindable NodeListViewModel. The
 * constructor stores each view once, and setViewModel supplies the model.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

/**
 * Binding of R.layout.fragment_nodelist: its views in the order the binding constructor takes them.
 */
public abstract class NodeListBase extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Typed RecyclerView, so callers get list methods; go by the type, not the name.
   */
  @NonNull
  public final RecyclerView titleBar;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final TextView view4;

  @Bindable
  protected NodeListViewModel viewModel;

  protected NodeListBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      RecyclerView titleBar,
      RelativeLayout view2,
      TextView view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.view2 = view2;
    this.view4 = view4;
  }

  /**
   * Abstract, so a concrete subclass gives the body; null passes the annotation.
   */
  public abstract void setViewModel(@Nullable NodeListViewModel value);
}
