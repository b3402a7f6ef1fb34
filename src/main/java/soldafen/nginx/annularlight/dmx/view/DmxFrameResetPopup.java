/*
 * Shows a two-button confirm/cancel popup from popup_dmx_frame_reset, whose title, tip and button
 * texts are string resource ids and whose title can be hidden. Each setter stores its value and,
 * if onCreate has already found the views, applies it at once. onCreate replays the stored values,
 * so setters may run before or after the popup is shown. Both buttons dismiss the popup first and
 * then call onSure or onCancel on the ResetListener, if one is set.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

public class DmxFrameResetPopup extends BasePopupView {

    private Context popupContext;
    private TextView titleView;
    private TextView tipsView;
    private TextView negativeView;
    private TextView positiveView;

    /**
     * Resource ids; 0 keeps the text from the layout.
     */
    private int title;
    private int tips;
    private int negativeText;
    private int positiveText;

    /**
     * Unlike the texts, this is always applied in onCreate, so the title shows unless
     * setTitleVisibility chose View.GONE or View.INVISIBLE.
     */
    private int titleVisibility = View.VISIBLE;

    private ResetListener listener;

    public DmxFrameResetPopup(@NonNull Context context) {
        super(context);
        popupContext = context;
    }

    public interface ResetListener {
        void onSure();

        void onCancel();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_frame_reset;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.dialog_dmx_reset_title);
        tipsView = findViewById(R.id.dialog_dmx_reset_tips);
        positiveView = findViewById(R.id.tv_positive);
        negativeView = findViewById(R.id.tv_negative);

        if (title != 0) {
            titleView.setText(title);
        }
        if (tips != 0) {
            tipsView.setText(tips);
        }
        if (negativeText != 0) {
            negativeView.setText(negativeText);
        }
        if (positiveText != 0) {
            positiveView.setText(positiveText);
        }
        titleView.setVisibility(titleVisibility);
        // Cancel also reports back, through onCancel, while confirm calls onSure; either way the
        // popup closes before the callback.
        negativeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        positiveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public DmxFrameResetPopup setOnFrameDelClickListener(ResetListener listener) {
        this.listener = listener;
        return this;
    }

    public DmxFrameResetPopup setTips(int tips) {
        this.tips = tips;
        if (tipsView != null) {
            tipsView.setText(tips);
        }
        return this;
    }

    public DmxFrameResetPopup setTitle(int title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, which is passed straight
     * to setVisibility.
     */
    public DmxFrameResetPopup setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
        if (titleView != null) {
            titleView.setVisibility(titleVisibility);
        }
        return this;
    }

    public DmxFrameResetPopup setTvNegative(int text) {
        this.negativeText = text;
        if (negativeView != null) {
            negativeView.setText(text);
        }
        return this;
    }

    public DmxFrameResetPopup setTvPositive(int text) {
        this.positiveText = text;
        if (positiveView != null) {
            positiveView.setText(text);
        }
        return this;
    }
}
