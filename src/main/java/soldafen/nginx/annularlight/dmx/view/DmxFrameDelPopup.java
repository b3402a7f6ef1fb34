/*
 * Shows a confirmation popup from popup_dmx_frame_del with cancel and confirm buttons and a
 * checkbox row. Confirm calls the DelListener and then dismisses, while cancel only dismisses.
 * Each tap on the checkbox row flips the local checked flag and swaps the selected or unselected
 * icon. It also writes the new value to the "config" preferences under DMX_SHOW_DEL_FRAME.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import soldafen.nginx.annularlight.R;

import unnamed.SpUtils;

public class DmxFrameDelPopup extends BasePopupView {

    private Context popupContext;
    private LinearLayout checkboxLayout;
    private ImageView checkImage;
    private TextView negativeView;
    private TextView positiveView;

    /**
     * Starts false for every new popup and is not read back from preferences, so the first tap in
     * a popup always stores true.
     */
    private boolean checked = false;

    private DelListener delListener;

    public DmxFrameDelPopup(@NonNull Context context) {
        super(context);
        popupContext = context;
    }

    public interface DelListener {
        void onDel();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_frame_del;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        checkboxLayout = findViewById(R.id.item_dmx_no_tips);
        checkImage = findViewById(R.id.item_dmx_no_tips_image);
        positiveView = findViewById(R.id.tv_positive);
        negativeView = findViewById(R.id.tv_negative);

        negativeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        positiveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDel runs before dismiss(); with no listener set, the confirm button only
                // closes the popup.
                if (delListener != null) {
                    delListener.onDel();
                }
                dismiss();
            }
        });
        checkboxLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                if (checked) {
                    checkImage.setImageResource(R.mipmap.icon_dmx_selected);
                } else {
                    checkImage.setImageResource(R.mipmap.icon_dmx_unselected);
                }
                // Written on every toggle, not when the popup closes, so a tap followed by cancel
                // still keeps the stored value.
                SpUtils.getInstance("config")
                        .put("DMX_SHOW_DEL_FRAME", checked);
            }
        });
    }

    public DmxFrameDelPopup setOnFrameDelClickListener(DelListener delListener) {
        this.delListener = delListener;
        return this;
    }


}
