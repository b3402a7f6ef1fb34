/*
 * Shows a one-button confirmation popup from the popup_dmx_flicker3 layout, with the title, tip
 * and button text given as string resource ids. Each setter stores its id. Once onCreate has found
 * the views, a setter also writes the id straight to its view, so setters work before or after the
 * popup is shown. onCreate applies only ids that are not 0, so the layout's own text stays for the
 * rest. Tapping the button dismisses the popup and then notifies the SureListener, if one is set.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

public class DmxFlicker3Popup extends BasePopupView {

    private Context popupContext;
    private TextView titleView;
    private TextView tipsView;
    private TextView positiveView;

    /**
     * String resource ids; 0, the field default, means keep the text from the layout.
     */
    private int title;
    private int tips;
    private int positiveText;


    private SureListener listener;

    public DmxFlicker3Popup(@NonNull Context context) {
        super(context);
        popupContext = context;
    }

    public interface SureListener {
        void onSure();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_flicker3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.dialog_dmx_reset_title);
        tipsView = findViewById(R.id.dialog_dmx_reset_tips);
        positiveView = findViewById(R.id.tv_positive);

        if (title != 0) {
            titleView.setText(title);
        }
        if (tips != 0) {
            tipsView.setText(tips);
        }
        if (positiveText != 0) {
            positiveView.setText(positiveText);
        }

        // dismiss() runs first and onSure second; with no listener set, the tap only closes the
        // popup.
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
    public DmxFlicker3Popup setOnFrameDelClickListener(SureListener listener) {
        this.listener = listener;
        return this;
    }

    public DmxFlicker3Popup setTips(int tips) {
        this.tips = tips;
        if (tipsView != null) {
            tipsView.setText(tips);
        }
        return this;
    }

    public DmxFlicker3Popup setTitle(int title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }


    public DmxFlicker3Popup setTvPositive(int text) {
        this.positiveText = text;
        if (positiveView != null) {
            positiveView.setText(text);
        }
        return this;
    }
}
