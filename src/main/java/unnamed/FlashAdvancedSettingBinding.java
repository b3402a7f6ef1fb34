/*
 * Data-binding base for the activity_advanced_setting layout. It exposes the layout's views as
 * final public fields and holds a bindable view-model slot, and a concrete subclass has to supply
 * setViewModel. All the static bind and inflate overloads end in ViewDataBinding.bind or
 * inflateInternal with that one layout id. Overloads without a component argument pass
 * DataBindingUtil's default component. Because the constructor is protected, callers get an
 * instance only through these factories.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel;

public abstract class FlashAdvancedSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutThird;

    /**
     * layoutFourth is the only row held as a LinearLayout rather than a RelativeLayout, so
     * changing that row's type in the layout also means changing this field and the constructor
     * parameter.
     */
    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final RelativeLayout layoutFifth;

    @NonNull
    public final RelativeLayout layoutSixth;

    @NonNull
    public final RelativeLayout layoutSeventh;

    @NonNull
    public final RelativeLayout layoutEighth;

    @NonNull
    public final RelativeLayout layoutNinth;

    @NonNull
    public final Switch switchFirst;

    @NonNull
    public final Switch switchSecond;

    @NonNull
    public final TextView textViewFirst;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final TextView textViewThird;

    @NonNull
    public final TextView textViewFourth;

    @NonNull
    public final TextView textViewFifth;

    @NonNull
    public final TextView textViewSixth;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * summaryTextView is typed as AppCompatTextView, unlike the plain TextView fields, so the view
     * in the layout has to be of that class.
     */
    @NonNull
    public final AppCompatTextView summaryTextView;

    /**
     * Starts null because the constructor never assigns it; getViewModel returns whatever the
     * subclass's setViewModel last stored.
     */
    @Bindable
    protected FlashAdvancedSettingViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order, and each one is copied into
     * the field of the same name.
     */
    protected FlashAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView imageViewFirst,
                                          ImageView imageViewSecond,
                                          View dividerView,
                                          RelativeLayout layoutFirst,
                                          RelativeLayout layoutSecond,
                                          RelativeLayout layoutThird,
                                          LinearLayout layoutFourth,
                                          RelativeLayout layoutFifth,
                                          RelativeLayout layoutSixth,
                                          RelativeLayout layoutSeventh,
                                          RelativeLayout layoutEighth,
                                          RelativeLayout layoutNinth,
                                          Switch switchFirst,
                                          Switch switchSecond,
                                          TextView textViewFirst,
                                          TextView textViewSecond,
                                          TextView textViewThird,
                                          TextView textViewFourth,
                                          TextView textViewFifth,
                                          TextView textViewSixth,
                                          TextView titleTextView,
                                          TextView valueTextView,
                                          AppCompatTextView summaryTextView) {
        // _localFieldCount tells the base how many observable fields it will track for change
        // notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.dividerView = dividerView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
        this.textViewSixth = textViewSixth;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
        this.summaryTextView = summaryTextView;
    }

    public static FlashAdvancedSettingBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component; the view has to come from
        // activity_advanced_setting, because that layout id drives the lookup.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component; root and attachToRoot
        // behave as they do for LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FlashAdvancedSettingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FlashAdvancedSettingViewModel viewModel);

    @Deprecated
    public static FlashAdvancedSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's generic result, so a view bound from a different layout fails here
        // with a ClassCastException.
        return (FlashAdvancedSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_advanced_setting);
    }

    @Deprecated
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so Java infers this binding class from
        // the declared return and needs no cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is created detached and gets no layout params
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_setting, null, false, component);
    }
}
