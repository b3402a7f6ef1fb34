// Stand-in for com.qw.download's DownloadManager (download library not served by any registry).
package com.qw.download.manager;

import android.os.Handler;
import android.os.Looper;

import com.qw.download.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DownloadObserver;

/**
 * Downloads files over HTTP(S) into the path each DownloadInfo names, one background thread per
 * download. Observers hear each state and progress change on the main thread. A ranged download
 * resumes a partial file with a Range request.
 */
public final class DownloadManager {

    private static final Map<String, DownloadInfo> DOWNLOADS = new ConcurrentHashMap<>();
    private static final List<DownloadObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    public static void addObserver(DownloadObserver observer) {
        if (!OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void removeObserver(DownloadObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static DownloadInfo getInfo(String id) {
        return id == null ? null : DOWNLOADS.get(id);
    }

    /** Starts the download unless one with the same id is running. */
    public static void add(DownloadInfo info) {
        DownloadInfo running = DOWNLOADS.get(info.getId());
        if (running != null && running.isDownloading()) {
            return;
        }
        DOWNLOADS.put(info.getId(), info);
        info.setState(DownloadInfo.State.DOWNLOADING);
        notifyChanged(info);
        EXECUTOR.execute(() -> run(info));
    }

    private static void run(DownloadInfo info) {
        File file = new File(info.getPath());
        HttpURLConnection connection = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            long existing = info.isRange() && file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            long done = append ? existing : 0;
            info.setLengths(length < 0 ? 0 : done + length, done);
            notifyChanged(info);
            byte[] buffer = new byte[8192];
            long lastNotice = 0;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    info.setLengths(Math.max(info.getContentLength(), 0), done);
                    long now = System.currentTimeMillis();
                    if (now - lastNotice >= 200) {
                        lastNotice = now;
                        notifyChanged(info);
                    }
                }
            }
            if (info.getContentLength() == 0) {
                info.setLengths(done, done);
            }
            info.setState(DownloadInfo.State.DONE);
        } catch (IOException | RuntimeException e) {
            info.setState(DownloadInfo.State.ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        notifyChanged(info);
    }

    private static void notifyChanged(DownloadInfo info) {
        DownloadInfo now = info.snapshot();
        MAIN.post(() -> {
            for (DownloadObserver observer : OBSERVERS) {
                observer.dispatch(now);
            }
        });
    }
}
