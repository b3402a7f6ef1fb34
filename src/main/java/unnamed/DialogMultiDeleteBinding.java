/*
 * Abstract data binding for the dialog_multi_delete layout, with a constraint layout root, a
 * divider, five guidelines and four text views, all in final fields assigned once in the
 * constructor. Callers get an instance only through the static bind and inflate methods, which
 * resolve the layout through ViewDataBinding and cast the result. The overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated ones let a
 * caller supply its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogMultiDeleteBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guidelineOne;

    @NonNull
    public final Guideline guidelineTwo;

    @NonNull
    public final Guideline guidelineThree;

    @NonNull
    public final Guideline guidelineFour;

    @NonNull
    public final Guideline guidelineFive;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Each view argument goes to the field of the same role in declaration order. Swapping two
     * arguments of the same type, such as two guidelines or two text views, still compiles but
     * binds the wrong view.
     */
    protected DialogMultiDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, View divider, Guideline guidelineOne,
            Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour,
            Guideline guidelineFive, TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.guidelineFive = guidelineFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static DialogMultiDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMultiDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMultiDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMultiDeleteBinding) ViewDataBinding.bind(component, view, R.layout.dialog_multi_delete);
    }

    @Deprecated
    @NonNull
    public static DialogMultiDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMultiDeleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_multi_delete, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static DialogMultiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMultiDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Boolean.valueOf(false) is unboxed to the attachToRoot flag, and with a null parent
        // nothing is attached either way.
        return (DialogMultiDeleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_multi_delete, null, Boolean.valueOf(false), component);
    }
}
