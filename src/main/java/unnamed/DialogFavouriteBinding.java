/*
 * Binding for the dialog_favourite layout that holds thirteen views, including a name input and
 * four guidelines, as final fields. The static factories either inflate that layout with
 * ViewDataBinding.inflateInternal or wrap an already inflated view with ViewDataBinding.bind. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate. Since
 * the class is abstract, the object returned is the concrete binding for this layout, cast to this
 * type.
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

public abstract class DialogFavouriteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View scrim;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View divider;
    protected DialogFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, ConstraintLayout footerLayout, View scrim, EditText nameInput,
        Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd,
        Guideline guidelineBottom, ImageView iconImage, TextView titleText, TextView subtitleText,
        TextView hintText, View divider) {
        // Passes the component, root and observable-field count to ViewDataBinding, then stores
        // each view reference exactly as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrim = scrim;
        this.nameInput = nameInput;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.divider = divider;
    }
    @NonNull
    public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is inflated detached and its root is not yet in any
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the inflated root takes its layout parameters from root
        // without being added to it.
        return (DialogFavouriteBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_favourite, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogFavouriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (DialogFavouriteBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_favourite, null, false, component);
    }
    public static DialogFavouriteBinding bind(@NonNull View view) {
        // Wraps an existing view from dialog_favourite with the default component rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFavouriteBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.dialog_favourite);
    }
}
