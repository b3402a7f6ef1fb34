/*
 * Binds the overseas login screen's two text buttons to click commands on an
 * OverseasLoginViewModel. No observables are involved: the base gets a slot count of 0, and
 * onFieldChange ignores every change. The only triggers are setViewModel, which sets bit 1, and
 * invalidateAll, which sets bit 2. executeBindings copies and clears those bits under the lock,
 * then rewires both click handlers when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.OverseasLoginViewModel;

public class OverseasLoginBinding extends OverseasLoginBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These id-only views have no bindings and are stored at array indices 3 and 4, after the
        // tagged views at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.login_primary_top, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OverseasLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private OverseasLoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot count of 0 means nothing is observed, so the commands change only along with
        // the view model.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3],
                (Guideline) bindings[4]);
        this.guestModeButton.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        BindingCommand loginClick;
        BindingCommand guestModeClick;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OverseasLoginViewModel viewModel = this.viewModel;
        // Mask 3 covers both bits. Without a model, null commands are passed to both buttons.
        if ((j & 3) != 0 && viewModel != null) {
            loginClick = viewModel.loginClick;
            guestModeClick = viewModel.guestModeClick;
        } else {
            guestModeClick = null;
            loginClick = null;
        }
        if ((j & 3) != 0) {
            BindingAdapters.onClickCommand(this.guestModeButton, guestModeClick, false);
            BindingAdapters.onClickCommand(this.loginButton, loginClick, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test, so this refreshes both buttons.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 23 is accepted, and any other id returns false.
        if (23 != i) {
            return false;
        }
        setViewModel((OverseasLoginViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OverseasLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
