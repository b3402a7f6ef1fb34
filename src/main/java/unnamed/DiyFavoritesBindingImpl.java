/*
 * Concrete binding for a favorites list layout, built on RealtimeFavoritesBindingBase. mapBindings
 * collects four views, the root plus the three listed ids, and the private constructor hands the
 * image, the empty-state layout and the recycler view to the base class. invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings only clears the flags, because nothing is
 * bound from the model. setVariable accepts only id 23, and setViewModel stores the model without
 * marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DIYFavoritesViewModel;

public class DiyFavoritesBindingImpl extends RealtimeFavoritesBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true until the first
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Values are slots in the bindings array: 1 is the recycler view, 2 the empty layout and 3
        // its image; slot 0 holds the root.
        sViewsWithIds.put(R.id.rv_favorites_all, 1);
        sViewsWithIds.put(R.id.llEmpty, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
    }

    public DiyFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root at slot 0 plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Runs under the same lock as invalidateAll, so a concurrent invalidation is either
            // cleared here or leaves a new bit behind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from construction or invalidateAll until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Any id other than 23 returns false, telling the caller this binding has no such
        // variable.
        if (23 == variableId) {
            setViewModel((DIYFavoritesViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DIYFavoritesViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    private DiyFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Slot 0 is the layout's root view; its tag is cleared before setRootTag tags the root for
        // this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
