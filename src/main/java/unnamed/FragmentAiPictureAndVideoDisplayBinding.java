/*
 * Data-binding holder for the fragment_ai_picture_and_video_display layout, with a back image, a
 * close image, a progress bar, a content layout, a title text and a WebView, plus a bindable
 * AiPictureAndVideoDisPlayViewModel. The view references are final and set once in the
 * constructor; the view model is read through getViewModel and written through the abstract
 * setViewModel, which a subclass must implement. The static bind and inflate factories follow one
 * pattern: the short forms fill in DataBindingUtil's default component and call the deprecated
 * forms. These pass the layout id to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AiPictureAndVideoDisPlayViewModel;

public abstract class FragmentAiPictureAndVideoDisplayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;
    /**
     * Null after construction; only getViewModel reads it here, and filling it is left to a
     * subclass's setViewModel.
     */
    @Bindable
    protected AiPictureAndVideoDisPlayViewModel viewModel;

    /**
     * Takes no view model argument; views are stored by argument position, so the two
     * AppCompatImageView arguments must stay in back-then-close order.
     */
    protected FragmentAiPictureAndVideoDisplayBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ProgressBar progressBar, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, WebView webView) {
        super(obj, view, i);
        this.backImage = appCompatImageView;
        this.closeImage = appCompatImageView2;
        this.progressBar = progressBar;
        this.contentLayout = relativeLayout;
        this.titleText = appCompatTextView;
        this.webView = webView;
    }

    public static FragmentAiPictureAndVideoDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAiPictureAndVideoDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach flag: when it is true and viewGroup is non-null, the root is added to
        // viewGroup right away.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AiPictureAndVideoDisPlayViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentAiPictureAndVideoDisplayBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view passed in must be the root of an inflated fragment_ai_picture_and_video_display
        // layout.
        return (FragmentAiPictureAndVideoDisplayBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_ai_picture_and_video_display);
    }

    @Deprecated
    @NonNull
    public static FragmentAiPictureAndVideoDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentAiPictureAndVideoDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ai_picture_and_video_display, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentAiPictureAndVideoDisplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAiPictureAndVideoDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false returns a detached root without parent layout params.
        return (FragmentAiPictureAndVideoDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ai_picture_and_video_display, null, false, obj);
    }

    /**
     * Abstract here, so each concrete binding decides how the new model is stored and applied to
     * the views.
     */
    public abstract void setViewModel(@Nullable AiPictureAndVideoDisPlayViewModel aiPictureAndVideoDisPlayViewModel);
}
