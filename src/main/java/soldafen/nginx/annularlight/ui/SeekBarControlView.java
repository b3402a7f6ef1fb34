/*
 * Wraps a SeekBar between minus and plus image buttons inflated from a layout, and forwards its
 * changes to a single OnProgressChangeListener. The buttons move progress by stepValue, clamped to
 * minValue and maxValue, and then report onStopTrackingTouch as if a drag had ended, so the
 * listener treats a tap like a finished adjustment. setRange and setStep mostly change fields read
 * on later taps; setRange also sets the bar's maximum.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import soldafen.nginx.annularlight.R;

public class SeekBarControlView extends LinearLayout {
    private ImageButton lessButton;
    private ImageButton addButton;
    private SeekBar seekBar;
    private int minValue = 0;
    private int maxValue = 100;
    private int stepValue = 1;
    private OnProgressChangeListener progressListener;


    public SeekBarControlView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_seekbar_control, this, true);
        lessButton = findViewById(R.id.btn_cct_control_int_less);
        addButton = findViewById(R.id.btn_cct_control_int_add);
        seekBar = findViewById(R.id.seekbar_cct_control_int);
        seekBar.setMax(maxValue);
        seekBar.setProgress(minValue);
        lessButton.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            // With progress 3, step 5 and min 0 the result is max(0, -2) = 0; minValue is only
            // enforced here, and the bar itself still starts at 0.
            int newProgress = Math.max(minValue, progress - stepValue);
            seekBar.setProgress(newProgress);
            // This fires even when progress was already at the bound and nothing changed.
            if (progressListener != null) progressListener.onStopTrackingTouch(seekBar.getProgress());
        });

        addButton.setOnClickListener(v -> {
           int progress =  seekBar.getProgress();
           int newProgress = Math.min(maxValue, progress + stepValue);
           seekBar.setProgress(newProgress);
            if (progressListener != null) progressListener.onStopTrackingTouch(seekBar.getProgress());
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Button taps and setProgress calls arrive here with fromUser false, because the
                // bar is moved from code.
                if (progressListener!=null) progressListener.onProgressChanged(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) progressListener.onStopTrackingTouch(seekBar.getProgress());
            }
        });
    }


    public int getProgress(){
        return seekBar.getProgress();
    }

    /**
     * Only the three children are toggled; the layout's own enabled state is left as it is.
     */
    public void setEnable(boolean enable){
        seekBar.setEnabled(enable);
        lessButton.setEnabled(enable);
        addButton.setEnabled(enable);
    }
    public void setOnProgressChangeListener(OnProgressChangeListener listener){
        this.progressListener=listener;
    }


    public void setProgress(int progress){
        seekBar.setProgress(progress);
    }
    public void setRange(int min, int max){
        this.minValue=min;
        this.maxValue=max;
        // The SeekBar clamps its current progress to the new maximum; min is not passed to the
        // bar.
        seekBar.setMax(max);
    }
    public void setStep(int step){
        this.stepValue=step;
    }

    public SeekBarControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * onStopTrackingTouch receives the final progress after a drag ends or after a button tap.
     */
    public interface OnProgressChangeListener{
        void onProgressChanged(int progress, boolean fromUser);
        void onStopTrackingTouch(int progress);
    }
}
