/*
 * Concrete data binding for the FAQ screen's layout. The public constructor uses mapBindings to
 * collect eight views into an array: the root at slot 0 and seven id'd views at the slots listed
 * in sViewsWithIds. The private constructor passes those views to FlashFAQBinding's constructor.
 * No binding expressions are evaluated here, so executeBindings only clears dirty flags. Setting
 * the view model only stores it.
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
import soldafen.nginx.annularlight.viewmodel.FlashFAQViewModel;

public class FlashFaqBinding extends FlashFAQBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots in the bindings array, and those slots must match the casts in the
     * private constructor. For example, R.id.iv_setting_back maps to 3, and bindings[3] is the
     * ImageView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        FlashFaqBinding.sViewsWithIds.put(R.id.rl_title,1);
        FlashFaqBinding.sViewsWithIds.put(R.id.tv_setting_title,2);
        FlashFaqBinding.sViewsWithIds.put(R.id.iv_setting_back,3);
        FlashFaqBinding.sViewsWithIds.put(R.id.tv_setting_delete,4);
        FlashFaqBinding.sViewsWithIds.put(R.id.rl_ohp,5);
        FlashFaqBinding.sViewsWithIds.put(R.id.rl_abnormal_issues,6);
        FlashFaqBinding.sViewsWithIds.put(R.id.tv_description,7);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings call clears the flags.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public FlashFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 8, which covers the seven id'd views plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, FlashFaqBinding.includes, FlashFaqBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This marks the binding dirty; requestRebind then schedules executeBindings, which
            // resets the flags to 0.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this one variable id is accepted. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if(0x17 == variableId) {
            this.setViewModel(((FlashFAQViewModel)variable));
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FlashFAQViewModel viewModel) {
        // The model is only stored. No dirty bit or notification is raised because no view
        // expression reads it.
        this.viewModel = viewModel;
    }

    private FlashFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView)bindings[3]), ((RelativeLayout)bindings[6]), ((RelativeLayout)bindings[5]), ((RelativeLayout)bindings[1]), ((TextView)bindings[7]), ((TextView)bindings[4]), ((TextView)bindings[2]));
        // The root's tag is cleared and the binding is attached to the root through setRootTag.
        // invalidateAll then schedules the first binding pass.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


}
