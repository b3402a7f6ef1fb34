/*
 * Binds one list row to a MultiDeleteItemViewModel: two icons, the title text and the root's click
 * command follow four ObservableFields and a command on the model. setViewModel and the
 * field-change callbacks set bits in dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits and re-applies only the groups of views whose bits are set. That
 * same pass registers observers on the model's fields in slots 0 to 3, which is how later field
 * changes reach onFieldChange.
 */
package unnamed;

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

import soldafen.nginx.annularlight.viewmodel.MultiDeleteItemViewModel;

public class MultiDeleteItemBinding extends RecyclerItemMultiDeleteBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   // Bits 0-3: deviceType, switchPower, checkStatus, modifyName; 0x10: view model; 0x20: full rebind.
   private long dirtyFlags;

   public MultiDeleteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Array of four views at indexes 0 to 3, found by binding tags because sViewsWithIds is
      // null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private MultiDeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 4 passed to super is the number of observable slots used by updateRegistration 0 to 3.
      super(bindingComponent, root, 4, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
      this.dirtyFlags = -1L;
      // Binding tags are cleared once the views are mapped; setRootTag then ties this binding to
      // root.
      this.imageLeft.setTag((Object) null);
      this.imageRight.setTag((Object) null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag((Object) null);
      this.textTitle.setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 32L;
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
      // localFieldId is the slot given to updateRegistration in executeBindings, so the slot
      // numbers here and there must match.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelDeviceType((ObservableField) object, fieldId);
         case 1:
            return this.onChangeViewModelSwitchPower((ObservableField) object, fieldId);
         case 2:
            return this.onChangeViewModelCheckStatus((ObservableField) object, fieldId);
         case 3:
            return this.onChangeViewModelModifyName((ObservableField) object, fieldId);
         default:
            return false;
      }
   }

   /**
    * Only fieldId 0, which ObservableField.set reports, marks bit 1; any other id is ignored and
    * returns false. The three callbacks below follow the same rule for bits 2, 4 and 8.
    */
   private boolean onChangeViewModelDeviceType(ObservableField<Integer> localFieldId, int localField) {
      if (localField != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelSwitchPower(ObservableField<Boolean> localFieldId, int localField) {
      if (localField != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelCheckStatus(ObservableField<Boolean> localFieldId, int localField) {
      if (localField != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelModifyName(ObservableField<String> localFieldId, int localField) {
      if (localField != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only variable id 23 is accepted; other ids return false so the caller can tell the
      // variable was not taken.
      if (23 == variableId) {
         this.setViewModel((MultiDeleteItemViewModel) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(@Nullable MultiDeleteItemViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 16 is in every mask tested in executeBindings (51, 52, 56 and 48). A new model
         // therefore re-reads all fields and moves the observers onto its fields.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(23);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      int deviceTypeObj0 = 0;
      boolean switchPowerObj0 = false;
      boolean hintp2pEnv = false;
      long dirtyFlags;
      String modifyNameGet2;
      ObservableField deviceTypeObj;
      ObservableField switchPowerObj;
      ObservableField checkStatusObj;
      ObservableField modifyNameObj;
      // Snapshotting and clearing under the lock means a change during the pass sets fresh bits
      // and triggers another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MultiDeleteItemViewModel viewModel1 = this.viewModel;
      modifyNameGet2 = null;
      if ((63L & dirtyFlags) != 0L) {
         // 51 = 32|16|2|1, so device type and power are read together because setIconSrc needs
         // both. For example, a power change alone (dirty = 2) re-runs this block and the right
         // icon update, but skips the 52, 56 and 48 blocks.
         if ((51L & dirtyFlags) != 0L) {
            deviceTypeObj = null;
            switchPowerObj = null;
            if (viewModel1 != null) {
               deviceTypeObj = viewModel1.deviceType;
               switchPowerObj = viewModel1.switchPower;
            }

            // Registering null removes the old observer in that slot, so a null model leaves no
            // listeners. safeUnbox then turns missing values into 0 or false.
            this.updateRegistration(0, deviceTypeObj);
            this.updateRegistration(1, switchPowerObj);
            Integer deviceTypeGet2 = null;
            if (deviceTypeObj != null) {
               deviceTypeGet2 = (Integer) deviceTypeObj.get();
            }

            Boolean switchPowerGet2 = null;
            if (switchPowerObj != null) {
               switchPowerGet2 = (Boolean) switchPowerObj.get();
            }

            deviceTypeObj0 = ViewDataBinding.safeUnbox(deviceTypeGet2);
            switchPowerObj0 = ViewDataBinding.safeUnbox(switchPowerGet2);
         }

         // 52 = 32|16|4: the check status alone, whose value picks the left icon.
         if ((52L & dirtyFlags) != 0L) {
            checkStatusObj = null;
            if (viewModel1 != null) {
               checkStatusObj = viewModel1.checkStatus;
            }

            this.updateRegistration(2, checkStatusObj);
            Boolean checkStatusGet2 = null;
            if (checkStatusObj != null) {
               checkStatusGet2 = (Boolean) checkStatusObj.get();
            }

            hintp2pEnv = ViewDataBinding.safeUnbox(checkStatusGet2);
         }

         // 56 = 32|16|8: the title text, which stays null when the model or field is null.
         if ((56L & dirtyFlags) != 0L) {
            modifyNameObj = null;
            if (viewModel1 != null) {
               modifyNameObj = viewModel1.modifyName;
            }

            this.updateRegistration(3, modifyNameObj);
            if (modifyNameObj != null) {
               modifyNameGet2 = (String) modifyNameObj.get();
            }
         }

         BindingCommand selectDeviceObj1Get1 = null;
         // 48 = 32|16: selectDevice is a plain field that is not observed, so it is re-read only
         // on a full rebind or a new model.
         if ((48L & dirtyFlags) != 0L) {
            if (viewModel1 != null) {
               selectDeviceObj1Get1 = viewModel1.selectDevice;
            }
         }

         if ((52L & dirtyFlags) != 0L) {
            IconBindingAdapter.setSrc(this.imageLeft, hintp2pEnv);
         }

         if ((51L & dirtyFlags) != 0L) {
            IconBindingAdapter.setIconSrc(this.imageRight, deviceTypeObj0, switchPowerObj0);
         }

         if ((48L & dirtyFlags) != 0L) {
            BindingAdapters.onClickCommand(this.rootLayout, selectDeviceObj1Get1,
                  ViewDataBinding.safeUnbox(Boolean.TRUE));
         }

         if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, modifyNameGet2);
         }
      }
   }

   static {
      sIncludes = (ViewDataBinding.IncludedLayouts) null;
      sViewsWithIds = (SparseIntArray) null;
   }
}
