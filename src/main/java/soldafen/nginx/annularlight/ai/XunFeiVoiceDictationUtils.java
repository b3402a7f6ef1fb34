/*
 * Wraps a speech SDK's dictation engine so one caller can start a recognition session, stream
 * microphone audio into it and get the final text back on the main thread. runAsrAudio first gets
 * the SDK initialized through a shared lease, then configures and starts the ASR engine, then
 * starts the recorder, whose audio callback feeds bytes to the engine while isWrite is set. Engine
 * and recorder callbacks are posted to the main handler, and all start, stop and release state
 * changes run there. A request id taken at each start lets stopAsr and release cancel pending init
 * callbacks and retries.
 */
package soldafen.nginx.annularlight.ai;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.iflytek.sparkchain.core.LogLvl;
import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.SparkChainConfig;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import soldafen.nginx.annularlight.App;

import unnamed.EventTracker;
import unnamed.LanguageUtils;

public class XunFeiVoiceDictationUtils {
    private static final String TAG = "XunFeiVoiceDictationUti";
    private static final String XUN_FEI_APPID = "YOUR_APP_ID";
    private static final String XUN_FEI_API_KEY = "YOUR_API_KEY";
    private static final String XUN_FEI_API_SECRET = "YOUR_API_SECRET";

    /**
     * Rewritten on each start from getCountryId, so this initial value is only used if it is read
     * before the first start.
     */
    private String language = "zh_cn";

    private volatile ASR mAsr = null;
    private SpeechCallback speechCallback;
    private boolean isRun = false;
    /**
     * Atomic because the recorder's audio callback reads it while main-thread code clears it on
     * stop, error or a failed write.
     */
    private AtomicBoolean isWrite = new AtomicBoolean(false);
    private int count = 0;
    private int startAttempts = 0;
    /**
     * Incremented by every start and every stop; a pending init callback or retry only proceeds
     * while its captured id still equals this value.
     */
    private int startRequestId = 0;
    private boolean isStarting = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile and set before release posts its cleanup, so engine callbacks on other threads see
     * it at once and drop their results.
     */
    private volatile boolean isReleased = false;
    private SparkChainSdkLifecycle.Lease sdkLease;

    /**
     * 语音识别的回调类
     */
    AsrCallbacks mAsrCallbacks = new AsrCallbacks() {
        @Override
        public void onError(ASR.ASRError asrError, Object usrContext) {
            // Checked both here and inside the posted task, because release may happen between the
            // callback and the moment the main thread runs the task.
            if (isReleased) {
                return;
            }
            String error = "error={code:" + asrError.getCode() + ",msg:" + asrError.getErrMsg() + ",sid:" + asrError.getSid() + "}";
            Log.e(TAG, "onError: 识别错误 -->" + error);
            mainHandler.post(() -> {
                if (isReleased) {
                    return;
                }
                isRun = false;
                isWrite.set(false);
                stopAudioRecorder();
                // An error ends the session like a failed start: the caller gets volume 0 and an
                // empty result, and isStarting is cleared so runAsrAudio can be called again.
                failStart();
            });
        }

        @Override
        public void onResult(ASR.ASRResult asrResult, Object usrContext) {
            if (isReleased) {
                return;
            }
            final int status = asrResult.getStatus();
            final String result = asrResult.getBestMatchText();
            Log.e(TAG, "onResult: 识别结果 status-->" + status + ",result-->" + result);
            // Only status 2 ends the session and delivers text; other statuses are only logged, so
            // partial results never reach speechCallback.
            if (status == 2) {
                mainHandler.post(() -> {
                    if (isReleased) {
                        return;
                    }
                    isRun = false;
                    isWrite.set(false);
                    stopAudioRecorder();
                    if (speechCallback != null) {
                        speechCallback.speechEnd(result);
                    }
                });
            }
        }
    };


    private AudioRecorderManager audioRecorderManager;

