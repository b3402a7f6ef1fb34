/*
 * Typed base binding for the activity_color_paper_search layout: it holds the layout's views as
 * final fields and one bindable ColorPaperSearchViewModel. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setViewModel, which stores the model that getViewModel later returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel;

public abstract class ColorPaperSearchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Stays null until setViewModel runs on the concrete subclass, so callers of getViewModel must
     * handle null.
     */
    @Bindable
    protected ColorPaperSearchViewModel viewModel;

    protected ColorPaperSearchBinding(Object component, View root, int localFieldCount, ConstraintLayout constraintLayout, EditText searchEditText, ImageView clearButton, ImageView closeImage, RadioButton firstRadio,
            RadioButton secondRadio, RadioGroup radioGroup, RecyclerView recyclerView, TextView titleText) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observable fields that
        // the subclass can register listeners for.
        super(component, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.closeImage = closeImage;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static ColorPaperSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorPaperSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ColorPaperSearchViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static ColorPaperSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_color_paper_search; the result is
        // the binding the component produces for that layout id.
        return (ColorPaperSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_color_paper_search);
    }

    @Deprecated
    @NonNull
    public static ColorPaperSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ColorPaperSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_color_paper_search, root, attachToRoot, component);
    }

    @NonNull
    public static ColorPaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ColorPaperSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return (ColorPaperSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_color_paper_search, null, false, component);
    }

    public abstract void setViewModel(@Nullable ColorPaperSearchViewModel viewModel);
}
