/*
 * Wraps the inflated item_select row and nothing else. inflate always inflates without attaching
 * and adds the view to the parent itself only when asked. The binding therefore keeps the row's
 * own ConstraintLayout, which getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import soldafen.nginx.annularlight.R;

/**
 * View binding of R.layout.item_select, one selectable icon-and-title row of ItemSelectAdapter (its
 * view holder finds cl_container, iv_icon and tv_title itself).
 */
public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself rather than the parent, which the cast to
    // ConstraintLayout below depends on.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return new ItemSelectBinding((ConstraintLayout) root);
  }
}
