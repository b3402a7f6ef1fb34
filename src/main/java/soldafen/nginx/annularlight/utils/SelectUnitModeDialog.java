/*
 * Shows a centred XPopup dialog where the user picks one of two rows, CCT as mode 1 or HSI as mode
 * 2, and reports the choice to a ClickListener. setTitle and setOnClickListener are chained before
 * the popup is shown. initPopupContent then binds the views, applies the title and wires the taps.
 * Confirm passes the current mode and dismisses, while cancel calls clickCancel and dismisses.
 * Without RGB, the HSI row is hidden and mode 1 is forced.
 */
package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

import unnamed.ClickUtils;

public class SelectUnitModeDialog extends CenterPopupView {
    ClickListener listener;
    /**
     * 1 selects the CCT row and 2 the HSI row. With RGB present this code marks no row until a
     * tap, yet an immediate confirm reports 1.
     */
    private int unitMode = 1;
    private String titleText;
    private boolean hasRgb;

    TextView titleView;
    SelectableTextView cctSelectView;
    TextView cctLabel;
    SelectableTextView hsiSelectView;
    TextView hsiLabel;
    TextView cancelView;
    TextView confirmView;
    LinearLayout cctContainer;
    LinearLayout hsiContainer;

    /**
     * The flag is only stored here; initPopupContent applies it when the content is built.
     */
    public SelectUnitModeDialog(@NonNull Context context, boolean isHaveRgb) {
        super(context);
        hasRgb = isHaveRgb;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_unit_mode;
    }

    @Override
    protected void initPopupContent() {
        // super runs first so the layout from getImplLayoutId is inflated before the findViewById
        // lookups.
        super.initPopupContent();
        titleView = findViewById(R.id.tvTitle);
        cctSelectView = findViewById(R.id.stvCCT);
        cctLabel = findViewById(R.id.tvCCT);
        hsiSelectView = findViewById(R.id.stvHSI);
        hsiLabel = findViewById(R.id.tvHSI);
        cancelView = findViewById(R.id.tvCancel);
        confirmView = findViewById(R.id.tvConfirm);
        cctContainer = findViewById(R.id.llCCT);
        hsiContainer = findViewById(R.id.llHSI);
        // The title is read once here, so a setTitle after the content is built does not change
        // the shown text.
        titleView.setText(titleText);

        cctContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by ClickUtils.isFastClick change neither unitMode nor the views.
                // The same applies to every handler below.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                unitMode = 1;
                cctSelectView.select();
                hsiSelectView.unSelect();
                // The chosen row's label takes the main colour and the other label is dimmed,
                // keeping colour and selection in step.
                cctLabel.setTextColor((getResources().getColor(R.color.main_color)));
                hsiLabel.setTextColor((getResources().getColor(R.color.color_white_30)));
            }
        });
        hsiContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                unitMode = 2;
                cctSelectView.unSelect();
                hsiSelectView.select();
                hsiLabel.setTextColor((getResources().getColor(R.color.main_color)));
                cctLabel.setTextColor((getResources().getColor(R.color.color_white_30)));
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The listener is called without a null check, so setOnClickListener must run
                // before the user can tap.
                listener.clickCancel();
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Reports whichever mode the last accepted row tap set, or 1 if there was none.
                listener.clickConfirm(unitMode);
                dismiss();
            }
        });
        Log.e("isHaveRgb", "isHaveRgb---->2" + hasRgb);
        if (hasRgb) {
            hsiContainer.setVisibility(View.VISIBLE);
            cctContainer.setVisibility(View.VISIBLE);
        } else {
            hsiContainer.setVisibility(View.GONE);
            cctContainer.setVisibility(View.VISIBLE);
            // Only the CCT row remains, so the mode is reset to 1 and that row and its label are
            // shown as selected.
            unitMode = 1;
            cctSelectView.select();
            hsiSelectView.unSelect();
            cctLabel.setTextColor((getResources().getColor(R.color.main_color)));
            hsiLabel.setTextColor((getResources().getColor(R.color.color_white_30)));
        }
    }

    public SelectUnitModeDialog setOnClickListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }


    public SelectUnitModeDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    /**
     * model receives unitMode, which is 1 or 2.
     */
    public interface ClickListener {
        void clickConfirm(int model);
        void clickCancel();
    }
}
