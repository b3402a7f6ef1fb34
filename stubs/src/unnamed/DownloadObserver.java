// Stand-in for com.qw.download's download watcher (download library not served by any registry).
package unnamed;

import com.qw.download.DownloadInfo;

/** Hears every state and progress change of every download, on the main thread. */
public abstract class DownloadObserver {

    protected abstract void onChanged(DownloadInfo downloadInfo);

    /** Called by the download manager. */
    public final void dispatch(DownloadInfo downloadInfo) {
        onChanged(downloadInfo);
    }
}
