/*
 * Binds a dialog layout with no variables. The constructor maps thirteen views, passes twelve to
 * the superclass in its own order and keeps the root itself. It then schedules one rebind, which
 * does nothing but clear the dirty flag. sViewsWithIds numbers twelve layout ids from 1 so that
 * mapBindings can place each view at its index.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class TutorialDialogBinding extends DialogEr1VideoModeTipBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   private long dirtyFlags;

   public TutorialDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 slots: index 0 plus the twelve ids registered in the static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private TutorialDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order does not follow index order; for example, bindings[8] comes first and
      // bindings[9] fourth. Changing an index in the static block therefore means updating its
      // cast here.
      super(bindingComponent, root, 0, (CheckBox) bindings[8], (ConstraintLayout) bindings[5],
            (Guideline) bindings[4], (Guideline) bindings[9], (Guideline) bindings[1], (Guideline) bindings[3],
            (Guideline) bindings[2], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[6],
            (TextView) bindings[10], (View) bindings[12]);
      this.dirtyFlags = -1L;
      // The root at index 0 is not passed to the superclass, so it is kept in this class's own
      // field.
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing and returns true for any id.
      return true;
   }

   @Override
   protected void executeBindings() {
      // No views are bound here; clearing the flag makes hasPendingBindings false until
      // invalidateAll sets bit 1 again.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      sIncludes = (ViewDataBinding.IncludedLayouts) null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guide_line_left_border, 1);
      sViewsWithIds.put(R.id.guide_line_top_border, 2);
      sViewsWithIds.put(R.id.guide_line_right_border, 3);
      sViewsWithIds.put(R.id.guide_line_bottom_border, 4);
      sViewsWithIds.put(R.id.cl_view_background, 5);
      sViewsWithIds.put(R.id.tv_title, 6);
      sViewsWithIds.put(R.id.tv_message, 7);
      sViewsWithIds.put(R.id.cb_no_more_prompts_next_time, 8);
      sViewsWithIds.put(R.id.guide_line_center, 9);
      sViewsWithIds.put(R.id.tv_view_the_tutorial, 10);
      sViewsWithIds.put(R.id.tv_has_set, 11);
      sViewsWithIds.put(R.id.view_divider, 12);
   }
}
