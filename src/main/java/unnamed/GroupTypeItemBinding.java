/*
 * Concrete data binding for the group type row layout. The layout declares no variables, so
 * binding only resolves views. The constructor maps the layout into a five-slot array, with the
 * root at 0 and the four ids in sViewsWithIds at 1 to 4, and passes the slots to
 * RecyclerItemGroupTypeBinding. After that, the dirty flags only record whether a rebind has been
 * requested.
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

public class GroupTypeItemBinding extends RecyclerItemGroupTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array from mapBindings, and the constructor's casts must
        // use the same numbers.
        sViewsWithIds.put(R.id.iv_group_type_icon, 1);
        sViewsWithIds.put(R.id.iv_group_type_name, 2);
        sViewsWithIds.put(R.id.iv_group_type_tips, 3);
        sViewsWithIds.put(R.id.iv_group_type_create, 4);
    }

    /**
     * Starts nonzero, and invalidateAll in the constructor sets it to 1, so the first
     * executeBindings pass has work pending.
     */
    private long mDirtyFlags = -1L;
    public GroupTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the create view from
        // slot 4 comes before the icon from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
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
        // With no layout variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
