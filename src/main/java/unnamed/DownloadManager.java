/*
 * Download store that forwards each operation unchanged to a DownloadDB. init must run before any
 * other method, because downloadDb stays null until then and every other method dereferences it.
 */
package unnamed;

import android.content.Context;

import com.qw.download.db.dto.DownloadEntry;
import com.qw.download.db.sqlite.DownloadDB;

import java.util.ArrayList;

public class DownloadManager implements DownloadStore {
    /**
     * Created only in init; one instance per manager.
     */
    private DownloadDB downloadDb;

    @Override
    public boolean delete(String fid) {
        return downloadDb.delete(fid);
    }

    @Override
    public void init(Context context) {
        downloadDb = new DownloadDB(context);
    }

    @Override
    public boolean newOrUpdate(DownloadEntry entry) {
        return downloadDb.newOrUpdate(entry);
    }

    @Override
    public ArrayList<DownloadEntry> queryAll() {
        return downloadDb.queryAll();
    }
}
