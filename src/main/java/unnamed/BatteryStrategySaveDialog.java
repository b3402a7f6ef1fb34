package unnamed;

import android.os.Handler;

import androidx.annotation.DrawableRes;

/**
 * 保存结果提示: the self-closing icon and message of {@link IconMessageDialog}, shown after the
 * battery power-supply strategy is saved.
 */
public class BatteryStrategySaveDialog extends IconMessageDialog {

    public BatteryStrategySaveDialog() {
        super();
    }

    public BatteryStrategySaveDialog(Handler handler, @DrawableRes int iconRes, String message) {
        super(handler, iconRes, message);
    }
}
