// Stand-in for com.qw.download's request entry (download library not served by any registry).
package unnamed;

import com.qw.download.DownloadInfo;
import com.qw.download.manager.DownloadManager;

import java.io.File;

/** Starts downloads and looks them up by id. */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    public static DownloadInfo getInfo(String id) {
        return DownloadManager.getInfo(id);
    }

    /** Describes one download: id, url, target directory and file name, resume with Range. */
    public static class DownloadRequestBuilder {
        private final String id;
        private String url;
        private String dir;
        private String name;
        private boolean range = true;

        public DownloadRequestBuilder(String id) {
            this.id = id;
        }

        public DownloadRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequestBuilder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public DownloadRequestBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DownloadRequestBuilder setRange(boolean range) {
            this.range = range;
            return this;
        }

        /** Starts the download into dir/name (name defaults to the id). */
        public DownloadInfo add() {
            DownloadInfo info = new DownloadInfo(id, url, new File(dir, name != null ? name : id).getAbsolutePath(), range);
            DownloadManager.add(info);
            return info;
        }
    }
}
