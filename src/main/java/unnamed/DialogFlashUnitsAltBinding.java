/*
 * Abstract data binding for the dialog_flash_units_alt layout, holding its recycler view and two
 * text views in final fields that the constructor sets once. Every static bind and inflate method
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads only add DataBindingUtil's default component before delegating. The concrete subclass
 * the framework returns is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class DialogFlashUnitsAltBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Subclasses pass in the views already found in the inflated layout, and the superclass
     * receives the root and the count of observable fields it must track.
     */
    protected DialogFlashUnitsAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static DialogFlashUnitsAltBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFlashUnitsAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFlashUnitsAltBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from this layout instead of inflating a new one. If
        // the framework returns a binding of another type, the cast throws ClassCastException.
        return (DialogFlashUnitsAltBinding) ViewDataBinding.bind(component, view, R.layout.dialog_flash_units_alt);
    }

    @Deprecated
    @NonNull
    public static DialogFlashUnitsAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogFlashUnitsAltBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_flash_units_alt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFlashUnitsAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFlashUnitsAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated root stays unattached, so the caller must add the view
        // itself.
        return (DialogFlashUnitsAltBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_flash_units_alt, null, Boolean.valueOf(false), component);
    }
}
