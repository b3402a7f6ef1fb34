/*
 * Concrete data binding for a title-and-tips layout with no variables, extending
 * DialogEr1MovementTimeTipsBinding. The constructor maps six slots: the root ConstraintLayout at 0
 * and five child views at 1 to 5, which are passed on in slot order. The root is kept here as
 * rootLayout2 because the parent's fields start with the title layout. Dirty flags only record
 * whether a rebind is pending, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class TitleTipsLayoutBinding extends DialogEr1MovementTimeTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_tips_1, 3);
        sViewsWithIds.put(R.id.tv_tips_2, 4);
        sViewsWithIds.put(R.id.tv_tips_3, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout2;

    private long mDirtyFlags = -1L;
    public TitleTipsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TitleTipsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root ConstraintLayout, and setRootTag then marks root as
        // belonging to this binding.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any value other than 0 makes hasPendingBindings return true until executeBindings
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
