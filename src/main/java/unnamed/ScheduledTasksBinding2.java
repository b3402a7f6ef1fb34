/*
 * Data-binding holder for the activity_scheduled_tasks layout. It exposes that layout's views as
 * final fields and keeps the ScheduledTasksViewModel bound to them. The static bind and inflate
 * overloads are the entry points. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the longer ones, which ask ViewDataBinding to build the binding for
 * this layout id and cast the result. setViewModel is left to a concrete subclass, and
 * getViewModel reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CountDownTextView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel;

public abstract class ScheduledTasksBinding2 extends ViewDataBinding {
    @NonNull
    public final CountDownTextView countDownView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected ScheduledTasksViewModel mViewModel;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The views are passed in already
     * found in the inflated tree and are stored as they are, so each field refers to the same view
     * object for the binding's whole life.
     */
    protected ScheduledTasksBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CountDownTextView countDownView, ImageView backImage, ImageView closeImage,
        ImageView iconImage, LinearLayout topLayout, LinearLayout bottomLayout,
        RelativeLayout contentLayout, TextView titleText, TextView subtitleText,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    /**
     * Implemented by the concrete binding, which also decides how the new model is pushed into the
     * views.
     */
    public abstract void setViewModel(@Nullable ScheduledTasksViewModel viewModel);

    @Nullable
    public ScheduledTasksViewModel getViewModel() {
        // Can return null, for example before setViewModel has been called.
        return mViewModel;
    }

    public static ScheduledTasksBinding2 bind(@NonNull View view) {
        // Binds to a view tree that already exists instead of inflating a new one; the view should
        // come from activity_scheduled_tasks.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduledTasksBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to produce, and the cast relies on
        // that binding being this type.
        return (ScheduledTasksBinding2)bind(component, view, R.layout.activity_scheduled_tasks);
    }

    @NonNull
    public static ScheduledTasksBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The shortest form ends in the component overload below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduledTasksBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduledTasksBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ScheduledTasksBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scheduled_tasks, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScheduledTasksBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view without parent layout params;
        // the caller must add it to a parent itself.
        return (ScheduledTasksBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scheduled_tasks, null, false, component);
    }
}
