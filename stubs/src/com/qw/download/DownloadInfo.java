// Stand-in for com.qw.download's DownloadInfo (download library not served by any registry).
package com.qw.download;

/** One download: its id, source url, target file, byte counts and state. */
public class DownloadInfo {

    public enum State { IDLE, DOWNLOADING, DONE, ERROR }

    private final String id;
    private final String url;
    private final String path;
    private final boolean range;
    private volatile long contentLength;
    private volatile long currentLength;
    private volatile State state = State.IDLE;

    public DownloadInfo(String id, String url, String path, boolean range) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.range = range;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isRange() {
        return range;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setLengths(long contentLength, long currentLength) {
        this.contentLength = contentLength;
        this.currentLength = currentLength;
    }

    /** This download as it stands now: observers hear each change as it was when it happened. */
    public DownloadInfo snapshot() {
        DownloadInfo now = new DownloadInfo(id, url, path, range);
        now.setLengths(contentLength, currentLength);
        now.setState(state);
        return now;
    }

    public boolean isIdle() {
        return state == State.IDLE;
    }

    public boolean isDownloading() {
        return state == State.DOWNLOADING;
    }

    public boolean isDone() {
        return state == State.DONE;
    }

    public boolean isError() {
        return state == State.ERROR;
    }
}
