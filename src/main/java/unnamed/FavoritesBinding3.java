/*
 * Binds the favorites fragment layout without any data. It passes the empty-state image, the
 * empty-state container and the favorites list to the parent FragmentGelsFavoritesBinding and
 * keeps the root ConstraintLayout itself. No fields are observed and no variable is stored, so
 * each rebind only clears the dirty bit set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.databinding.FragmentGelsFavoritesBinding;

public class FavoritesBinding3 extends FragmentGelsFavoritesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 come from these ids; slot 0 holds the root, which the constructor reads.
        sViewsWithIds.put(R.id.rv_favorites, 1);
        sViewsWithIds.put(R.id.rl_empty, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
    }

    public FavoritesBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 4 sizes the bindings array for slots 0 to 3.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavoritesBinding3(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 passed up matches the absence of observed fields, which is why onFieldChange
        // returns false.
        super(dataBindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with bit 1 and requests the first pass, which only clears
        // it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as used, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings return false after the pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
