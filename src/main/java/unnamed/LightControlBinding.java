/*
 * Data binding class for a layout with a ConstraintLayout root, three SeekBars and three
 * TextViews. It has no bindable variables and no observed fields. Because of that, its binding
 * cycle only tracks and clears a dirty flag. The constructor maps seven view slots through
 * viewsWithIds, passes the six child views to the superclass and then schedules the first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class LightControlBinding extends SwitchLayoutOneBinding {
    @Nullable 
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable 
    private static final SparseIntArray viewsWithIds;
    @NonNull 
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized(this).
     */
    private long dirtyFlags;
    
    public LightControlBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The slot count of 7 covers the root in slot 0 plus the six ids registered in the static
        // block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, LightControlBinding.includes, LightControlBinding.viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to push to views, so clearing the flags is the whole rebind, and
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so the scheduled pass sees pending
            // work.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so every change is reported as not handled and
        // triggers no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any variable id without storing the value.
        return true;
    }
    
    private LightControlBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots follow the static map: 1, 3 and 5 are the SeekBars, and 4, 2 and 6 are the
        // TextViews. The 0 passed in is the number of observed local fields.
        super(dataBindingComponent, view, 0, (SeekBar)array[1], (SeekBar)array[3], (SeekBar)array[5], (TextView)array[4], (TextView)array[2], (TextView)array[6]);
        // Starts with all bits set until invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        // Clears the tag left on the root from view mapping.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    static {
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.bright_bar, 1);
        LightControlBinding.viewsWithIds.put(R.id.tv_lightbar, 2);
        LightControlBinding.viewsWithIds.put(R.id.color_bar, 3);
        LightControlBinding.viewsWithIds.put(R.id.tv_color, 4);
        LightControlBinding.viewsWithIds.put(R.id.rate_bar, 5);
        LightControlBinding.viewsWithIds.put(R.id.tv_time, 6);
    }
}
