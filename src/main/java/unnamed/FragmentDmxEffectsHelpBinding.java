/*
 * Abstract binding for the DMX effects help screen that exposes its image, root layout and title
 * views and a bindable view model. All static inflate and bind factories resolve to the same
 * layout resource, and the shorter ones fill in the default data binding component. This class
 * only reads the view model; storing it is left to the subclass's setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;

public abstract class FragmentDmxEffectsHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected DMXEffectsHelpViewModel viewModel;

    @NonNull
    public static FragmentDmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Passes a null parent and false for attach, so the returned root is not added to any view
        // group.
        return (FragmentDmxEffectsHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_effects_help, null, false, obj);
    }

    @NonNull
    public static FragmentDmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When attach is true, the inflated root is added to viewGroup as part of inflation.
        return (FragmentDmxEffectsHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_effects_help, viewGroup, z, obj);
    }

    public static FragmentDmxEffectsHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDmxEffectsHelpBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view using this layout's id and casts the result to this type.
        return (FragmentDmxEffectsHelpBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_dmx_effects_help);
    }

    /**
     * The int is forwarded as the base class's local field count. The three views must be passed
     * as image, root layout, then title.
     */
    protected FragmentDmxEffectsHelpBinding(Object obj, View view, int i, ImageView imageView2, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.rootLayout = relativeLayout;
        this.titleText = textView;
    }

    @Nullable
    public DMXEffectsHelpViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * getViewModel only reads the viewModel field, so it reflects a new model only if the
     * implementation writes that field.
     */
    public abstract void setViewModel(@Nullable DMXEffectsHelpViewModel dMXEffectsHelpViewModel);
}
