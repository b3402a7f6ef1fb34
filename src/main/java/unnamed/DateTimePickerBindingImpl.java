/*
 * Binds the date-time picker dialog layout (title, cancel icon, date and time picker groups, wheel
 * layouts and step texts), with no variables. The constructor finds twelve id views plus the
 * RelativeLayout root and passes the twelve to DialogTimePickerBinding. It then clears the root's
 * tag and calls invalidateAll. After that, mDirtyFlags, guarded by the instance lock, holds 1
 * until executeBindings resets it to 0.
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

public class DateTimePickerBindingImpl extends DialogTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.ll_date_picker, 4);
        sViewsWithIds.put(R.id.wheel_date_picker, 5);
        sViewsWithIds.put(R.id.tv_next_step, 6);
        sViewsWithIds.put(R.id.ll_time_picker, 7);
        sViewsWithIds.put(R.id.wheel_hour_picker, 8);
        sViewsWithIds.put(R.id.wheel_second_picker, 9);
        sViewsWithIds.put(R.id.wheel_min_picker, 10);
        sViewsWithIds.put(R.id.tv_previous, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
    }
    /**
     * Nonzero from the start (-1), so hasPendingBindings is already true before invalidateAll. A
     * value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: twelve ids plus the root index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. The cancel icon (3) comes before the picker
        // groups (4, 7), and the last two wheels are read from index 10 and then 9. A renumbered
        // id must be changed here as well.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[5]
            , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[8]
            , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[10]
            , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
