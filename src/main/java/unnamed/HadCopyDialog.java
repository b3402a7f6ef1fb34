package unnamed;

import android.os.Handler;

import soldafen.nginx.annularlight.R;

/**
 * 已复制提示: the self-closing success icon of {@link IconMessageDialog}, shown once a record has
 * been copied to the clipboard.
 */
public class HadCopyDialog extends IconMessageDialog {

    public HadCopyDialog() {
        super();
    }

    public HadCopyDialog(Handler handler) {
        super(handler, R.mipmap.icon_success, StringUtils.getString(R.string.had_copy));
    }
}
