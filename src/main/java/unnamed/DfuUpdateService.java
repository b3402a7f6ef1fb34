package unnamed;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

import soldafen.nginx.annularlight.activity.FusionMainActivity;

/** Nordic DFU service that flashes a light; its notification opens the main screen. */
public class DfuUpdateService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return FusionMainActivity.class;
    }
}
