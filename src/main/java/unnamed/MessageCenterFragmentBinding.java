/*
 * Gives typed access to the views of the fragment_message_center layout and holds a bindable
 * MessageCenterViewModel. The bind and inflate overloads all pass that layout id to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass calls the constructor and
 * implements setViewModel, which stores the model read back by getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.MessageCenterSwipeRefreshLayout;
import soldafen.nginx.annularlight.viewmodel.MessageCenterViewModel;

/**
 * 消息中心页面
 */

public abstract class MessageCenterFragmentBinding extends ViewDataBinding {
    /**
     * The back and more buttons and the two message-type icons come from the AppCompatImageView
     * constructor arguments, in order.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView ivMessageInteractive;
    @NonNull
    public final AppCompatImageView ivMessageSystem;
    @NonNull
    public final AppCompatImageView moreButton;
    /**
     * Passed first among the views, before any image view, even though it is declared later.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView messageList;
    /**
     * The swipe-refresh container wraps the message list and is used to trigger reloads.
     */
    @NonNull
    public final MessageCenterSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout toolbar;
    /**
     * The five AppCompatTextView fields are filled in order from the matching constructor
     * arguments.
     */
    @NonNull
    public final AppCompatTextView tvAllRead;
    @NonNull
    public final AppCompatTextView tvInteractiveNum;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView actionText1;
    @NonNull
    public final AppCompatTextView tvSystemNum;
    @NonNull
    public final AppCompatTextView emptyText;
    /**
     * Marked bindable so layout expressions read it; it is null until setViewModel is called.
     */
    @Bindable
    protected MessageCenterViewModel viewModel;

    /**
     * Arguments are matched by position; rootLayout comes first here despite its field order, so
     * the parameter sequence must stay as is.
     */
    protected MessageCenterFragmentBinding(Object obj, View view, int i,
                                           LinearLayout rootLayout,
                                           AppCompatImageView backButton,
                                           AppCompatImageView ivMessageInteractive,
                                           AppCompatImageView ivMessageSystem,
                                           AppCompatImageView moreButton,
                                           LinearLayout headerLayout,
                                           LinearLayout contentLayout,
                                           ProgressBar loadingProgress,
                                           RecyclerView messageList,
                                           MessageCenterSwipeRefreshLayout refreshLayout,
                                           RelativeLayout toolbar,
                                           AppCompatTextView tvAllRead,
                                           AppCompatTextView tvInteractiveNum,
                                           AppCompatTextView contentText,
                                           AppCompatTextView actionText1,
                                           AppCompatTextView tvSystemNum,
                                           AppCompatTextView emptyText) {
        // The third argument is the local field count passed on to ViewDataBinding.
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.ivMessageInteractive = ivMessageInteractive;
        this.ivMessageSystem = ivMessageSystem;
        this.moreButton = moreButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvAllRead = tvAllRead;
        this.tvInteractiveNum = tvInteractiveNum;
        this.contentText = contentText;
        this.actionText1 = actionText1;
        this.tvSystemNum = tvSystemNum;
        this.emptyText = emptyText;
    }

    /**
     * Binds an existing view tree using the default component.
     */
    public static MessageCenterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MessageCenterViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static MessageCenterFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the view was inflated from fragment_message_center.
        return (MessageCenterFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_message_center);
    }

    @Deprecated
    @NonNull
    public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout and builds its binding in one step, using the given component
        // object.
        return (MessageCenterFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_message_center, viewGroup, z, obj);
    }

    @NonNull
    public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root starts detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false flag mean the caller must attach the returned root itself.
        return (MessageCenterFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_message_center, null, false, obj);
    }

    /**
     * Implemented by the concrete subclass, which stores the model and refreshes the bound
     * expressions.
     */
    public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);
}
