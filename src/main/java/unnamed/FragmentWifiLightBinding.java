/*
 * Abstract data-binding base for the fragment_wiiflight layout. It keeps the layout's views as
 * final fields and holds a device and a view model as bindable state. Static inflate and bind
 * factories return the concrete binding that ViewDataBinding creates for that layout, and a
 * subclass implements both setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.GLRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.WifiLightViewModel;

public abstract class FragmentWifiLightBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final BRRRoundSeekBar brrSeekBar;

    @NonNull
    public final GLRoundSeekBar glSeekBar;

    @NonNull
    public final TextView tvValueLeft;

    @NonNull
    public final TextView tvValueRight;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvHint;

    /**
     * Both bindable fields start null; the getters return whatever the subclass setters last
     * stored.
     */
    @Bindable
    protected NewrBleDevice device;

    @Bindable
    protected WifiLightViewModel viewModel;

    /**
     * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding as
     * the number of observable slots the subclass tracks.
     */
    protected FragmentWifiLightBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLabel, ImageView ivIcon, BRRRoundSeekBar brrSeekBar, GLRoundSeekBar glSeekBar, TextView tvValueLeft
            , TextView tvValueRight, TextView tvUnit, LinearLayout llContainer, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.ivIcon = ivIcon;
        this.brrSeekBar = brrSeekBar;
        this.glSeekBar = glSeekBar;
        this.tvValueLeft = tvValueLeft;
        this.tvValueRight = tvValueRight;
        this.tvUnit = tvUnit;
        this.llContainer = llContainer;
        this.tvHint = tvHint;
    }

    @Nullable
    public NewrBleDevice getDevice() {
        return device;
    }

    public abstract void setDevice(@Nullable NewrBleDevice device);

    @Nullable
    public WifiLightViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable WifiLightViewModel viewModel);

    @NonNull
    public static FragmentWifiLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWifiLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWifiLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // The cast holds because inflateInternal builds the binding generated for
        // R.layout.fragment_wiiflight.
        return (FragmentWifiLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiiflight, null, false, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentWifiLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object dataBindingComponent) {
        // Same as above, but the caller chooses the parent and whether the inflated root is
        // attached to it.
        return (FragmentWifiLightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiiflight, root, attachToRoot, dataBindingComponent);
    }

    public static FragmentWifiLightBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_wiiflight layout for the returned binding
        // to match this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWifiLightBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (FragmentWifiLightBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_wiiflight);
    }
}
