/*
 * Binds a dialog layout that has no variables or observable fields. The constructor maps thirteen
 * views by index, hands them to the superclass, and marks one pending rebind. That rebind only
 * clears the dirty flag. sViewsWithIds numbers twelve layout ids from 1 so mapBindings can place
 * each view; index 0 is not in that table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class LoopTimesDialogBinding extends DialogGm16LoopTimesBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;

   public LoopTimesDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 is the array size: slot 0 plus the twelve ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private LoopTimesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order differs from index order; for example, bindings[5] is the second
      // argument and bindings[9] the third, so each index must stay paired with its cast.
      super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5],
            (View) bindings[9], (EditText) bindings[8], (Guideline) bindings[4], (Guideline) bindings[1],
            (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[10], (TextView) bindings[12],
            (TextView) bindings[7], (TextView) bindings[6], (View) bindings[11]);
      // -1 sets every bit, and invalidateAll then narrows the flags to 1.
      this.dirtyFlags = -1L;
      // The binding tag on this view is no longer needed once the views are mapped; setRootTag
      // then ties this binding to root.
      this.constraintLayoutFirst.setTag((Object) null);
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
      // Stores nothing and returns true for every variable id.
      return true;
   }

   @Override
   protected void executeBindings() {
      // Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings false
      // until the next invalidateAll.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      sIncludes = (ViewDataBinding.IncludedLayouts) null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guide_line_left, 1);
      sViewsWithIds.put(R.id.guide_line_right, 2);
      sViewsWithIds.put(R.id.guide_line_top, 3);
      sViewsWithIds.put(R.id.guide_line_bottom, 4);
      sViewsWithIds.put(R.id.cl_view_background, 5);
      sViewsWithIds.put(R.id.tv_title, 6);
      sViewsWithIds.put(R.id.tv_tips, 7);
      sViewsWithIds.put(R.id.et_loop_times, 8);
      sViewsWithIds.put(R.id.divider, 9);
      sViewsWithIds.put(R.id.tv_negative, 10);
      sViewsWithIds.put(R.id.view4, 11);
      sViewsWithIds.put(R.id.tv_positive, 12);
   }
}
