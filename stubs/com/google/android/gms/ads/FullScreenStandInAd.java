/*
 * Stand-in for the AdMob SDK (not served here): only what the adapters call.
 * Not an SDK class: what the stand-in's full-screen ads share. A load answers with an ad, or with
 * a load error for an empty ad unit id. A show reports the ad shown and its impression, then its
 * dismissal as if the user closed it; a second show fails with an AdError.
 */
package com.google.android.gms.ads;

import java.util.function.Supplier;

public abstract class FullScreenStandInAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected static <AdT> void answer(String adUnitId, AdLoadCallback<AdT> callback, Supplier<AdT> ad) {
        // Answers synchronously, unlike the SDK, which calls back after a network load.
        LoadAdError error = LoadAdError.forAdUnit(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(ad.get());
        }
    }

    /**
     * Shows the ad; beforeDismissal runs while it is on screen.
     */
    protected void present(Runnable beforeDismissal) {
        FullScreenContentCallback callback = fullScreenContentCallback != null ? fullScreenContentCallback
                : new FullScreenContentCallback() {
                };
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(3, "the ad has already been shown", AdError.DOMAIN));
            return;
        }
        shown = true;
        // All callbacks fire before show returns.
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        beforeDismissal.run();
        callback.onAdDismissedFullScreenContent();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }
}
