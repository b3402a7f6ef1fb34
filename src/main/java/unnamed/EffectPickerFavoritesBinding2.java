/*
 * Concrete binding for the effect picker favorites layout that fills the parent's image, layout
 * and recycler fields from views found by id and keeps a view model reference. It binds no
 * expressions. executeBindings only clears the dirty flags, and invalidateAll sets them and
 * requests a rebind. Setting the view model stores it without scheduling any view update.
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
import soldafen.nginx.annularlight.viewmodel.EffectPickerFavoritesViewModel;

public class EffectPickerFavoritesBinding2 extends EffectPickerFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public EffectPickerFavoritesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slot 0 is the root itself and
        // slots 1 to 3 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_favorites_cct, 1);
        viewIdMap.put(R.id.llEmpty, 2);
        viewIdMap.put(R.id.ivEmpty, 3);
    }

    private EffectPickerFavoritesBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
        // invalidateAll below replaces this -1 with a single pending bit, so the first
        // executeBindings still runs.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 23 is accepted. Any other id returns false so the caller knows it was
        // not handled, and an object of the wrong type fails the cast.
        if (23 != variableId) {
            return false;
        }
        setViewModel((EffectPickerFavoritesViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(@Nullable EffectPickerFavoritesViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
