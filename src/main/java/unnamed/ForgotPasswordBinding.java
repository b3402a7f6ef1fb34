/*
 * Keeps the forgot-password screen's views in step with a ForgotPasswordViewModel through Android
 * data binding. Each observable on the view model is registered under a slot number from 0 to 10.
 * A change to one of them reaches onFieldChange, which routes it to a handler that sets that
 * slot's bit in mDirtyFlags, while setViewModel and invalidateAll set two higher bits.
 * executeBindings takes and clears the bits, reads only the values whose bits are set and pushes
 * them into the views. Edits in the account box flow back to the view model through an inverse
 * listener.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordViewModel;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

/**
 * The bound views and the viewModel field are inherited from ForgotPasswordActivityBinding; this
 * class fills them from the mapped view array.
 */
public class ForgotPasswordBinding extends ForgotPasswordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions, so mapBindings stores them at indices
        // 11 and 12, after the tagged views at 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.primary_action_top, 12);
    }

    /**
     * Views used only by this class, filled from array slots 0, 10 and 9.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView getCodeText;
    @NonNull
    private final ProgressBar loadingProgress;
    // Pushes edits of the account input back into the view model.
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read from the view, so this listener always pushes exactly what
            // the user sees.
            String text = TextViewBindingAdapter.getTextString(accountInput);
            // The model is read at each change, so edits made after a view model swap go to the
            // new model. With no model, or no account field, the edit is dropped.
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> account = viewModel.account;
                if (account != null) {
                    account.set(text);
                }
            }
        }
    };
    /**
     * Holds the bits of pending updates. Bits 0 to 10 belong to the observable slots of the same
     * number, 2048 marks a new view model and 4096 a full rebind. It starts as all ones, but
     * invalidateAll in the constructor replaces that with 4096.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps 13 views from the inflated layout into an array: tagged views take their tag index, and
     * the two id-only views take 11 and 12.
     */
    public ForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 11 is the number of observable slots, matching the registration ids 0 to 10 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, view, 11, (ConstraintLayout) bindings[2], (FrameLayout) bindings[8], (EditText) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6],
                (SoldafenTopBar) bindings[1], (Guideline) bindings[12], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[11]);
        // Bound views carry layout tags that mapBindings uses to place them in the array. The tags
        // are cleared once the views are captured.
        this.accountContainer.setTag(null);
        this.getCodeButton.setTag(null);
        this.accountInput.setTag(null);
        this.inputIcon.setTag(null);
        this.clearAccountButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[10];
        this.loadingProgress.setTag(null);
        this.getCodeText = (TextView) bindings[9];
        this.getCodeText.setTag(null);
        this.topBar.setTag(null);
        this.accountTipText.setTag(null);
        this.countryCodeText.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Slot n sets bit 1 << n; here slot 0 sets 1. Only a property id of 0 marks the field dirty.
     * Any other id returns false, so no rebind is requested. Every onChangeViewModel handler below
     * follows this shape with its own slot bit.
     */
    private boolean onChangeViewModelAccount(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelAccountInputError(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelAccountTip(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeViewModelClearAccountVisibility(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelCountryCodeVisibility(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelGetCodeButtonText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeViewModelGetCodeLoadingVisibility(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelGetCodeTextVisibility(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelInputHint(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelInputIconRes(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeViewModelSwitchModeText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Example: after only accountTip changes, onFieldChange(8, ...) sets 256, so j is 256. The
        // 6400 test is then the only read that passes, and accountTipText is the only view
        // written.
        long j;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass works against a single model even
        // if setViewModel runs meanwhile.
        ForgotPasswordViewModel viewModel = this.viewModel;
        String account;
        boolean inputError;
        int getCodeLoadingVisibility;
        String hint;
        int clearAccountVisibility;
        int getCodeTextVisibility;
        BindingCommand switchModeClick;
        BindingCommand clearAccountClick;
        BindingCommand onBack;
        BindingCommand getCodeClick;
        String getCodeButtonText;
        int inputIconRes;
        int countryCodeVisibility;
        boolean getCodeEnabled;
        String accountTip;
        String switchModeText;
        // 8191 covers bits 0 to 12. When none is set, every value takes its default and no setter
        // below runs.
        if ((8191L & j) != 0L) {
            // Each mask joins the field's own bit with 2048 and 4096, for example 6145 = 4096 +
            // 2048 + 1. The value is re-read when that observable changes, when the view model is
            // replaced, or when everything is invalidated.
            if ((j & 6145L) != 0L) {
                ObservableField<String> accountField;
                if (viewModel != null) {
                    accountField = viewModel.account;
                } else {
                    accountField = null;
                }
                // Registering under slot 0 moves the listener to the current model's field.
                // Passing null drops the old listener, so a replaced model stops triggering
                // rebinds.
                updateRegistration(0, accountField);
                if (accountField != null) {
                    account = accountField.get();
                } else {
                    account = null;
                }
            } else {
                // The defaults in these else branches never reach a view, because every setter
                // block below tests the same mask as the read it depends on.
                account = null;
            }
            if ((j & 6146L) != 0L) {
                ObservableBoolean inputErrorField;
                if (viewModel != null) {
                    inputErrorField = viewModel.accountInputError;
                } else {
                    inputErrorField = null;
                }
                updateRegistration(1, inputErrorField);
                if (inputErrorField != null) {
                    inputError = inputErrorField.get();
                } else {
                    inputError = false;
                }
            } else {
                inputError = false;
            }
            if ((j & 6148L) != 0L) {
                ObservableInt getCodeLoadingField;
                if (viewModel != null) {
                    getCodeLoadingField = viewModel.getCodeLoadingVisibility;
                } else {
                    getCodeLoadingField = null;
                }
                updateRegistration(2, getCodeLoadingField);
                if (getCodeLoadingField != null) {
                    getCodeLoadingVisibility = getCodeLoadingField.get();
                } else {
                    getCodeLoadingVisibility = 0;
                }
            } else {
                getCodeLoadingVisibility = 0;
            }
            if ((j & 6152L) != 0L) {
                ObservableInt countryCodeField;
                if (viewModel != null) {
                    countryCodeField = viewModel.countryCodeVisibility;
                } else {
                    countryCodeField = null;
                }
                updateRegistration(3, countryCodeField);
                if (countryCodeField != null) {
                    countryCodeVisibility = countryCodeField.get();
                } else {
                    countryCodeVisibility = 0;
                }
            } else {
                countryCodeVisibility = 0;
            }
            if ((j & 6160L) != 0L) {
                ObservableField<String> hintField;
                if (viewModel != null) {
                    hintField = viewModel.inputHint;
                } else {
                    hintField = null;
                }
                updateRegistration(4, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                } else {
                    hint = null;
                }
            } else {
                hint = null;
            }
            if ((j & 6176L) != 0L) {
                ObservableInt clearAccountField;
                if (viewModel != null) {
                    clearAccountField = viewModel.clearAccountVisibility;
                } else {
                    clearAccountField = null;
                }
                updateRegistration(5, clearAccountField);
                if (clearAccountField != null) {
                    clearAccountVisibility = clearAccountField.get();
                } else {
                    clearAccountVisibility = 0;
                }
            } else {
                clearAccountVisibility = 0;
            }
            if ((j & 6208L) != 0L) {
                ObservableInt getCodeTextVisibilityField;
                if (viewModel != null) {
                    getCodeTextVisibilityField = viewModel.getCodeTextVisibility;
                } else {
                    getCodeTextVisibilityField = null;
                }
                updateRegistration(6, getCodeTextVisibilityField);
                if (getCodeTextVisibilityField != null) {
                    getCodeTextVisibility = getCodeTextVisibilityField.get();
                } else {
                    getCodeTextVisibility = 0;
                }
                // The button is enabled only while its text is visible.
                if (getCodeTextVisibility == 0) {
                    getCodeEnabled = true;
                } else {
                    getCodeEnabled = false;
                }
            } else {
                getCodeTextVisibility = 0;
                getCodeEnabled = false;
            }
            // The commands are plain fields, not observables, so they have no slot. They refresh
            // only on a model change or a full rebind (6144 = 4096 + 2048).
            if ((j & 6144L) != 0L && viewModel != null) {
                switchModeClick = viewModel.switchModeClick;
                clearAccountClick = viewModel.clearAccountClick;
                onBack = viewModel.onBack;
                getCodeClick = viewModel.getCodeClick;
            } else {
                getCodeClick = null;
                switchModeClick = null;
                clearAccountClick = null;
                onBack = null;
            }
            if ((j & 6272L) != 0L) {
                ObservableField<String> switchModeTextField;
                if (viewModel != null) {
                    switchModeTextField = viewModel.switchModeText;
                } else {
                    switchModeTextField = null;
                }
                updateRegistration(7, switchModeTextField);
                if (switchModeTextField != null) {
                    switchModeText = switchModeTextField.get();
                } else {
                    switchModeText = null;
                }
            } else {
                switchModeText = null;
            }
            if ((j & 6400L) != 0L) {
                ObservableField<String> accountTipField;
                if (viewModel != null) {
                    accountTipField = viewModel.accountTip;
                } else {
                    accountTipField = null;
                }
                updateRegistration(8, accountTipField);
                if (accountTipField != null) {
                    accountTip = accountTipField.get();
                } else {
                    accountTip = null;
                }
            } else {
                accountTip = null;
            }
            if ((j & 6656L) != 0L) {
                ObservableField<String> buttonTextField;
                if (viewModel != null) {
                    buttonTextField = viewModel.getCodeButtonText;
                } else {
                    buttonTextField = null;
                }
                updateRegistration(9, buttonTextField);
                if (buttonTextField != null) {
                    getCodeButtonText = buttonTextField.get();
                } else {
                    getCodeButtonText = null;
                }
            } else {
                getCodeButtonText = null;
            }
            // 7168 = 4096 + 2048 + 1024, the mask for slot 10.
            if ((j & 7168L) != 0L) {
                ObservableInt iconResField;
                if (viewModel != null) {
                    iconResField = viewModel.inputIconRes;
                } else {
                    iconResField = null;
                }
                updateRegistration(10, iconResField);
                if (iconResField != null) {
                    inputIconRes = iconResField.get();
                } else {
                    inputIconRes = 0;
                }
            } else {
                inputIconRes = 0;
            }
        } else {
            // No bit from 0 to 12 is set, so every setter below is skipped as well.
            inputIconRes = 0;
            getCodeButtonText = null;
            switchModeText = null;
            accountTip = null;
            getCodeClick = null;
            account = null;
            getCodeLoadingVisibility = 0;
            inputError = false;
            getCodeEnabled = false;
            hint = null;
            clearAccountVisibility = 0;
            getCodeTextVisibility = 0;
            switchModeClick = null;
            clearAccountClick = null;
            onBack = null;
            countryCodeVisibility = 0;
        }
        // setActivated exists only from API level 11. All three views take the same activated
        // state from inputError.
        if ((j & 6146L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.accountContainer.setActivated(inputError);
            this.accountInput.setActivated(inputError);
            this.countryCodeText.setActivated(inputError);
        }
        if ((j & 6208L) != 0L) {
            this.getCodeButton.setEnabled(getCodeEnabled);
            this.getCodeText.setVisibility(getCodeTextVisibility);
        }
        if ((j & 6144L) != 0L) {
            BindingAdapters.onClickCommand(this.getCodeButton, getCodeClick, false);
            BindingAdapters.onClickCommand(this.clearAccountButton, clearAccountClick, false);
            this.topBar.setBackClickCommand(onBack);
            this.topBar.setEndClickCommand(switchModeClick);
        }
        if ((j & 6160L) != 0L) {
            this.accountInput.setHint(hint);
        }
        // TextViewBindingAdapter.setText leaves the view unchanged when the text is the same, so
        // this does not loop with the inverse listener that just wrote the value.
        if ((j & 6145L) != 0L) {
            TextViewBindingAdapter.setText(this.accountInput, account);
        }
        // These run only on a full rebind, where bit 4096 is set, and not on each model change.
        // The watcher is attached once, and 0 is View.VISIBLE.
        if ((j & 4096L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.textWatcher);
            this.topBar.setSoldafenEndTextVisibility(0);
        }
        if ((j & 7168L) != 0L) {
            GroupModeViewModel.setSrc(this.inputIcon, inputIconRes);
        }
        if ((j & 6176L) != 0L) {
            this.clearAccountButton.setVisibility(clearAccountVisibility);
        }
        if ((j & 6148L) != 0L) {
            this.loadingProgress.setVisibility(getCodeLoadingVisibility);
        }
        if ((j & 6656L) != 0L) {
            TextViewBindingAdapter.setText(this.getCodeText, getCodeButtonText);
        }
        if ((j & 6272L) != 0L) {
            this.topBar.setSoldafenEndText(switchModeText);
        }
        if ((j & 6400L) != 0L) {
            TextViewBindingAdapter.setText(this.accountTipText, accountTip);
        }
        if ((j & 6152L) != 0L) {
            this.countryCodeText.setVisibility(countryCodeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, means a pass is due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough: 4096 is part of every mask in
            // executeBindings, so this one bit rebinds every view and reattaches the text watcher.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers match the updateRegistration slots in executeBindings. Returning true
        // lets the data binding runtime schedule a rebind.
        switch (i) {
            case 0:
                return onChangeViewModelAccount((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelAccountInputError((ObservableBoolean) obj, i2);
            case 2:
                return onChangeViewModelGetCodeLoadingVisibility((ObservableInt) obj, i2);
            case 3:
                return onChangeViewModelCountryCodeVisibility((ObservableInt) obj, i2);
            case 4:
                return onChangeViewModelInputHint((ObservableField) obj, i2);
            case 5:
                return onChangeViewModelClearAccountVisibility((ObservableInt) obj, i2);
            case 6:
                return onChangeViewModelGetCodeTextVisibility((ObservableInt) obj, i2);
            case 7:
                return onChangeViewModelSwitchModeText((ObservableField) obj, i2);
            case 8:
                return onChangeViewModelAccountTip((ObservableField) obj, i2);
            case 9:
                return onChangeViewModelGetCodeButtonText((ObservableField) obj, i2);
            case 10:
                return onChangeViewModelInputIconRes((ObservableInt) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 23 is handled here. Returning false tells the caller that this binding
        // does not own the id.
        if (23 != i) {
            return false;
        }
        setViewModel((ForgotPasswordViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 2048, so the next pass re-reads all values
            // and re-registers every observable against the new model.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
