/*
 * Gives typed access to the views of the dialog_time_picker layout: an image view, two linear
 * layouts, four text views, a divider and four OptionWheelLayout pickers from the wheelpicker
 * library. A concrete subclass produced by data binding passes the looked-up views to the
 * protected constructor. The static bind and inflate methods all resolve to ViewDataBinding.bind
 * or inflateInternal with that layout's id. The overloads without a component use
 * DataBindingUtil's default one. Results are cast to this type, so a mismatched registered binding
 * throws ClassCastException.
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
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import soldafen.nginx.annularlight.R;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final OptionWheelLayout optionWheelLayout1;

    @NonNull
    public final OptionWheelLayout optionWheelLayout2;

    @NonNull
    public final OptionWheelLayout optionWheelLayout3;

    @NonNull
    public final OptionWheelLayout optionWheelLayout4;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Parameter order differs from the field declaration order, with the image view first and the
     * wheel layouts last. Callers must follow this order: neighbouring parameters share types, so
     * a swap would still compile.
     */
    protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            LinearLayout linearLayout1, LinearLayout linearLayout2, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, View divider, OptionWheelLayout optionWheelLayout1,
            OptionWheelLayout optionWheelLayout2, OptionWheelLayout optionWheelLayout3,
            OptionWheelLayout optionWheelLayout4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
        this.optionWheelLayout1 = optionWheelLayout1;
        this.optionWheelLayout2 = optionWheelLayout2;
        this.optionWheelLayout3 = optionWheelLayout3;
        this.optionWheelLayout4 = optionWheelLayout4;
    }

    public static DialogTimePickerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut for the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree rather than inflating a new one.
        return (DialogTimePickerBinding) ViewDataBinding.bind(component, view, R.layout.dialog_time_picker);
    }

    @Deprecated
    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated views are added to root.
        return (DialogTimePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null parent and no attaching.
        return (DialogTimePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
    }
}
