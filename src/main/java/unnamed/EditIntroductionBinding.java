/*
 * Concrete binding for a layout whose views carry no binding expressions. mapBindings fills a
 * seven-slot array from the id table, with slot 0 holding the root, and the private constructor
 * hands the slots to the base class. Dirty flags only record whether a rebind is owed:
 * invalidateAll sets them, executeBindings clears them, and setViewModel just stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.EditIntroductionViewModel;

public class EditIntroductionBinding extends BaseEditIntroductionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so a pending rebind is reported even before the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Values are slot indices in the mapBindings array, so the view with id toolbar lands in
        // slot 1.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_save, 4);
        viewsWithIds.put(R.id.et_introduction, 5);
        viewsWithIds.put(R.id.tv_input_length, 6);
    }

    public EditIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
        // Only variable id 23 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller knows it was not set.
        if (23 == variableId) {
            setViewModel((EditIntroductionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditIntroductionViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // view model.
        this.viewModel = viewModel;
    }

    private EditIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order (5, 3, 1, 6, 4, 2), not in slot
        // order. Each cast must match the view type in the layout.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
