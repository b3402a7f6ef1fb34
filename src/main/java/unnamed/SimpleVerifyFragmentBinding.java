/*
 * Binds a verification screen's views to a SimpleVerifyViewModel with Android data binding.
 * Setting the view model, or a change in one of its three observables (verify code text, enable
 * flag, timer text), sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of the bits, re-reads only the affected values and pushes them to the views. The enable
 * flag switches the get-code and resend views on and hides the timer, the view model's commands
 * become click handlers, and text typed into etVerifyCode is written back to the view model by
 * verifyCodeWatcher. Every read and write of mDirtyFlags happens under the instance lock.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel;

public class SimpleVerifyFragmentBinding extends ActivitySimpleVerifyBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 6 to 26 of the bindings array. Slots 0 to 5 are not listed
     * here; they hold the root and the five views whose tags the constructor clears, which are the
     * ones with binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 verify code changed, 0x2 enable flag changed, 0x4 timer changed, 0x8 view model
     * set, 0x10 full invalidation. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.identity_initial_container, 8);
        sViewsWithIds.put(R.id.tv_initial_identity_title, 9);
        sViewsWithIds.put(R.id.tv_initial_target, 10);
        sViewsWithIds.put(R.id.tv_initial_tip, 11);
        sViewsWithIds.put(R.id.initial_action_top, 12);
        sViewsWithIds.put(R.id.code_input_container, 13);
        sViewsWithIds.put(R.id.tv_code_identity_title, 14);
        sViewsWithIds.put(R.id.tv_code_sent_to, 15);
        sViewsWithIds.put(R.id.tv_code_valid_tip, 16);
        sViewsWithIds.put(R.id.code_input_area, 17);
        sViewsWithIds.put(R.id.ll_code_slots, 18);
        sViewsWithIds.put(R.id.tv_code_1, 19);
        sViewsWithIds.put(R.id.tv_code_2, 20);
        sViewsWithIds.put(R.id.tv_code_3, 21);
        sViewsWithIds.put(R.id.tv_code_4, 22);
        sViewsWithIds.put(R.id.tv_code_5, 23);
        sViewsWithIds.put(R.id.tv_code_6, 24);
        sViewsWithIds.put(R.id.code_action_top, 25);
        sViewsWithIds.put(R.id.tv_not_received_content, 26);
    }

    public SimpleVerifyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot for each index from 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    
    private SimpleVerifyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots the superclass tracks, matching localFieldId 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used while mapping these views, so no binding tags are left on
        // them.
        this.btnGetCode.setTag(null);
        this.tvResend.setTag(null);
        this.etVerifyCode.setTag(null);
        this.backView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills every view from the current view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every group in executeBindings, because each mask contains
                // it, and it is the only bit that attaches the text watcher.
                mDirtyFlags = 0x10L;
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
        // 23 is the id this binding treats as the view model, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((SimpleVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimpleVerifyViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the verify
        // code, 1 the enable flag, 2 the timer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVerifyCode((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMTimer((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVerifyCode(ObservableField<java.lang.String> ViewModelMVerifyCode, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty. Any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTimer(ObservableField<java.lang.String> ViewModelMTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMVerifyCodeGet = null;
        unnamed.BindingCommand viewModelCommandGetCode = null;
        boolean viewModelIsEnableGet = false;
        int viewModelIsEnableViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMTimerGet = null;
        unnamed.BindingCommand viewModelOnBack = null;
        SimpleVerifyViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsEnable = null;
        ObservableField<java.lang.String> viewModelMVerifyCode = null;
        ObservableField<java.lang.String> viewModelMTimer = null;

        // 0x1f is the union of every bit from 0x1 to 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full invalidation, view model set, or verify code changed. For example, if
            // only the timer changed the flags are 0x4, 0x4 & 0x19 is 0, this block is skipped,
            // and only the 0x1c block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mVerifyCode
                        viewModelMVerifyCode = viewModel.getMVerifyCode();
                    }
                    // Registering after each read follows a replaced observable, so its later
                    // changes still reach onFieldChange in slot 0. With a null view model, null is
                    // registered and nothing is watched in that slot.
                    updateRegistration(0, viewModelMVerifyCode);


                    if (viewModelMVerifyCode != null) {
                        // read ViewModel.mVerifyCode.get()
                        viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.commandGetCode
                        viewModelCommandGetCode = viewModel.getCommandGetCode();
                        // read ViewModel.onBack
                        viewModelOnBack = viewModel.getOnBack();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // With a null view model or flag, the value stays false, which disables both
                    // buttons and shows the timer.
                    if (viewModel != null) {
                        // read ViewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable();
                    }
                    updateRegistration(1, viewModelIsEnable);


                    if (viewModelIsEnable != null) {
                        // read ViewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsEnableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.isEnable.get() ? View.GONE : View.VISIBLE
                    viewModelIsEnableViewGONEViewVISIBLE = ((viewModelIsEnableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mTimer
                        viewModelMTimer = viewModel.getMTimer();
                    }
                    updateRegistration(2, viewModelMTimer);


                    if (viewModelMTimer != null) {
                        // read ViewModel.mTimer.get()
                        viewModelMTimerGet = viewModelMTimer.get();
                    }
            }
        }

        // When the enable flag is true, btnGetCode and tvResend are enabled and tvTimer is GONE.
        // When it is false, they are disabled and tvTimer is VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnGetCode.setEnabled(viewModelIsEnableGet);
            this.tvResend.setEnabled(viewModelIsEnableGet);
            this.tvTimer.setVisibility(viewModelIsEnableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The get-code button and the resend text share one command, so both start the same
            // action.
            BindingAdapters.onClickCommand(this.btnGetCode, viewModelCommandGetCode, false);
            BindingAdapters.onClickCommand(this.tvResend, viewModelCommandGetCode, false);
            BindingAdapters.onClickCommand(this.backView, viewModelOnBack, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etVerifyCode, viewModelMVerifyCodeGet);
        }
        // Runs only on full invalidation, normally the first pass, so the watcher is attached once
        // and not again each time the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, null, null, null, verifyCodeWatcher);
        }
        // Refreshed on full invalidation, on a new view model, or when the timer observable
        // changes.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvTimer, viewModelMTimerGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener verifyCodeWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String etVerifyCodeTextString = null;
            SimpleVerifyViewModel viewModel = mViewModel;
            // ViewModel.mVerifyCode
            ObservableField<java.lang.String> viewModelMVerifyCode = null;
            // Reads the current text of etVerifyCode as a String before deciding where to store
            // it.
            etVerifyCodeTextString = TextViewBindingAdapter.getTextString(etVerifyCode);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // When the view model or its verify code field is null, nothing is written, and the
            // typed text stays only in the view.
            if (viewModelJavaLangObjectNull) {


                viewModelMVerifyCode = viewModel.getMVerifyCode();
                if (viewModelMVerifyCode != null) {
                    // This set raises a change on slot 0, which sets 0x1 and leads to a rebind
                    // that writes the same text back to etVerifyCode.
                    viewModelMVerifyCode.set(etVerifyCodeTextString);
                }
            }
        }
    };
}
