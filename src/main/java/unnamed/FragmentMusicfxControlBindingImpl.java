/*
 * Concrete binding for the musicfx control layout. A table sends thirty view ids to array slots 1
 * to 30, the private constructor casts each slot to the view type its parent expects, and
 * invalidateAll marks a first pass. The view model arrives through setVariable or setViewModel and
 * is only stored. Because the layout binds no expression, a pass just clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.utils.musicfx.opensles.CustomVisualizeView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.DecibleGridView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.GraduateView;
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel;

/**
 * Binding for R.layout.fragment_musicfx_control. The views are found by the ids named after the fields of FragmentMusicfxControlBinding.
 */
public class FragmentMusicfxControlBindingImpl extends FragmentMusicfxControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers match the position of each cast in the constructor's super call, so the view
    // with each id must be of the class cast at its slot, or the cast throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.visualizer, 1);
    sViewsWithIds.put(R.id.firstButton, 2);
    sViewsWithIds.put(R.id.secondButton, 3);
    sViewsWithIds.put(R.id.btnHigh, 4);
    sViewsWithIds.put(R.id.btnLow, 5);
    sViewsWithIds.put(R.id.btnMid, 6);
    sViewsWithIds.put(R.id.decibelGrid, 7);
    sViewsWithIds.put(R.id.graduateView, 8);
    sViewsWithIds.put(R.id.iconFirst, 9);
    sViewsWithIds.put(R.id.iconSecond, 10);
    sViewsWithIds.put(R.id.iconThird, 11);
    sViewsWithIds.put(R.id.iconFourth, 12);
    sViewsWithIds.put(R.id.iconFifth, 13);
    sViewsWithIds.put(R.id.leftPanel, 14);
    sViewsWithIds.put(R.id.maskLayer, 15);
    sViewsWithIds.put(R.id.scrollContainer, 16);
    sViewsWithIds.put(R.id.speedSeekBar, 17);
    sViewsWithIds.put(R.id.modeGroup, 18);
    sViewsWithIds.put(R.id.rightPanel, 19);
    sViewsWithIds.put(R.id.titleText, 20);
    sViewsWithIds.put(R.id.labelA, 21);
    sViewsWithIds.put(R.id.labelB, 22);
    sViewsWithIds.put(R.id.labelC, 23);
    sViewsWithIds.put(R.id.valueA, 24);
    sViewsWithIds.put(R.id.valueB, 25);
    sViewsWithIds.put(R.id.valueC, 26);
    sViewsWithIds.put(R.id.valueD, 27);
    sViewsWithIds.put(R.id.valueE, 28);
    sViewsWithIds.put(R.id.valueF, 29);
    sViewsWithIds.put(R.id.valueG, 30);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentMusicfxControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty-one slots hold index 0 and the thirty ids above; this count must grow with the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentMusicfxControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 22 and 23 are cast to AppCompatTextView while the other text slots are plain TextView,
    // so those two views must be AppCompat text views in the layout.
    super(bindingComponent, root, 0, (CustomVisualizeView) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (DecibleGridView) bindings[7], (GraduateView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[14], (MaskLayer) bindings[15], (ScrollView) bindings[16], (SeekBar) bindings[17], (RadioGroup) bindings[18], (LinearLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30]);
    setRootTag(root);
    // Resets the flags from -1 to the single full-rebind bit and asks for a pass.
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
    // Only the viewModel id is accepted; other ids return false so the caller knows this layout
    // has no such variable. A value of another class fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((MusicFXControlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MusicFXControlViewModel value) {
    // Stores the view model without setting a dirty bit or requesting a rebind; executeBindings
    // reads nothing from it, so no pass follows.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (it passes 0), so there is never a change to
    // report.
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
