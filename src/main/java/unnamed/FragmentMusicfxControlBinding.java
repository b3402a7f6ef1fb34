/*
 * Gives typed access to the views of the fragment_musicfx_control layout and to a bindable
 * MusicFXControlViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated
 * from it. The shorter overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which do the work. A concrete subclass supplies setViewModel, while
 * getViewModel reads the shared viewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.utils.musicfx.opensles.CustomVisualizeView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.DecibleGridView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.GraduateView;
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel;

public abstract class FragmentMusicfxControlBinding extends ViewDataBinding {
    @NonNull
    public final CustomVisualizeView visualizer;
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final DecibleGridView decibelGrid;
    @NonNull
    public final GraduateView graduateView;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final SeekBar speedSeekBar;
    @NonNull
    public final RadioGroup modeGroup;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final AppCompatTextView labelB;
    @NonNull
    public final AppCompatTextView labelC;
    @NonNull
    public final TextView valueA;
    @NonNull
    public final TextView valueB;
    @NonNull
    public final TextView valueC;
    @NonNull
    public final TextView valueD;
    @NonNull
    public final TextView valueE;
    @NonNull
    public final TextView valueF;
    @NonNull
    public final TextView valueG;
    @Bindable
    protected MusicFXControlViewModel viewModel;

    protected FragmentMusicfxControlBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomVisualizeView visualizer, ImageButton firstButton, ImageButton secondButton, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, DecibleGridView decibelGrid, GraduateView graduateView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, LinearLayout leftPanel, MaskLayer maskLayer, ScrollView scrollContainer, SeekBar speedSeekBar, RadioGroup modeGroup, LinearLayout rightPanel, TextView titleText, TextView labelA, AppCompatTextView labelB, AppCompatTextView labelC, TextView valueA, TextView valueB, TextView valueC, TextView valueD, TextView valueE, TextView valueF, TextView valueG) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The
        // remaining arguments map one to one, in order, onto the view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.visualizer = visualizer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.decibelGrid = decibelGrid;
        this.graduateView = graduateView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.leftPanel = leftPanel;
        this.maskLayer = maskLayer;
        this.scrollContainer = scrollContainer;
        this.speedSeekBar = speedSeekBar;
        this.modeGroup = modeGroup;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.valueG = valueG;
    }

    /**
     * The concrete binding implements this. Because getViewModel only reads viewModel, an
     * implementation has to store its argument in that field for the getter to return it.
     */
    public abstract void setViewModel(@Nullable MusicFXControlViewModel viewModel);

    @Nullable
    public MusicFXControlViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMusicfxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When root is null there
        // is nothing to attach to, and LayoutInflater then ignores the flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMusicfxControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to add binding.getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicfxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here. inflateInternal builds the binding for that layout, and the
        // declared return type assumes that binding is this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_musicfx_control, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMusicfxControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because root is null and attachToRoot is false, the top view gets no layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_musicfx_control, null, false, component);
    }

    public static FragmentMusicfxControlBinding bind(@NonNull View view) {
        // Use this for a view that was already inflated from fragment_musicfx_control, such as a
        // fragment's root. Nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicfxControlBinding bind(@NonNull View view, @Nullable Object component) {
        // If the binding produced for the view is of another type, the cast fails with
        // ClassCastException.
        return (FragmentMusicfxControlBinding) ViewDataBinding.bind(component, view, R.layout.fragment_musicfx_control);
    }
}
