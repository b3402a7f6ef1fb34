/*
 * Builds a prompt dialog with a title, a message and one or two buttons through chained setters,
 * each returning the same instance. Values wait in fields until onCreateView inflates the layout.
 * initView then writes only the values that were set, leaving the layout's own text, colour and
 * size otherwise. initEvent wires the two buttons to their callbacks and dismiss flags.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * 通用提示弹窗: title, message and one or two buttons on R.layout.dialog_cupertino.
 * Setters only store values; the view reads them when it is created.
 */
public class CommonDialog extends BaseDialogFragment {

    /**
     * Button callback. It runs before the optional dismiss.
     */
    public interface ClickCallBack {
        /**
         * Takes no arguments and returns nothing; a null callback is skipped when its button is
         * tapped.
         */
        void callback();
    }

    /**
     * Set in onCreateView and null before then, so initView and initEvent must run only after the
     * inflate.
     */
    private DialogCupertinoBinding binding;

    /**
     * The resource and text forms of the title are kept together: setTitle(int) stores the id and
     * its resolved string, setTitle(String) stores the text and clears the id to 0.
     */
    @StringRes
    private int titleRes;
    private String title;
    /**
     * Boxed so that null means not set; a plain int could not tell an unset colour from a colour
     * whose value is 0.
     */
    @Nullable
    private Integer titleTextColor;

    @StringRes
    private int messageRes;
    private String messageText;
    @Nullable
    private Integer messageTextColor;
    /**
     * In sp; 0 keeps the layout's size.
     */
    private float messageTextSize;

    private String positiveText;
    @Nullable
    private Integer positiveTextColor;
    private ClickCallBack positiveListener;

    private String negativeText;
    @Nullable
    private Integer negativeTextColor;
    private ClickCallBack negativeListener;

    /**
     * Both default to true, so unless a setter changes them each button closes the dialog after
     * its callback.
     */
    private boolean positiveNeedDismiss = true;
    private boolean negativeNeedDismiss = true;
    private boolean singleButton;
    /**
     * False by default, which hides the icon, because initView sets the icon's visibility from
     * this flag in every case.
     */
    private boolean imgTipVisible;

    // ---- title / message

    /**
     * The string resource last set as title (0 when the title was set as text).
     */
    @StringRes
    public int getTitle() {
        return titleRes;
    }

    public CommonDialog setTitle(@StringRes int resId) {
        this.titleRes = resId;
        // The string is resolved now, at call time, rather than when the view is built.
        this.title = StringUtils.getString(resId);
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.titleRes = 0;
        this.title = title;
        return this;
    }

    public int getTitleTextColor() {
        // Returns 0 when no colour was set, so a caller cannot tell that case from a colour whose
        // value is 0.
        return titleTextColor == null ? 0 : titleTextColor;
    }

    public CommonDialog setTitleTextColor(@ColorInt int color) {
        this.titleTextColor = color;
        return this;
    }

    /**
     * The string resource last set as message (0 when the message was set as text).
     */
    @StringRes
    public int getMessageText() {
        return messageRes;
    }

    public CommonDialog setMessageText(@StringRes int resId) {
        this.messageRes = resId;
        this.messageText = StringUtils.getString(resId);
        return this;
    }

    public CommonDialog setMessageText(String message) {
        this.messageRes = 0;
        this.messageText = message;
        return this;
    }

    public CommonDialog setMessageTextColor(@ColorInt int color) {
        this.messageTextColor = color;
        return this;
    }

    public CommonDialog setMessageTextSize(float sp) {
        this.messageTextSize = sp;
        return this;
    }

    public CommonDialog setImgTipVisibile(boolean visible) {
        this.imgTipVisible = visible;
        return this;
    }

    /**
     * Only the positive button shows.
     */
    public CommonDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    /**
     * When false, the button still runs its callback but the dialog stays open.
     */
    public CommonDialog setPositiveNeedDismiss(boolean needDismiss) {
        this.positiveNeedDismiss = needDismiss;
        return this;
    }

    public CommonDialog setNegativeNeedDismiss(boolean needDismiss) {
        this.negativeNeedDismiss = needDismiss;
        return this;
    }

