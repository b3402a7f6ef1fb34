/*
 * Two-way binds a Wi-Fi form to a WifiConnectViewModel. The name and password fields follow the
 * model's ObservableFields, the submit TextView's enabled state follows canClick, and the back
 * icon and submit text run the model's commands. Changes are recorded as bits in dirtyFlags under
 * the object lock, either by setViewModel or by onFieldChange when a registered observable fires.
 * requestRebind later runs executeBindings, which copies and clears the bits and updates only the
 * views whose bits are set. User edits flow back through two InverseBindingListeners that write
 * the typed text into the model.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class WifiConnectBindingImpl extends FragmentWifichooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar and main layout are found by id, in slots 5 and 6. Slots 0 to 4 come
        // from the views' binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.main_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backIcon;
    // Inverse Binding Event Handlers
    private InverseBindingListener wifiNameListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            String el = TextViewBindingAdapter.getTextString(wifiEditText);
            soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel viewModel = WifiConnectBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> s = viewModel.wifiName;


                if (s != null) {
                    s.set(el);
                }
            }
        }
    };
    /**
     * Works like the name listener, but for the password field and viewModel.password.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            String el = TextViewBindingAdapter.getTextString(passwordEditText);
            soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel viewModel = WifiConnectBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> s = viewModel.password;


                if (s != null) {
                    s.set(el);
                }
            }
        }
    };


    public WifiConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WifiConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields because wifiName, canClick and password each get a registration
        // slot, 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (soldafen.nginx.annularlight.ui.WifiEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (soldafen.nginx.annularlight.ui.PasswordEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.wifiEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.passwordEditText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch in executeBindings includes 0x10 (0x19, 0x1a, 0x18, 0x1c and 0x10
                // itself), so this forces a full rebind, including attaching the text watchers. It
                // also replaces the all-ones start value.
                dirtyFlags = 0x10L;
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
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is part of every branch that depends on the view model, so the next rebind
            // rereads all fields and commands from the new model. The text watchers, tied to 0x10
            // alone, are not attached again.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding with the same id 23 that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelWifiNameGet = null;
        soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel viewModel = this.viewModel;
        boolean viewModelCanClickGet = false;
        BindingCommand viewModelOnFinishOnCommand = null;
        BindingCommand viewModelLoginOnClickOnCommand = null;
        java.lang.String viewModelPasswordGet = null;
        ObservableField<String> viewModelWifiName = null;
        ObservableField<Boolean> viewModelCanClick = null;
        ObservableField<String> viewModelPassword = null;

        // 0x1f is the union of all five flags; values are read in this block and written to views
        // after it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is wifiName (0x1), the view model (0x8) and a full rebind (0x10). For example,
            // if only the password changed, flags are 0x4, so this branch is skipped and wifiName
            // keeps its registration.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wifiName
                        viewModelWifiName = viewModel.wifiName;
                    }
                    // Points slot 0's observer at the current field. Passing null when there is no
                    // view model drops the old registration.
                    this.updateRegistration(0, viewModelWifiName);

                    if (viewModelWifiName != null) {
                        viewModelWifiNameGet = viewModelWifiName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canClick
                    viewModelCanClick = viewModel.canClick;
                }
                this.updateRegistration(1, viewModelCanClick);

                // safeUnbox turns a missing view model, field or value into false, which leaves
                // the submit text disabled.
                viewModelCanClickGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanClick != null ? viewModelCanClick.get() : null);
            }
            // onFinish and loginOnClick are plain fields, not observables, so they are reread only
            // when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onFinish
                        viewModelOnFinishOnCommand = viewModel.onFinish;
                        // read viewModel.loginOnClick
                        viewModelLoginOnClickOnCommand = viewModel.loginOnClick;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    this.updateRegistration(2, viewModelPassword);

                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.wifiEditText, viewModelWifiNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on a full rebind, which happens after construction or
            // invalidateAll. They read the view model when they fire, so a later setViewModel
            // needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.wifiEditText, null, null, null, wifiNameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.onClickCommand(this.backIcon, viewModelOnFinishOnCommand, false);
            BindingAdapters.onClickCommand(this.textView, viewModelLoginOnClickOnCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Any bit among canClick, the view model or a full rebind updates the enabled state
            // from the unboxed value.
            this.textView.setEnabled(viewModelCanClickGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanClick((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWifiName(ObservableField<String> ViewModelWifiName, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Any other id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanClick(ObservableField<Boolean> ViewModelCanClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiName
        flag 1 (0x2L): viewModel.canClick
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
