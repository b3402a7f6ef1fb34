/*
 * Binds a report picture row. The photo image shows the model's filePath and runs mAdd on click;
 * the delete icon shows only when isPhoto is true and runs mDelete on click. The model's fields
 * are read once per pass and are not observed, so onFieldChange never marks anything. A changed
 * model must be set again, or invalidateAll called, to refresh the row.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ReportPicItemViewModel;

public class ReportPicItemBinding extends RecyclerReportaddBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ImageView deleteImage;
   @NonNull
   private final FrameLayout rootFrame;
   @NonNull
   private final ImageView photoImage;
   private long dirtyFlags;

   public ReportPicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three views at indexes 0 to 2, found by binding tags.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ReportPicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 0 local fields: no observable registrations are made.
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      this.rootFrame = (FrameLayout) bindings[0];
      this.rootFrame.setTag((Object) null);
      this.photoImage = (ImageView) bindings[1];
      this.photoImage.setTag((Object) null);
      this.deleteImage = (ImageView) bindings[2];
      this.deleteImage.setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 2 is the full-rebind bit and setViewModel sets bit 1; executeBindings acts on
         // either through mask 3.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only variable id 23 is accepted; any other id returns false.
      if (23 == variableId) {
         this.setViewModel((ReportPicItemViewModel) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(@Nullable ReportPicItemViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(23);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // With a null model the defaults apply: no path, null commands and isPhoto false, which
      // hides the delete icon.
      ReportPicItemViewModel viewModel1 = this.viewModel;
      String mAddIsPhotoGet2 = null;
      BindingCommand mDelete1 = null;
      BindingCommand mAdd1 = null;
      int mDeleteIsPhotoGet0 = 0;
      boolean viewModelIsPhoto = false;
      long visibilityFlags;
      if ((3L & dirtyFlags) != 0L) {
         if (viewModel1 != null) {
            mDelete1 = viewModel1.mDelete;
            mAddIsPhotoGet2 = viewModel1.filePath;
            mAdd1 = viewModel1.mAdd;
            viewModelIsPhoto = viewModel1.isPhoto;
         }

         if ((dirtyFlags & 3L) != 0L) {
            if (viewModelIsPhoto) {
               visibilityFlags = dirtyFlags | 8L;
            } else {
               visibilityFlags = dirtyFlags | 4L;
            }

            dirtyFlags = visibilityFlags;
         }

         // 0 and 8 are View.VISIBLE and View.GONE. For example, isPhoto true gives 0 and the
         // delete icon shows; false gives 8 and the icon takes no space.
         mDeleteIsPhotoGet0 = viewModelIsPhoto ? 0 : 8;
      }

      // All four updates run together because each depends only on the model reference, which bit
      // 1 or 2 flags.
      if ((3L & dirtyFlags) != 0L) {
         IconBindingAdapter.setReportImage(this.photoImage, mAddIsPhotoGet2);
         BindingAdapters.onClickCommand(this.photoImage, mAdd1, false);
         this.deleteImage.setVisibility(mDeleteIsPhotoGet0);
         BindingAdapters.onClickCommand(this.deleteImage, mDelete1, false);
      }
   }

   static {
      sIncludes = (ViewDataBinding.IncludedLayouts) null;
      sViewsWithIds = (SparseIntArray) null;
   }
}
