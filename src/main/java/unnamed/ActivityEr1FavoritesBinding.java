/*
 * Gives typed access to the views of the activity_er1_favorites layout and to an
 * ERFavoritesViewModel bound to it. An instance comes either from inflating the layout through an
 * inflate overload or from wrapping an already inflated view with bind. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one, which passes the layout id to ViewDataBinding. The view fields are final and set
 * once in the constructor, while the view model is set later through setViewModel and read back
 * through getViewModel.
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
import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

public abstract class ActivityEr1FavoritesBinding extends ViewDataBinding {
    @Bindable
    protected ERFavoritesViewModel viewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabItem firstTab;
    @NonNull
    public final TabItem secondTab;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final ImageView backButton;

    protected ActivityEr1FavoritesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, TabItem firstTab, TabItem secondTab,
            TabLayout tabLayout, ConstraintLayout rootLayout, TextView titleText,
            ViewPager2 viewPager, ConstraintLayout titleBar, ImageView backButton) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks,
        // so it must match what the concrete binding listens to.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view argument is stored as given, so every field points into the same inflated
        // hierarchy rooted at _root.
        this.imageView = imageView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.titleBar = titleBar;
        this.backButton = backButton;
    }

    public static ActivityEr1FavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEr1FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and when expressions
     * refresh; getViewModel only reads the protected field.
     */
    public abstract void setViewModel(@Nullable ERFavoritesViewModel viewModel);

    @Nullable
    public ERFavoritesViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivityEr1FavoritesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from activity_er1_favorites; the layout id lets
        // data binding select the matching binding class.
        return (ActivityEr1FavoritesBinding) ViewDataBinding.bind(component, view, R.layout.activity_er1_favorites);
    }

    @Deprecated
    @NonNull
    public static ActivityEr1FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself; with true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_er1_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEr1FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEr1FavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false drops the layout parameters declared on the XML root, and the
        // caller must add getRoot() to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_er1_favorites, null, false, component);
    }
}
