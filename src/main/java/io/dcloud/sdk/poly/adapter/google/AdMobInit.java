package io.dcloud.sdk.poly.adapter.google;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Process-wide guard around AdMob SDK initialisation: the SDK is started once, on the first init.
 */
public class AdMobInit {
    /**
     * Read without the lock on the fast path, so it must stay volatile or another thread may see a
     * half-built instance.
     */
    public static volatile AdMobInit instance;

    private boolean started;

    public static AdMobInit getInstance() {
        if (instance == null) {
            synchronized (AdMobInit.class) {
                if (instance == null) {
                    instance = new AdMobInit();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that two first calls cannot both start the SDK. Later calls do nothing, even
     * with another context.
     */
    public synchronized void init(Context context) {
        if (!started) {
            MobileAds.initialize(context);
            started = true;
        }
    }
}
