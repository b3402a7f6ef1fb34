/*
 * Generated binding whose only expression passes the user's photo path to
 * IconBindingAdapter.setImageUri on ivUserPhoto. setUser registers the user as observable local
 * field 0, so change notices come back through onFieldChange and onChangeUser, which set dirty
 * bits. A later requestRebind runs executeBindings, which snapshots and clears the bits under the
 * lock and rereads the path when any relevant bit is set. Bit 0x1 means the user was replaced or
 * any property changed, 0x4 means the photo path changed, and 0x8 means full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel;

/**
 * Binds the user's photo path into ivUserPhoto. Rebinds when the user is replaced, when it reports any
 * change, or when its photo path changes.
 */
public class UserInfoBindingImpl extends UserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 14 are found by id. Slots 0 and 1 are absent here and are found by their
        // tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.llNickName, 5);
        sViewsWithIds.put(R.id.tvNickname, 6);
        sViewsWithIds.put(R.id.llGander, 7);
        sViewsWithIds.put(R.id.tvGander, 8);
        sViewsWithIds.put(R.id.llJob, 9);
        sViewsWithIds.put(R.id.tvJob, 10);
        sViewsWithIds.put(R.id.llCountry, 11);
        sViewsWithIds.put(R.id.tvCountry, 12);
        sViewsWithIds.put(R.id.ll_introduction, 13);
        sViewsWithIds.put(R.id.tv_introduction, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count, and that one slot is taken by the user. The
        // arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (soldafen.nginx.annularlight.ui.view.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivUserPhoto.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the photo is bound on the first pass, even with no
        // user yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so this alone makes executeBindings reread the
                // photo path.
                mDirtyFlags = 0x8L;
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
        // 22 and 23 are the only ids handled; any other id returns false, so the caller knows the
        // variable was not taken.
        if (22 == variableId) {
            setUser((User) variable);
        }
        else if (23 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Moves the change listener from any previous user to this one, so notices from the old
        // object no longer mark this binding dirty.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that property id 22, which setVariable routes to setUser, has changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {

        // Only stores the reference: it sets no bit, requests no rebind, and executeBindings does
        // not read it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user registered in setUser and is the only slot.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // 0: any property of the user changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 17: the user's photo path changed
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock so that changes arriving during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.user;
        java.lang.String androidDataBindingRecyclerViewDataAdapterUserPhotoPath = null;

        // 0xd covers 0x1, 0x4 and 0x8. For example, a photo-path notice sets 0x4, and 0x4 & 0xd =
        // 0x4, so the path is reread; bit 0x2 alone would skip it.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // With no user the path stays null, and setImageUri is still called with that
                    // null below.
                    if (user != null) {
                        // read user.photoPath
                        androidDataBindingRecyclerViewDataAdapterUserPhotoPath = user.getPhotoPath();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            IconBindingAdapter.setImageUri(this.ivUserPhoto, androidDataBindingRecyclerViewDataAdapterUserPhotoPath, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
