/*
 * Abstract data binding for the fragment_color_coordinate layout that exposes seventeen views and
 * holds a ColorCoordinateViewModel. Among the views are the ColorCoordinateView, two brightness
 * seek bars with add and subtract buttons, the X and Y coordinate inputs and a MaskLayer. The view
 * model is read through getViewModel and written through setViewModel, which a concrete subclass
 * implements. Inflate overloads end in ViewDataBinding.inflateInternal, bind overloads in
 * ViewDataBinding.bind, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.ColorCoordinateView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel;

public abstract class FragmentColorCoordinateBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton brightnessAdd;
    @NonNull
    public final ImageButton decimalBrightnessAdd;
    @NonNull
    public final ImageButton brightnessSub;
    @NonNull
    public final ImageButton decimalBrightnessSub;
    @NonNull
    public final ColorCoordinateView colorCoordinateView;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout brightnessLayout;
    @NonNull
    public final LinearLayout decimalBrightnessLayout;
    @NonNull
    public final LinearLayout rowSix;
    @NonNull
    public final MaskLayer lightOffMask;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbDecimalBrightness;
    @NonNull
    public final TextView label;
    @NonNull
    public final EditText tvCoordinateX;
    @NonNull
    public final EditText tvCoordinateY;
    @Bindable
    protected ColorCoordinateViewModel viewModel;
    protected FragmentColorCoordinateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton brightnessAdd, ImageButton decimalBrightnessAdd, ImageButton brightnessSub,
        ImageButton decimalBrightnessSub, ColorCoordinateView colorCoordinateView, LinearLayout rowOne,
        LinearLayout rowTwo, LinearLayout rowThree, LinearLayout brightnessLayout, LinearLayout decimalBrightnessLayout,
        LinearLayout rowSix, MaskLayer lightOffMask, SeekBar sbBrightness, SeekBar sbDecimalBrightness,
        TextView label, EditText tvCoordinateX, EditText tvCoordinateY) {
        // The base constructor takes the component, root and observable-field count; the seventeen
        // views are then stored in the order received.
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessAdd = brightnessAdd;
        this.decimalBrightnessAdd = decimalBrightnessAdd;
        this.brightnessSub = brightnessSub;
        this.decimalBrightnessSub = decimalBrightnessSub;
        this.colorCoordinateView = colorCoordinateView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.brightnessLayout = brightnessLayout;
        this.decimalBrightnessLayout = decimalBrightnessLayout;
        this.rowSix = rowSix;
        this.lightOffMask = lightOffMask;
        this.sbBrightness = sbBrightness;
        this.sbDecimalBrightness = sbDecimalBrightness;
        this.label = label;
        this.tvCoordinateX = tvCoordinateX;
        this.tvCoordinateY = tvCoordinateY;
    }
    /**
     * Abstract, so each concrete binding decides how a new view model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable ColorCoordinateViewModel viewModel);
    @Nullable
    public ColorCoordinateViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static FragmentColorCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentColorCoordinateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and leaves the parent handling to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentColorCoordinateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return (FragmentColorCoordinateBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.fragment_color_coordinate, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentColorCoordinateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (FragmentColorCoordinateBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.fragment_color_coordinate, null, false, component);
    }
    public static FragmentColorCoordinateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_color_coordinate, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentColorCoordinateBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument is forwarded unchanged to ViewDataBinding.bind.
        return (FragmentColorCoordinateBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.fragment_color_coordinate);
    }
}
