/*
 * Data binding for one product tile, where root click, image, name and price come from a
 * ShopProductItemViewModel's entity. setViewModel and invalidateAll raise bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, reads the entity and pushes
 * values into the four views. Bit 0x1 marks a new view model and 0x2 a full invalidation. Both
 * fall in the 0x3 mask, so every pass that runs refreshes all views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ShopProductItemViewModel;

public class ShopProductItemBinding extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView imageView;

    // runtime
    private long dirtyFlags = -1L;

    public ShopProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at index 0 and the image at index 1 are kept here, while indexes 3 and 2 go to
        // the parent binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ShopProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);


        this.priceView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets 0x2, which the 0x3 mask in executeBindings picks up.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, as the view model, and other ids return false.
        if (23 == variableId) {
            setViewModel((ShopProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopProductItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so every change report returns false.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a change made during binding
            // schedules a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangObjectToString = null;
        ShopProductItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityImage = null;
        java.math.BigDecimal viewModelEntityPrice = null;
        soldafen.nginx.annularlight.entity.Product viewModelEntity = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String javaLangObjectToStringViewModelEntityPrice = null;
        BindingCommand viewModelMProductClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the entity and click command null, and the views are then
            // bound to nulls.
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
                // read viewModel.mProductClick
                viewModelMProductClick = viewModel.mProductClick;
            }


            if (viewModelEntity != null) {
                // read viewModel.entity.price
                viewModelEntityPrice = viewModelEntity.price;
                // read viewModel.entity.image
                viewModelEntityImage = viewModelEntity.image;
                // read viewModel.entity.title
                viewModelEntityTitle = viewModelEntity.title;
            }


            // Example: a BigDecimal price of 12.50 becomes "12.50" here and "¥12.50" once the
            // prefix is added.
            if (viewModelEntityPrice != null) {
                // read viewModel.entity.price.toString()
                javaLangObjectToString = viewModelEntityPrice.toString();
            }


            // read ¥ + viewModel.entity.price.toString()
            javaLangObjectToStringViewModelEntityPrice = ("¥") + (javaLangObjectToString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command goes on the whole row root, not only the image.
            BindingAdapters.onClickCommand(this.layoutRoot, viewModelMProductClick, false);
            IconBindingAdapter.showImageSrc(this.imageView, viewModelEntityImage);
            TextViewBindingAdapter.setText(this.priceView, javaLangObjectToStringViewModelEntityPrice);
            TextViewBindingAdapter.setText(this.nameView, viewModelEntityTitle);
        }
    }
}
