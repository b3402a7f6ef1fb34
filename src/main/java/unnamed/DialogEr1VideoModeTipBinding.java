/*
 * Binding holder for the dialog_er1_video_mode_tip layout, exposing a checkbox, a container, five
 * guidelines, four text views and a divider view as final fields. The static bind and inflate
 * helpers without a component argument fill in DataBindingUtil's default component and call the
 * deprecated overloads that take one. Those end in ViewDataBinding's bind or inflateInternal with
 * this layout's id, and cast the result to this class.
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

public abstract class DialogEr1VideoModeTipBinding extends ViewDataBinding {

    /**
     * Only the CheckBox reference is held; its checked state is neither read nor stored here.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout container;

    /**
     * These five guidelines are not drawn; they only give other views in the layout lines to
     * constrain to.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Each view passed by a subclass is stored unchanged in the field of the same name; the
     * parameter order fixes which view lands in which field.
     */
    protected DialogEr1VideoModeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ConstraintLayout container, Guideline guidelineLeft, Guideline guidelineRight,
            Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter, TextView textFirst,
            TextView textSecond, TextView textThird, TextView textFourth, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.divider = divider;
    }

    public static DialogEr1VideoModeTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEr1VideoModeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEr1VideoModeTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the binding to dialog_er1_video_mode_tip; the generic result is cast
        // to this class.
        return (DialogEr1VideoModeTipBinding) bind(component, view, R.layout.dialog_er1_video_mode_tip);
    }

    @NonNull
    @Deprecated
    public static DialogEr1VideoModeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the inflated view is returned unattached.
        return (DialogEr1VideoModeTipBinding) inflateInternal(inflater, R.layout.dialog_er1_video_mode_tip, root,
                attachToRoot, component);
    }

    @NonNull
    public static DialogEr1VideoModeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEr1VideoModeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach flag: the inflated root comes back detached, with no parent
        // layout params applied.
        return (DialogEr1VideoModeTipBinding) inflateInternal(inflater,
                R.layout.dialog_er1_video_mode_tip, null, false, component);
    }

}
