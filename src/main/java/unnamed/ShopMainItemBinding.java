/*
 * Data binding for a shop collection row: a title, an image and a horizontal RecyclerView of
 * product items, all driven by a ShopMainItemViewModel. Setters and observed list changes raise
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 0x1 marks a change in the view
 * model's observable list, 0x2 a new view model, and 0x4 a full invalidation that also sets up the
 * layout and line managers.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.viewmodel.ShopMainItemViewModel;
import soldafen.nginx.annularlight.viewmodel.ShopMainProductItemViewModel;

@SuppressWarnings("unchecked")
public class ShopMainItemBinding extends ShopCollectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    // runtime
    private long dirtyFlags = -1L;

    public ShopMainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the inflated layout: index 0 is the root, 1 the title, 2 the
        // image and 3 the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ShopMainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks: the view model's list,
        // registered in executeBindings under local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.constraintRoot.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);


        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, but that bit lies inside both the 0x7 and 0x6 masks, so the next
            // executeBindings refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means some view may still lag behind its input.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, as the view model. Any other id returns false so the
        // caller knows nothing was bound.
        if (23 == variableId) {
            setViewModel((ShopMainItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopMainItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the observable list registered in executeBindings, and no other
                // local field exists.
                return onChangeViewModelObservableList((ObservableList<ShopMainProductItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<ShopMainProductItemViewModel> viewModelObservableList, int fieldId) {
        // Only field id 0 dirties 0x1; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means changes arriving during binding set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEntityImage = null;
        ObservableList<ShopMainProductItemViewModel> viewModelObservableList = null;
        java.lang.String viewModelEntityTitle = null;
        BindingCommand viewModelMCollectionClick = null;
        ItemBinding viewModelItemBinding = null;
        soldafen.nginx.annularlight.entity.Collection viewModelEntity = null;
        soldafen.nginx.annularlight.viewmodel.ShopMainItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registers the current list, possibly null, under local id 0 so later list
                    // changes return through onFieldChange. A new view model thus moves the
                    // observation to its own list.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                        // read viewModel.mCollectionClick
                        viewModelMCollectionClick = viewModel.mCollectionClick;
                    }


                    // Image and title stay null when the view model or its entity is null, and are
                    // bound as null.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.image
                        viewModelEntityImage = viewModelEntity.image;
                        // read viewModel.entity.title
                        viewModelEntityTitle = viewModelEntity.title;
                    }
            }
        }
        // Example: a list change alone gives flags 0x1. Since 0x1 & 0x6 is 0, the image, click
        // command and title are left as they are, while the adapter below is still reset.
        if ((dirtyFlags & 0x6L) != 0) {

            IconBindingAdapter.showImageSrc(this.imageView, viewModelEntityImage);
            BindingAdapters.onClickCommand(this.imageView, viewModelMCollectionClick, false);
            TextViewBindingAdapter.setText(this.titleView, viewModelEntityTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Layout and line managers are set only on a full invalidation, since nothing in the
            // view model changes them.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, so the adapter always receives the current item binding and
            // list together.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
}
