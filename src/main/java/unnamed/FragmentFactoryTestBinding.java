/*
 * Abstract binding for the factory test screen that holds final references to its views: two edit
 * fields, two images, nested layouts, a loading indicator, a range seek bar and a plain seek bar,
 * and many label, status, hint and value texts. All static inflate and bind methods point at one
 * layout resource and use the default data binding component when none is given. A subclass builds
 * it by passing the views in a fixed positional order and implements setViewModel. This class only
 * reads the view model field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

public abstract class FragmentFactoryTestBinding extends ViewDataBinding {
    /**
     * The two text inputs, which are the third and fourth view arguments of the constructor.
     */
    @NonNull
    public final AppCompatEditText etFirst;
    @NonNull
    public final AppCompatEditText etSecond;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final RelativeLayout layoutRelative;
    @NonNull
    public final LinearLayoutCompat layoutLinearFirst;
    @NonNull
    public final LinearLayoutCompat layoutLinearSecond;
    @NonNull
    public final LinearLayoutCompat layoutLinearThird;
    @NonNull
    public final LoadingView loadingView;
    /**
     * App-specific range control, separate from the AppCompat seek bar declared next. The
     * constructor takes the range bar first.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView tvHintA;
    @NonNull
    public final TextView tvHintB;
    /**
     * Six label texts, passed consecutively in K through P order after the edit fields.
     */
    @NonNull
    public final AppCompatTextView tvLabelK;
    @NonNull
    public final AppCompatTextView tvLabelL;
    @NonNull
    public final AppCompatTextView tvLabelM;
    @NonNull
    public final AppCompatTextView tvLabelN;
    @NonNull
    public final AppCompatTextView tvLabelO;
    @NonNull
    public final AppCompatTextView tvLabelP;
    @NonNull
    public final AppCompatTextView tvStatusA;
    @NonNull
    public final AppCompatTextView tvStatusB;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvValueA;
    @NonNull
    public final AppCompatTextView tvValueB;

    @Bindable
    protected FactoryTestViewModel viewModel;

    @NonNull
    public static FragmentFactoryTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFactoryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Null parent with attach false: the root comes back detached, and no parent layout params
        // are applied to it.
        return (FragmentFactoryTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_factory_test, null, false, obj);
    }

    @NonNull
    public static FragmentFactoryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFactoryTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Same layout as the other factories; attach controls whether the root is added to
        // viewGroup.
        return (FragmentFactoryTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_factory_test, viewGroup, z, obj);
    }

    public static FragmentFactoryTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFactoryTestBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up the binding for the view by this layout's id and casts it to this type.
        return (FragmentFactoryTestBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_factory_test);
    }

    /**
     * The argument order differs from the field order: titles and edit fields come first, then the
     * label texts, root and layouts, the loading view, the two bars, the status and hint texts,
     * and the value texts last. Subclasses must keep exactly this order. The twelve
     * AppCompatTextView slots share one type, so a swap compiles but wires the wrong text view.
     */
    protected FragmentFactoryTestBinding(Object obj, View view, int i2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LoadingView loadingView2, RangeSeekBar rangeSeekBar2, AppCompatSeekBar appCompatSeekBar, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, TextView textView, TextView textView2, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12) {
        // The int is forwarded as the base class's local field count.
        super(obj, view, i2);
        this.tvTitle = appCompatTextView;
        this.tvSubtitle = appCompatTextView2;
        this.etFirst = appCompatEditText;
        this.etSecond = appCompatEditText2;
        this.tvLabelK = appCompatTextView3;
        this.tvLabelL = appCompatTextView4;
        this.tvLabelM = appCompatTextView5;
        this.tvLabelN = appCompatTextView6;
        this.tvLabelO = appCompatTextView7;
        this.tvLabelP = appCompatTextView8;
        this.constraintRoot = constraintLayout;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.layoutRelative = relativeLayout;
        this.layoutLinearFirst = linearLayoutCompat;
        this.layoutLinearSecond = linearLayoutCompat2;
        this.layoutLinearThird = linearLayoutCompat3;
        this.loadingView = loadingView2;
        this.rangeSeekBar = rangeSeekBar2;
        this.seekBar = appCompatSeekBar;
        this.tvStatusA = appCompatTextView9;
        this.tvStatusB = appCompatTextView10;
        this.tvHintA = textView;
        this.tvHintB = textView2;
        this.tvValueA = appCompatTextView11;
        this.tvValueB = appCompatTextView12;
    }

    @Nullable
    public FactoryTestViewModel getViewModel() {
        // Returns whatever was last stored in viewModel, or null if nothing has been assigned.
        return this.viewModel;
    }

    /**
     * getViewModel only reads the viewModel field, so the getter reflects a new model only if the
     * setter writes that field.
     */
    public abstract void setViewModel(@Nullable FactoryTestViewModel factoryTestViewModel);
}
