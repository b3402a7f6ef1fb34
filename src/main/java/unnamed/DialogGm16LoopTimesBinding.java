/*
 * Typed data binding for the dialog_gm16_loop_times layout. It keeps a final reference to each
 * view in that layout and adds no other state, so callers read and write inputText and the text
 * views directly. The non-deprecated inflate and bind calls supply the library's default binding
 * component and forward to the deprecated overloads. Those overloads call ViewDataBinding with
 * this layout's id and cast the result to this type.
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

public abstract class DialogGm16LoopTimesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayoutFirst;
    @NonNull
    public final ConstraintLayout constraintLayoutSecond;
    @NonNull
    public final View firstView;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Guideline guidelineFirst;
    @NonNull
    public final Guideline guidelineSecond;
    @NonNull
    public final Guideline guidelineThird;
    @NonNull
    public final Guideline guidelineFourth;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final TextView textViewFourth;
    @NonNull
    public final View secondView;

    /**
     * The data binding runtime calls this after locating the layout's views, and each view
     * argument is stored unchanged in its field. The int is forwarded as the superclass's third
     * constructor argument, which the library treats as the number of observable fields the
     * binding watches.
     */
    protected DialogGm16LoopTimesBinding(Object bindingComponent, View root, int viewId, ConstraintLayout constraintLayoutFirst, ConstraintLayout constraintLayoutSecond, View firstView, EditText inputText, Guideline guidelineFirst, Guideline guidelineSecond, Guideline guidelineThird, Guideline guidelineFourth, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, TextView textViewFourth, View secondView) {
        super(bindingComponent, root, viewId);
        this.constraintLayoutFirst = constraintLayoutFirst;
        this.constraintLayoutSecond = constraintLayoutSecond;
        this.firstView = firstView;
        this.inputText = inputText;
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.guidelineThird = guidelineThird;
        this.guidelineFourth = guidelineFourth;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.secondView = secondView;
    }

    /**
     * When attachToRoot is true, the inflated root is added to container. When it is false,
     * container only supplies the root's layout parameters, and the caller adds the view itself
     * later.
     */
    @NonNull
    public static DialogGm16LoopTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGm16LoopTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        return (DialogGm16LoopTimesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_loop_times, container, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's layout_ attributes are not resolved until the view is
     * placed in a container.
     */
    @NonNull
    public static DialogGm16LoopTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGm16LoopTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogGm16LoopTimesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_loop_times, null, false, component);
    }

    /**
     * The view is expected to be the root of an already inflated dialog_gm16_loop_times layout,
     * and the cast relies on the runtime mapping that layout to this type.
     */
    public static DialogGm16LoopTimesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGm16LoopTimesBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGm16LoopTimesBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gm16_loop_times);
    }
}
