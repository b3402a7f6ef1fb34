/*
 * Maps a layout of two ImageButtons, a ConstraintLayout, a TextView, seven group TextViews and
 * three WheelPickers into the fields of DmxGroupFragmentBinding, with a LinearLayout as root. It
 * accepts a DmxGroupViewModel but binds no expressions to it: the binding pass only clears the
 * dirty flags, so no view is ever updated from the view model here. The constructor maps the views
 * and schedules that pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

public class DmxGroupBinding extends DmxGroupFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view with an id a fixed slot, 1 to 14, in the bindings array; slot 0 holds the
     * root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_control, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.control_setting, 4);
        sViewsWithIds.put(R.id.tv_group_a, 5);
        sViewsWithIds.put(R.id.tv_group_b, 6);
        sViewsWithIds.put(R.id.tv_group_c, 7);
        sViewsWithIds.put(R.id.tv_group_d, 8);
        sViewsWithIds.put(R.id.tv_group_e, 9);
        sViewsWithIds.put(R.id.tv_group_f, 10);
        sViewsWithIds.put(R.id.tv_group_g, 11);
        sViewsWithIds.put(R.id.wheel_view_qian, 12);
        sViewsWithIds.put(R.id.wheel_view_bai, 13);
        sViewsWithIds.put(R.id.wheel_view_ge, 14);
    }
    /**
     * Starts with every bit set; after that only invalidateAll sets a bit (0x2), and
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public DmxGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots: the root plus the 14 views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DmxGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since nothing in the view model is observed; each cast
        // follows its slot, e.g. bindings[2] is the ImageButton with id back and bindings[13],
        // [14], [12] are the three WheelPickers in the order the superclass expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[13]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[14]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[12]
            );
        // Clears the root's layout tag once it has been mapped into its field.
        this.pickerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and updates no view, so afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, as the view model; any other id returns false.
        if (23 == variableId) {
            setViewModel((DmxGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DmxGroupViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind, so nothing is
        // redrawn.
        this.viewModel = ViewModel;
    }
}