    // ---- buttons

    public CommonDialog setOnPositiveButtonListener(ClickCallBack listener) {
        // Keeps any button text set earlier; only the callback is replaced.
        this.positiveListener = listener;
        return this;
    }

    public CommonDialog setOnPositiveButtonListener(String text, ClickCallBack listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public CommonDialog setOnPositiveButtonListener(@StringRes int resId, ClickCallBack listener) {
        // Resolves the resource and goes through the text overload, so this replaces both the text
        // and the callback.
        setOnPositiveButtonListener(StringUtils.getString(resId), listener);
        return this;
    }

    public CommonDialog setOnPositiveButtonListener(String text, @ColorInt int textColor, ClickCallBack listener) {
        // The colour is stored first, then the text overload stores text and callback; the colour
        // stays set even if a later call changes only the text.
        this.positiveTextColor = textColor;
        setOnPositiveButtonListener(text, listener);
        return this;
    }

    public CommonDialog setOnPositiveButtonListener(@StringRes int resId, @ColorInt int textColor, ClickCallBack listener) {
        setOnPositiveButtonListener(StringUtils.getString(resId), textColor, listener);
        return this;
    }

    public CommonDialog setOnNegativeButtonListener(ClickCallBack listener) {
        this.negativeListener = listener;
        return this;
    }

    public CommonDialog setOnNegativeButtonListener(String text, ClickCallBack listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public CommonDialog setOnNegativeButtonListener(@StringRes int resId, ClickCallBack listener) {
        setOnNegativeButtonListener(StringUtils.getString(resId), listener);
        return this;
    }

    public CommonDialog setOnNegativeButtonListener(String text, @ColorInt int textColor, ClickCallBack listener) {
        this.negativeTextColor = textColor;
        setOnNegativeButtonListener(text, listener);
        return this;
    }

    public CommonDialog setOnNegativeButtonListener(@StringRes int resId, @ColorInt int textColor, ClickCallBack listener) {
        setOnNegativeButtonListener(StringUtils.getString(resId), textColor, listener);
        return this;
    }

    // ---- view

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A window feature must be requested before content is added to the window, so this
            // runs ahead of the inflate; the null checks cover the fragment having no dialog or no
            // window.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogCupertinoBinding.inflate(inflater, container, false);
        // initView and initEvent both read binding, so they must follow the inflate.
        initView();
        initEvent();
        return binding.getRoot();
    }

    private void initView() {
        // An empty title hides the title line.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(title);
        }
        if (titleTextColor != null) {
            binding.titleText.setTextColor(titleTextColor);
        }
        // A null or empty message leaves the layout's own message text in place, unlike the title,
        // which is hidden instead.
        if (!TextUtils.isEmpty(messageText)) {
            binding.messageText.setText(messageText);
        }
        if (messageTextColor != null) {
            binding.messageText.setTextColor(messageTextColor);
        }
        // Zero or a negative size keeps the layout's size; TextView.setTextSize(float) reads the
        // number as sp.
        if (messageTextSize > 0) {
            binding.messageText.setTextSize(messageTextSize);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            binding.confirmText.setText(positiveText);
        }
        if (positiveTextColor != null) {
            binding.confirmText.setTextColor(positiveTextColor);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            binding.cancelText.setText(negativeText);
        }
        if (negativeTextColor != null) {
            binding.cancelText.setTextColor(negativeTextColor);
        }
        // Hiding the cancel text and the divider leaves only the confirm button; a negative text
        // or callback set earlier stays stored but cannot be tapped.
        if (singleButton) {
            binding.cancelText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        binding.iconImage.setVisibility(imgTipVisible ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        // positiveListener and positiveNeedDismiss are read when the button is tapped, not when it
        // is wired, so setter calls made after the view exists still take effect here.
        binding.confirmText.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.callback();
            }
            if (positiveNeedDismiss) {
                dismiss();
            }
        });
        binding.cancelText.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.callback();
            }
            if (negativeNeedDismiss) {
                dismiss();
            }
        });
    }
}
