/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * The first start succeeds and the SDK is then reported as started; a second start is refused.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    private static volatile Context context;

    public static synchronized void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (isInitSuccess()) {
            callback.fail(4000, "the SDK has already been started");
            return;
        }
        PAGSdk.context = context.getApplicationContext();
        callback.success();
    }

    public static boolean isInitSuccess() {
        return context != null;
    }

    public static String getSDKVersion() {
        // Fixed here. The real SDK reports its own version.
        return "0.0.0-stand-in";
    }

    /**
     * Not an SDK member: the context that the SDK was started with, for the views it makes.
     */
    public static Context getContext() {
        return context;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
