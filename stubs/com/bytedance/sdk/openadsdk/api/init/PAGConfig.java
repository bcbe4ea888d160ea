/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call. The privacy flags are kept as given.
 */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private static volatile int childDirected = -1;
    private static volatile int gdprConsent = -1;
    private static volatile int doNotSell = -1;

    private final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static void setChildDirected(int childDirected) {
        PAGConfig.childDirected = childDirected;
    }

    public static int getChildDirected() {
        return childDirected;
    }

    public static void setGDPRConsent(int gdprConsent) {
        PAGConfig.gdprConsent = gdprConsent;
    }

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static void setDoNotSell(int doNotSell) {
        PAGConfig.doNotSell = doNotSell;
    }

    public static int getDoNotSell() {
        return doNotSell;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
