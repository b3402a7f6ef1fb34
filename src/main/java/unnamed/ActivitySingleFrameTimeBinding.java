/*
 * Abstract data-binding class for the activity_single_frame_time_dl200 screen. It exposes seven
 * final view references: a confirm button, a back image, the root relative layout, a title, a
 * description, a delete text and a three-level wheel picker. Unlike ActivityMainBinding it has no
 * bindable variable. The factories route to ViewDataBinding.bind or inflateInternal with that one
 * layout id. The no-component overloads fill in DataBindingUtil's default component before
 * delegating to the deprecated ones.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

public abstract class ActivitySingleFrameTimeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final ThreeLevelWheelView wheelView;

    /**
     * Each view argument is stored as given. The caller must pass them in this parameter order,
     * because a swapped TextView would land in the wrong field without any error.
     */
    protected ActivitySingleFrameTimeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, ImageView backImage, RelativeLayout rootLayout, TextView titleView, TextView descriptionView, TextView deleteView, ThreeLevelWheelView wheelView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.deleteView = deleteView;
        this.wheelView = wheelView;
    }

    /**
     * Use this when the layout is already inflated; it returns a binding for the existing view
     * tree instead of creating a new one.
     */
    public static ActivitySingleFrameTimeBinding bind(@NonNull View view) {
        return ActivitySingleFrameTimeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToParent is true, the root is added to root immediately. If it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivitySingleFrameTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return ActivitySingleFrameTimeBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySingleFrameTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only for views inflated from activity_single_frame_time_dl200.
        return (ActivitySingleFrameTimeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_single_frame_time_dl200);
    }

    @Deprecated
    @NonNull
    public static ActivitySingleFrameTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivitySingleFrameTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_frame_time_dl200, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySingleFrameTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivitySingleFrameTimeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySingleFrameTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This passes no parent, so the inflated root has no parent layout parameters until it is
        // added somewhere.
        return (ActivitySingleFrameTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_frame_time_dl200, null, false, bindingComponent);
    }
}
