/*
 * Holds the views of the dialog_gm16_angle layout and offers static bind and inflate entry points
 * that return a binding for it. Subclasses supply the views through the protected constructor, and
 * each parameter's position, not its name, decides which field it fills. The overloads without a
 * component fetch DataBindingUtil's default component. They delegate to the deprecated overloads,
 * which call ViewDataBinding.bind or inflateInternal with this layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogGm16AngleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final EditText editText;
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
    public final TextView textView4;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Parameter names are offset from the fields they fill: view2 goes to view1 and view3 to
     * view2. The ConstraintLayout, Guideline and TextView parameters ending in 2 fill the field
     * named without that 2.
     */
    protected DialogGm16AngleBinding(Object obj, View view, int i, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout22, View view2, EditText editText2, Guideline guideline12, Guideline guideline22, Guideline guideline32, Guideline guideline42, TextView textView12, TextView textView22, TextView textView32, TextView textView42, View view3) {
        super(obj, view, i);
        this.constraintLayout1 = constraintLayout12;
        this.constraintLayout2 = constraintLayout22;
        this.view1 = view2;
        this.editText = editText2;
        this.guideline1 = guideline12;
        this.guideline2 = guideline22;
        this.guideline3 = guideline32;
        this.guideline4 = guideline42;
        this.textView1 = textView12;
        this.textView2 = textView22;
        this.textView3 = textView32;
        this.textView4 = textView42;
        this.view2 = view3;
    }

    public static DialogGm16AngleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGm16AngleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGm16AngleBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of a dialog_gm16_angle layout for the cast to succeed.
        return (DialogGm16AngleBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_gm16_angle);
    }

    @Deprecated
    @NonNull
    public static DialogGm16AngleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag; when it is false, viewGroup still supplies the root's
        // layout parameters.
        return (DialogGm16AngleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_gm16_angle, viewGroup, z, obj);
    }

    @NonNull
    public static DialogGm16AngleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGm16AngleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return (DialogGm16AngleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_gm16_angle, null, false, obj);
    }
}
