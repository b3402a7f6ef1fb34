/*
 * Holds the three views of a bottom sheet: a divider and two text actions. There is no bindable
 * variable or setter, so whoever shows the sheet sets text, visibility and click handling through
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.divider.MaterialDivider;

/**
 * Binding of R.layout.bottom_sheet_scene_more_for_demo: its views in the order the binding constructor takes them.
 */
public abstract class BaseHideDemoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider dividerHideDemo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHideDemo;

  protected BaseHideDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider dividerHideDemo,
      TextView tvCancel,
      TextView tvHideDemo) {
    // Must come first; the three fields are assigned from the arguments by position afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHideDemo = dividerHideDemo;
    this.tvCancel = tvCancel;
    this.tvHideDemo = tvHideDemo;
  }
}
