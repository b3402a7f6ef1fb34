/*
 * Holds typed references to the views of the dialog_musicfx_color_map layout, so dialog code can
 * reach them without id lookups. The protected constructor receives every view from the concrete
 * binding and stores each one in its final field. The static bind and inflate overloads create
 * instances by passing the layout id to ViewDataBinding and casting the result. Overloads without
 * a component argument use DataBindingUtil's default component. There is no state beyond these
 * references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

/**
 * Abstract binding for R.layout.dialog_musicfx_color_map: fourteen step buttons, ten panels, four
 * mode radio buttons, two radio groups, seven seek bars and six labels, each assigned once in the
 * constructor. The field names are the ones MusicFxDialog uses.
 */
public abstract class DialogMusicfxColorMapBinding extends ViewDataBinding {
    /**
     * Fields are declared in an order unlike the constructor's parameters, so find which argument
     * fills a field from its assignment, not from its position here.
     */
    @NonNull
    public final ImageButton cctSubButton;

    @NonNull
    public final ImageButton frequencyAddButton;

    @NonNull
    public final ImageButton frequencySubButton;

    @NonNull
    public final ImageButton hueRangeAddButton;

    @NonNull
    public final ImageButton cctRangeSubButton;

    @NonNull
    public final ImageButton saturationSubButton;

    @NonNull
    public final ImageButton cctAddButton;

    @NonNull
    public final ImageButton hueRangeSubButton;

    @NonNull
    public final ImageButton gmAddButton;

    @NonNull
    public final ImageButton hueSubButton;

    @NonNull
    public final ImageButton cctRangeAddButton;

    @NonNull
    public final ImageButton hueAddButton;

    @NonNull
    public final ImageButton saturationAddButton;

    @NonNull
    public final ImageButton gmSubButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout saturationLayout;

    @NonNull
    public final LinearLayout hueLayout;

    @NonNull
    public final LinearLayout gmLayout;

    /**
     * gmPanel is filled from the first LinearLayout argument, while gmLayout comes from the ninth.
     */
    @NonNull
    public final LinearLayout gmPanel;

    @NonNull
    public final LinearLayout cctRangeLayout;

    @NonNull
    public final LinearLayout cctLayout;

    @NonNull
    public final LinearLayout modeLayout;

    @NonNull
    public final LinearLayout hueRangeLayout;

    @NonNull
    public final LinearLayout frequencyLayout;

    @NonNull
    public final RadioButton singleRadioButton;

    @NonNull
    public final RadioButton cctRadioButton;

    @NonNull
    public final RadioButton rangeRadioButton;

    @NonNull
    public final RadioButton hsiRadioButton;

    /**
     * colorModeGroup takes the first RadioGroup argument and rangeModeGroup the second.
     */
    @NonNull
    public final RadioGroup colorModeGroup;

    @NonNull
    public final RadioGroup rangeModeGroup;

    /**
     * Plain SeekBar and RangeSeekBar are unrelated types here. Passing one kind where the other is
     * expected fails to compile, while swapping two bars of the same kind compiles.
     */
    @NonNull
    public final SeekBar gmSeekBar;
    @NonNull
    public final SeekBar saturationSeekBar;

    @NonNull
    public final SeekBar cctSeekBar;

    @NonNull
    public final SeekBar hueSeekBar;

    /**
     * The three RangeSeekBar fields use the app's own rangeseekbar widget, not a platform class.
     */
    @NonNull
    public final RangeSeekBar frequencyRangeSeekBar;

    @NonNull
    public final RangeSeekBar hueRangeSeekBar;

    @NonNull
    public final RangeSeekBar cctRangeSeekBar;
    @NonNull
    public final TextView gmText;
    @NonNull
    public final TextView saturationText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * colorValueText is filled from the last TextView argument.
     */
    @NonNull
    public final TextView colorValueText;

    @NonNull
    public final TextView frequencyText;

