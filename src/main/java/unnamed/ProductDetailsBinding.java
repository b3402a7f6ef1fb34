/*
 * Binds a product-details screen to a ProductDetailsViewModel: a description text, an image loaded
 * from a URL, a horizontal RecyclerView of item view models, a price text that also runs a click
 * command, and a title text. The view model and each of its observable fields own a bit in
 * dirtyFlags. Change callbacks set bits and request a rebind. executeBindings then snapshots and
 * clears the bits, re-reads only the values whose bits are set and pushes them to the views.
 * Observable subscriptions live in slots 0 to 3, and onFieldChange and updateRegistration must
 * number them alike.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailItemViewModel;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

public class ProductDetailsBinding extends ImageGalleryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 title, 0x2 url, 0x4 item list, 0x8 description, 0x10 view model, 0x20 full rebind.
   * Starting at -1 sets every bit until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    // Views that carry ids but no binding expressions get the fixed slots 6 and 7 in the mapped
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }

  public ProductDetailsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an 8-slot array: slot 0 is the root ConstraintLayout, slots 1 to 5 are the
    // bound views and 6 to 7 are the id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProductDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observable slots that onFieldChange handles.
    super(bindingComponent, root, 4, (AppBarLayout) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (Toolbar) bindings[7], (ConstraintLayout) bindings[0]);
    this.firstText.setTag(null);
    this.imageView.setTag(null);
    this.recyclerView.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assignment, not OR: only the full-rebind bit remains, and since 0x20 is inside every
            // mask in executeBindings, every value is re-read and every view is set.
            dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 23, the same id setViewModel notifies, is accepted; any other id returns
    // false.
    if (23 == variableId) {
      setViewModel((ProductDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProductDetailsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 falls inside every value mask in executeBindings, so a new view model re-reads all
      // values; only the layout-manager setup, which needs 0x20, is skipped.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot numbers given to updateRegistration in executeBindings; any
    // other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProductTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelObservableList((ObservableList<ProductDetailItemViewModel>) object, fieldId);
      case 3 :
        return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProductTitle(ObservableField<String> ViewModelProductTitle,
      int fieldId) {
    // Only fieldId 0 marks the slot dirty; other field ids are reported as no change.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelObservableList(
      ObservableList<ProductDetailItemViewModel> ViewModelObservableList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Double viewModelPirce = null;
    ObservableList<ProductDetailItemViewModel> viewModelObservableList = null;
    java.lang.String stringValueOfViewModelPirce = null;
    java.lang.String viewModelProductTitleGet = null;
    ItemBinding viewModelItemBinding = null;
    ProductDetailsViewModel viewModel = this.viewModel;
    BindingCommand viewModelAddCart = null;
    java.lang.String viewModelPirceToString = null;
    java.lang.String viewModelUrlGet = null;
    java.lang.String viewModelDescriptionGet = null;
    ObservableField<String> viewModelProductTitle = null;
    ObservableField<String> viewModelUrl = null;
    ObservableField<String> viewModelDescription = null;

    // Example: a title change leaves only 0x1 set, which matches 0x31 but not 0x30, 0x34, 0x32 or
    // 0x38, so only the title is re-read and only thirdText is updated.
    if ((dirtyFlags & 0x3fL) != 0) {



      if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          // read viewModel.pirce
          viewModelPirce = viewModel.pirce;
          // read viewModel.mAddCart
          viewModelAddCart = viewModel.mAddCart;
        }


        stringValueOfViewModelPirce = "From \u00a5" + viewModelPirce;
        // read ("From \u00a5") + (viewModel.pirce)
        viewModelPirceToString = stringValueOfViewModelPirce;
      }
      if ((dirtyFlags & 0x34L) != 0) {



        if (viewModel != null) {
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.itemBinding;
          // read viewModel.observableList
          viewModelObservableList = viewModel.observableList;
        }
        // Re-subscribes slot 2 to the current list, so a list from an earlier view model stops
        // being observed.
        updateRegistration(2, viewModelObservableList);
      }
      if ((dirtyFlags & 0x31L) != 0) {



        if (viewModel != null) {
          // read viewModel.productTitle
          viewModelProductTitle = viewModel.productTitle;
        }
        updateRegistration(0, viewModelProductTitle);


        if (viewModelProductTitle != null) {
          // read viewModel.productTitle.get()
          viewModelProductTitleGet = viewModelProductTitle.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {



        if (viewModel != null) {
          // read viewModel.url
          viewModelUrl = viewModel.url;
        }
        updateRegistration(1, viewModelUrl);


        if (viewModelUrl != null) {
          // read viewModel.url.get()
          viewModelUrlGet = viewModelUrl.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {



        if (viewModel != null) {
          // read viewModel.description
          viewModelDescription = viewModel.description;
        }
        updateRegistration(3, viewModelDescription);


        if (viewModelDescription != null) {
          // read viewModel.description.get()
          viewModelDescriptionGet = viewModelDescription.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x38L) != 0) {

      TextViewBindingAdapter.setText(this.firstText, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      IconBindingAdapter.showImageSrc(this.imageView, viewModelUrlGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only on a full rebind, so the horizontal, non-reversed linear layout and the
      // horizontal line decoration are installed once rather than on every data change.
      ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(0, false));
      ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // A change to the list or the view model hands both the item binding and the list to the
      // RecyclerView adapter helper.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      TextViewBindingAdapter.setText(this.secondText, viewModelPirceToString);
      // The price text and the click command share the 0x30 mask because both are plain view-model
      // fields, not observables with their own bits.
      BindingAdapters.onClickCommand(this.secondText, viewModelAddCart, ViewDataBinding.safeUnbox(Boolean.TRUE));
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.thirdText, viewModelProductTitleGet);
    }
  }
}
