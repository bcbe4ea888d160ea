/* Stand-in for the Pangle SDK (not served here): only what the adapters call. */
package com.bytedance.sdk.openadsdk.api;

import android.text.TextUtils;

import java.util.function.Supplier;

public interface PAGLoadListener<Ad> {
    void onError(int code, String message);

    void onAdLoaded(Ad ad);

    /**
     * The stand-in's answer to a load: an ad for a named slot, error 40006 for an empty slot id.
     */
    static <Ad> void answer(String slotId, PAGLoadListener<Ad> listener, Supplier<Ad> ad) {
        // Answers at once, before loadAd returns. The real SDK answers asynchronously.
        if (TextUtils.isEmpty(slotId)) {
            listener.onError(40006, "slot id is empty");
        } else {
            listener.onAdLoaded(ad.get());
        }
    }
}
