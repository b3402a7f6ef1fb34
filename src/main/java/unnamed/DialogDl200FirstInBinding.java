/*
 * Gives typed access to the nine views of the dialog_dl200_first_in layout once it is inflated or
 * bound. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. The overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so what comes back is the concrete
 * binding ViewDataBinding creates for this layout, cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDl200FirstInBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout buttonRow;
    protected DialogDl200FirstInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, View dividerView, ImageView leftIcon, ImageView rightIcon,
        ImageView statusIcon, TextView titleText, TextView messageText, TextView actionText,
        LinearLayout buttonRow) {
        // _localFieldCount tells the base class how many observable fields to track; the view
        // references are then stored as given, one field per view.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.dividerView = dividerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.buttonRow = buttonRow;
    }
    @NonNull
    public static DialogDl200FirstInBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent: the component overload inflates with a null root and attachToRoot
        // false, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDl200FirstInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDl200FirstInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters and may be null.
        return (DialogDl200FirstInBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_dl200_first_in, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogDl200FirstInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogDl200FirstInBinding) ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_dl200_first_in, null, false, component);
    }
    public static DialogDl200FirstInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDl200FirstInBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_dl200_first_in rather than inflating a new
        // one.
        return (DialogDl200FirstInBinding)ViewDataBinding.bind(component, view, soldafen.nginx.annularlight.R.layout.dialog_dl200_first_in);
    }
}
