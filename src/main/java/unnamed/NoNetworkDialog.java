package unnamed;

import android.os.Handler;

import androidx.annotation.DrawableRes;

/**
 * 无网络提示: the self-closing icon and message of {@link IconMessageDialog}, shown when the DMX
 * effect lists can't reach the cloud.
 */
public class NoNetworkDialog extends IconMessageDialog {

    public NoNetworkDialog() {
        super();
    }

    public NoNetworkDialog(Handler handler, @DrawableRes int iconRes, String message) {
        super(handler, iconRes, message);
    }
}
