/*
 * Binds the item_message_center layout and keeps final references to its views: icons, avatar,
 * title, content, time and date texts, container, root and swipe layout. Each static bind and
 * inflate overload reaches ViewDataBinding with R.layout.item_message_center. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated overloads
 * take the component explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.MessageSwipeLayout;
import soldafen.nginx.annularlight.ui.view.CircleImageView;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MessageSwipeLayout swipeLayout;

    /**
     * Receives views that were already found in the inflated layout. localFieldCount goes to
     * ViewDataBinding, and the views are only stored, never looked up here.
     */
    protected ItemMessageCenterBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView leftIcon, CircleImageView avatar, AppCompatImageView rightIcon, FrameLayout container, ConstraintLayout root, MessageSwipeLayout swipeLayout, AppCompatTextView titleText, AppCompatTextView contentText, AppCompatTextView timeText, AppCompatTextView dateText) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.avatar = avatar;
        this.rightIcon = rightIcon;
        this.container = container;
        this.root = root;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    /**
     * The view must be the root of an inflated item_message_center layout. Otherwise the cast in
     * the two-argument bind does not hold.
     */
    public static ItemMessageCenterBinding bind(@NonNull View view) {
        return ItemMessageCenterBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMessageCenterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_message_center);
    }

    @NonNull
    public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return ItemMessageCenterBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMessageCenterBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_message_center, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemMessageCenterBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemMessageCenterBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_message_center, null, false, bindingComponent);
    }
}
