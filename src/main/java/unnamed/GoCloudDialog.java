package unnamed;

import soldafen.nginx.annularlight.R;

/**
 * 去开启云服务: the {@link CommonDialog} shown when DMX effects need the cloud service and it is
 * off; its positive button leads to the cloud service page.
 */
public class GoCloudDialog extends CommonDialog {

    public GoCloudDialog() {
        setTitle(R.string.cloud_service_is_not_enabled);
        setMessageText(R.string.cloud_service_is_not_enabled_tips);
        setOnNegativeButtonListener(R.string.cancel, null);
        setOnPositiveButtonListener(R.string.open_immediately, null);
    }

    public void setOnGoToClickListener(ClickCallBack listener) {
        setOnPositiveButtonListener(listener);
    }
}
