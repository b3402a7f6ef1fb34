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
 * Abstract data binding for R.layout.dialog_firmware_update. Each public field holds a view from
 * that layout, and all of them are set once in the constructor.
 */
public abstract class DialogFirmwareUpdateBinding extends ViewDataBinding {
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order:
     * textView10 to textView12 come after textView9 here. Swapping two arguments of the same type
     * compiles but binds the wrong view.
     */
    protected DialogFirmwareUpdateBinding(
            Object _bindingComponent, View _root, int _localFieldCount, Button button1, Button button2, Button button3,
            Button button4, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ProgressBar progressBar, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static DialogFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view is not
     * yet added to it.
     */
    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts to this type, so the view must have been inflated from dialog_firmware_update.
     */
    @Deprecated
    public static DialogFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFirmwareUpdateBinding) ViewDataBinding.bind(component, view, R.layout.dialog_firmware_update);
    }

    @Deprecated
    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogFirmwareUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout params on the layout's root element are not applied until
     * a parent is set.
     */
    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogFirmwareUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, null, false, component);
    }
}
