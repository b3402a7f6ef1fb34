/*
 * Binds the activity_power_display_mode layout to a PowerDisplayModeViewModel with AndroidX Data
 * Binding. The layout is three parallel mode rows plus a title, and each row exposes a
 * RelativeLayout, an icon ImageView and a label TextView as typed fields. The plain bind and
 * inflate overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads ask ViewDataBinding to bind or inflate this layout id and cast what
 * it returns. getViewModel reads the stored model, and setViewModel is abstract.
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
import soldafen.nginx.annularlight.viewmodel.PowerDisplayModeViewModel;

public abstract class PowerDisplayModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstModeIcon;

    @NonNull
    public final ImageView secondModeIcon;

    @NonNull
    public final ImageView thirdModeIcon;

    @NonNull
    public final RelativeLayout firstModeLayout;

    @NonNull
    public final RelativeLayout secondModeLayout;

    @NonNull
    public final RelativeLayout thirdModeLayout;

    @NonNull
    public final TextView firstModeLabel;

    @NonNull
    public final TextView secondModeLabel;

    @NonNull
    public final TextView thirdModeLabel;

    @NonNull
    public final TextView modeTitle;

    @Bindable
    protected PowerDisplayModeViewModel viewModel;

    protected PowerDisplayModeBinding(Object obj, View root, int viewId, ImageView firstModeIcon, ImageView secondModeIcon, ImageView thirdModeIcon, RelativeLayout firstModeLayout, RelativeLayout secondModeLayout, RelativeLayout thirdModeLayout, TextView firstModeLabel, TextView secondModeLabel, TextView thirdModeLabel, TextView modeTitle) {
        super(obj, root, viewId);
        this.firstModeIcon = firstModeIcon;
        this.secondModeIcon = secondModeIcon;
        this.thirdModeIcon = thirdModeIcon;
        this.firstModeLayout = firstModeLayout;
        this.secondModeLayout = secondModeLayout;
        this.thirdModeLayout = thirdModeLayout;
        this.firstModeLabel = firstModeLabel;
        this.secondModeLabel = secondModeLabel;
        this.thirdModeLabel = thirdModeLabel;
        this.modeTitle = modeTitle;
    }

    /**
     * Works only on a root inflated from activity_power_display_mode, since the delegate binds
     * that layout id and casts the result to this type.
     */
    public static PowerDisplayModeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToAttachRoot is true and viewGroup is non-null, the inflated root is added to
     * viewGroup; when false, the parent is passed along but nothing is attached.
     */
    @NonNull
    public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToAttachRoot) {
        return inflate(inflater, viewGroup, attachToAttachRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PowerDisplayModeViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static PowerDisplayModeBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns whatever ViewDataBinding.bind maps to this layout id; the cast fails if the view
        // belongs to another layout.
        return (PowerDisplayModeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_power_display_mode);
    }

    @Deprecated
    @NonNull
    public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The deprecated form takes the binding component explicitly; the z flag is the
        // attach-to-parent choice.
        return (PowerDisplayModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_power_display_mode, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable PowerDisplayModeViewModel powerDisplayModeViewModel);

    /**
     * Shortcut that inflates detached from any parent and uses the default component.
     */
    @NonNull
    public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflating with a null parent and false leaves the root unattached, so the caller places
        // it in a container.
        return (PowerDisplayModeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_power_display_mode, null, false, obj);
    }
}
