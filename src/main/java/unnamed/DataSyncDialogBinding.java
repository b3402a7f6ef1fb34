/*
 * Abstract data binding for the data-sync dialog layout. It holds only the message TextView. The
 * static inflate and bind methods build the concrete binding through ViewDataBinding with the
 * default component, and the constructor stores the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_fusion_data_sync: the data-sync overlay (DataSyncDialog): its message, whose layout text is the default.
 */
public abstract class DataSyncDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Called by the concrete binding with the view it found for tv_message.
   */
  protected DataSyncDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DataSyncDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fusion_data_sync, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataSyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fusion_data_sync, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of dialog_fusion_data_sync. The returned binding is cast to this
   * type.
   */
  public static DataSyncDialogBinding bind(@NonNull View view) {
    return (DataSyncDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fusion_data_sync);
  }
}
