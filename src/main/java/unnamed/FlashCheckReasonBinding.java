/*
 * Typed base binding for the activity_flash_check_reason layout, exposing its icon, root layout
 * and two text views plus one bindable FlashCheckReasonViewModel. The static bind and inflate
 * overloads all resolve to ViewDataBinding.bind or inflateInternal with this layout id. They fill
 * in DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass
 * implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashCheckReasonViewModel;

public abstract class FlashCheckReasonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns this field
     * directly.
     */
    @Bindable
    protected FlashCheckReasonViewModel viewModel;

    protected FlashCheckReasonBinding(Object component, View root, int localFieldCount, ImageView iconImage, RelativeLayout rootLayout,
            TextView titleText, TextView messageText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Binds an already inflated view; the view must come from activity_flash_check_reason for the
     * cast in the two-argument overload to hold.
     */
    public static FlashCheckReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FlashCheckReasonViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FlashCheckReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlashCheckReasonBinding)ViewDataBinding.bind(component, view, R.layout.activity_flash_check_reason);
    }

    @Deprecated
    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FlashCheckReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_check_reason, root, attachToRoot, component);
    }

    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root returned by getRoot() stays
        // unattached until the caller places it.
        return (FlashCheckReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_check_reason, null, false, component);
    }

    public abstract void setViewModel(@Nullable FlashCheckReasonViewModel viewModel);
}
