/*
 * Typed data binding for the dialog_rename layout, holding an input field, an image and three text
 * views plus layout scaffolding. All inflate variants end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_rename, and both bind variants end in ViewDataBinding.bind. The overloads
 * without a component fill in DataBindingUtil's default component first. Nothing is tracked beyond
 * the view references, so reading the entered name means reading inputText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogRenameBinding extends ViewDataBinding {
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
    public final ImageView imageView;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final View secondView;

    /**
     * The fields are assigned once here from arguments resolved by the data binding runtime. The
     * third argument goes unchanged to ViewDataBinding, where the library uses it as the count of
     * observable fields.
     */
    protected DialogRenameBinding(Object bindingComponent, View root, int viewId, ConstraintLayout constraintLayoutFirst, ConstraintLayout constraintLayoutSecond, View firstView, EditText inputText, Guideline guidelineFirst, Guideline guidelineSecond, Guideline guidelineThird, Guideline guidelineFourth, ImageView imageView, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, View secondView) {
        super(bindingComponent, root, viewId);
        this.constraintLayoutFirst = constraintLayoutFirst;
        this.constraintLayoutSecond = constraintLayoutSecond;
        this.firstView = firstView;
        this.inputText = inputText;
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.guidelineThird = guidelineThird;
        this.guidelineFourth = guidelineFourth;
        this.imageView = imageView;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.secondView = secondView;
    }

    /**
     * Passing a container with attachToRoot false lets the root receive correct layout parameters
     * without being added to the container yet.
     */
    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        return (DialogRenameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rename, container, attachToRoot, component);
    }

    /**
     * This variant has no parent, so the layout_ attributes on the root stay unresolved until the
     * view is added to a container.
     */
    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRenameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
    }

    /**
     * Use this on a view that was inflated from dialog_rename without a binding, for example one
     * obtained from a dialog.
     */
    public static DialogRenameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRenameBinding) ViewDataBinding.bind(component, view, R.layout.dialog_rename);
    }
}
