package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi name field. The name is not typed: a tap on the field (or on its drop-down arrow at the
 * end) asks the screen to pick a network, through the listener given to setTextChangedListener.
 * setHideButton removes the arrow.
 */
public class WifiEditText extends AppCompatEditText {
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrowSize;
    private boolean showButton = true;
    private WifiTextListener textChangedListener;
    private ListPopupWindow menuPop;

    /**
     * Called when the user asks to change the network name.
     */
    public interface WifiTextListener {
        void onTextChange();
    }

    public WifiEditText(Context context) {
        this(context, null);
    }

    public WifiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WifiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowSize = Math.round(8 * getResources().getDisplayMetrics().density);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        arrowPaint.setColor(Color.GRAY);
        setSingleLine(true);
        // The name comes from the chosen network, never from the keyboard.
        setFocusable(false);
        setCursorVisible(false);
        setLongClickable(false);
        updatePadding();
    }

    public void setTextChangedListener(WifiTextListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Hides the drop-down arrow; taps on the field still reach the listener.
     */
    public void setHideButton() {
        showButton = false;
        updatePadding();
        invalidate();
    }

    /**
     * Lists the scanned networks' names under the field, each once; picking one puts it in the field.
     */
    public void showMenuPop(List<ScanResult> results) {
        List<String> names = new ArrayList<>();
        for (ScanResult result : results) {
            if (result.SSID != null && !result.SSID.isEmpty() && !names.contains(result.SSID)) {
                names.add(result.SSID);
            }
        }
        if (menuPop != null) {
            menuPop.dismiss();
        }
        menuPop = new ListPopupWindow(getContext());
        menuPop.setAnchorView(this);
        menuPop.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        menuPop.setOnItemClickListener((parent, view, position, id) -> {
            setText(names.get(position));
            menuPop.dismiss();
        });
        menuPop.show();
    }

    private void updatePadding() {
        int end = showButton ? arrowSize * 3 : 0;
        setPadding(getPaddingLeft(), getPaddingTop(), Math.max(end, getPaddingLeft()), getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            performClick();
            if (textChangedListener != null) {
                textChangedListener.onTextChange();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showButton) {
            float cx = getScrollX() + getWidth() - arrowSize * 1.5F;
            float cy = getHeight() / 2F;
            canvas.drawLine(cx - arrowSize / 2F, cy - arrowSize / 4F, cx, cy + arrowSize / 4F, arrowPaint);
            canvas.drawLine(cx, cy + arrowSize / 4F, cx + arrowSize / 2F, cy - arrowSize / 4F, arrowPaint);
        }
    }
}
