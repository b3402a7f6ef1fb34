/*
 * Base binding for the fragment_gels_control layout. It holds fourteen final view references and a
 * bindable GELSControlViewModel that a subclass stores through setViewModel. The views include a
 * done button, prev, next, play and reset image buttons, a MaskLayer and two SeekBars. Callers
 * obtain it through the inflate overloads or attach it to an existing view with bind. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass the fixed layout resource to ViewDataBinding and cast the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GELSControlViewModel;

public abstract class GelsControlBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final LinearLayout controlBar;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final SeekBar decimalBrightnessSeekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;
    @Bindable
    protected GELSControlViewModel viewModel;

    protected GelsControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton doneButton, ConstraintLayout controlLayout, ConstraintLayout contentLayout,
        ImageButton prevButton, ImageButton nextButton, ImageButton playButton,
        ImageButton resetButton, LinearLayout controlBar, MaskLayer maskLayer,
        SeekBar brightnessSeekBar, SeekBar decimalBrightnessSeekBar, TextView titleText, TextView valueText,
        View divider) {
        // The views arrive already found and cast by the subclass. This constructor sets up
        // ViewDataBinding first and then stores all fourteen references unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.controlLayout = controlLayout;
        this.contentLayout = contentLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.resetButton = resetButton;
        this.controlBar = controlBar;
        this.maskLayer = maskLayer;
        this.brightnessSeekBar = brightnessSeekBar;
        this.decimalBrightnessSeekBar = decimalBrightnessSeekBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable GELSControlViewModel viewModel);

    @Nullable
    public GELSControlViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GelsControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GelsControlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root view is detached
        // until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GelsControlBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_gels_control. The cast in the
        // component overload assumes that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GelsControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resource resolves to a subclass of this type.
        return (GelsControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gels_control, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GelsControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (GelsControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gels_control, null, false, bindingComponent);
    }

    @Deprecated
    public static GelsControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding a view from a different layout does not yield this type, and the cast then
        // fails.
        return (GelsControlBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_gels_control);
    }
}
