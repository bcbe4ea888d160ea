/* Stand-in for the Pangle SDK (not served here): only what the adapters call. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenStandInAd;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public class PAGInterstitialAd extends PAGFullScreenStandInAd<PAGInterstitialAdInteractionListener> {

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGLoadListener.answer(slotId, listener, PAGInterstitialAd::new);
    }
}
