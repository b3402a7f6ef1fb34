/*
 * Holds the views of the DMX master-choice layout for a binding that has no binding expressions.
 * The constructor maps the root and five views found by id into the base-class fields, and
 * executeBindings only clears the dirty bits. setViewModel just stores the model reference on the
 * binding; it sets no dirty bit and requests no rebind.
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
import soldafen.nginx.annularlight.dmx.NWDMXChoiceMasterViewModel;

public class NWDMXChoiceBinding extends DmxChoiceMasterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 1 to 5; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_node_back, 2);
        sViewsWithIds.put(R.id.list_device, 3);
        sViewsWithIds.put(R.id.group_mode_switch, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }

    public NWDMXChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus the five views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no expressions to push to the views, a binding pass only resets the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending bit so hasPendingBindings reports work until executeBindings clears
            // it again.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 carries the view model; any other id returns false.
        if (23 == variableId) {
            setViewModel((NWDMXChoiceMasterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXChoiceMasterViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    private NWDMXChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; each later argument casts one bindings slot to
        // the type of the matching base-class field.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (soldafen.nginx.annularlight.ui.LoadingView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used on the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
