/*
 * Data binding for a message-list row whose layout binds no variables. The static id table tells
 * mapBindings which view fills which slot of the bindings array. The private constructor casts
 * those slots to their view types and hands them to the superclass. mDirtyFlags only tracks
 * whether a rebind is pending. Because setVariable and onFieldChange accept nothing, every pass
 * through executeBindings just clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.MessageSwipeLayout;
import soldafen.nginx.annularlight.ui.view.CircleImageView;

/**
 * Binding for R.layout.item_message_center. The views are found by the ids named after the fields of ItemMessageCenterBinding.
 */
public class ItemMessageCenterBindingImpl extends ItemMessageCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each layout id maps to a slot in the bindings array; only slots 1 to 10 are filled from this
    // table, which is why mapBindings is asked for 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftIcon, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.rightIcon, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.root, 5);
    sViewsWithIds.put(R.id.swipeLayout, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.contentText, 8);
    sViewsWithIds.put(R.id.timeText, 9);
    sViewsWithIds.put(R.id.dateText, 10);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ItemMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length, so indices 1 through 10 from the table fit; a larger slot in the
    // table would need this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table's slot order: bindings[1] is leftIcon through bindings[10] is
    // dateText. Changing the table, the layout's view types or the superclass parameter order
    // without the others gives a ClassCastException or swapped fields. The 0 means no observable
    // fields are watched.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (CircleImageView) bindings[2], (AppCompatImageView) bindings[3], (FrameLayout) bindings[4], (ConstraintLayout) bindings[5], (MessageSwipeLayout) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10]);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so the first frame runs one binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is assigned rather than OR-ed because 0x1 is the only bit this binding uses; the
      // lock pairs it with the reads in hasPendingBindings and executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero from construction (the field starts at -1) until executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change never asks for a rebind.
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
