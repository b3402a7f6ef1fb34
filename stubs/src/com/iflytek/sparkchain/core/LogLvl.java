// Stand-in for iFlytek SparkChain's LogLvl (voice SDK not served by any registry; plain stand-in).
package com.iflytek.sparkchain.core;

public enum LogLvl {
    VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), OFF(100);

    private final int value;

    LogLvl(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
