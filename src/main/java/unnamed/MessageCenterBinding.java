/*
 * Data binding for the message center layout. It maps 18 slots: slot 0 is the root
 * ConstraintLayout kept in rootLayout3, and slots 2 to 17 are found by id. The only variable is
 * viewModel (id 23). Setting it sets flag 0x1 and requests a rebind, and executeBindings then
 * reads viewModel.getOnBack() and binds it as the back button's click command. invalidateAll sets
 * 0x2, which also falls inside the 0x3 mask, so a full rebind rewires the back button even when
 * the view model has not changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.MessageCenterSwipeRefreshLayout;
import soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel;

public class MessageCenterBinding extends MessageCenterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_content_root, 4);
        sViewsWithIds.put(R.id.iv_message_interactive, 5);
        sViewsWithIds.put(R.id.tv_interactive_num, 6);
        sViewsWithIds.put(R.id.iv_message_system, 7);
        sViewsWithIds.put(R.id.tv_system_num, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.ll_refresh_header, 10);
        sViewsWithIds.put(R.id.pb_refresh, 11);
        sViewsWithIds.put(R.id.tv_refresh_state, 12);
        sViewsWithIds.put(R.id.ll_message_panel, 13);
        sViewsWithIds.put(R.id.tv_message_type_title, 14);
        sViewsWithIds.put(R.id.tv_all_read, 15);
        sViewsWithIds.put(R.id.rv_message_list, 16);
        sViewsWithIds.put(R.id.iv_no_message, 17);
    }
    /**
     * All bits set initially, so the first executeBindings passes the 0x3 check.
     */
    private long mDirtyFlags = -1L;

    /**
     * The parent constructor does not take the root, so this class holds it itself.
     */
    @NonNull
    private final ConstraintLayout rootLayout3;

    public MessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus indices 1 to 17. Index 1 has no entry in sViewsWithIds,
        // so mapBindings fills it from a view's binding tag rather than an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MessageCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[16]
            , (MessageCenterSwipeRefreshLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tag that marked these views for mapBindings.
        this.backButton.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that changes arriving during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once into a local so the whole pass uses the same view model.
        soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel viewModel = this.viewModel;
        BindingCommand onBackCommandOb = null;

        // 0x3 covers flag 0 (viewModel set) and flag 1 (invalidateAll). For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the back button is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, onBackCommandOb stays null and is still passed to the
                // adapter.
                if (viewModel != null) {
                    // read viewModel.onBack
                    onBackCommandOb = viewModel.getOnBack();
                }


                BindingAdapters.onClickCommand(this.backButton, onBackCommandOb, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x3L): viewModel.onBack
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; it replaces rather than merges with pending flags,
                // and that bit still passes the 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 23 is the id of the viewModel variable
            if (23 == variableId) {
                setViewModel((soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel ViewModel) {
        // Stored before the flag is set, so the next executeBindings reads the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 23 changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the constructor passed 0), so field changes never trigger a rebind.
        return false;
    }
}
