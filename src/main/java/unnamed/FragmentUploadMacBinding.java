/*
 * Gives typed access to the views of the fragment_upload_mac layout, holding three buttons, two
 * layouts, a list, an image and two text views. Unlike a binding with variables, it declares no
 * bindable model, so callers fill the views directly through the public fields. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to its sibling, which hands the layout id to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class FragmentUploadMacBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
     * references, which can override visibility set on those views one by one.
     */
    @NonNull
    public final Group group;
    /**
     * Draws nothing; it only serves as an anchor that other views are constrained against.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageView;
    /**
     * Shows no items until a caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected FragmentUploadMacBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton,
            AppCompatButton thirdButton, ConstraintLayout firstLayout,
            ConstraintLayout secondLayout, Group group, Guideline guideline, ImageView imageView,
            RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        // _localFieldCount is the number of observable fields the binding tracks; the view
        // arguments are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.group = group;
        this.guideline = guideline;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static FragmentUploadMacBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadMacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUploadMacBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_upload_mac; the layout id lets data
        // binding select the matching binding class.
        return (FragmentUploadMacBinding) ViewDataBinding.bind(component, view, R.layout.fragment_upload_mac);
    }

    @Deprecated
    @NonNull
    public static FragmentUploadMacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_mac, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUploadMacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUploadMacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root drops the layout parameters on the XML root, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_mac, null, false, component);
    }
}
