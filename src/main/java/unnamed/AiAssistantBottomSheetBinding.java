/*
 * Holds typed references to the views of the bottom_sheet_ai_assistant layout, so callers reach
 * the header, message list, input row, web view and keyboard spacer directly instead of looking
 * them up. Every static bind or inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that same layout id. The overloads without a component
 * argument pass DataBindingUtil's default component before delegating. The result is cast to this
 * type, so a view inflated from any other layout id does not belong here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

/**
 * Abstract, so it is never constructed directly; the factory methods get their instance from the
 * data binding runtime's lookup of the layout id.
 */
public abstract class AiAssistantBottomSheetBinding extends ViewDataBinding {
    /**
     * Each view field is final, set once in the constructor and marked non-null, so the layout has
     * to contain every one of these views.
     */
    @NonNull
    public final AppCompatImageView iconAssistant;
    @NonNull
    public final AppCompatImageView iconClose;
    @NonNull
    public final AppCompatImageView iconMic;
    @NonNull
    public final AppCompatImageView iconSettings;
    @NonNull
    public final AppCompatImageView iconSend;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final WebView webView;
    @NonNull
    public final AppCompatImageView titleLine;
    @NonNull
    public final FrameLayout keyboardSpacer;

    /**
     * The binding component and localFieldCount go straight to ViewDataBinding, where
     * localFieldCount is the number of observable slots a subclass may register. The views are
     * matched by position, not by type, and several parameters share a type (five image views,
     * four relative layouts), so arguments must follow this exact order.
     */
    protected AiAssistantBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconAssistant, AppCompatImageView iconClose, AppCompatImageView iconMic, AppCompatImageView iconSettings, AppCompatImageView iconSend, RelativeLayout inputLayout, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView messageList, RelativeLayout headerLayout, RelativeLayout footerLayout, RelativeLayout emptyLayout, RelativeLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText, WebView webView, AppCompatImageView titleLine, FrameLayout keyboardSpacer) {
        super(bindingComponent, view, localFieldCount);
        this.iconAssistant = iconAssistant;
        this.iconClose = iconClose;
        this.iconMic = iconMic;
        this.iconSettings = iconSettings;
        this.iconSend = iconSend;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageList = messageList;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.webView = webView;
        this.titleLine = titleLine;
        this.keyboardSpacer = keyboardSpacer;
    }

    /**
     * Binds an already inflated view whose root came from bottom_sheet_ai_assistant, using the
     * default binding component.
     */
    public static AiAssistantBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static AiAssistantBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component, which may be null; the
     * overloads above pass DataBindingUtil's default instead.
     */
    @Deprecated
    public static AiAssistantBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AiAssistantBottomSheetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_sheet_ai_assistant);
    }

    @Deprecated
    @NonNull
    public static AiAssistantBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AiAssistantBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_ai_assistant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AiAssistantBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiAssistantBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means the inflated root is attached nowhere and gets no layout
        // parameters from a parent.
        return (AiAssistantBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_ai_assistant, null, false, bindingComponent);
    }
}
