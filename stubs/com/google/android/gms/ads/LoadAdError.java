/* Stand-in for the AdMob SDK (not served here): only what the adapters call. */
package com.google.android.gms.ads;

import android.text.TextUtils;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The stand-in's answer to a load: no error for a named ad unit, code 1 for an empty one.
     */
    public static LoadAdError forAdUnit(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError(1, "ad unit id is empty", DOMAIN) : null;
    }
}