    /**
     * True only for the latest start request that has not yet succeeded, failed or been cancelled
     * by stopAsr or release.
     */
    private boolean isCurrentStart(final int requestId) {
        return !isReleased && isStarting && requestId == startRequestId;
    }

    AudioRecorderManager.AudioDataCallback audioDataCallback = new AudioRecorderManager.AudioDataCallback() {
        /**
         * 将本地录音数据写入识别引擎
         */
        @Override
        public void onAudioData(byte[] data, int vlm) {
            if (isWrite.get()) {
                // Read into a local once, because release can set the volatile field to null
                // between the null check and the write.
                ASR asr = mAsr;
                if (asr == null) {
                    return;
                }
                int ret = asr.write(data);
                // A failed write stops further feeding but leaves the recorder running and the
                // session flagged as running until stop or an engine callback ends it.
                if (ret != 0) {
                    isWrite.set(false);
                }
            }
        }

        @Override
        public void onAudioVolume(double db, final int vol) {
            mainHandler.post(() -> {
                if (!isReleased && isRun && volumeCallback != null) {
                    volumeCallback.onVolume(vol);
                }
            });
        }
    };


    public interface SpeechCallback {
        void speechEnd(String result);
    }

    public interface VolumeCallback {
        void onVolume(int vol);
    }

    private VolumeCallback volumeCallback;

    public void setVolumeCallback(VolumeCallback volumeCallback) {
        this.volumeCallback = volumeCallback;
    }

    public void setSpeechCallback(SpeechCallback speechCallback) {
        this.speechCallback = speechCallback;
    }

    /**
     * Reports a failed or aborted start the same way as a finished session with no text, so
     * callers need only one end path.
     */
    private void failStart() {
        isStarting = false;
        if (volumeCallback != null) {
            volumeCallback.onVolume(0);
        }
        if (speechCallback != null) {
            speechCallback.speechEnd("");
        }
    }

