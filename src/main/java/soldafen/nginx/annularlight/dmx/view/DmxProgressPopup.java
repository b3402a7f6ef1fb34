/*
 * Shows progress in a circular view with a percent label, plus buttons to hide the popup or
 * cancel. setProgress writes to both views. Hide simply dismisses, while cancel notifies the
 * CancelListener and then dismisses.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView;

public class DmxProgressPopup extends BasePopupView {

    private Context popupContext;
    private CircleProgressAndImageView progressView;
    private TextView hideView;
    private TextView cancelView;
    private TextView progressText;

    private CancelListener listener;

    public DmxProgressPopup(@NonNull Context context) {
        super(context);
        popupContext = context;
    }

    public interface CancelListener {
        void onCancel();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_progress;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        progressView = findViewById(R.id.popup_dmx_progress);
        hideView = findViewById(R.id.popup_dmx_hind);
        cancelView = findViewById(R.id.popup_dmx_upload_cancel);
        progressText = findViewById(R.id.popup_dmx_progress_tv);

        hideView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the cancel tap does nothing, not even dismiss; with one,
                // onCancel runs before the popup closes.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });

    }

    public DmxProgressPopup setOnTimeClickListener(CancelListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Before onCreate both views are null and the value is dropped rather than stored, so only
     * calls made after the popup is built show up. The label is built from the raw int, so 42
     * becomes "42%", and the label is not clamped to 0–100.
     */
    public void setProgress(int percent) {
        if (progressView != null) {
            progressView.setProgress(percent);
        }

        if (progressText != null) {
            progressText.setText(percent + "%");
        }
    }
}