    /**
     * Parameters must come in this exact order, which differs from field order. Buttons
     * (frequency up/down, hue +/-, CCT +/-, CCT range +/-, hue range +/-, GM +/-, saturation
     * +/-), panels, modes (CCT, HSI, range, single), then the two groups.
     * Seek bars: frequency range, hue, CCT, CCT range, hue range, GM, saturation. Labels: cancel,
     * frequency, GM, saturation, confirm, CCT or hue value. Types do not catch a swap within a
     * run of same-typed arguments.
     */
    protected DialogMusicfxColorMapBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, ImageButton imageButton9, ImageButton imageButton10, ImageButton imageButton11, ImageButton imageButton12, ImageButton imageButton13, ImageButton imageButton14, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup, RadioGroup radioGroup2, RangeSeekBar rangeSeekBar, SeekBar seekBar, SeekBar seekBar2, RangeSeekBar rangeSeekBar2, RangeSeekBar rangeSeekBar3, SeekBar seekBar3, SeekBar seekBar4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // i goes to ViewDataBinding unchanged as its local field count.
        super(obj, view, i);
        this.frequencyAddButton = imageButton;
        this.frequencySubButton = imageButton2;
        this.hueAddButton = imageButton3;
        this.hueSubButton = imageButton4;
        this.cctAddButton = imageButton5;
        this.cctSubButton = imageButton6;
        this.cctRangeAddButton = imageButton7;
        this.cctRangeSubButton = imageButton8;
        this.hueRangeAddButton = imageButton9;
        this.hueRangeSubButton = imageButton10;
        this.gmAddButton = imageButton11;
        this.gmSubButton = imageButton12;
        this.saturationAddButton = imageButton13;
        this.saturationSubButton = imageButton14;
        // Panels are assigned in argument order, gmPanel first and modeLayout tenth.
        this.gmPanel = linearLayout;
        this.frequencyLayout = linearLayout2;
        this.hueRangeLayout = linearLayout3;
        this.hueLayout = linearLayout4;
        this.saturationLayout = linearLayout5;
        this.cctLayout = linearLayout6;
        this.cctRangeLayout = linearLayout7;
        this.buttonLayout = linearLayout8;
        this.gmLayout = linearLayout9;
        this.modeLayout = linearLayout10;
        this.cctRadioButton = radioButton;
        this.hsiRadioButton = radioButton2;
        this.rangeRadioButton = radioButton3;
        this.singleRadioButton = radioButton4;
        this.colorModeGroup = radioGroup;
        this.rangeModeGroup = radioGroup2;
        // The seek bar arguments alternate by type: one RangeSeekBar, two SeekBars, two
        // RangeSeekBars, then two SeekBars.
        this.frequencyRangeSeekBar = rangeSeekBar;
        this.hueSeekBar = seekBar;
        this.cctSeekBar = seekBar2;
        this.cctRangeSeekBar = rangeSeekBar2;
        this.hueRangeSeekBar = rangeSeekBar3;
        this.gmSeekBar = seekBar3;
        this.saturationSeekBar = seekBar4;
        this.cancelText = textView;
        this.frequencyText = textView2;
        this.gmText = textView3;
        this.saturationText = textView4;
        this.confirmText = textView5;
        this.colorValueText = textView6;
    }

    /**
     * bind is for a view tree already inflated from this layout.
     */
    public static DialogMusicfxColorMapBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMusicfxColorMapBinding bind(@NonNull View rootView, @Nullable Object dataBindingComponent) {
        // ViewDataBinding picks the binding for the layout id, and the result is cast to this
        // abstract type.
        return (DialogMusicfxColorMapBinding) ViewDataBinding.bind(dataBindingComponent, rootView, R.layout.dialog_musicfx_color_map);
    }

    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, and attachToParent decides whether the inflated view is
        // also added to it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (DialogMusicfxColorMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_musicfx_color_map, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is left detached and without container layout
        // parameters.
        return (DialogMusicfxColorMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_musicfx_color_map, null, false, component);
    }
}
