/*
 * Holds typed references to the views of the recycler_item_scene_device row layout. These are a
 * card; image views for icon, edit, shadow, status and mode; three containers; and three text
 * views. The protected constructor stores each argument in its final field. The static bind and
 * inflate overloads create instances by passing the layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class RecyclerItemSceneDeviceBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivDeviceEdit;

    @NonNull
    public final AppCompatImageView ivDeviceIcon;

    @NonNull
    public final AppCompatImageView ivDeviceMode;

    /**
     * ivDeviceShadow alone is a plain ImageView; the other image fields are AppCompatImageView.
     */
    @NonNull
    public final ImageView ivDeviceShadow;

    @NonNull
    public final AppCompatImageView ivDeviceStatus;

    @NonNull
    public final LinearLayout layoutDeviceActions;

    @NonNull
    public final LinearLayout layoutDeviceExtra;

    @NonNull
    public final RelativeLayout layoutDeviceInfo;

    /**
     * tvDeviceNickName is the only AppCompatTextView, and it comes last among the constructor
     * arguments.
     */
    @NonNull
    public final AppCompatTextView tvDeviceNickName;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceStatus;

    /**
     * Arguments run card, icon, edit, shadow, status, mode, info, actions, extra, name, status
     * text, nickname. The four AppCompatImageView arguments, the two LinearLayouts and the two
     * TextViews can each be swapped within their group without a compile error.
     */
    protected RecyclerItemSceneDeviceBinding(Object obj, View view, int i, CardView cardView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView) {
        // i goes to ViewDataBinding unchanged as its local field count.
        super(obj, view, i);
        this.cardView = cardView2;
        this.ivDeviceIcon = appCompatImageView;
        this.ivDeviceEdit = appCompatImageView2;
        this.ivDeviceShadow = imageView;
        this.ivDeviceStatus = appCompatImageView3;
        this.ivDeviceMode = appCompatImageView4;
        this.layoutDeviceInfo = relativeLayout;
        this.layoutDeviceActions = linearLayout;
        this.layoutDeviceExtra = linearLayout2;
        this.tvDeviceName = textView;
        this.tvDeviceStatus = textView2;
        this.tvDeviceNickName = appCompatTextView;
    }

    public static RecyclerItemSceneDeviceBinding bind(@NonNull View rootView) {
        // bind wraps a row view that is already inflated from this layout.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemSceneDeviceBinding bind(@NonNull View rootView, @Nullable Object dataBindingComponent) {
        // ViewDataBinding picks the binding for the layout id, and the result is cast to this
        // abstract type.
        return (RecyclerItemSceneDeviceBinding) ViewDataBinding.bind(dataBindingComponent, rootView, R.layout.recycler_item_scene_device);
    }

    @NonNull
    public static RecyclerItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, which a RecyclerView row normally needs, and
        // attachToParent decides whether the view is also added to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (RecyclerItemSceneDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_device, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RecyclerItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row root gets no container layout parameters and stays
        // detached.
        return (RecyclerItemSceneDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_device, null, false, component);
    }
}
