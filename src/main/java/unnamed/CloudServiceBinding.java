/*
 * Binds a cloud-service screen to its view model and wires four clickable views to click commands
 * that the view model exposes. setVariable or setViewModel stores the model, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later snapshots and clears the bits, reads the three
 * commands and hands them to BindingAdapters.onClickCommand. The flags are shared with the binding
 * pass, so every access to them happens inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class CloudServiceBinding extends FragmentCloudServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 12 are found by id. Slots 1 to 4 have no entry here, so mapBindings fills
        // them from the views' binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.clodeSwitchStatus, 8);
        sViewsWithIds.put(R.id.tv_guest_mode_tip, 9);
        sViewsWithIds.put(R.id.iv_cloud_service, 10);
        sViewsWithIds.put(R.id.tv_cloud_service_tips, 11);
        sViewsWithIds.put(R.id.tv_manual_sync, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout manualSyncLayout;
    @NonNull
    private final ImageView backButton2;
    // dirty flags: 0x1 viewModel, 0x2 everything
    private long dirtyFlags = -1L;

    public CloudServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CloudServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (android.widget.ImageButton) bindings[4]
            , (ss.anoop.awesomeswitch.AwesomeSwitch) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton2 = (ImageView) bindings[1];
        this.backButton2.setTag(null);
        this.manualSyncLayout = (RelativeLayout) bindings[3];
        this.manualSyncLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit and falls inside the 0x3 mask in executeBindings, so a
                // full invalidation rereads all three commands even when the view model has not
                // changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts, and it goes to setViewModel. Any other
        // id leaves the variable unused and returns false, so the caller knows it was not
        // accepted.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. The rebind that follows is what applies it; setting
            // the field without these two steps would leave the views holding the previous
            // commands.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnClickManualSyncCommand = null;
        BindingCommand viewModelOnBackClickCommand = null;
        BindingCommand viewModelOnLoginClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all three commands stay null and are still passed to the
                // views below.
                if (viewModel != null) {
                    viewModelOnClickManualSyncCommand = viewModel.getOnClickManualSync();
                    viewModelOnBackClickCommand = viewModel.getOnBackClick();
                    viewModelOnLoginClickCommand = viewModel.getOnLoginClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.onClickCommand(this.backButton, viewModelOnClickManualSyncCommand, false);
            BindingAdapters.onClickCommand(this.backButton2, viewModelOnBackClickCommand, false);
            BindingAdapters.onClickCommand(this.manualSyncLayout, viewModelOnClickManualSyncCommand, false);
            BindingAdapters.onClickCommand(this.statusText, viewModelOnLoginClickCommand, false);
        }
    }
}
