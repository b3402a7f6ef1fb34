/*
 * Concrete data binding for a layout of six mapped views. The public constructor collects the
 * views into an array with mapBindings, and the private constructor hands five of them to the
 * parent binding and keeps the root. No view reads the view model, so executeBindings only clears
 * the dirty flags, and setViewModel stores the model without scheduling a rebind. After
 * invalidateAll, hasPendingBindings reports true until the next executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel;

public class AbnormalIssuesBinding extends ActivityFlashAbnormalIssuesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
     * told to fill 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_setting_title, 2);
        sViewsWithIds.put(R.id.iv_setting_back, 3);
        sViewsWithIds.put(R.id.tv_setting_delete, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }

    public AbnormalIssuesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty, and 2 is the only bit this class uses.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 23 is accepted. Any other id returns false, so the caller knows it was
        // not handled.
        if (23 != variableId) {
            return false;
        }
        setViewModel((AbnormalIssuesViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AbnormalIssuesViewModel abnormalIssuesViewModel) {
        this.viewModel = abnormalIssuesViewModel;
    }

    private AbnormalIssuesBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots follow sViewsWithIds: slot 3 is the ImageView, slot 1 the RelativeLayout, and
        // slots 5, 4 and 2 the TextViews. The local field count is 0 because nothing is observed.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        // The invalidateAll call at the end of the constructor replaces this all-ones value with
        // 2.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // The root's binding tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the view.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
