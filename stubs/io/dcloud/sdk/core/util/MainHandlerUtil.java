/*
 * Stand-in for the ad host (not the host itself): its handler on the main thread.
 */
package io.dcloud.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerUtil {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
