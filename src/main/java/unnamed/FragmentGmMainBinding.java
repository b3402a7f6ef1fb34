/*
 * Holds the views of the fragment_gm_main layout, including a TabLayout and a ViewPager2, plus a
 * bindable GMMainViewModel. It exposes static bind and inflate entry points that return a binding
 * for that layout. Concrete subclasses pass the twelve views by position into the protected
 * constructor and implement setViewModel, and getViewModel reads the protected field back. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated overloads, which call ViewDataBinding.bind or inflateInternal with the layout id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel;

public abstract class FragmentGmMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;


    @NonNull
    public final ConstraintLayout clBottom;


    @NonNull
    public final Guideline glBorder;


    @NonNull
    public final ImageView ivFirst;


    @NonNull
    public final ImageView ivSecond;


    @NonNull
    public final ImageView ivThird;


    @NonNull
    public final ImageView ivFourth;


    @NonNull
    public final TabLayout tabLayout;


    @NonNull
    public final ConstraintLayout clContent;


    @NonNull
    public final TextView tvTitle;


    @NonNull
    public final TextView tvSubtitle;


    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Nothing in this class assigns it, so getViewModel returns null until a subclass stores a
     * model.
     */
    @Bindable
    protected GMMainViewModel viewModel;

    /**
     * Order matters: the first ConstraintLayout becomes clTop, the second clBottom and the third
     * clContent, and the four ImageViews fill ivFirst to ivFourth in turn.
     */
    protected FragmentGmMainBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout clBottom, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TabLayout tabLayout, ConstraintLayout clContent, TextView tvTitle, TextView tvSubtitle, ViewPager2 viewPager) {
        super(obj, view, i);
        this.clTop = constraintLayout;
        this.clBottom = clBottom;
        this.glBorder = guideline;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.ivThird = imageView3;
        this.ivFourth = imageView4;
        this.tabLayout = tabLayout;
        this.clContent = clContent;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewPager = viewPager;
    }

    public static FragmentGmMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGmMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GMMainViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentGmMainBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of a fragment_gm_main layout for the cast to succeed.
        return (FragmentGmMainBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_gm_main);
    }

    @Deprecated
    @NonNull
    public static FragmentGmMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is attached to viewGroup; when it is false,
        // viewGroup still supplies layout parameters.
        return (FragmentGmMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gm_main, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentGmMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGmMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no container, so the root is detached and carries no parent layout parameters.
        return (FragmentGmMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gm_main, null, false, obj);
    }

    public abstract void setViewModel(@Nullable GMMainViewModel gMMainViewModel);
}
