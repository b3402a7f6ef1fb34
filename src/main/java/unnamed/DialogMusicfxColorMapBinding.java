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
 * Abstract binding for R.layout.dialog_musicfx_color_map: fourteen image buttons, ten color rows,
 * four mode radio buttons, two radio groups, seven seek bars and six labels, each assigned once in
 * the constructor.
 */
public abstract class DialogMusicfxColorMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnAdd;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnConfirm;

    @NonNull
    public final ImageButton btnCopy;

    @NonNull
    public final ImageButton btnEdit;

    @NonNull
    public final ImageButton btnLoad;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPaste;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final ImageButton btnRemove;

    @NonNull
    public final ImageButton btnReset;

    @NonNull
    public final ImageButton btnSave;

    @NonNull
    public final ImageButton btnStop;

    @NonNull
    public final LinearLayout layoutColorEight;

    @NonNull
    public final LinearLayout layoutColorFive;

    @NonNull
    public final LinearLayout layoutColorFour;

    @NonNull
    public final LinearLayout layoutColorNine;

    @NonNull
    public final LinearLayout layoutColorOne;

    @NonNull
    public final LinearLayout layoutColorSeven;

    @NonNull
    public final LinearLayout layoutColorSix;

    @NonNull
    public final LinearLayout layoutColorTen;

    @NonNull
    public final LinearLayout layoutColorThree;

    @NonNull
    public final LinearLayout layoutColorTwo;

    @NonNull
    public final RadioButton rbModeFour;

    @NonNull
    public final RadioButton rbModeOne;

    @NonNull
    public final RadioButton rbModeThree;

    @NonNull
    public final RadioButton rbModeTwo;

    @NonNull
    public final RadioGroup rgPrimary;

    @NonNull
    public final RadioGroup rgSecondary;

    /**
     * Despite the Range suffix, this and seekBarContrastRange are plain SeekBars. The hue range,
     * saturation and second hue bars are RangeSeekBar.
     */
    @NonNull
    public final SeekBar seekBarBrightnessRange;
    @NonNull
    public final SeekBar seekBarContrastRange;

    @NonNull
    public final SeekBar seekBarGain;

    @NonNull
    public final SeekBar seekBarHue;

    @NonNull
    public final RangeSeekBar seekBarHueRange;

    @NonNull
    public final RangeSeekBar seekBarSaturation;

    @NonNull
    public final RangeSeekBar seekBarHue2;
    @NonNull
    public final TextView tvBrightnessLabel;
    @NonNull
    public final TextView tvContrastLabel;

    @NonNull
    public final TextView tvGainLabel;

    @NonNull
    public final TextView tvHueLabel;

    @NonNull
    public final TextView tvOffsetLabel;

    @NonNull
    public final TextView tvSaturationLabel;

    /**
     * Parameters must come in this exact order, which differs from field order. Buttons: back,
     * confirm, reset, prev, next, add, remove, edit, copy, paste, play, stop, save, load. Color
     * rows one to ten, modes one to four, groups primary then secondary. Seek bars: hue range,
     * hue, gain, hue2, saturation, brightness, contrast. Labels: hue, saturation, brightness,
     * contrast, gain, offset. Types do not catch a swap within a run of same-typed arguments.
     */
    protected DialogMusicfxColorMapBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, ImageButton imageButton9, ImageButton imageButton10, ImageButton imageButton11, ImageButton imageButton12, ImageButton imageButton13, ImageButton imageButton14, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup, RadioGroup radioGroup2, RangeSeekBar rangeSeekBar, SeekBar seekBar, SeekBar seekBar2, RangeSeekBar rangeSeekBar2, RangeSeekBar rangeSeekBar3, SeekBar seekBar3, SeekBar seekBar4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.btnBack = imageButton;
        this.btnConfirm = imageButton2;
        this.btnReset = imageButton3;
        this.btnPrev = imageButton4;
        this.btnNext = imageButton5;
        this.btnAdd = imageButton6;
        this.btnRemove = imageButton7;
        this.btnEdit = imageButton8;
        this.btnCopy = imageButton9;
        this.btnPaste = imageButton10;
        this.btnPlay = imageButton11;
        this.btnStop = imageButton12;
        this.btnSave = imageButton13;
        this.btnLoad = imageButton14;
        this.layoutColorOne = linearLayout;
        this.layoutColorTwo = linearLayout2;
        this.layoutColorThree = linearLayout3;
        this.layoutColorFour = linearLayout4;
        this.layoutColorFive = linearLayout5;
        this.layoutColorSix = linearLayout6;
        this.layoutColorSeven = linearLayout7;
        this.layoutColorEight = linearLayout8;
        this.layoutColorNine = linearLayout9;
        this.layoutColorTen = linearLayout10;
        this.rbModeOne = radioButton;
        this.rbModeTwo = radioButton2;
        this.rbModeThree = radioButton3;
        this.rbModeFour = radioButton4;
        this.rgPrimary = radioGroup;
        this.rgSecondary = radioGroup2;
        this.seekBarHueRange = rangeSeekBar;
        this.seekBarHue = seekBar;
        this.seekBarGain = seekBar2;
        this.seekBarHue2 = rangeSeekBar2;
        this.seekBarSaturation = rangeSeekBar3;
        this.seekBarBrightnessRange = seekBar3;
        this.seekBarContrastRange = seekBar4;
        this.tvHueLabel = textView;
        this.tvSaturationLabel = textView2;
        this.tvBrightnessLabel = textView3;
        this.tvContrastLabel = textView4;
        this.tvGainLabel = textView5;
        this.tvOffsetLabel = textView6;
    }

    public static DialogMusicfxColorMapBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMusicfxColorMapBinding bind(@NonNull View rootView, @Nullable Object dataBindingComponent) {
        // The cast holds only for a view inflated from dialog_musicfx_color_map.
        return (DialogMusicfxColorMapBinding) ViewDataBinding.bind(dataBindingComponent, rootView, R.layout.dialog_musicfx_color_map);
    }

    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMusicfxColorMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component. With attachToParent false the view is not added to
        // root, which only supplies layout params.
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
        // Inflates without a parent, so the root's layout attributes are not resolved against a
        // container.
        return (DialogMusicfxColorMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_musicfx_color_map, null, false, component);
    }
}
