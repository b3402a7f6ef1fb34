// Stand-in for iFlytek SparkChain's speech recogniser ASR (voice SDK not served by any registry; plain stand-in).
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.SparkChain;

/**
 * A recognition session: start(), write() audio, stop(). No speech engine is run: on stop the
 * recognised text is the System property "stubs.asrText", delivered as the final result
 * (status 2). With the property unset the result is empty, or an error when no audio came in.
 * Starting before SparkChain.init fails with an error code.
 */
public class ASR {

    public static final int ERROR_NOT_INITIALIZED = 18001;
    public static final int ERROR_NOT_STARTED = 18002;
    public static final int ERROR_NO_AUDIO = 10118;

    private AsrCallbacks callbacks;
    private String language;
    private String domain;
    private String accent;
    private String dwa;
    private boolean vinfo;
    private String sessionTag;
    private long bytesWritten;

    public void registerCallbacks(AsrCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void language(String language) {
        this.language = language;
    }

    public void domain(String domain) {
        this.domain = domain;
    }

    public void accent(String accent) {
        this.accent = accent;
    }

    public void dwa(String dwa) {
        this.dwa = dwa;
    }

    public void vinfo(boolean vinfo) {
        this.vinfo = vinfo;
    }

    public synchronized int start(String usrTag) {
        if (!SparkChain.getInst().isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        sessionTag = usrTag;
        bytesWritten = 0;
        return 0;
    }

    public synchronized int write(byte[] data) {
        if (sessionTag == null) {
            return ERROR_NOT_STARTED;
        }
        bytesWritten += data == null ? 0 : data.length;
        return 0;
    }

    /** Ends the session; the final result goes to the callbacks unless there was no session. */
    public void stop(boolean immediate) {
        String tag;
        synchronized (this) {
            tag = sessionTag;
            sessionTag = null;
        }
        if (tag == null || callbacks == null) {
            return;
        }
        String text = System.getProperty("stubs.asrText");
        if (text == null && bytesWritten == 0) {
            callbacks.onError(new ASRError(ERROR_NO_AUDIO, "no audio data written", tag), tag);
            return;
        }
        callbacks.onResult(new ASRResult(text == null ? "" : text, 2, tag), tag);
    }

    public static class ASRResult {
        private final String bestMatchText;
        private final int status;
        private final String sid;

        ASRResult(String bestMatchText, int status, String sid) {
            this.bestMatchText = bestMatchText;
            this.status = status;
            this.sid = sid;
        }

        public String getBestMatchText() {
            return bestMatchText;
        }

        public int getStatus() {
            return status;
        }

        public String getSid() {
            return sid;
        }
    }

    public static class ASRError {
        private final int code;
        private final String errMsg;
        private final String sid;

        ASRError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getSid() {
            return sid;
        }
    }
}
