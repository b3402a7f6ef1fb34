/*
 * Binds the views of R.layout.dialog_firmware_update to typed fields, so a dialog reaches them
 * without lookups. It holds four buttons, four ConstraintLayout sections (title, progress,
 * success, failure), three images, a progress bar and twelve texts. Each static bind or inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and
 * casts the result. The concrete binding that data binding produces for the layout is therefore
 * what builds the instance. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Abstract, so instances come only through the static factories; every field is final and set once
 * in the constructor.
 */
public abstract class FirmwareDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final Button goConnectButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout failureLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ImageView failureImage;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView dfuFailureTips;

    @NonNull
    public final TextView failureTipsOne;

    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView successTipsText;

    @NonNull
    public final TextView downloadingLayout;

    @NonNull
    public final TextView installingText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView failureText;

    @NonNull
    public final TextView failureTipsTwo;

    @NonNull
    public final TextView failureTipsThree;

    @NonNull
    public final TextView failureTipsFour;

    /**
     * Subclasses must pass views in this parameter order (buttons, layouts, images, the progress bar,
     * then the texts). Swapping two arguments of the same type compiles but binds the wrong view.
     */
    protected FirmwareDialogBinding(
            Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button finishButton, Button goConnectButton,
            Button retryButton, ConstraintLayout failureLayout, ConstraintLayout progressLayout,
            ConstraintLayout successLayout, ConstraintLayout titleLayout, ImageView loadingImage,
            ImageView failureImage, ImageView successImage, ProgressBar progressBar, TextView dfuFailureTips, TextView downloadingLayout,
            TextView installingText, TextView progressText, TextView titleText, TextView failureText, TextView failureTipsTwo,
            TextView failureTipsThree, TextView failureTipsFour, TextView failureTipsOne, TextView successText, TextView successTipsText
    ) {
        // The component, root view and local field count go to ViewDataBinding unchanged; only the
        // view references are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.finishButton = finishButton;
        this.goConnectButton = goConnectButton;
        this.retryButton = retryButton;
        this.failureLayout = failureLayout;
        this.progressLayout = progressLayout;
        this.successLayout = successLayout;
        this.titleLayout = titleLayout;
        this.loadingImage = loadingImage;
        this.failureImage = failureImage;
        this.successImage = successImage;
        this.progressBar = progressBar;
        this.dfuFailureTips = dfuFailureTips;
        this.downloadingLayout = downloadingLayout;
        this.installingText = installingText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.failureText = failureText;
        this.failureTipsTwo = failureTipsTwo;
        this.failureTipsThree = failureTipsThree;
        this.failureTipsFour = failureTipsFour;
        // failureTipsOne comes after failureTipsFour in the parameter list, not next to the other
        // failure tips, so a subclass must pass it in that later slot.
        this.failureTipsOne = failureTipsOne;
        this.successText = successText;
        this.successTipsText = successTipsText;
    }

    /**
     * The layout id, not the view, selects the binding, so view is expected to be the root of a
     * dialog_firmware_update layout.
     */
    public static FirmwareDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirmwareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads that take a component are deprecated but still do the work: the non-deprecated
     * ones call them with the default component.
     */
    @Deprecated
    public static FirmwareDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FirmwareDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_firmware_update);
    }

    @Deprecated
    @NonNull
    public static FirmwareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FirmwareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, root, attachToRoot, component);
    }

    @NonNull
    public static FirmwareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FirmwareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container until it
        // is added to one.
        return (FirmwareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, null, false, component);
    }
}
