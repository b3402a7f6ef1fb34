/*
 * Concrete data binding for the forgot-password verification screen: it maps the inflated view
 * tree to fields, tracks four observable text fields on the view model, and pushes their values
 * plus three click commands into the views. Changes arrive through setViewModel or through
 * field-change callbacks, which set bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots and clears those bits and refreshes only the views whose bits are set. Bits 0x1 to 0x8
 * stand for the four observables, 0x10 for the view model itself and 0x20 for a full invalidation.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordVerifyViewModel;

public class ForgotPasswordVerifyBinding extends ForgotPasswordVerifyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no binding expressions, keyed to slots 8 to 16 of the bindings
     * array; slots 0 to 7 hold the views that expressions write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_verify_code_hidden, 8);
        sViewsWithIds.put(R.id.ll_code_slots, 9);
        sViewsWithIds.put(R.id.tv_code_1, 10);
        sViewsWithIds.put(R.id.tv_code_2, 11);
        sViewsWithIds.put(R.id.tv_code_3, 12);
        sViewsWithIds.put(R.id.tv_code_4, 13);
        sViewsWithIds.put(R.id.tv_code_5, 14);
        sViewsWithIds.put(R.id.tv_code_6, 15);
        sViewsWithIds.put(R.id.primary_action_top, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public ForgotPasswordVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers slots 0 to 16, the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields later registered with updateRegistration, under
        // local ids 0 to 3.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[5]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[9]
            , (SoldafenTopBar) bindings[1]
            , (Guideline) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clear the tags on the expression-bound views once mapBindings has located them.
        this.codeSlotsArea.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        this.codeSentTipView.setTag(null);
        this.titleView.setTag(null);
        this.codeValidTipView.setTag(null);
        this.notReceivedView.setTag(null);
        this.resendView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so views receive the initial view-model values, or nulls,
        // without a separate call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; every mask in executeBindings includes
                // 0x20, so this refreshes all views.
                mDirtyFlags = 0x20L;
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
            // Only id 23, the same id setViewModel passes to notifyPropertyChanged, is accepted;
            // any other id leaves the binding untouched and returns false.
            if (23 == variableId) {
                setViewModel((ForgotPasswordVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so the next pass re-reads all
            // properties from the new model; passing null clears all texts and commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 sent tip, 1 valid
        // tip, 2 title, 3 not-received text; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeSentTip((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeValidTip((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNotReceivedContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeSentTip(ObservableField<CharSequence> ViewModelCodeSentTip, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField reports when its value is set,
        // so only that marks the bit; the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeValidTip(ObservableField<CharSequence> ViewModelCodeValidTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeTitle(ObservableField<String> ViewModelCodeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotReceivedContent(ObservableField<String> ViewModelNotReceivedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a change arriving while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCodeSentTipGet = null;
        java.lang.String viewModelCodeTitleGet = null;
        BindingCommand viewModelResendCodeClickCommand = null;
        java.lang.String viewModelNotReceivedContentGet = null;
        java.lang.CharSequence viewModelCodeValidTipGet = null;
        BindingCommand viewModelFocusCodeInputClickCommand = null;
        BindingCommand viewModelOnBackCommand = null;
        ObservableField<CharSequence> viewModelCodeSentTip = null;
        ObservableField<CharSequence> viewModelCodeValidTip = null;
        ObservableField<String> viewModelCodeTitle = null;
        ObservableField<String> viewModelNotReceivedContent = null;
        ForgotPasswordVerifyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.focusCodeInputClick
                        viewModelFocusCodeInputClickCommand = viewModel.focusCodeInputClick;
                        // read viewModel.resendCodeClick
                        viewModelResendCodeClickCommand = viewModel.resendCodeClick;
                        // read viewModel.onBack
                        viewModelOnBackCommand = viewModel.onBack;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeSentTip
                    viewModelCodeSentTip = viewModel.codeSentTip;
                }
                // Re-registers the listener under local id 0 for the current field, so after the
                // view model is replaced or cleared the old field no longer marks this binding
                // dirty.
                updateRegistration(0, viewModelCodeSentTip);
                if (viewModelCodeSentTip != null) {
                    viewModelCodeSentTipGet = viewModelCodeSentTip.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeValidTip
                    viewModelCodeValidTip = viewModel.codeValidTip;
                }
                updateRegistration(1, viewModelCodeValidTip);
                if (viewModelCodeValidTip != null) {
                    viewModelCodeValidTipGet = viewModelCodeValidTip.get();
                }
            }
            // Example: when only codeTitle changes, dirtyFlags is 0x4, so of all the masks only
            // 0x34 matches and just the title is re-read and set; commands and other texts stay as
            // they were.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeTitle
                    viewModelCodeTitle = viewModel.codeTitle;
                }
                updateRegistration(2, viewModelCodeTitle);
                if (viewModelCodeTitle != null) {
                    viewModelCodeTitleGet = viewModelCodeTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notReceivedContent
                    viewModelNotReceivedContent = viewModel.notReceivedContent;
                }
                updateRegistration(3, viewModelNotReceivedContent);
                if (viewModelNotReceivedContent != null) {
                    viewModelNotReceivedContentGet = viewModelNotReceivedContent.get();
                }
            }
        }
        // Commands are rebound only when the view model is set or everything is invalidated,
        // because they are read directly and not registered for change callbacks; a null command
        // is passed through to the adapters.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.onClickCommand(this.codeSlotsArea, viewModelFocusCodeInputClickCommand, false);
            this.topBar.setBackClickCommand(viewModelOnBackCommand);
            BindingAdapters.onClickCommand(this.resendView, viewModelResendCodeClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each text is set only when its own bit, 0x10 or 0x20 is set; a null value from a
            // missing model or field is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.codeSentTipView, viewModelCodeSentTipGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCodeTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.codeValidTipView, viewModelCodeValidTipGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.notReceivedView, viewModelNotReceivedContentGet);
        }
    }
}
