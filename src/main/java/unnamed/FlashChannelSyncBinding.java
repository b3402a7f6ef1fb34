/*
 * Binds a FlashChannelSyncViewModel's id field to an EditText's text and visibility and to a
 * Switch's checked state. Each change source has a bit in mDirtyFlags: 0x1 for the id field, 0x2
 * for the view model and 0x4 for a full invalidation. Setters and field listeners set bits under
 * the lock and request a rebind. executeBindings later takes and clears the bits, then pushes
 * fresh values to the views.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel;

@SuppressWarnings("unchecked")
public class FlashChannelSyncBinding extends FlashChannelSyncBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids of views with no bound expression to slots 3 to 17 of the array mapBindings fills,
     * so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.rl_title, 3);
        SPARSE_VIEW_IDS.put(R.id.tv_mask_title, 4);
        SPARSE_VIEW_IDS.put(R.id.iv_setting_back, 5);
        SPARSE_VIEW_IDS.put(R.id.tv_setting_delete, 6);
        SPARSE_VIEW_IDS.put(R.id.ll_mask_switch, 7);
        SPARSE_VIEW_IDS.put(R.id.tv_24g_sync, 8);
        SPARSE_VIEW_IDS.put(R.id.btn_24g_sync, 9);
        SPARSE_VIEW_IDS.put(R.id.rl_24g_channel, 10);
        SPARSE_VIEW_IDS.put(R.id.tv_24g_channel, 11);
        SPARSE_VIEW_IDS.put(R.id.sp_24g_channel, 12);
        SPARSE_VIEW_IDS.put(R.id.rl_24g_group, 13);
        SPARSE_VIEW_IDS.put(R.id.tv_24g_group, 14);
        SPARSE_VIEW_IDS.put(R.id.sp_24g_group, 15);
        SPARSE_VIEW_IDS.put(R.id.rl_24g_id, 16);
        SPARSE_VIEW_IDS.put(R.id.tv_24g_id, 17);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public FlashChannelSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array. Slot 0 is the root, slots 1 and 2 are the EditText
        // and Switch written by executeBindings, and slots 3 to 17 come from SPARSE_VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, SPARSE_VIEW_IDS));
    }

    private FlashChannelSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; only slot 0, the view
        // model's id field, is used.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (EditText) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[3]
                , (Spinner) bindings[12]
                , (Spinner) bindings[15]
                , (Switch) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings read to locate the bound views and the root.
        this.etId.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskSwitch.setTag(null);
        // Stores this binding on the root view, then forces the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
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
        // 23 is the id setViewModel announces through notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (23 == variableId) {
            setViewModel((FlashChannelSyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlashChannelSyncViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the id field from the new view model, or show
            // the empty state if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelId(ObservableField<Integer> ViewModelId, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the id
        // dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIdVisibility = 0;
        java.lang.Integer viewModelIdGet = null;
        int viewModelIdGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelId = null;
        java.lang.String viewModelIdIntCharSequence = null;
        soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel viewModel = this.viewModel;

        boolean viewModelIdNotZero = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelId = viewModel.getId();
            }
            // Moves the slot-0 listener onto the current id field, or drops it when there is none,
            // so later set calls reach onFieldChange.
            updateRegistration(0, viewModelId);
            viewModelIdGet = viewModelId != null ? viewModelId.get() : null;
            // safeUnbox turns a missing view model or a null value into 0. An id of 7 shows "7",
            // visible, with the switch checked; null or 0 sets "0", hides the EditText with GONE
            // and unchecks the switch.
            viewModelIdGetInt = ViewDataBinding.safeUnbox(viewModelIdGet);
            viewModelIdNotZero = viewModelIdGetInt != 0;
            viewModelIdIntCharSequence = java.lang.String.valueOf(viewModelIdGetInt);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIdNotZero) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            viewModelIdVisibility = viewModelIdNotZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etId, viewModelIdIntCharSequence);
            this.etId.setVisibility(viewModelIdVisibility);
            CompoundButtonBindingAdapter.setChecked(this.maskSwitch, viewModelIdNotZero);
        }
    }
}
