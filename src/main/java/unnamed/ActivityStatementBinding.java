/*
 * Base type for the statement layout's binding. It holds no view fields. Its static methods
 * inflate or bind the layout with the default binding component and cast the result to this type.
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
 * Binding of R.layout.activity_statement: the views its screens use, set once in the constructor.
 */
public abstract class ActivityStatementBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the subclass tracks.
   * ActivityStatementBindingImpl passes 0.
   */
  protected ActivityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_statement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the layout's root declares for a parent are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_statement, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStatementBinding bind(@NonNull View view) {
    // The view must be the root of an activity_statement layout for the cast to hold.
    return (ActivityStatementBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_statement);
  }
}
