/*
 * Binds the AI picture-and-video display layout. The public constructor maps six views by id into
 * slots 1 to 6 of a seven-slot array, and the private one casts them into the base fields, tags
 * the root and marks everything dirty. The layout has no bound expression, so the view model is
 * only stored and each binding pass just clears the dirty flags. hasPendingBindings reports
 * whether a pass is still owed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AiPictureAndVideoDisPlayViewModel;

/**
 * Binding for R.layout.fragment_ai_picture_and_video_display. The views are found by the ids named after the fields of FragmentAiPictureAndVideoDisplayBinding.
 */
public class FragmentAiPictureAndVideoDisplayBindingImpl extends FragmentAiPictureAndVideoDisplayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the array that mapBindings fills, and the private constructor
    // reads the same indices, so a new view needs the same index in both places.
    sViewsWithIds.put(R.id.appCompatImageView, 1);
    sViewsWithIds.put(R.id.appCompatImageView2, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.relativeLayout, 4);
    sViewsWithIds.put(R.id.appCompatTextView, 5);
    sViewsWithIds.put(R.id.webView, 6);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentAiPictureAndVideoDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers indices 0 to 6, one more than the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAiPictureAndVideoDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (ProgressBar) bindings[3], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[5], (WebView) bindings[6]);
    setRootTag(root);
    // Starting dirty keeps hasPendingBindings true until the first pass runs.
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
    if (BR.viewModel == variableId) {
      // A value that is not of this view-model type fails the cast with ClassCastException instead
      // of returning false.
      setViewModel((AiPictureAndVideoDisPlayViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AiPictureAndVideoDisPlayViewModel value) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested, since
    // executeBindings reads nothing from it.
    this.viewModel = value;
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
