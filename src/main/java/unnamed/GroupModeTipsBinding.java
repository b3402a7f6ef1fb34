/*
 * Concrete binding that pushes one GroupModeTipsBean into six views: two image sources, two texts,
 * and the visibility of currentModeText and confirmButton. Setting the bean through
 * setMGroupModeTipsBean or setVariable marks a dirty bit and requests a rebind. The runtime then
 * calls executeBindings, which snapshots and clears the flags and copies the bean's values into
 * the views. The constructor maps twelve views from the root, passes them to GroupModeBinding and
 * schedules the first full bind through invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public class GroupModeTipsBinding extends GroupModeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with IDs but no binding expression; mapBindings places each one in the bindings array
     * at the index given here, 7 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new bean and bit 2 a full rebind request; every read and write of this field
     * happens inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_control, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.lltabLayout, 10);
        sViewsWithIds.put(R.id.group_mode_tab, 11);
    }

    public GroupModeTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: 0 is the root, 1 to 6 are the bound views, and 7 to 11 are the
        // ID-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GroupModeTipsBean value = this.mGroupModeTipsBean;
        int currentModeVisibility = 0;
        boolean groupModeTipsValue = false;
        int topIconValue = 0;
        int modeNameValue = 0;
        int tipsValue = 0;
        int modeTipsIconValue = 0;
        int notCurrentModeVisibility = 0;
        // Mask 3 covers both the bean bit and the invalidateAll bit, so either kind of change
        // refreshes all six views.
        if ((dirtyFlags & 3L) != 0) {
            // With a null bean every value keeps its default: false makes confirmButton VISIBLE
            // and currentModeText GONE, and both icon IDs and both text IDs stay 0.
            if (value != null) {
                groupModeTipsValue = value.isCurrentMode();
                topIconValue = value.getTopIcon();
                modeNameValue = value.getModelName_1();
                tipsValue = value.getTips();
                modeTipsIconValue = value.getModeTipsIcon();
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= groupModeTipsValue
                        ? 40L : 20L;
            }
            // The two layouts are always in opposite states. A bean whose mode is current hides
            // confirmButton and shows currentModeText.
            currentModeVisibility = groupModeTipsValue
                    ? View.GONE : View.VISIBLE;
            notCurrentModeVisibility = groupModeTipsValue
                    ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            this.currentModeText.setVisibility(notCurrentModeVisibility);
            GroupModeViewModel.setSrc(this.ivTopIcon, topIconValue);
            this.confirmButton.setVisibility(currentModeVisibility);
            GroupModeViewModel.setSrc(this.modeTipsIconView, modeTipsIconValue);
            this.tipsText.setText(tipsValue);
            this.modelNameText.setText(modeNameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit,
            // which mask 3 still treats as a change to everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so updates come only from the bean setter or
        // invalidateAll.
        return false;
    }

    @Override
    public void setMGroupModeTipsBean(@Nullable GroupModeTipsBean groupModeTipsBean) {
        this.mGroupModeTipsBean = groupModeTipsBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same variable ID that setVariable accepts, so property observers and generic
        // setVariable callers stay in step.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other ID returns false, telling the caller that this layout has no such variable.
        if (14 == variableId) {
            setMGroupModeTipsBean((GroupModeTipsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private GroupModeTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to GroupModeBinding in its parameter order, which differs from
        // their index order in the array.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageButton) bindings[6]
                , (CustomTabLayout) bindings[11]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[9]
        );
        // All bits are set here, but invalidateAll at the end replaces them with 2 before any bind
        // runs.
        this.mDirtyFlags = -1L;
        // Clears the tags on the six bound views and the root once mapBindings has located them.
        this.confirmButton.setTag(null);
        this.modeTipsIconView.setTag(null);
        this.modelNameText.setTag(null);
        this.currentModeText.setTag(null);
        this.tipsText.setTag(null);
        this.ivTopIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }
}
