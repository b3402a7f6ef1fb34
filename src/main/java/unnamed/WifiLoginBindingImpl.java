/*
 * Binds a Wi-Fi login layout to a WifiLoginViewModel in both directions. The view model's
 * observable wifi name, error text, two visibility ints and password are registered under local
 * field ids 0 to 4. When one of them changes, onFieldChange sets its dirty bit, and
 * executeBindings re-reads only the fields whose bit, or the view-model or full-rebind bit, is
 * set. Text the user types into the wifi selector and the password box flows back through two
 * InverseBindingListener watchers that write into those same ObservableFields. All dirty-bit
 * access goes through synchronized(this).
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

public class WifiLoginBindingImpl extends WifiLoginBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings fills the array only from the views' binding tags and none are
        // added by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Runs after the wifi selector's text changes and copies the text into viewModel.wifiName,
     * doing nothing if the view model or that field is null. The set then raises bit 0x1, which
     * leads to a setText back onto the same view; TextViewBindingAdapter.setText skips text that
     * has not changed, so the loop stops there.
     */
    private InverseBindingListener wifiNameWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String wifiNameBooleanget = TextViewBindingAdapter.getTextString(WifiLoginBindingImpl.this.wifiSelector);
            WifiLoginViewModel viewModel =  WifiLoginBindingImpl.this.mViewModel;
            ObservableField<String> wifiName = null;
            if( null!= viewModel){
                wifiName = viewModel.wifiName;
                if(null!=wifiName){
                    wifiName.set(wifiNameBooleanget);
                }
            }
        }
    };
    /**
     * Same pattern as wifiNameWatcher, but it reads passwordEditText and writes
     * viewModel.password, which raises bit 0x10.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String passwordBooleanget = TextViewBindingAdapter.getTextString(WifiLoginBindingImpl.this.passwordEditText);
            WifiLoginViewModel viewModel =  WifiLoginBindingImpl.this.mViewModel;
            ObservableField<String> password = null;
            if( null!= viewModel){
                password = viewModel.password;
                if(null!=password){
                    password.set(passwordBooleanget);
                }
            }
        }
    };
    // 0x1 wifiName, 0x2 errorInfo, 0x4 barVisibility, 0x8 clearErrorVisibility,
    // 0x10 password, 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public WifiLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 slots: index 0 holds the root layout and 1 to 6 hold the views passed to the base
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private WifiLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can register, matching local ids 0 to 4 used
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (WifiEditText) bindings[2]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (PasswordEditText) bindings[3]
            , (TextView) bindings[6]
            );
        this.topView.setTag(null);
        this.wifiSelector.setTag(null);
        this.errorInfoText.setTag(null);
        this.progressBarLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // The first pass is a full rebind, so it registers all five fields, sets both click
        // commands and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed in, because 0x40 alone passes every mask
                // in executeBindings and other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and leaves the binding as it
        // was.
        if (23 == variableId) {
            setViewModel((WifiLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WifiLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every per-field mask, so a new view model makes all five fields
            // be re-read and re-registered, and the listeners on the old model's fields are
            // dropped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are the ones given to updateRegistration in executeBindings; an unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBarVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelClearErrorVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWifiName(ObservableField<String> ViewModelWifiName, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, dirties the
        // wifi name; other property ids are ignored. The four handlers below follow the same rule
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorInfo(ObservableField<String> ViewModelErrorInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarVisibility(ObservableInt ViewModelBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearErrorVisibility(ObservableInt ViewModelClearErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change made during the
        // view updates below is kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiLoginViewModel viewModel = mViewModel;
        String viewModelWifiNameGet = null;
        String viewModelErrorInfoGet = null;
        ObservableInt viewModelBarVisibility = null;
        int viewModelBarVisibilityGet = 0;
        ObservableInt viewModelClearErrorVisibility = null;
        int viewModelClearErrorVisibilityGet = 0;
        BindingCommand setonTouristModeClickCommand = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        BindingCommand setonLoginClickCommand = null;
        ObservableField<String> viewModelWifiName = null;
        ObservableField<String> viewModelErrorInfo = null;

        // 0x7f is the union of all seven bits. For example, a password-only change gives 0x10: it
        // passes this test and the 0x70 block, while 0x61, 0x62, 0x64 and 0x68 all miss, so only
        // the password text is reset.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.wifiName
                    viewModelWifiName = viewModel.wifiName;
                }
                // Registration runs even when the field is null, so a listener left on a previous
                // field object is removed.
                updateRegistration(0, viewModelWifiName);

                if (viewModelWifiName != null) {
                    // read mViewModel.wifiName.get()
                    viewModelWifiNameGet = viewModelWifiName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.errorInfo
                    viewModelErrorInfo = viewModel.errorInfo;
                }
                updateRegistration(1, viewModelErrorInfo);

                if (viewModelErrorInfo != null) {
                    // read mViewModel.errorInfo.get()
                    viewModelErrorInfoGet = viewModelErrorInfo.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.barVisibility
                    viewModelBarVisibility = viewModel.barVisibility;
                }
                updateRegistration(2, viewModelBarVisibility);

                // When the view model or the field is null, the value stays 0, which is
                // View.VISIBLE.
                if (viewModelBarVisibility != null) {
                    // read mViewModel.barVisibility.get()
                    viewModelBarVisibilityGet = viewModelBarVisibility.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.clearErrorVisibility
                    viewModelClearErrorVisibility = viewModel.clearErrorVisibility;
                }
                updateRegistration(3, viewModelClearErrorVisibility);

                if (viewModelClearErrorVisibility != null) {
                    // read mViewModel.clearErrorVisibility.get()
                    viewModelClearErrorVisibilityGet = viewModelClearErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);

                if (viewModelPassword != null) {
                    // read mViewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // The commands are plain fields, not observables, so they are only re-read when the
            // view-model bit or the full-rebind bit is set.
            if ((dirtyFlags & 0x60L) != 0) {
				if (viewModel != null) {
					setonLoginClickCommand = viewModel.loginOnClick;
					setonTouristModeClickCommand = viewModel.TouristModeClick;
				}
            }
        }
        // With a null view model, both views receive null commands.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.onClickCommand(this.topView, setonTouristModeClickCommand, false);
            BindingAdapters.onClickCommand(this.loginButton, setonLoginClickCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.wifiSelector, viewModelWifiNameGet);
        }
        // The watchers are attached only on a full rebind. A view-model swap (0x20) keeps the
        // existing watchers, which look up mViewModel each time the text changes and so write into
        // the current model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.wifiSelector, null, null, null, wifiNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.errorInfoText, viewModelErrorInfoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The error text's visibility comes from clearErrorVisibility, while barVisibility
            // drives the progress bar layout below.
            this.errorInfoText.setVisibility((viewModelClearErrorVisibilityGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBarLayout.setVisibility((viewModelBarVisibilityGet));
        }
        // Setting the password text here fires passwordWatcher, which writes the same value back
        // into the field.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
    }
}
