/*
 * Binds a language-setting layout to a SettingLanguageViewModel, and the only value it applies is
 * the view model's onBack command, set as the top bar's back-click command. The public constructor
 * maps the layout's views into an array, the private one stores them and clears their tags, and
 * then everything is marked dirty. setViewModel, called directly or through setVariable, ORs a
 * dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears them
 * and applies the command. mDirtyFlags is the state these calls share, and it is always read and
 * written inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

public class SettingLanguageBindingImpl extends SetLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions still get slots: listView at index 2 and
        // tvSure at index 3, beside the root at 0 and the top bar at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.tvSure, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public SettingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 4 is the size of the bindings array, matching indices 0 to 3 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private SettingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[2]
            , (SoldafenTopBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.topBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting from a full rebind means the first executeBindings sets the back command, which
        // is null until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 23 is accepted; any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((SettingLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingLanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask, so a new view model is enough to reapply its
            // onBack command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives while the
        // view is updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingLanguageViewModel viewModel = mViewModel;
        BindingCommand setonBackCommand = null;

        // Mask 0x3 covers both a view-model change and a full rebind; with a null view model the
        // top bar receives a null command.
        if ((dirtyFlags & 0x3L) != 0) {
				if (viewModel != null) {
					setonBackCommand = viewModel.onBack;
				}
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.topBar.setBackClickCommand(setonBackCommand);
        }
    }
}
