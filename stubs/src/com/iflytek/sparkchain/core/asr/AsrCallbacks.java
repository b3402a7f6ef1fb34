// Stand-in for iFlytek SparkChain's AsrCallbacks (voice SDK not served by any registry; plain stand-in).
package com.iflytek.sparkchain.core.asr;

public interface AsrCallbacks {
    void onResult(ASR.ASRResult result, Object usrContext);

    void onError(ASR.ASRError error, Object usrContext);
}
