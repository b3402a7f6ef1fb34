/*
 * Abstract data-binding holder for the dialog_fast_ble layout. It exposes the layout's progress
 * bar, inner and outer constraint layouts, divider, four guidelines and two text views as final
 * fields. Callers get an instance through the static bind or inflate methods, and overloads
 * without a component argument pass DataBindingUtil's default component to a sibling overload.
 * Every path ends in ViewDataBinding.bind or inflateInternal with R.layout.dialog_fast_ble and
 * casts the result to this type, so the framework must map that layout to a subclass of it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zenratro.circleprogressbar.CircleProgressBar;

import soldafen.nginx.annularlight.R;

public abstract class DialogFastBleBinding extends ViewDataBinding
{
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ConstraintLayout outerLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final TextView secondaryText;
    
    /**
     * o, view and n go unchanged to ViewDataBinding, where n is its count of observed local
     * fields. The views arrive already resolved, so construction only stores references.
     */
    protected DialogFastBleBinding(final Object o, final View view, final int n, final CircleProgressBar progressBar, final ConstraintLayout innerLayout, final ConstraintLayout outerLayout, final View divider, final Guideline guidelineTop, final Guideline guidelineBottom, final Guideline guidelineStart, final Guideline guidelineEnd, final TextView primaryText, final TextView secondaryText) {
        super(o, view, n);
        this.progressBar = progressBar;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.divider = divider;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    
    /**
     * Binds an existing view, expected to be the root of dialog_fast_ble, instead of inflating a
     * new one.
     */
    public static DialogFastBleBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DialogFastBleBinding bind(@NonNull final View view, @Nullable final Object o) {
        return (DialogFastBleBinding)ViewDataBinding.bind(o, view, R.layout.dialog_fast_ble);
    }
    
    @NonNull
    public static DialogFastBleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DialogFastBleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DialogFastBleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (DialogFastBleBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_fast_ble, viewGroup, b, o);
    }
    
    @Deprecated
    @NonNull
    public static DialogFastBleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return (DialogFastBleBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_fast_ble, null, false, o);
    }
}
