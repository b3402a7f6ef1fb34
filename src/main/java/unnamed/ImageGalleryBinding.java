/*
 * Connects the image_gallery layout to a ProductDetailsViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding, using R.layout.image_gallery, and supplies the default
 * DataBindingComponent when the caller gives none. The cast on each result relies on that layout
 * producing an ImageGalleryBinding. The view model can be read through getViewModel and is written
 * through the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

/**
 * Data binding for R.layout.image_gallery. A concrete subclass supplies setViewModel, and every
 * view field is assigned once, in the constructor.
 */
public abstract class ImageGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected ProductDetailsViewModel viewModel;

    /**
     * Delegates to the four-argument form using the default component. When attachToParent is
     * true, the inflated root is added to parent.
     */
    @NonNull
    public static ImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ProductDetailsViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

    /**
     * localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields. contentLayout comes last in the parameter list but is stored in its own
     * field like the others.
     */
    protected ImageGalleryBinding(Object component, View parent, int localFieldCount, AppBarLayout appBarLayout, TextView firstText, ImageView imageView, RecyclerView recyclerView, TextView secondText, TextView thirdText, Toolbar toolbar, ConstraintLayout contentLayout) {
        super(component, parent, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.firstText = firstText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    /**
     * The view must be the root of an inflated image_gallery layout for the binding to resolve.
     */
    public static ImageGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageGalleryBinding) ViewDataBinding.bind(component, view, R.layout.image_gallery);
    }

    @Deprecated
    @NonNull
    public static ImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflation and the creation of the binding happen in one step. parent may be null only
        // when attachToParent is false.
        return (ImageGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.image_gallery, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ImageGalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return (ImageGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.image_gallery, null, false, component);
    }
}
