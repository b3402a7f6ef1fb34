/*
 * Declares the view fields and static factories for the standby-time screen's binding, leaving
 * setViewModel to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_screen_standby_time. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills viewModel, which getViewModel returns
 * as is.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel;

public abstract class ScreenStandbyTimeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutOption1;

    @NonNull
    public final RelativeLayout layoutOption2;

    @NonNull
    public final RelativeLayout layoutOption3;

    @NonNull
    public final RelativeLayout layoutOption4;

    @NonNull
    public final RelativeLayout layoutOption5;

    @NonNull
    public final RelativeLayout layoutOption6;

    @NonNull
    public final RelativeLayout layoutOption7;

    @NonNull
    public final RelativeLayout layoutOption8;

    @Bindable
    protected ScreenStandbyTimeViewModel viewModel;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Parameter order differs from field order: backIcon comes first, then the eight options, then
     * the two text views. All eight options share one type, so a caller that swaps two of them
     * still compiles but binds the wrong layouts.
     */
    protected ScreenStandbyTimeBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, RelativeLayout layoutOption1, RelativeLayout layoutOption2, RelativeLayout layoutOption3, RelativeLayout layoutOption4, RelativeLayout layoutOption5, RelativeLayout layoutOption6, RelativeLayout layoutOption7, RelativeLayout layoutOption8, TextView titleText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.layoutOption1 = layoutOption1;
        this.layoutOption2 = layoutOption2;
        this.layoutOption3 = layoutOption3;
        this.layoutOption4 = layoutOption4;
        this.layoutOption5 = layoutOption5;
        this.layoutOption6 = layoutOption6;
        this.layoutOption7 = layoutOption7;
        this.layoutOption8 = layoutOption8;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        // Goes through the four-argument overload with the default component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ScreenStandbyTimeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Has no body here; each concrete binding supplies it.
     */
    public abstract void setViewModel(@Nullable ScreenStandbyTimeViewModel viewModel);

    @Deprecated
    public static ScreenStandbyTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so it only fits views laid out by
        // activity_screen_standby_time.
        return (ScreenStandbyTimeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_screen_standby_time);
    }

    @Deprecated
    @NonNull
    public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return (ScreenStandbyTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_standby_time, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach: the root is inflated detached, and the caller must add it
        // to a hierarchy.
        return (ScreenStandbyTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_standby_time, null, false, bindingComponent);
    }

    @NonNull
    public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload with the default component, ending in
        // inflateInternal with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScreenStandbyTimeBinding bind(@NonNull View view) {
        // Same default-component chaining, applied to an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
