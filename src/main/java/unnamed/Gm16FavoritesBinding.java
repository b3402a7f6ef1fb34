/*
 * Binds the activity_gm16_favorites layout to a GM16FavoritesViewModel with AndroidX Data Binding,
 * exposing as typed fields the image, the tab bar with two tab items, the text, the constraint
 * container and the ViewPager2. The plain bind and inflate overloads pass DataBindingUtil's
 * default component to the deprecated overloads that take an extra component object. Those
 * overloads call ViewDataBinding to bind or inflate this layout id and cast the result.
 * setViewModel is left abstract, and getViewModel only reads the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GM16FavoritesViewModel;

public abstract class Gm16FavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabItem firstTab;

    @NonNull
    public final TabItem secondTab;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected GM16FavoritesViewModel viewModel;

    protected Gm16FavoritesBinding(Object obj, View root, int viewId, ImageView imageView, TabItem firstTab, TabItem secondTab, TabLayout tabLayout, ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager) {
        super(obj, root, viewId);
        this.imageView = imageView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    /**
     * The view must be the root of an inflated activity_gm16_favorites layout, because the
     * deprecated overload binds against that layout id and casts the result.
     */
    public static Gm16FavoritesBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToAttachRoot is forwarded as the attach flag, so true with a non-null viewGroup adds
     * the new root to that parent.
     */
    @NonNull
    public static Gm16FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToAttachRoot) {
        return inflate(inflater, viewGroup, attachToAttachRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GM16FavoritesViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static Gm16FavoritesBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast depends on ViewDataBinding.bind returning the binding registered for
        // activity_gm16_favorites.
        return (Gm16FavoritesBinding) ViewDataBinding.bind(obj, view, R.layout.activity_gm16_favorites);
    }

    @Deprecated
    @NonNull
    public static Gm16FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (Gm16FavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gm16_favorites, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable GM16FavoritesViewModel gm16FavoritesViewModel);

    /**
     * Inflates with no parent and no attaching, through the two-argument overload.
     */
    @NonNull
    public static Gm16FavoritesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Gm16FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With a null parent and false, the caller must add the returned root view to a container
        // itself.
        return (Gm16FavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gm16_favorites, null, false, obj);
    }
}
