/*
 * Binds the wheel picker screen layout through the Android data binding library, with no variables
 * or expressions to evaluate. The public constructor maps the view tree into an 8-slot array. The
 * private constructor passes slots 1 to 7 to the base class as typed views, keeps slot 0 as the
 * root, and requests an initial pass. mDirtyFlags only records whether a pass is pending, and
 * executeBindings clears it without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

public class WheelPickerBinding extends WheelPickerBindingBase {

    // Views with ids that need to be bound
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Each child view is found by id into slots 1 to 7, matching the casts in the private
        // constructor, while slot 0 is the root.
        sViewsWithIds.put(R.id.cl_title_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_tip_content, 5);
        sViewsWithIds.put(R.id.wheel_view, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public WheelPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds) );
    }

    private WheelPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ThreeLevelWheelView) bindings[6]
            );
        // initialize components
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since the flag is only compared against zero.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass; it makes hasPendingBindings return false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
