/*
 * Concrete binding for a layout holding a recycler view and a relative layout with an image view;
 * none of these views carry binding expressions. mapBindings fills a four-slot array from the id
 * table, with the root in slot 0. The private constructor passes slots 3, 2 and 1 to the base
 * class. The dirty flags only record that a rebind is owed, and setViewModel stores the model
 * without scheduling one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

public class GelFavoritesBinding extends FragmentGelFavoritesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 makes hasPendingBindings true until the first executeBindings, although invalidateAll in
     * the constructor sets it to 2 first.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_favorites_cct, 1);
        viewsWithIds.put(R.id.llEmpty, 2);
        viewsWithIds.put(R.id.ivEmpty, 3);
    }

    public GelFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 maps to setViewModel. Anything else returns false and leaves the binding
        // unchanged.
        if (23 == variableId) {
            setViewModel((GelFavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GelFavoritesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private GelFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag tags the root view with this binding so the
        // binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
