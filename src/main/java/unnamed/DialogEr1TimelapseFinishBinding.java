/*
 * Gives typed access to the views of the dialog_er1_timelapse_finish layout: a check box, a
 * constraint layout, four guidelines, three text views and one plain view. The concrete subclass
 * fills the fields through the protected constructor once the layout's views are found. The static
 * bind and inflate factories are the entry points. The shorter overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogEr1TimelapseFinishBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final View view;

    /**
     * The argument order differs from the field order: the plain View comes third, after the check
     * box and the constraint layout, and before the guidelines and text views. A subclass calling
     * this constructor must pass the views in that order or the fields will hold the wrong
     * widgets. The int is handed to the superclass unchanged.
     */
    protected DialogEr1TimelapseFinishBinding(Object obj, View view2, int i, CheckBox checkBox2, ConstraintLayout constraintLayout2, View view3, Guideline guideline12, Guideline guideline22, Guideline guideline32, Guideline guideline42, TextView textView12, TextView textView22, TextView textView32) {
        super(obj, view2, i);
        this.checkBox = checkBox2;
        this.constraintLayout = constraintLayout2;
        this.view = view3;
        this.guideline1 = guideline12;
        this.guideline2 = guideline22;
        this.guideline3 = guideline32;
        this.guideline4 = guideline42;
        this.textView1 = textView12;
        this.textView2 = textView22;
        this.textView3 = textView32;
    }

    /**
     * Binds to a view that was already inflated from this layout, using the process-wide default
     * binding component.
     */
    public static DialogEr1TimelapseFinishBinding bind(@NonNull View view2) {
        return bind(view2, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEr1TimelapseFinishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEr1TimelapseFinishBinding bind(@NonNull View view2, @Nullable Object obj) {
        // The result is cast to this type, so the view must come from dialog_er1_timelapse_finish
        // for the cast to hold.
        return (DialogEr1TimelapseFinishBinding) ViewDataBinding.bind(obj, view2, R.layout.dialog_er1_timelapse_finish);
    }

    @Deprecated
    @NonNull
    public static DialogEr1TimelapseFinishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflation and binding happen in one step, so the returned object already holds every
        // view reference.
        return (DialogEr1TimelapseFinishBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_er1_timelapse_finish, viewGroup, z, obj);
    }

    @NonNull
    public static DialogEr1TimelapseFinishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEr1TimelapseFinishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root's layout attributes are not resolved against a container
        // and the caller attaches the root itself.
        return (DialogEr1TimelapseFinishBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_er1_timelapse_finish, null, false, obj);
    }
}
