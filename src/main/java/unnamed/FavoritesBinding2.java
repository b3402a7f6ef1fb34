/*
 * Concrete binding for FragmentFavoritesBinding that locates fifteen views and binds no values to
 * them. The constructor resolves the views through mapBindings and hands them to the superclass.
 * executeBindings only clears dirtyFlags, and setViewModel just stores the FavoriteViewModel
 * reference without marking anything dirty or requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

public class FavoritesBinding2 extends FragmentFavoritesBinding
{
    /**
     * Null, so mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 14; slot 0 holds the root layout.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    static {
        (viewIdsMap = new SparseIntArray()).put(R.id.rl_title, 1);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_all, 2);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_uncheck_all, 3);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_favorites_title, 4);
        FavoritesBinding2.viewIdsMap.put(R.id.iv_favorites_back, 5);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_more, 6);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_finish, 7);
        FavoritesBinding2.viewIdsMap.put(R.id.tabLayout, 8);
        FavoritesBinding2.viewIdsMap.put(R.id.viewPager, 9);
        FavoritesBinding2.viewIdsMap.put(R.id.tv_cloud_service_not_open, 10);
        FavoritesBinding2.viewIdsMap.put(R.id.cl_more, 11);
        FavoritesBinding2.viewIdsMap.put(R.id.guide_line_center, 12);
        FavoritesBinding2.viewIdsMap.put(R.id.ib_delete, 13);
        FavoritesBinding2.viewIdsMap.put(R.id.ib_top, 14);
    }
    
    public FavoritesBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 15 slots: the root at index 0 plus the fourteen mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, FavoritesBinding2.includes, FavoritesBinding2.viewIdsMap));
    }
    
    private FavoritesBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 0 observed local fields, so onFieldChange has nothing to handle. Casts follow the slot
        // numbers from viewIdsMap, not the argument order.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[11], (Guideline)array[12], (ImageButton)array[13], (ImageButton)array[14], (ImageView)array[5], (RelativeLayout)array[1], (TabLayout)array[8], (TextView)array[2], (TextView)array[10], (TextView)array[4], (TextView)array[7], (TextView)array[6], (TextView)array[3], (CustomScrollViewPager)array[9]);
        // Every bit stays set until invalidateAll overwrites the value with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * No expression reads the view model, so a pass only clears the pending flags, after which
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Bit 1 is the only flag this binding sets, and an invalidation leaves executeBindings nothing
     * to apply.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    /**
     * Only variable id 23 is routed to setViewModel; other ids return false.
     */
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((FavoriteViewModel)viewModel);
        return true;
    }
    
    /**
     * Assignment only, with no dirty bit, notification or rebind, because no view reads this field
     * here.
     */
    @Override
    public void setViewModel(@Nullable final FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
