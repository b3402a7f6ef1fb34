/*
 * Binds a MultiDeleteViewModel to a nine-view layout. The view model's three click commands go to
 * three views, its canDelete flag picks the delete icon on nextButton, its item list and item
 * binding fill a two-column grid on prevButton, and its selectedDeviceText is shown in
 * statusImage. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll or the
 * three observable callbacks that onFieldChange routes. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteItemViewModel;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

public class MultiDeleteBinding extends MultiDeleteBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout IDs of views that have no binding expressions to their slots in the bindings
        // array, so mapBindings can find them by ID instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.cl_bottom_layout, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 canDelete changed, 2 selectedDeviceText changed, 4 observableList changed, 8
     * new view model, 16 full invalidation. All reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags;

    public MultiDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the array that mapBindings fills, so slots 0 to 8 are read by the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MultiDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the number of observable slots used with updateRegistration and
        // onFieldChange: 0 canDelete, 1 selectedDeviceText, 2 observableList.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        // Setting every bit here is replaced by invalidateAll at the end of the constructor, which
        // leaves only bit 16.
        mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find the bound views, so the views keep
        // no binding markers.
        contentLayout.setTag(null);
        nextButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        (rootLayout).setTag(null);
        prevButton.setTag(null);
        draggableImage.setTag(null);
        statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0. Only fieldId 0, a change to the whole field, marks bit
     * 1 and returns true so a rebind is scheduled; other ids return false and change nothing.
     */
    private boolean onChangeViewModelCanDelete(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this){
                mDirtyFlags |= 1L;
            }
            return true;
        }
       return false;
    }

    /**
     * Slot 2 callback: a list change with fieldId 0 sets bit 4, which later reruns only the
     * adapter update.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<MultiDeleteItemViewModel> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 callback: fieldId 0 sets bit 2, so the next pass refreshes only the statusImage text.
     */
    private boolean onChangeViewModelSelectedDeviceText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirty = 0;
        androidx.databinding.ObservableList<MultiDeleteItemViewModel> observableList = null;
        ItemBinding<MultiDeleteItemViewModel> itemBinding = null;
        BindingCommand back1Command = null;
        String selectedDeviceText = null;
        BindingCommand nextClickCommand = null;
        BindingCommand back2Command = null;
        boolean canDelete = false;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a new bit and leads to another pass instead of being lost.
        synchronized (this) {
            mDirty = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MultiDeleteViewModel vModel = viewModel;
        // 31 is all five bits, so this block reads view-model values whenever any of them is set.
        if ((mDirty & 31L) != 0L) {
            // 24 is bits 8 and 16: the commands are plain fields, not observables, so they are
            // read again only for a new view model or a full invalidation.
            if ((mDirty & 24L) != 0L) {
                if (vModel != null) {
                    nextClickCommand = vModel.clickDelete;
                    back1Command = vModel.clickAll;
                    back2Command = vModel.clickBack;
                } else {
                    nextClickCommand = null;
                    back1Command = null;
                    back2Command = null;
                }
            }
            // 25 is bits 1, 8 and 16. updateRegistration moves slot 0 to the current field, or
            // drops the listener when the field is null, and safeUnbox turns a null value into
            // false.
            if ((mDirty & 25L) != 0L) {
                ObservableField<Boolean> canDeleteField = null;
                if (vModel != null) {
                    canDeleteField = vModel.canDelete;
                }
                updateRegistration(0, canDeleteField);
                canDelete = ViewDataBinding.safeUnbox(
                        canDeleteField != null ? canDeleteField.get() : null);
            }
            // 28 is bits 4, 8 and 16; with no view model, itemBinding and observableList stay null
            // and slot 2 is unregistered.
            if ((mDirty & 28L) != 0L) {
                if (vModel != null) {
                    itemBinding = vModel.itemBinding;
                    observableList = vModel.observableList;
                }
                updateRegistration(2, observableList);
            }
            // 26 is bits 2, 8 and 16; a missing view model or field leaves the text null.
            if ((mDirty & 26L) != 0L) {
                ObservableField<String> selectedDeviceText1 = null;
                if (vModel != null) {
                    selectedDeviceText1 = vModel.selectedDeviceText;
                }
                updateRegistration(1, selectedDeviceText1);
                if (selectedDeviceText1 != null) {
                    selectedDeviceText = selectedDeviceText1.get();
                }
            }
        }
        // Example: if only canDelete changes, mDirty is 1, so only the 25 block below runs and the
        // click, adapter and text updates are skipped.
        if ((mDirty & 24L) != 0L) {
            BindingAdapters.onClickCommand(contentLayout, back2Command, false);
            BindingAdapters.onClickCommand(nextButton, nextClickCommand, false);
            BindingAdapters.onClickCommand(draggableImage, back1Command, ViewDataBinding.safeUnbox(true));
        }
        if ((mDirty & 25L) != 0L) {
            IconBindingAdapter.setDeleteSrc(nextButton, canDelete);
        }
        // Bit 16 alone: the two-column grid layout manager is set only on full invalidation, not
        // each time the view model is replaced.
        if ((mDirty & 16L) != 0L) {
            ViewAdapter.setLayoutManager(prevButton,
                    LayoutManagers.grid(2));
        }

        if ((mDirty & 28L) != 0L) {
            BindingCollectionAdapters.setAdapter(prevButton, itemBinding, observableList, null, null,
                    null, null);
        }
        if ((mDirty & 26L) != 0L) {
            TextViewBindingAdapter.setText(statusImage, selectedDeviceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; bit 16 is in every mask, so
            // the next pass refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanDelete((ObservableField<Boolean>) observable, fieldId);
            case 1:
                return onChangeViewModelSelectedDeviceText((ObservableField<String>) observable, fieldId);
            case 2:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<MultiDeleteItemViewModel>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (23 == variableId) {
            setViewModel((MultiDeleteViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // ================== 为成员变量Bean赋值
    public void setViewModel(@Nullable MultiDeleteViewModel vModel) {
        // The view field is set at once, but views change only on the later rebind that bit 8 asks
        // for; notifyPropertyChanged(23) tells listeners of variable 23 about the swap.
        this.viewModel = vModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
