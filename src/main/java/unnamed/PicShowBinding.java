/*
 * Binds a picture screen's views to a PicShowViewModel through a dirty-bit mask. Observable
 * callbacks and setters OR bits into mDirtyFlags. executeBindings takes and clears the mask under
 * the lock, then refreshes only the views whose bits are set. Bit 1 is the user changing, bit 2 is
 * photoPath changing, bit 4 is a new view model, and bit 8 is a full invalidation. The photo image
 * depends on mask 14 (2|4|8), and the two click commands on mask 12 (4|8).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.PicShowViewModel;

public class PicShowBinding extends PicFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The toolbar and title have ids rather than binding tags, and they land in slots 4 and 5
        // of the mapped view array.
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.tv_title, 5);
    }

    public PicShowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the layout's 6 bound views into the array that the private
        // constructor unpacks.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeUser(User user, int fieldId) {
        // Only field id 0 marks the object dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhotoPath(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        BindingCommand onFinish;
        ObservableField<String> observableField;
        // The mask is copied and zeroed atomically, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PicShowViewModel model = this.mViewModel;
        String photo = null;
        boolean photoPathDirty = (mDirtyFlags & 14) != 0;

        BindingCommand onShowPop = null;
        if (photoPathDirty) {
            // Commands are reread only for a new view model or a full invalidation. With no model
            // both stay null, which clears the click handlers.
            if ((mDirtyFlags & 12) != 0L) {
                if (model != null) {
                    onFinish = model.onFinish;
                    onShowPop = model.onShowPop;
                } else {
                    onShowPop = null;
                    onFinish = null;
                }
            } else {
                onFinish = null;
            }

            if (model != null) {
                observableField = model.photoPath;
            } else {
                observableField = null;
            }
            // Slot 1 moves the listener onto the current model's photoPath, or drops it when there
            // is none; onFieldChange routes slot 1 back here.
            updateRegistration(1, observableField);
            if (observableField != null) {
                photo = observableField.get();
            }
        } else {
            onFinish = null;
        }

        if ((mDirtyFlags & 14) != 0) {
            IconBindingAdapter.setImageUri(avatarImage, photo, 0);
        }

        if ((mDirtyFlags & 12) != 0L) {
            BindingAdapters.onClickCommand(backgroundImage, onFinish, false);
            BindingAdapters.onClickCommand(previewImage, onShowPop, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR'ed; bit 8 alone satisfies both the 14 and 12
            // masks, so every view is refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int sourceId, Object observable, int fieldId) {
        // Source ids match the slots passed to updateRegistration: 1 is photoPath and 0 is the
        // user.
        switch (sourceId) {
            default:
                return false;
            case 1:
                return onChangeViewModelPhotoPath((ObservableField)observable, fieldId);
            case 0:
                return onChangeUser((User)observable, fieldId);
        }
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object value) {
        // 22 and 23 are the generated variable ids for user and viewModel; any other id is
        // declined with false.
        if (22 == fieldId) {
            setUser((User)value);
            return true;
        }
        if (23 == fieldId) {
            setViewModel((PicShowViewModel)value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PicShowViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Listeners are notified under id 23 before the rebind is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private PicShowBinding(DataBindingComponent component, View root, Object []objs) {
        // Array positions: 3 is the avatar, 1 the background, 2 the preview, 4 the toolbar and 5
        // the title. The 2 is the number of observable slots used above.
        super(component, root, 2, (CircleImageView) objs[3], (ImageView) objs[1], (ImageView) objs[2],
                (RelativeLayout) objs[4], (TextView) objs[5]);

        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.previewImage.setTag(null);

        this.mRootLayout = (ConstraintLayout) objs[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Starts the first full bind with the mask set to bit 8.
        invalidateAll();
    }
}
