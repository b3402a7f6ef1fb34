/*
 * Lets the user pick a time from a fixed list of option strings on a LoopView wheel. onCreate
 * copies the options into items and places the wheel on the option numerically equal to the
 * constructor's time. The wheel listener then keeps selectedTime in step as the wheel moves. Save
 * passes selectedTime to the TimeSelectListener and dismisses, while cancel just dismisses.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.pickerView.LoopView;

import unnamed.OnItemSelectedListener;

public class DmxSelectTimePopup extends BasePopupView {

    private Context popupContext;
    private float selectedTime;


    private TextView saveView;
    private TextView cancelView;

    private LoopView loopView;

    private TimeSelectListener listener;
    /**
     * 26 options: 0.2 to 0.95 in steps of 0.05 (indices 0–15), then whole values 1 to 10 (indices
     * 16–25).
     */
    private String[] timeOptions = {"0.2", "0.25", "0.3", "0.35", "0.4", "0.45", "0.5", "0.55", "0.6",
            "0.65", "0.7", "0.75", "0.8", "0.85", "0.9", "0.95", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * Filled in the same order as timeOptions, so a wheel index maps straight back: index 16 gives
     * "1" and a selectedTime of 1.0f.
     */
    private List<String> items = new ArrayList<>();

    /**
     * time is matched against the option list; -1 is handled in onCreate as "nothing chosen" and
     * replaced by the first option.
     */
    public DmxSelectTimePopup(@NonNull Context context, float time) {
        super(context);
        popupContext = context;
        selectedTime = time;
    }

    public interface TimeSelectListener {
        void onTimeSelect(float time);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_dmx_select_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Stays -1 when no option equals selectedTime. The wheel then keeps its default position,
        // but selectedTime still holds the value passed in; an unset -1 selects the first option.
        int currentIndex = -1;
        Log.e("TAG", "onCreate: " + selectedTime);
        for (int i = 0; i < timeOptions.length; i++) {
            // compare numerically so whole numbers like "2" match 2.0f
            if (Float.parseFloat(timeOptions[i]) == selectedTime) {
                currentIndex = i;
            }
            items.add(timeOptions[i]);
        }
        loopView = findViewById(R.id.dmx_loop_view);
        cancelView = findViewById(R.id.cancel);
        saveView = findViewById(R.id.save);

        loopView.setItems(items);
        Log.e("TAG", "onCreate: " + currentIndex);
        // For example, a time of 0.5f matches "0.5" at index 6, so the wheel opens on that entry.
        if (currentIndex != -1) {
            loopView.setCurrentPosition(currentIndex);
        } else if (selectedTime == -1) {
            loopView.setCurrentPosition(0);
            selectedTime = Float.parseFloat(items.get(0));
        }
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedTime = Float.parseFloat(items.get(index));
            }
        });

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is ignored when no listener is set, and the popup stays open. Otherwise it
                // reports the last wheel value, or the constructor value if the wheel was never
                // moved.
                if (listener != null) {
                    if (selectedTime != -1) {
                        listener.onTimeSelect(selectedTime);
                        dismiss();
                    }
                }
            }
        });


    }

    public DmxSelectTimePopup setOnTimeClickListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
