/*
 * mapBindings fills eight slots: the root at 0, then slots 1 and 2 for the two views with
 * expressions, which are found by their binding tags rather than the id table, then slots 3 to 7
 * from the table. Dirty bit 1 is set by setViewModel and bit 2 by invalidateAll, and
 * executeBindings rebinds both commands when either is set. Flags are read and cleared under the
 * object's lock, while the binding work runs outside it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.DropdownTabLayout;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

/**
 * Binding for the home screen. It wires click commands from HomeViewModel onto the image view and
 * the guideTarget.
 */
public class HomeBinding extends BaseHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * -1 has every bit set, so a rebind is pending from the start.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        viewsWithIds.put(R.id.top_tabLayout, 4);
        viewsWithIds.put(R.id.top_viewPager, 5);
        viewsWithIds.put(R.id.loadingView, 6);
        viewsWithIds.put(R.id.loadingView_group, 7);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshots and clears in one locked step, so a setViewModel arriving during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;

        BindingCommand BindingCommand = null;
        BindingCommand BindingCommand1 = null;
        // Mask 3 covers both bits. Right after construction the flags are 2, and 2 & 3 = 2, so the
        // commands are bound, as null if no view model is set yet.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                BindingCommand = viewModel.onAddDeviceClick;
                BindingCommand1 = viewModel.onUploadMacClick;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.onClickCommand(this.hiddenView, BindingCommand, false);
            BindingAdapters.onClickCommand(this.guideTarget, BindingCommand1, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        // Setting bit 1 before requesting the rebind makes the next executeBindings pass the mask
        // check and read the new model's commands.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property 23, the same id setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (CollapsingToolbarLayout) bindings[3]
                , (LoadingView) bindings[6]
                , (LoadingView) bindings[7]
                , (DropdownTabLayout) bindings[4]
                , (ViewPager) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.hiddenView.setTag(null);
        this.guideTarget.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
