/*
 * Binds a help screen's back image to a click command taken from DMXEffectsHelpViewModel.
 * setViewModel stores the model, sets dirty bit 1, notifies property 23 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock. When bit 1 or bit 2 is set, it
 * passes the model's backClick to BindingAdapters.onClickCommand for imageView. invalidateAll sets
 * bit 2, so the first pass after construction attaches the command too.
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
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;

public class DmxEffectsHelpBindingImpl extends FragmentDmxEffectsHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slots in the bindings array; slot 0 holds the root and slot 1 the image view
        // passed to the base class.
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_favorites_title, 3);
    }

    /**
     * Starts with every bit set so a pending rebind is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout4;

    public DmxEffectsHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setViewModel arriving mid-pass sets
            // fresh bits and drives another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DMXEffectsHelpViewModel dmxViewModel = this.viewModel;
        BindingCommand backClickCommand = null;

        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll); after only setViewModel,
        // flags = 1 and 1 & 3 = 1, so the command is re-read.
        if ((flags & 3L) != 0) {
            if ((flags & 3L) != 0) {
                // With a null model, backClickCommand stays null and null is what the adapter
                // receives.
                if (dmxViewModel != null) {
                    backClickCommand = dmxViewModel.backClick;
                }
            }
        }
        if ((flags & 3L) != 0) {
            BindingAdapters.onClickCommand(this.imageView, backClickCommand, false);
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
            // Sets only bit 2, which the mask 3 check in executeBindings accepts.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((DMXEffectsHelpViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DMXEffectsHelpViewModel ViewModel) {
        // The model is stored before the dirty bit and rebind request, so the pass they trigger
        // reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private DmxEffectsHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The image view's tag is cleared, like the root layout's below, before setRootTag tags
        // the root for this binding.
        this.imageView.setTag(null);
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests the first pass, which attaches the back command once a model is
        // present.
        invalidateAll();
    }

}
