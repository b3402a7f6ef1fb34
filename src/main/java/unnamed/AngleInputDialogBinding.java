/*
 * Binds the angle-input dialog layout by finding its thirteen views and handing them to
 * DialogGm16AngleBinding. It holds no variables, so a rebind only clears one dirty flag. The
 * public constructor has mapBindings fill an array with the root at index 0 and indices 1 to 12
 * taken from the id table in the static block. The private constructor then casts those slots into
 * the parent's fields. invalidateAll sets the flag and requests a rebind, and executeBindings just
 * resets it.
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

public class AngleInputDialogBinding extends DialogGm16AngleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and the private constructor's casts rely
        // on these numbers, so renumbering one means changing the cast for that slot.
        sViewsWithIds.put(R.id.guide_line_left, 1);
        sViewsWithIds.put(R.id.guide_line_right, 2);
        sViewsWithIds.put(R.id.guide_line_top, 3);
        sViewsWithIds.put(R.id.guide_line_bottom, 4);
        sViewsWithIds.put(R.id.cl_view_background, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.et_angle, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tv_negative, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.tv_positive, 12);
    }


    public AngleInputDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 is the array size: the root at slot 0 plus the twelve ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    } 


    private AngleInputDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are not passed in order. For example, slot 4 (the bottom guide line) fills the
        // parent's first Guideline, and slot 9 (the divider) fills its first View.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (View) bindings[9], (EditText) bindings[8], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[11]);
        // Clears the tag that mapBindings matched on, and setRootTag then ties this binding to the
        // root view so it can be found from that view.
        constraintLayout1.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
