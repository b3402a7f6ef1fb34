/*
 * Gives typed access to the views of the light_effect_setting layout: six linear layouts, three
 * images, a list, three seek bars and eleven text views. The binding has no bindable model, so the
 * code that owns it reads the seek bars and writes the texts through the public fields directly.
 * Instances come from inflate, which inflates the layout, or from bind, which wraps a view already
 * inflated from it. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its sibling, which gives the layout id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SeekBar;

public abstract class LightEffectSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutFive;
    @NonNull
    public final LinearLayout layoutSix;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    /**
     * Shows no items until a caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as the app's own SeekBar class from the ui.view package rather than
     * android.widget.SeekBar, so its listener and range methods are whatever that class defines.
     */
    @NonNull
    public final SeekBar seekBarOne;
    @NonNull
    public final SeekBar seekBarTwo;
    @NonNull
    public final SeekBar seekBarThree;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textEleven;

    protected LightEffectSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
            LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree,
            RecyclerView recyclerView, SeekBar seekBarOne, SeekBar seekBarTwo, SeekBar seekBarThree,
            TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix, TextView textSeven, TextView textEight,
            TextView textNine, TextView textTen, TextView textEleven) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks; with no
        // model declared here, the views below are the binding's whole content.
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's parameter order must match the field order the caller supplies, since
        // several parameters share a type and a swap would still compile.
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.recyclerView = recyclerView;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
    }

    public static LightEffectSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LightEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LightEffectSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from light_effect_setting; the layout id lets
        // data binding select the matching binding class.
        return (LightEffectSettingBinding) ViewDataBinding.bind(component, view, R.layout.light_effect_setting);
    }

    @Deprecated
    @NonNull
    public static LightEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view; with true, the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.light_effect_setting, root, attachToRoot, component);
    }

    @NonNull
    public static LightEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false drops the layout parameters on the XML root, so the caller must
        // place getRoot() in a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.light_effect_setting, null, false, component);
    }
}
