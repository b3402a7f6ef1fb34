package unnamed;

import android.os.Handler;

import androidx.annotation.DrawableRes;

/**
 * 操作结果提示: the self-closing icon and message of {@link IconMessageDialog}, shown by the
 * scheduled-task settings.
 */
public class MsgDialogFragment extends IconMessageDialog {

    public MsgDialogFragment() {
        super();
    }

    public MsgDialogFragment(Handler handler, @DrawableRes int iconRes, String message) {
        super(handler, iconRes, message);
    }
}
