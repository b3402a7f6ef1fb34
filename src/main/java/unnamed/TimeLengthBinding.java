/*
 * Data-binding holder for the activity_time_length layout, which has a confirm button, a
 * three-option radio group, text views, a close image, a picker container and a
 * ThreeLevelWheelView. Unlike the scheduled-tasks binding, it declares no bindable variable, so it
 * carries only view references. bind attaches to a view tree that already exists and inflate
 * creates a new one. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

public abstract class TimeLengthBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout pickerLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ThreeLevelWheelView wheelView;

    /**
     * The views arrive already resolved from the inflated tree. Each one is stored once in a final
     * field, so callers can use them directly without findViewById.
     */
    protected TimeLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, ConstraintLayout pickerLayout, ImageView closeImage,
        RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioGroup radioGroup,
        TextView titleText, TextView hintText, TextView valueText, ThreeLevelWheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.pickerLayout = pickerLayout;
        this.closeImage = closeImage;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.wheelView = wheelView;
    }

    public static TimeLengthBinding bind(@NonNull View view) {
        // Use this when the activity_time_length view was inflated some other way and only needs
        // its binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeLengthBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding return the binding class for that layout; a
        // view from another layout does not give this type.
        return (TimeLengthBinding)bind(component, view, R.layout.activity_time_length);
    }

    @NonNull
    public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and goes through the component overload
        // below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the view to root, while false uses root
        // only for layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TimeLengthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_length, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null root and no attach leaves the view without a parent, so the caller
        // must place it.
        return (TimeLengthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_length, null, false, component);
    }
}
