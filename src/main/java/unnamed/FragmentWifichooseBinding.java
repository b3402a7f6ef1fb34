/*
 * Abstract binding base for the fragment_wifichoose layout, holding five of its views as final
 * fields plus a bindable view model. A subclass supplies setViewModel, and getViewModel returns
 * whatever that subclass stored in the protected field, or null before any set. The static bind
 * and inflate overloads all reach ViewDataBinding.bind or inflateInternal with this layout id.
 * They use DataBindingUtil.getDefaultComponent() when no component is given and cast the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel;

public abstract class FragmentWifichooseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final PasswordEditText passwordEditText;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WifiEditText wifiEditText;
    @Bindable
    protected WifiConnectViewModel viewModel;

    /**
     * The argument order differs from the field declaration order: the WifiEditText comes first
     * and the TextView last, so callers must pass views in this order.
     */
    protected FragmentWifichooseBinding(Object bindingComponent, View root, int localFieldCount, WifiEditText wifiEditText, LinearLayout linearLayout, PasswordEditText passwordEditText, RelativeLayout relativeLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.wifiEditText = wifiEditText;
        this.linearLayout = linearLayout;
        this.passwordEditText = passwordEditText;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @NonNull
    public static FragmentWifichooseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot set to false, through the component overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable WifiConnectViewModel wifiConnectViewModel);

    public static FragmentWifichooseBinding bind(@NonNull View root) {
        // Binds a view that was already inflated from fragment_wifichoose.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public WifiConnectViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static FragmentWifichooseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWifichooseBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (FragmentWifichooseBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_wifichoose);
    }

    @Deprecated
    @NonNull
    public static FragmentWifichooseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to viewGroup. With false, viewGroup
        // only supplies layout parameters.
        return (FragmentWifichooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wifichoose, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentWifichooseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument form with a null parent, so the root is not attached
        // anywhere.
        return (FragmentWifichooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wifichoose, null, false, bindingComponent);
    }
}
