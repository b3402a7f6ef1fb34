/*
 * Lets callers get a binding for the dialog_er1_realtime_video_finish layout in three ways:
 * inflate with a parent, inflate with none, or bind an existing view. Every path uses
 * ViewDataBinding with the default component, which creates the concrete subclass chosen by the
 * layout id.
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
 * Binding of R.layout.dialog_er1_realtime_video_finish: the views its screens use, set once in the constructor.
 */
public abstract class DialogEr1RealtimeVideoFinishBinding extends ViewDataBinding {
  protected DialogEr1RealtimeVideoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count goes to ViewDataBinding unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEr1RealtimeVideoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_realtime_video_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1RealtimeVideoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_realtime_video_finish, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEr1RealtimeVideoFinishBinding bind(@NonNull View view) {
    return (DialogEr1RealtimeVideoFinishBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_realtime_video_finish);
  }
}
