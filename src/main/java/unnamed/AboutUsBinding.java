/*
 * Binds the about-us screen's views to an AboutUsViewModel. The observable isDisplayOfficialWeb
 * shows or hides the official-web row, and the three rows and the top bar's back action receive
 * the view model's BindingCommand fields. Changes arrive as bits in mDirtyFlags: 0x1 when the
 * observable changes, 0x2 when setViewModel runs and 0x4 from invalidateAll. executeBindings takes
 * those bits and writes only the views they affect. The constructor ends with invalidateAll, so
 * the first pass writes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AboutUsBinding extends AboutUsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;

    @NonNull
    private final LinearLayout mContainerLayout;

    @NonNull
    private final RelativeLayout mOfficialWebLayout;

    @NonNull
    private final RelativeLayout mUserAgreementLayout;

    @NonNull
    private final RelativeLayout mUserPrivacyLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4, which both
     * masks in executeBindings contain, so the first pass binds every value.
     */
    private long mDirtyFlags = -1L;

    public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, read by the private constructor: index 0 is the container, 1 the top bar,
        // and 2 to 4 the three rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets fresh bits and brings another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDisplayOfficialWebGet = null;
        soldafen.nginx.annularlight.viewmodel.AboutUsViewModel viewModel = this.viewModel;
        int viewModelIsDisplayOfficialWebViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDisplayOfficialWeb = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayOfficialWebGet = false;
        BindingCommand viewModelUserPrivarteAnonymousClassBindingCommand = null;
        BindingCommand viewModelUserAgreementAnonymousClassBindingCommand = null;
        BindingCommand viewModelOfficialWebAnonymousClassBindingCommand = null;
        BindingCommand viewModelOnBackAnonymousClassBindingCommand = null;

        // The view model is read when the observable changed, when the view model was replaced or
        // when everything was invalidated. With a null view model every value stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userPrivarte
                    viewModelUserPrivarteAnonymousClassBindingCommand = viewModel.userPrivarte;
                    // read viewModel.userAgreement
                    viewModelUserAgreementAnonymousClassBindingCommand = viewModel.userAgreement;
                    // read viewModel.officialWeb
                    viewModelOfficialWebAnonymousClassBindingCommand = viewModel.officialWeb;
                    // read viewModel.isDisplayOfficialWeb
                    viewModelIsDisplayOfficialWeb = viewModel.isDisplayOfficialWeb;
                    // read viewModel.onBack
                    viewModelOnBackAnonymousClassBindingCommand = viewModel.onBack;
                }
                // Registers the current observable as local field 0, so its later changes come
                // back through onFieldChange case 0. With a null view model, null is registered.
                updateRegistration(0, viewModelIsDisplayOfficialWeb);


                if (viewModelIsDisplayOfficialWeb != null) {
                    // read viewModel.isDisplayOfficialWeb.get()
                    viewModelIsDisplayOfficialWebGet = viewModelIsDisplayOfficialWeb.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the row: false gives View.GONE and true gives View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayOfficialWebGet = ViewDataBinding.safeUnbox(viewModelIsDisplayOfficialWebGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayOfficialWebGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                viewModelIsDisplayOfficialWebViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDisplayOfficialWebGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mOfficialWebLayout.setVisibility(viewModelIsDisplayOfficialWebViewVISIBLEViewGONE);
        }
        // Mask 0x6 leaves out the observable bit. The commands are plain fields, so a change to
        // isDisplayOfficialWeb alone reruns only the visibility update above. With a null view
        // model all four commands passed here are null.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onClickCommand(this.mOfficialWebLayout, viewModelOfficialWebAnonymousClassBindingCommand, false);
            BindingAdapters.onClickCommand(this.mUserAgreementLayout, viewModelUserAgreementAnonymousClassBindingCommand, false);
            BindingAdapters.onClickCommand(this.mUserPrivacyLayout, viewModelUserPrivarteAnonymousClassBindingCommand, false);
            this.topBar.setBackClickCommand(viewModelOnBackAnonymousClassBindingCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed: 0x4 alone matches every mask in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDisplayOfficialWeb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDisplayOfficialWeb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDisplayOfficialWeb, int fieldId) {
        // Field id 0 is a change of the observable's whole value. Only that id sets bit 0x1 and
        // returns true, which makes the base class request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the view-model id, the same one passed to notifyPropertyChanged in setViewModel.
        // Any other id returns false and stores nothing.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.AboutUsViewModel ViewModel) {
        // The field is written first and then marked by bit 0x2, so the pass that requestRebind
        // schedules reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single case in onFieldChange(); bindings[1] is the top bar.
        super(bindingComponent, root, 1
            , (soldafen.nginx.annularlight.ui.view.SoldafenTopBar) bindings[1]
            );
        this.mContainerLayout = (android.widget.LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.mOfficialWebLayout = (android.widget.RelativeLayout) bindings[2];
        this.mOfficialWebLayout.setTag(null);
        this.mUserAgreementLayout = (android.widget.RelativeLayout) bindings[3];
        this.mUserAgreementLayout.setTag(null);
        this.mUserPrivacyLayout = (android.widget.RelativeLayout) bindings[4];
        this.mUserPrivacyLayout.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
