/*
 * Binds a prompt dialog layout with a title, a tips text, a checkbox and a confirm text, handing
 * the mapped views to DialogEr1TimelapseFinishBinding. It has no variables: executeBindings only
 * clears its single dirty flag, and invalidateAll sets that flag and requests a rebind. The public
 * constructor has mapBindings fill an eleven-slot array, with the root at 0 and the ids in the
 * static block at 1 to 10. The private constructor casts those slots into the parent.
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

/**Databinding class*/
public class PromptDialogBinding extends DialogEr1TimelapseFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which cast in the private constructor receives each view.
        sViewsWithIds.put(R.id.guide_line_left_border, 1);
        sViewsWithIds.put(R.id.guide_line_top_border, 2);
        sViewsWithIds.put(R.id.guide_line_right_border, 3);
        sViewsWithIds.put(R.id.guide_line_bottom_border, 4);
        sViewsWithIds.put(R.id.cl_view_background, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.cb_no_more_prompts_next_time, 8);
        sViewsWithIds.put(R.id.tv_sure, 9);
        sViewsWithIds.put(R.id.divider_bottom, 10);
    }


    public PromptDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 slots: the root plus the ten ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private PromptDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed out of order. The checkbox in slot 8 comes first, and the guide lines
        // go as slots 4, 1, 3, 2, so the parent's Guideline parameters receive bottom, left, right
        // and top.
        super(dataBindingComponent, view, 0, (CheckBox) bindings[8], (ConstraintLayout) bindings[5], (View) bindings[10], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on, and setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

}
