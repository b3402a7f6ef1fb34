/*
 * Maps the first-run welcome dialog's views into DialogDl200FirstInBinding. These are a
 * background, welcome and name texts, scenery and iv_produce images, a no-more-prompts checkbox, a
 * divider, a view-the-tutorial text and a close image. Nothing is bound to data: setVariable
 * stores nothing, onFieldChange declines every change, and executeBindings only clears the flag
 * that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class WelcomeBinding extends DialogDl200FirstInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // These ids fill slots 1 to 9; slot 0 is the root LinearLayout, so the total passed to
        // mapBindings is 10.
        VIEW_ID_MAP.put(R.id.view_background, 1);
        VIEW_ID_MAP.put(R.id.tv_welcome, 2);
        VIEW_ID_MAP.put(R.id.tv_name, 3);
        VIEW_ID_MAP.put(R.id.iv_scenery, 4);
        VIEW_ID_MAP.put(R.id.iv_produce, 5);
        VIEW_ID_MAP.put(R.id.cb_no_more_prompts_next_time, 6);
        VIEW_ID_MAP.put(R.id.divider, 7);
        VIEW_ID_MAP.put(R.id.tv_view_the_tutorial, 8);
        VIEW_ID_MAP.put(R.id.iv_close, 9);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * The constructor's invalidateAll replaces this with 1, and it stays pending until the first
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // 1 is the only flag bit; requestRebind schedules the pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The views follow the superclass's parameter order, so a layout
        // change must update both the slot numbers in VIEW_ID_MAP and the indices here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
