/*
 * Binds a tutorial-prompt dialog layout of guidelines, a background container, title and message
 * text, a checkbox and two action texts, with no binding variables or expressions. The constructor
 * maps thirteen slots, passes twelve views to the parent and starts with a full invalidation.
 * executeBindings only clears the dirty flag because nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class TutorialDialogBinding2 extends DialogEr1RealtimeVideoModeTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the twelve ids take slots 1 to 12, and the count 13 given to
        // mapBindings must exceed the highest slot.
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
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags: 0x1 everything
    private long dirtyFlags = -1L;

    public TutorialDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TutorialDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own parameter order, not slot order, so each index
        // must match the id map. For example, the CheckBox is bindings[8],
        // cb_no_more_prompts_next_time, and the last argument, bindings[12], is view_divider.
        super(bindingComponent, root, 0 , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the only bit makes hasPendingBindings return true until the next
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is all a pass does; without it, hasPendingBindings would keep
        // returning true.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
