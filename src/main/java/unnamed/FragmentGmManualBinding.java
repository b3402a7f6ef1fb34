/*
 * Abstract binding for the GM manual screen. It exposes four images named left, right, top and
 * bottom, two linear and two relative layouts, a mask overlay, and a seek bar with value and unit
 * texts, plus a bindable view model. The static factories inflate or bind one layout resource and
 * use the default data binding component when none is passed. The subclass passes the views
 * positionally to the constructor and supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel;

public abstract class FragmentGmManualBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final RelativeLayout layoutStart;
    @NonNull
    public final RelativeLayout layoutEnd;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvUnit;

    @Bindable
    protected GMManualViewModel viewModel;

    @NonNull
    public static FragmentGmManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGmManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Detached inflation: a null parent and attach false, so the root is not attached to any
        // view group.
        return (FragmentGmManualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gm_manual, null, false, obj);
    }

    @NonNull
    public static FragmentGmManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGmManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With attach true, the root is added to viewGroup during inflation.
        return (FragmentGmManualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gm_manual, viewGroup, z, obj);
    }

    public static FragmentGmManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGmManualBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing view using this layout's id and casts the result.
        return (FragmentGmManualBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_gm_manual);
    }

    /**
     * Positional order matters. The four ImageViews map to left, right, top, bottom; the
     * RelativeLayouts to start, then end; the TextViews to value, then unit. Swapping same-typed
     * arguments compiles but binds the wrong views.
     */
    protected FragmentGmManualBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, MaskLayer maskLayer2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, SeekBar seekBar2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.ivLeft = imageView;
        this.ivRight = imageView2;
        this.ivTop = imageView3;
        this.ivBottom = imageView4;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.maskLayer = maskLayer2;
        this.layoutStart = relativeLayout;
        this.layoutEnd = relativeLayout2;
        this.seekBar = seekBar2;
        this.tvValue = textView;
        this.tvUnit = textView2;
    }

    @Nullable
    public GMManualViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * getViewModel returns null until the implementation writes viewModel.
     */
    public abstract void setViewModel(@Nullable GMManualViewModel gMManualViewModel);
}
