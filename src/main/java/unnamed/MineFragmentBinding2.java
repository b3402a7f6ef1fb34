/*
 * Data binding class for a settings-style screen that follows two inputs: a login flag and a
 * MineViewModel. Setters and observed-field callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes those flags and clears them under the lock, then updates only the
 * views whose bit masks are hit. Bit 0x4 is the login flag, 0x8 the view model, 0x2 the view
 * model's updateRedIcon field, 0x1 the user, and 0x10 a full invalidate. The mask 0x14 drives the
 * login text, 0x18 the click handlers and 0x1A the red icon. The class watches two local fields,
 * slot 0 for the user and slot 1 for updateRedIcon.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

public class MineFragmentBinding2 extends MineFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending change bits. Every read and write happens inside synchronized(this) so setters on
     * other threads don't lose bits.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout langRow;
    @NonNull
    private final LinearLayout versionRow;
    @NonNull
    private final ImageView redIconView;

    public MineFragmentBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, MineFragmentBinding2.includes, MineFragmentBinding2.viewsWithIds));
    }

    /**
     * Copies the flags and resets them in one locked step, so changes that arrive during the pass
     * schedule a new pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean loggedIn = this.mIsLogin;
        final MineViewModel viewModel = this.mViewModel;
        final long loginFlags = dirtyFlags & 0x14L;
        int loginVisibility;
        // For a login or full-invalidate change, adds 0x100 and 0x40 when logged in, or 0x80 and
        // 0x20 otherwise. The 0x100 and 0x80 bits choose the string further down. Example: after
        // setIsLogin(true) the flags are 0x4, which becomes 0x144, so the text is
        // R.string.login_out.
        if (loginFlags != 0L) {
            if (loginFlags != 0L) {
                long textFlags;
                if (loggedIn) {
                    textFlags = 320L;
                }
                else {
                    textFlags = 160L;
                }
                dirtyFlags |= textFlags;
            }
            if (loggedIn) {
                loginVisibility = 0;
            }
            else {
                // Android View.INVISIBLE, so the login text keeps its layout space when hidden. 0
                // is View.VISIBLE.
                loginVisibility = 4;
            }
        }
        else {
            loginVisibility = 0;
        }
        final long redIconFlags = 0x1AL & dirtyFlags;
        BindingCommand onClickVersion = null;
        BindingCommand onClickAbout = null;
        BindingCommand onClickReport = null;
        BindingCommand onClickLogOut = null;
        BindingCommand onClickPermissionSetting = null;
        BindingCommand onBackClick = null;
        BindingCommand onClickLang = null;
        BindingCommand onClickPwd = null;
        int visibility2 = 0;
        if (redIconFlags != 0L) {
            // Handlers are copied only when the view model itself changed. On a change to the red
            // icon alone they stay null, but they are not applied then, because the 0x18 check
            // below skips that block.
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                onClickVersion = viewModel.onClickVersion;
                onClickAbout = viewModel.onClickAbout;
                onClickReport = viewModel.onClickReport;
                onClickLogOut = viewModel.onClickLogOut;
                onClickPermissionSetting = viewModel.onClickPermissionSetting;
                onBackClick = viewModel.onBackClick;
                onClickLang = viewModel.onClickLang;
                onClickPwd = viewModel.onClickPwd;
            }
            ObservableField<Integer> updateRedIcon = null;
            if (viewModel != null) {
                updateRedIcon = viewModel.updateRedIcon;
            }
            // Registers slot 1 so a change in updateRedIcon comes back through onFieldChange, or
            // unregisters it when the view model or field is null.
            this.updateRegistration(1, updateRedIcon);
            Integer redIconVisibility = null;
            if (updateRedIcon != null) {
                redIconVisibility = updateRedIcon.get();
            }
            // safeUnbox turns null into 0, so the icon is VISIBLE when there is no view model or
            // the field holds no value.
            visibility2 = ViewDataBinding.safeUnbox(redIconVisibility);
        }
        int loginTxtRes = 0;
        if ((dirtyFlags & 0x80L) != 0x0L) {
            loginTxtRes = R.string.login;
        }
        int logoutTxtRes = 0;
        if ((dirtyFlags & 0x100L) != 0x0L) {
            logoutTxtRes = R.string.login_out;
        }
        final long loginTextFlags = dirtyFlags & 0x14L;
        int txtRes = 0;
        if (loginTextFlags != 0L) {
            if (loggedIn) {
                txtRes = logoutTxtRes;
            }
            else {
                txtRes = loginTxtRes;
            }
        }
        if (loginTextFlags != 0L) {
            this.loginText.setText(txtRes);
            this.loginText.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            BindingAdapters.onClickCommand(this.loginText, onClickLogOut, false);
            BindingAdapters.onClickCommand(this.langRow, onClickLang, false);
            BindingAdapters.onClickCommand(this.versionRow, onClickVersion, false);
            BindingAdapters.onClickCommand(this.registerText, onClickPermissionSetting, false);
            BindingAdapters.onClickCommand(this.phoneText, onClickPwd, false);
            this.topBar.setBackClickCommand(onBackClick);
            BindingAdapters.onClickCommand(this.orderText, onClickAbout, false);
            BindingAdapters.onClickCommand(this.addressText, onClickReport, false);
            // The address and coupon rows share the report command.
            BindingAdapters.onClickCommand(this.couponText, onClickReport, false);
        }
        // Covers a change to the view model, to its updateRedIcon field, or a full invalidate.
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.redIconView.setVisibility(visibility2);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 belongs to all three masks (0x14, 0x18 and 0x1A), so one full invalidate
            // refreshes every bound view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot numbers match the updateRegistration calls: slot 1 is the view model's
            // updateRedIcon field.
            case 1: {
                return this.onChangeViewModelUpdateRedIcon((androidx.databinding.ObservableField<Integer>)object, fieldId);
            }
            case 0: {
                return this.onChangeUser((User)object, fieldId);
            }
        }
    }

    public void setIsLogin(final boolean isLogin) {
        this.mIsLogin = isLogin;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable accepts for the login flag.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setUser(@Nullable final User user) {
        // Stores the user only. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mUser = user;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (11 == variableId) {
            // The cast unboxes the value, so a null value throws NullPointerException.
            this.setIsLogin((boolean)variable);
            return true;
        }
        if (22 == variableId) {
            this.setUser((User)variable);
            return true;
        }
        if (23 == variableId) {
            this.setViewModel((MineViewModel)variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final MineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    private boolean onChangeUser(final User user, final int fieldId) {
        // Only fieldId 0 marks the user dirty. Other property ids return false, so no rebind is
        // triggered.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUpdateRedIcon(final ObservableField<Integer> observableField, final int fieldId) {
        // Only fieldId 0 sets bit 0x2, which the 0x1A mask in executeBindings picks up.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private MineFragmentBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes 2 as the count of observed local fields. Slots 11 to 14 come from viewsWithIds,
        // and lower slots are filled by mapBindings from the view tree.
        super(dataBindingComponent, view, 2, (LinearLayout)array[12], (TextView)array[10], (TextView)array[3], (TextView)array[2], (SoldafenTopBar)array[1], (TextView)array[8], (TextView)array[13], (TextView)array[11], (TextView)array[9], (TextView)array[5], (TextView)array[14]);
        // invalidateAll below overwrites this with 0x10, which still reaches every view block.
        this.dirtyFlags = -1L;
        this.loginText.setTag((Object)null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.langRow = (LinearLayout)array[4];
        this.langRow.setTag((Object)null);
        this.versionRow = (LinearLayout)array[6];
        this.versionRow.setTag((Object)null);
        this.redIconView = (ImageView)array[7];
        this.redIconView.setTag((Object)null);
        this.registerText.setTag((Object)null);
        this.phoneText.setTag((Object)null);
        this.topBar.setTag((Object)null);
        this.orderText.setTag((Object)null);
        this.addressText.setTag((Object)null);
        this.couponText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.tvLangName, 11);
        MineFragmentBinding2.viewsWithIds.put(R.id.cacheRow, 12);
        MineFragmentBinding2.viewsWithIds.put(R.id.tvCleanCrach, 13);
        MineFragmentBinding2.viewsWithIds.put(R.id.version, 14);
    }
}
