/*
 * Abstract binding base for the activity_instruction layout, exposing its back button, progress
 * bar, title bar and web view as final fields that a subclass constructor sets. Every static bind
 * and inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The result is
 * cast to this type, so the layout must map to a subclass of it, or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class ActivityInstructionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final WebView webView;

    /**
     * The relativeLayout argument is exposed as titleBar, the imageView argument as backButton.
     */
    protected ActivityInstructionBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ProgressBar progressBar, RelativeLayout relativeLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = imageView;
        this.progressBar = progressBar;
        this.titleBar = relativeLayout;
        this.webView = webView;
    }

    public static ActivityInstructionBinding bind(@NonNull View root) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstructionBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (ActivityInstructionBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_instruction);
    }

    @NonNull
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the component overload, which inflates with no parent and attachToRoot set
        // to false.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to viewGroup. With false, viewGroup
        // only supplies layout parameters.
        return (ActivityInstructionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_instruction, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view.
        return (ActivityInstructionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_instruction, null, false, bindingComponent);
    }
}
