/*
 * Binds the main login screen layout to a MainLoginViewModel through the Android data binding
 * library. The public constructor maps the inflated view tree into a 15-slot array. The private
 * constructor hands those views to the base class, clears their tags and creates four
 * PositionClickListener instances that route clicks back into _internalCallbackOnClick.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * later consumes those bits to attach view-model commands and click listeners. The click callback
 * and executeBindings share mViewModel, and each copies it to a local before use.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.StretchableLoginBackgroundView;
import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

public class LoginScreenBinding extends LoginBindingBase2 implements PositionClickListener.ClickCallback {

    // Views with ids that need to be bound
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array, slots 8 to 14, while slots 0 to 7
     * hold the root and the views whose tags the constructor clears; for example
     * R.id.iv_background lands in slot 8 and reaches the base class as the
     * StretchableLoginBackgroundView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_background, 8);
        sViewsWithIds.put(R.id.login_primary_top, 9);
        sViewsWithIds.put(R.id.line_other_login, 10);
        sViewsWithIds.put(R.id.ll_third_party_login, 11);
        sViewsWithIds.put(R.id.ll_privacy, 12);
        sViewsWithIds.put(R.id.iv_read_over, 13);
        sViewsWithIds.put(R.id.tv_read_over, 14);
    }
    
    /**
     * Bit 0x1 marks a view-model change and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so nothing counts as clean before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener emailLoginListener;
    @Nullable
    private final View.OnClickListener weChatLoginListener;
    @Nullable
    private final View.OnClickListener googleLoginListener;
    @Nullable
    private final View.OnClickListener guestModeListener;

    public LoginScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array covering slots 0 to 14 before the private
        // constructor casts its entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds) );
    }

    /**
     * The source id given to each PositionClickListener when it was built selects which view-model
     * command runs; an id outside 1 to 4 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainLoginViewModel viewModel = mViewModel;


                // A missing view model or a null command turns the click into a no-op instead of
                // throwing; cases 2 to 4 follow the same guard.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BindingCommand guestModeClick = viewModel.guestModeClick;
                    if (guestModeClick != null) {
                        guestModeClick.execute();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainLoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BindingCommand weChatLoginClick = viewModel.weChatLoginClick;
                    if (weChatLoginClick != null) {
                        weChatLoginClick.execute();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainLoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BindingCommand googleLoginClick = viewModel.googleLoginClick;
                    if (googleLoginClick != null) {
                        googleLoginClick.execute();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainLoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BindingCommand emailLoginClick = viewModel.emailLoginClick;
                    if (emailLoginClick != null) {
                        emailLoginClick.execute();
                    }
                }
                break;
            }
        }
    }

    /**
     * Casts the mapped slots to the view types the base class expects, so a layout whose views
     * have other types fails here with ClassCastException.
     */
    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (StretchableLoginBackgroundView) bindings[8]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (Guideline) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            );
        // The layout's binding tags only served mapBindings in locating these views, so they are
        // reset once the views are held in fields.
        this.bottomLoginGroup.setTag(null);
        this.topBar.setTag(null);
        this.loginFooter.setTag(null);
        this.loginButton.setTag(null);
        this.loginTitleGroup.setTag(null);
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryLoginEntry.setTag(null);
        this.loginOptionsGroup.setTag(null);

        setRootTag(root);
        // listeners
        emailLoginListener = new PositionClickListener(this, 4);
        weChatLoginListener = new PositionClickListener(this, 2);
        googleLoginListener = new PositionClickListener(this, 3);
        guestModeListener = new PositionClickListener(this, 1);
        // Forces a first pass so listeners and commands are attached even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending 0x1 bit, which loses nothing because
            // the branch that reads view-model commands tests the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A remaining bit means a rebind was requested but executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and its value must be a MainLoginViewModel or the cast
        // throws; any other id leaves the binding untouched and returns false.
        if (23 == variableId) {
            setViewModel((MainLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting bit 0x1 after writing the field means the pass it triggers reads the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // The base constructor registered 0 observed fields, so changes inside the view model
        // never cause a rebind; only setViewModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.oneClickLoginClick
        BindingCommand viewModelOneClickLoginClick = null;
        // viewModel.cannotUseOneClickClick
        BindingCommand viewModelCannotUseOneClickClick = null;
        // viewModel
        MainLoginViewModel viewModel = mViewModel;
        // viewModel.phoneLoginClick
        BindingCommand viewModelPhoneLoginClick = null;

        // With dirtyFlags 1 from setViewModel or 2 from invalidateAll, the 0x3 mask passes and the
        // three commands are re-read; a null view model leaves them null and null is passed to
        // onClickCommand.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oneClickLoginClick
                    viewModelOneClickLoginClick = viewModel.oneClickLoginClick;
                    // read viewModel.cannotUseOneClickClick
                    viewModelCannotUseOneClickClick = viewModel.cannotUseOneClickClick;
                    // read viewModel.phoneLoginClick
                    viewModelPhoneLoginClick = viewModel.phoneLoginClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.onClickCommand(this.bottomLoginGroup, viewModelOneClickLoginClick, false);
            BindingAdapters.onClickCommand(this.primaryLoginEntry, viewModelCannotUseOneClickClick, false);
            BindingAdapters.onClickCommand(this.loginOptionsGroup, viewModelPhoneLoginClick, false);
        }
        // Only bit 0x2 reattaches the four fixed listeners, so with dirtyFlags 1 this block is
        // skipped; the listeners read mViewModel at click time and need no refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topBar.setOnClickListener(this.guestModeListener);
            this.loginFooter.setOnClickListener(this.emailLoginListener);
            this.loginButton.setOnClickListener(this.googleLoginListener);
            this.loginTitleGroup.setOnClickListener(this.weChatLoginListener);
        }
    }
}
