/*
 * Data-binding holder for the dialog_data_syncing layout, keeping final references to two
 * ConstraintLayouts, four Guidelines, an ImageView and a TextView, and offering static bind and
 * inflate factories. The short factories supply DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding.bind or
 * inflateInternal and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogDataSyncingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout dialogLayout;
    @NonNull
    public final Guideline guidelineStart, guidelineEnd, guidelineTop, guidelineBottom;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Receives views already looked up from the layout and stores each one by argument position.
     * Swapping two arguments of the same type would compile but silently swap the fields; i is
     * handed to ViewDataBinding unchanged.
     */
    protected DialogDataSyncingBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.containerLayout = constraintLayout;
        this.dialogLayout = constraintLayout2;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.guidelineTop = guideline3;
        this.guidelineBottom = guideline4;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static DialogDataSyncingBinding bind(@NonNull View view) {
        // Uses the default binding component so callers need not pass one; the view must belong to
        // an inflated dialog_data_syncing layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDataSyncingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDataSyncingBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogDataSyncingBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_data_syncing);
    }

    @Deprecated
    @NonNull
    public static DialogDataSyncingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach flag: when it is true and viewGroup is non-null, the inflated root is
        // added to viewGroup at once.
        return (DialogDataSyncingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_data_syncing, viewGroup, z, obj);
    }

    @NonNull
    public static DialogDataSyncingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDataSyncingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent with attach false, so the root comes back detached and gets no
        // layout params from a parent.
        return (DialogDataSyncingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_data_syncing, null, false, obj);
    }
}
