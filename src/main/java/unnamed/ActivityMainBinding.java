/*
 * Abstract data-binding class for the activity_main layout. It holds the layout's tab strip, its
 * custom scrolling view pager and a bindable view model. Every static factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_main. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Because the class is abstract, a concrete subclass must implement setViewModel before
 * an instance can exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomScrollViewPager viewPager;

    /**
     * Protected so that a subclass's setViewModel can store into it; getViewModel simply returns
     * it and may give null before any model is set.
     */
    @Bindable
    protected BaseViewModel viewModel;

    /**
     * Both view references are final, so they are fixed once, from views that the caller already
     * found in the inflated layout.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, CustomScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return ActivityMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return ActivityMainBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from activity_main, since
        // ViewDataBinding.bind picks the binding type from that layout id.
        return (ActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the returned root is unattached and
        // the caller must add it to a hierarchy itself.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
