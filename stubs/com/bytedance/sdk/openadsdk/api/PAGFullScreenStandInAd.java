/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * Not an SDK class: what the stand-in's full-screen ads share. A show reports the ad shown, then
 * dismissed as if the user closed it.
 */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

public abstract class PAGFullScreenStandInAd<Listener extends PAGAdInteractionListener> {
    private Listener adInteractionListener;

    public void setAdInteractionListener(Listener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }

    /**
     * The activity is ignored here. The real SDK shows the ad from it.
     */
    public void show(Activity activity) {
        if (adInteractionListener != null) {
            adInteractionListener.onAdShowed();
            beforeDismissal(adInteractionListener);
            adInteractionListener.onAdDismissed();
        }
    }

    protected void beforeDismissal(Listener listener) {
    }
}
