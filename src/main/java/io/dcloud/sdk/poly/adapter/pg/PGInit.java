/*
 * Shared gateway to PAG SDK initialization, used by the load method of every loader here. init
 * rejects a null context or empty app id, starts PAGSdk.init only while the SDK does not yet
 * report success, and otherwise reports success right away. The adapter's privacy settings are
 * applied here as static PAGConfig calls.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.Map;

public class PGInit {
    /**
     * volatile, so the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    public static volatile PGInit instance;

    public static PGInit getInstance() {
        if (instance == null) {
            synchronized (PGInit.class) {
                if (instance == null) {
                    instance = new PGInit();
                }
            }
        }
        return instance;
    }

    /**
     * A null context or empty appId is reported to the callback as a failure.
     */
    public void init(Context context, String appId, PAGSdk.PAGInitCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.fail(-1, "context is null");
            }
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.fail(-1, "appId is empty");
            }
            return;
        }
        // After one successful init, later calls skip PAGSdk.init and call success synchronously,
        // so a loader's ad request starts inside its own load call.
        if (!PAGSdk.isInitSuccess()) {
            // The built config carries only the app id; the inner callback passes the SDK's
            // result, code and message unchanged to the caller's callback when one is given.
            PAGSdk.init(context, new PAGConfig.Builder().appId(appId).build(), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int code, String message) {
                    if (callback != null) {
                        callback.fail(code, message);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    public void updatePrivacyConfig(Map<String, Boolean> privacyConfig) {
        // These are static PAGConfig calls, separate from the config built in init.
        PAGConfig.setChildDirected(0);
        PAGConfig.setGDPRConsent(1);
        PAGConfig.setDoNotSell(1);
    }
}
