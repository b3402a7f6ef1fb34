/*
 * Binds the recycler_item_strategy_device item layout, with one image view and one text view, to a
 * nullable battery-strategy item view model. The view model is held in a protected bindable field.
 * A concrete subclass implements setViewModel and fills the view fields through the protected
 * constructor. The static bind and inflate overloads add DataBindingUtil's default component when
 * none is given, call ViewDataBinding with this layout id, and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.BatteryStrategyItemViewModel;

public abstract class RecyclerItemStrategyDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @Bindable
    protected BatteryStrategyItemViewModel viewModel;

    protected RecyclerItemStrategyDeviceBinding(Object obj, View view, int i, ImageView imageView2, TextView textView2) {
        // The object, root view and int go to the superclass unchanged.
        super(obj, view, i);
        this.imageView = imageView2;
        this.textView = textView2;
    }

    public static RecyclerItemStrategyDeviceBinding bind(@NonNull View view) {
        // Use this for an item view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemStrategyDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean controls whether the new root is attached to the parent at once.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BatteryStrategyItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The concrete subclass stores the model and decides how the item views refresh.
     */
    public abstract void setViewModel(@Nullable BatteryStrategyItemViewModel batteryStrategyItemViewModel);

    @Deprecated
    public static RecyclerItemStrategyDeviceBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view came from recycler_item_strategy_device.
        return (RecyclerItemStrategyDeviceBinding) ViewDataBinding.bind(obj, view, R.layout.recycler_item_strategy_device);
    }

    @Deprecated
    @NonNull
    public static RecyclerItemStrategyDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates and binds in one step, returning the binding with its views already set.
        return (RecyclerItemStrategyDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_strategy_device, viewGroup, z, obj);
    }

    @NonNull
    public static RecyclerItemStrategyDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemStrategyDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the caller must attach the returned root itself.
        return (RecyclerItemStrategyDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_strategy_device, null, false, obj);
    }
}
