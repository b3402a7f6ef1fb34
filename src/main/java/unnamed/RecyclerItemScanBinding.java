/*
 * Abstract binding for one row of the recycler_item_scan layout. It holds name, address and status
 * text views and an ImageCompoundButton. Besides the bind and inflate overloads routed through
 * ViewDataBinding with DataBindingUtil's default component, it carries two bindable variables,
 * device and clickListener. The getters read the protected fields directly, while the setters are
 * abstract, so the concrete subclass decides how a new value reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class RecyclerItemScanBinding extends ViewDataBinding
{
    /**
     * Protected so subclass setters can assign it; it holds null until something is assigned.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected BleDevice device;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageCompoundButton imageButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    
    /**
     * The four views arrive resolved, and o, view and n go to ViewDataBinding unchanged.
     */
    protected RecyclerItemScanBinding(final Object o, final View view, final int n, final ImageCompoundButton imageButton, final TextView nameText, final TextView addressText, final TextView statusText) {
        super(o, view, n);
        this.imageButton = imageButton;
        this.nameText = nameText;
        this.addressText = addressText;
        this.statusText = statusText;
    }
    
    /**
     * Wraps an existing view, expected to be the root of recycler_item_scan.
     */
    public static RecyclerItemScanBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RecyclerItemScanBinding bind(@NonNull final View view, @Nullable final Object o) {
        return (RecyclerItemScanBinding)ViewDataBinding.bind(o, view, R.layout.recycler_item_scan);
    }
    
    @NonNull
    public static RecyclerItemScanBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RecyclerItemScanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static RecyclerItemScanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (RecyclerItemScanBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_scan, viewGroup, b, o);
    }
    
    @Deprecated
    @NonNull
    public static RecyclerItemScanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Null parent and no attachment.
        return (RecyclerItemScanBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_scan, null, false, o);
    }
    
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    
    @Nullable
    public BleDevice getDevice() {
        return this.device;
    }
    
    /**
     * Abstract, so storing the listener and applying it to the views is left to the concrete
     * subclass; getClickListener reads the protected field directly.
     */
    public abstract void setClickListener(@Nullable final View.OnClickListener p0);
    
    public abstract void setDevice(@Nullable final BleDevice p0);
}