    /**
     * @return 讯飞需要的国家ID
     */
    private int getCountryId() {
        // 未匹配到语言时默认返回英文对应的ID
        int languageId = 1;
        // Matching uses equalsIgnoreCase or a substring test and stops at the first hit, so the
        // branch order decides the id; for example "de-DE" passes no earlier test and gives 7,
        // while an unknown tag such as "pt-BR" keeps the default 1.
        String language = LanguageUtils.getLanguageLocal(App.getInstance().mContext);
        if (language.isEmpty()) {
            return languageId;
        }
        if (language.equalsIgnoreCase("zh-CN") || language.equalsIgnoreCase("zh-cn") || language.contains("zh")) {
            languageId = 0;
        } else if (language.equalsIgnoreCase("fr-FR") || language.equalsIgnoreCase("fr-fr") || language.contains("fr")) {
            languageId = 2;
        } else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("en-US")
                || language.equalsIgnoreCase("en-us") || language.contains("en")) {
            languageId = 1;
        } else if (language.equalsIgnoreCase("nl-NL") || language.equalsIgnoreCase("nl-nl") || language.contains("nl")) {
            languageId = 3;
        } else if (language.equalsIgnoreCase("es-ES") || language.equalsIgnoreCase("es-es") || language.contains("es")) {
            languageId = 4;
        } else if (language.equalsIgnoreCase("it-IT") || language.equalsIgnoreCase("it_IT")
                || language.equalsIgnoreCase("it_it") || language.contains("it")) {
            languageId = 5;
        } else if (language.equalsIgnoreCase("ja-JP") || language.equalsIgnoreCase("ja-jp") || language.contains("ja")) {
            languageId = 6;
        } else if (language.equalsIgnoreCase("de-DE") || language.equalsIgnoreCase("de-de") || language.contains("de")) {
            languageId = 7;
        }
        return languageId;
    }

    /**
     * Lets public methods be called from any thread while keeping all state changes on the main
     * looper.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void startInitializedAsr(final int requestId) {
        if (!isCurrentStart(requestId)) {
            return;
        }
        // The engine is created once and reused by later sessions; release clears it, so the next
        // start after release would build a new one.
        if (mAsr == null) {
            mAsr = new ASR();
            mAsr.registerCallbacks(mAsrCallbacks);
        }
        int countryId = getCountryId();
        Log.e(TAG, "runAsrAudio: countryId-->" + countryId);
        // Only id 0 selects Chinese; every other id, including 7 for German, falls back to US
        // English.
        if (countryId == 0) {
            language = "zh_cn";
        } else {
            language = "en_us";
        }
        mAsr.language(language); // 设置识别语种(包括中文和英文)
        mAsr.domain("iat"); // 设置识别语言领域
        mAsr.accent("mandarin"); //设置方言口音
        mAsr.vinfo(true); //设置是否开启返回子句时间戳
        if ("zh_cn".equals(language)) {
            mAsr.dwa("wpgs"); // 设置是否开启返回结果类型(只对中文识别起作用，即language为'zh_cn')
        }
        // Each start passes a fresh counter value to the engine, so successive sessions use
        // distinct values.
        count++;
        int ret = mAsr.start(count + "");  // 开启语音识别
        Log.e(TAG, "runAsrAudio: ret-->" + ret);
        if (ret == 0) {
            isStarting = false;
            isRun = true;
            isWrite.set(true);
            // stopAudioRecorder clears this reference, so each successful start fetches the
            // recorder singleton again and registers the callback again.
            if (audioRecorderManager == null) {
                audioRecorderManager = AudioRecorderManager.getInstance();
            }
            audioRecorderManager.registerCallBack(audioDataCallback);
            audioRecorderManager.startRecord();
        } else {
            isRun = false;
            Log.e(TAG, "runAsrAudio: 识别开启失败 ret->" + ret);
            startAttempts++;
            // Allows three start calls in total: failures one and two schedule a retry 100 ms
            // later, and the third failure brings startAttempts to 3 and calls failStart.
            if (startAttempts < 3) {
                // The retry carries the same requestId, so a stopAsr or release in the 100 ms gap
                // makes it return early.
                mainHandler.postDelayed(() -> startInitializedAsr(requestId), 100);
            } else {
                failStart();
            }
        }
    }

    /**
     * 开启语音识别
     */
    public void runAsrAudio() {
        runOnMainThread(() -> {
            if (isReleased) {
                return;
            }
            // A call made while a session is running or still starting is ignored, not queued.
            if (isRun || isStarting) {
                return;
            }
            isStarting = true;
            startAttempts = 0;
            final int requestId = ++startRequestId;
            // Init may finish later on the SDK thread; the callback re-checks the request id
            // because stopAsr may have cancelled this start meanwhile.
            ensureSdkInitialized(initErrorCode -> {
                if (!isCurrentStart(requestId)) {
                    return;
                }
                if (initErrorCode != 0) {
                    failStart();
                    return;
                }
                startInitializedAsr(requestId);
            });
        });
    }

    void ensureSdkInitialized(SparkChainSdkLifecycle.InitCallback callback) {
        if (isReleased) {
            return;
        }
        // One lease per instance, created lazily and kept across sessions until release returns
        // it.
        if (sdkLease == null) {
            sdkLease = SdkRuntime.getLifecycle().createLease();
        }
        // The init result is moved back onto the main thread and dropped if this instance has been
        // released in the meantime.
        sdkLease.acquire(initErrorCode -> mainHandler.post(() -> {
            if (!isReleased) {
                callback.onInitialized(initErrorCode);
            }
        }));
    }

    /**
     * Holder class, so the lifecycle and its worker thread are created only on the first
     * getLifecycle call, once per process, and are shared by every instance.
     */
    private static final class SdkRuntime {
        private static final SparkChainSdkLifecycle lifecycle = createLifecycle();

        static SparkChainSdkLifecycle getLifecycle() {
            return lifecycle;
        }

        private static SparkChainSdkLifecycle createLifecycle() {
            HandlerThread sdkThread = new HandlerThread("soldafen-sparkchain");
            sdkThread.start();
            Handler sdkHandler = new Handler(sdkThread.getLooper());
            // The executor is the worker thread's post, so lifecycle work is queued on that
            // thread.
            return new SparkChainSdkLifecycle(
                    sdkHandler::post,
                    new SparkChainSdkLifecycle.Backend() {
                        @Override
                        public int init() {
                            long start = EventTracker.now();
                            EventTracker.event("spark.init.begin", getLifecycle(), "");
                            // Keeps -1 if init throws before it returns a code, and that -1 is
                            // what the catch and the end event then report.
                            int initErrorCode = -1;
                            try {
                                SparkChainConfig sparkChainConfig = SparkChainConfig.builder()
                                        .appID(XUN_FEI_APPID)
                                        .apiKey(XUN_FEI_API_KEY)
                                        .apiSecret(XUN_FEI_API_SECRET)
                                        .logLevel(LogLvl.VERBOSE.getValue());
                                initErrorCode = SparkChain.getInst()
                                        .init(App.getInstance().getApplicationContext(), sparkChainConfig);
                                if (initErrorCode == 0) {
                                    Log.i(TAG, "SDK初始化成功");
                                } else {
                                    Log.e(TAG, "SDK初始化失败 result=" + initErrorCode);
                                }
                                return initErrorCode;
                            } catch (RuntimeException | LinkageError e) {
                                Log.e(TAG, "SDK初始化异常", e);
                                return initErrorCode;
                            } finally {
                                EventTracker.end("spark.init.end", getLifecycle(), start,
                                        "result=" + initErrorCode);
                            }
                        }

                        @Override
                        public void unInit() {
                            long start = EventTracker.now();
                            EventTracker.event("spark.unInit.begin", getLifecycle(), "");
                            try {
                                SparkChain.getInst().unInit();
                            } catch (RuntimeException | LinkageError e) {
                                Log.e(TAG, "SDK释放异常", e);
                            } finally {
                                EventTracker.end("spark.unInit.end", getLifecycle(), start, "");
                            }
                        }
                    }
            );
        }
    }

    /**
     * 停止录音识别
     */
    public void stopAsr() {
        runOnMainThread(() -> stopAsr(false));
    }

    /**
     * isReleased is set at once, even when the caller is off the main thread, so new starts and
     * callbacks stop before the cleanup task runs.
     */
    public void release() {
        if (isReleased) {
            return;
        }
        isReleased = true;
        runOnMainThread(() -> {
            // Drops queued retries, volume updates and result posts; this comes before the
            // callbacks are cleared so that no queued task can reach the caller afterwards.
            mainHandler.removeCallbacksAndMessages(null);
            speechCallback = null;
            volumeCallback = null;
            // Stops the engine with immediate set to true; since volumeCallback is already null
            // here, no final volume 0 is sent.
            stopAsr(true);
            mAsr = null;
            if (sdkLease != null) {
                sdkLease.release();
                sdkLease = null;
            }
        });
    }

    public void unInit() {
        release();
    }

    /**
     * Bumping the request id first cancels any init callback or retry still pending from an
     * earlier start.
     */
    private void stopAsr(boolean immediate) {
        startRequestId++;
        isStarting = false;
        boolean wasRun = isRun;
        isRun = false;
        isWrite.set(false);
        stopAudioRecorder();
        // The engine is told to stop only when a session had actually started; a start that was
        // still waiting on init or retries has nothing to stop.
        if (wasRun && mAsr != null) {
            mAsr.stop(immediate);
        }
        if (volumeCallback != null) {
            volumeCallback.onVolume(0);
        }
    }

    private void stopAudioRecorder() {
        if (audioRecorderManager != null) {
            audioRecorderManager.stopRecord();
            // Cleared so that late audio cannot feed a later session through a stale registration,
            // and so the next start fetches and registers again.
            audioRecorderManager = null;

        }
    }
}
