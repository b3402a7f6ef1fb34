/*
 * Binds the AI assistant bottom sheet layout to the nineteen typed views that
 * AiAssistantBottomSheetBinding takes. The public constructor has the library walk the inflated
 * tree into a twenty-slot array, using sViewsWithIds to place each id-bearing view at a fixed
 * index. The private constructor then casts those slots into the superclass in index order, tags
 * the root and schedules a first pass. No variables or observable fields are bound, so mDirtyFlags
 * is the only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.bottom_sheet_ai_assistant. The views are found by the ids named after the fields of AiAssistantBottomSheetBinding.
 */
public class BottomSheetAiAssistantBinding extends AiAssistantBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each index is the array slot the private constructor reads, so an id's number and the cast
    // at that position must stay paired: progressBar is 8, and bindings[8] is cast to ProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconAssistant, 1);
    sViewsWithIds.put(R.id.iconClose, 2);
    sViewsWithIds.put(R.id.iconMic, 3);
    sViewsWithIds.put(R.id.iconSettings, 4);
    sViewsWithIds.put(R.id.iconSend, 5);
    sViewsWithIds.put(R.id.inputLayout, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.messageList, 9);
    sViewsWithIds.put(R.id.headerLayout, 10);
    sViewsWithIds.put(R.id.footerLayout, 11);
    sViewsWithIds.put(R.id.emptyLayout, 12);
    sViewsWithIds.put(R.id.rootLayout, 13);
    sViewsWithIds.put(R.id.titleText, 14);
    sViewsWithIds.put(R.id.subtitleText, 15);
    sViewsWithIds.put(R.id.hintText, 16);
    sViewsWithIds.put(R.id.webView, 17);
    sViewsWithIds.put(R.id.titleLine, 18);
    sViewsWithIds.put(R.id.keyboardSpacer, 19);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public BottomSheetAiAssistantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots cover indices 0 to 19; slot 0 is never read by the private constructor, and an
    // id numbered above 19 would not fit this array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private BottomSheetAiAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class does not match its cast makes the constructor throw ClassCastException.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[6], (LinearLayout) bindings[7], (ProgressBar) bindings[8], (RecyclerView) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (WebView) bindings[17], (AppCompatImageView) bindings[18], (FrameLayout) bindings[19]);
    setRootTag(root);
    // Sets the flags to 0x1 and asks for a pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared for this layout, so every id is refused and false tells the caller
    // nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
