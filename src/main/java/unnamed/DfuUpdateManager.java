package unnamed;

import android.content.Context;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/** Starts the Nordic DFU of one light from a downloaded firmware package and reports its progress. */
public class DfuUpdateManager {
    private static final DfuUpdateManager INSTANCE = new DfuUpdateManager();
    private DfuProgressListener mDfuProgressListener;

    public static DfuUpdateManager getInstance() {
        return INSTANCE;
    }

    public void startUpdate(Context context, String deviceMac, String deviceName, String filePath) {
        new DfuServiceInitiator(deviceMac)
                .setDeviceName(deviceName)
                .setForeground(false)
                .setZip(filePath)
                .start(context, DfuUpdateService.class);
    }

    /** One listener at a time: a new one replaces the one registered before. */
    public void setmDfuProgressListener(Context context, DfuProgressListener listener) {
        if (mDfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, mDfuProgressListener);
        }
        mDfuProgressListener = listener;
        DfuServiceListenerHelper.registerProgressListener(context, listener);
    }
}
