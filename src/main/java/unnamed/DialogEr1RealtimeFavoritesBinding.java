/*
 * Binding holder for the dialog_er1_realtime_favorites layout. It exposes two ConstraintLayouts,
 * four guidelines, three image views, a LinearLayout and twelve text views as final fields. The
 * static bind and inflate helpers without a component argument fill in DataBindingUtil's default
 * component and call the deprecated overloads that take one. Those end in ViewDataBinding's bind
 * or inflateInternal with this layout's id, and cast the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogEr1RealtimeFavoritesBinding extends ViewDataBinding {

    /**
     * Both layouts are plain view references; nothing in this class sets their content or state.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Guidelines are ConstraintLayout helpers that are not drawn; other views in the layout can be
     * constrained to them.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    /**
     * The three image views are held by position name only; this class never sets a drawable on
     * them.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * These ten text views are likewise named only by position and are never written here.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    /**
     * Each view passed by a subclass is stored unchanged in the field of the same name; the
     * parameter order fixes which view lands in which field.
     */
    protected DialogEr1RealtimeFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ConstraintLayout contentLayout, Guideline guidelineLeft,
            Guideline guidelineRight, Guideline guidelineTop, Guideline guidelineBottom, ImageView imageFirst,
            ImageView imageSecond, ImageView imageThird, LinearLayout layoutEmpty, TextView titleText,
            TextView subtitleText, TextView textFirst, TextView textSecond, TextView textThird,
            TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
            TextView textEighth, TextView textNinth, TextView textTenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutEmpty = layoutEmpty;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
    }

    public static DialogEr1RealtimeFavoritesBinding bind(@NonNull View view) {
        // Uses the default binding component so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEr1RealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEr1RealtimeFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the binding to dialog_er1_realtime_favorites; the generic
        // result is cast to this class.
        return (DialogEr1RealtimeFavoritesBinding) bind(component, view, R.layout.dialog_er1_realtime_favorites);
    }

    @NonNull
    @Deprecated
    public static DialogEr1RealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the inflated view is returned unattached.
        return (DialogEr1RealtimeFavoritesBinding) inflateInternal(inflater, R.layout.dialog_er1_realtime_favorites,
                root, attachToRoot, component);
    }

    @NonNull
    public static DialogEr1RealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for a dialog body with no parent; it calls the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEr1RealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attach flag: the inflated root comes back detached, with no parent
        // layout params applied.
        return (DialogEr1RealtimeFavoritesBinding) inflateInternal(inflater,
                R.layout.dialog_er1_realtime_favorites, null, false, component);
    }
}
