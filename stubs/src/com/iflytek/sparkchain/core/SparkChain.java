// Stand-in for iFlytek SparkChain's SDK entry (voice SDK not served by any registry; plain stand-in).
package com.iflytek.sparkchain.core;

import android.content.Context;

/** Init/unInit of the voice SDK: the stand-in only tracks whether it is initialised. */
public class SparkChain {

    private static final SparkChain INSTANCE = new SparkChain();
    private volatile boolean initialized;

    public static SparkChain getInst() {
        return INSTANCE;
    }

    /** Returns 0 (success) once a context and config are given. */
    public int init(Context context, SparkChainConfig config) {
        if (context == null || config == null) {
            return 18000;
        }
        initialized = true;
        return 0;
    }

    public int unInit() {
        initialized = false;
        return 0;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
