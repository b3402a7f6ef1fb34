/*
 * Gives typed access to the three dividers and four item text views of the
 * bottom_sheet_device_more layout through data binding. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component. Because the class is abstract with a
 * protected constructor, callers get instances from these factories rather than constructing them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import soldafen.nginx.annularlight.R;

public abstract class BottomSheetDeviceMoreBinding extends ViewDataBinding {

    @NonNull
    public final MaterialDivider dividerBottom;

    @NonNull
    public final MaterialDivider dividerMiddle;

    @NonNull
    public final MaterialDivider dividerTop;

    @NonNull
    public final TextView firstItemText;

    @NonNull
    public final TextView fourthItemText;

    @NonNull
    public final TextView secondItemText;

    @NonNull
    public final TextView thirdItemText;

    /**
     * Stores each view reference once in a final field, so a binding stays tied to the same views
     * for its whole life. bindingComponent, root and localFieldCount are passed unchanged to
     * ViewDataBinding.
     */
    protected BottomSheetDeviceMoreBinding(Object bindingComponent, View root, int localFieldCount, MaterialDivider dividerBottom, MaterialDivider dividerMiddle, MaterialDivider dividerTop, TextView firstItemText, TextView fourthItemText, TextView secondItemText, TextView thirdItemText) {
        super(bindingComponent, root, localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.dividerTop = dividerTop;
        this.firstItemText = firstItemText;
        this.fourthItemText = fourthItemText;
        this.secondItemText = secondItemText;
        this.thirdItemText = thirdItemText;
    }

    /**
     * Inflates with an explicit parent. attachToRoot has its usual LayoutInflater meaning, so with
     * false the parent only supplies layout params and the root is not added to it.
     */
    @NonNull
    public static BottomSheetDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated, which must come from bottom_sheet_device_more, using
     * the default component.
     */
    public static BottomSheetDeviceMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the generic ViewDataBinding result to this type; the layout id passed along tells data
     * binding which binding is expected for the view.
     */
    @Deprecated
    public static BottomSheetDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetDeviceMoreBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_device_more);
    }

    @NonNull
    @Deprecated
    public static BottomSheetDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_device_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static BottomSheetDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_device_more, null, false,component);
    }
}
