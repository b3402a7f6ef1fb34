/*
 * Data-binding class for the shooting history screen. It maps the title bar, back icon, clear
 * text, list and loading view into slots and passes them, typed, to BaseShootingHistoryBinding. No
 * view reads the view model, so a binding pass only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class ShootingHistoryBinding extends BaseShootingHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 is the root; the five mapped IDs fill slots 1 to 5.
     */
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.rl_title, 1);
        VIEWS_BY_ID.put(R.id.iv_shooting_history_back, 2);
        VIEWS_BY_ID.put(R.id.tv_shooting_history_clear, 3);
        VIEWS_BY_ID.put(R.id.recycle_history, 4);
        VIEWS_BY_ID.put(R.id.loadingView, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout root;

    public ShootingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
    }

    private ShootingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; for example, slot 5 (R.id.loadingView) is passed on as
        // the LoadingView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (soldafen.nginx.annularlight.ui.LoadingView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[3]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags under the lock lets hasPendingBindings return
            // false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 23 is accepted; any other id returns false.
            case 23:
                setViewModel((soldafen.nginx.annularlight.viewmodel.DL200ShootingHistoryViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200ShootingHistoryViewModel ViewModel) {
        // The view model is only stored; no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
