// Stand-in for iFlytek SparkChain's SparkChainConfig (voice SDK not served by any registry; plain stand-in).
package com.iflytek.sparkchain.core;

/** The SDK's credentials and log level; the stand-in keeps them and needs none of them. */
public class SparkChainConfig {

    private String appID;
    private String apiKey;
    private String apiSecret;
    private int logLevel;

    public static SparkChainConfig builder() {
        return new SparkChainConfig();
    }

    public SparkChainConfig appID(String appID) {
        this.appID = appID;
        return this;
    }

    public SparkChainConfig apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public SparkChainConfig apiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
        return this;
    }

    public SparkChainConfig logLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
