/*
 * Holds the views of the fragment_dmx_effects layout and a bindable DMXEffectsViewModel, with
 * static bind and inflate entry points that return a binding for that layout. A subclass passes
 * the views by position into the protected constructor and implements setViewModel. getViewModel
 * reads the protected field back. Each convenience overload fetches DataBindingUtil's default
 * component and delegates to a deprecated overload, which calls ViewDataBinding.bind or
 * inflateInternal with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

public abstract class FragmentDmxEffectsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeft;


    @NonNull
    public final ImageView ivRight;


    @NonNull
    public final LinearLayout llTabs;


    @NonNull
    public final RelativeLayout rlContainer;


    @NonNull
    public final TextView tvEffectName;


    @NonNull
    public final TextView tvEffectTips;


    @NonNull
    public final TextView tvEffectDesc;


    @NonNull
    public final TextView tvEffectAction;


    @NonNull
    public final CustomScrollViewPager viewPager;

    @Bindable
    protected DMXEffectsViewModel viewModel;

    /**
     * Fields are filled by position: the parameter named guideLineLeft becomes ivRight and llLine
     * becomes llTabs, so callers must pass the views in the declared order.
     */
    protected FragmentDmxEffectsBinding(Object obj, View view, int i, ImageView imageView, ImageView guideLineLeft, LinearLayout llLine, RelativeLayout rlContainer, TextView tvEffectName, TextView tvEffectTips, TextView tvEffectDesc, TextView tvEffectAction, CustomScrollViewPager viewPager) {
        super(obj, view, i);
        this.ivLeft = imageView;
        this.ivRight = guideLineLeft;
        this.llTabs = llLine;
        this.rlContainer = rlContainer;
        this.tvEffectName = tvEffectName;
        this.tvEffectTips = tvEffectTips;
        this.tvEffectDesc = tvEffectDesc;
        this.tvEffectAction = tvEffectAction;
        this.viewPager = viewPager;
    }

    public static FragmentDmxEffectsBinding bind(@NonNull    View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDmxEffectsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable    ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DMXEffectsViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentDmxEffectsBinding bind(@NonNull    View view, @Nullable    Object obj) {
        // The view must be the root of a fragment_dmx_effects layout for the cast to succeed.
        return (FragmentDmxEffectsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_dmx_effects);
    }

    @Deprecated
    @NonNull
    public static FragmentDmxEffectsBinding inflate(@NonNull    LayoutInflater layoutInflater, @Nullable    ViewGroup viewGroup, boolean z, @Nullable    Object obj) {
        // z chooses whether the root is attached to viewGroup; when it is false, viewGroup still
        // supplies layout parameters.
        return (FragmentDmxEffectsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dmx_effects, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentDmxEffectsBinding inflate(@NonNull    LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDmxEffectsBinding inflate(@NonNull    LayoutInflater layoutInflater, @Nullable    Object obj) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // parameters.
        return (FragmentDmxEffectsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dmx_effects, null, false, obj);
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches its views.
     */
    public abstract void setViewModel(@Nullable    DMXEffectsViewModel dMXEffectsViewModel);
}
